// Stand-in for the Pgyer SDK's PgyUpdateManager (com.pgyersdk), which no Maven registry here
// serves. The Pgyer update service cannot be had here, so a check always answers "no update" and
// no update is ever offered; there is then nothing to download or install.
package com.pgyersdk.update;

import java.io.File;

public class PgyUpdateManager {

    private static DownloadFileListener sDownloadFileListener;

    private PgyUpdateManager() {
    }

    /**
     * Only reached after an offered update, which never happens: reports the download as failed.
     */
    public static void downLoadApk(String downloadURL) {
        if (sDownloadFileListener != null) {
            sDownloadFileListener.downloadFailed();
        }
    }

    /**
     * Only reached after a successful download, which never happens: nothing to install.
     */
    public static void installApk(File file) {
    }

    /**
     * The forced / retry / delete-old-apk settings only matter for an offered update, so they are
     * accepted and not kept.
     */
    public static class Builder {
        private UpdateManagerListener updateManagerListener;
        private DownloadFileListener downloadFileListener;

        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistroyApk) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            updateManagerListener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            downloadFileListener = listener;
            return this;
        }

        /**
         * Checks for an update: the answer is always that there is none.
         */
        public void register() {
            sDownloadFileListener = downloadFileListener;
            if (updateManagerListener != null) {
                updateManagerListener.onNoUpdateAvailable();
            }
        }
    }
}
