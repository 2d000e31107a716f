// Stand-in for the Pgyer SDK's DownloadFileListener (com.pgyersdk), which no Maven registry here
// serves.
package com.pgyersdk.update;

import java.io.File;

public interface DownloadFileListener {
    void downloadFailed();

    void downloadSuccessful(File file);

    void onProgressUpdate(Integer... progress);
}
