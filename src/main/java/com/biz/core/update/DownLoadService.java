package com.biz.core.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.toast.ToastUtil;

import java.io.File;

/**
 * 下载新版安装包并打开系统安装界面。启动时 extra "apk_path" 为安装包地址。
 */
public class DownLoadService extends Service {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent == null ? null : intent.getStringExtra("apk_path");
        if (TextUtils.isEmpty(url)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> DownloadUtil.get().download(url, Global.FILE_SAVE_TEMP_DIR, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                mainHandler.post(() -> {
                    install(file);
                    stopSelf(startId);
                });
            }

            @Override
            public void onDownloadFailed() {
                mainHandler.post(() -> {
                    ToastUtil.showToastAtCenter(DownLoadService.this, R.string.error_str_download);
                    stopSelf(startId);
                });
            }
        })).start();
        return START_NOT_STICKY;
    }

    /**
     * From Android 7 on the apk goes through the FileProvider whose authority is the package name.
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(apk);
        } else {
            uri = FileProvider.getUriForFile(this, getPackageName(), apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
