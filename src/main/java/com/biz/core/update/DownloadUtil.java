package com.biz.core.update;

import com.biz.core.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载（用于安装包升级），可通过 setCancelDownload(true) 中途取消。
 */
public class DownloadUtil {

    private static final DownloadUtil instance = new DownloadUtil();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private volatile boolean cancelDownload;

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloadFailed();
    }

    private DownloadUtil() {
    }

    public static DownloadUtil get() {
        return instance;
    }

    public void setCancelDownload(boolean cancelDownload) {
        this.cancelDownload = cancelDownload;
    }

    /**
     * Downloads url into saveDir under the url's last path segment, on the calling thread. A
     * cancelled or failed download removes the partial file and reports failure.
     */
    public void download(String url, String saveDir, OnDownloadListener listener) {
        File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        Response response = null;
        InputStream is = null;
        FileOutputStream fos = null;
        boolean ok = false;
        try {
            response = client.newCall(new Request.Builder().url(url).build()).execute();
            if (response.isSuccessful()) {
                is = response.body().byteStream();
                fos = new FileOutputStream(file);
                byte[] buf = new byte[4096];
                int len;
                while (!cancelDownload && (len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                ok = !cancelDownload;
            }
        } catch (IOException e) {
            ok = false;
        } finally {
            IoUtils.close(fos);
            IoUtils.close(is);
            IoUtils.close(response);
        }
        if (ok) {
            listener.onDownloadSuccess(file);
        } else {
            file.delete();
            listener.onDownloadFailed();
        }
    }
}
