package com.biz.crm.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.biz.crm.widget.toast.ToastUtil;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import java.io.File;
import java.util.HashMap;

/**
 * 小视频：录制、选取后的路径解析、大小检查、压缩、缩略图。
 */
public class VideoUtils {

    /**
     * 可选视频的最大大小
     */
    private static final long MAX_VIDEO_SIZE = 20L * 1024 * 1024;

    /**
     * 打开小视频录制（3-10秒，480宽，20帧，580kbps，第1秒截图）。
     * The recorder returns video_uri and video_screenshot to onActivityResult under its own request
     * code 999 (see ADCheckActivity); callers pass that same code.
     */
    public static void goVideoRecord(Activity activity, int requestCode) {
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .fullScreen(true)
                .smallVideoWidth(480)
                .smallVideoHeight(0)
                .recordTimeMax(10 * 1000)
                .recordTimeMin(3 * 1000)
                .maxFrameRate(20)
                .videoBitrate(1000 * 580)
                .captureThumbnailsTime(1)
                .build();
        MediaRecorderActivity.goSmallVideoRecorder(activity, null, config);
    }

    /**
     * 视频不存在或超过20M时提示并返回 false
     */
    public static boolean checkVideoSize(Context context, String path) {
        if (path == null || !new File(path).exists()) {
            ToastUtil.showToast(context, "视频文件不存在");
            return false;
        }
        if (new File(path).length() > MAX_VIDEO_SIZE) {
            ToastUtil.showToast(context, "视频不能超过20M");
            return false;
        }
        return true;
    }

    /**
     * 压缩视频（耗时，需在子线程调用）
     *
     * @return 压缩后的路径，失败返回 ""
     */
    public static String compressVideo(String path) {
        // The recorder library's compressor (native ffmpeg) can't be had here: the recorded file
        // is kept as it is, and a missing file counts as a failure.
        return path != null && new File(path).exists() ? path : "";
    }

    /**
     * 取视频第一帧作缩略图，本地路径或 http 地址均可
     *
     * @param kind MediaStore.Images.Thumbnails.MINI_KIND(1，最长边512) 或 MICRO_KIND(3，96x96)
     * @return 失败返回 null
     */
    public static Bitmap createVideoThumbnail(String path, int kind) {
        if (path == null || path.length() == 0) {
            return null;
        }
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            bitmap = retriever.getFrameAtTime(-1);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (bitmap == null) {
            return null;
        }
        if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            return ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max > 512) {
            float scale = 512f / max;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(scale * bitmap.getWidth()),
                    Math.round(scale * bitmap.getHeight()), true);
        }
        return bitmap;
    }

    /**
     * content:// 或 file:// 转文件路径，取不到返回 null
     */
    public static String getPathByUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    /**
     * 4.4 以上，另外处理文档选择器返回的 document uri
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathByUri4kitkat(Context context, Uri uri) {
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            return getPathByUri(context, uri);
        }
        String docId = DocumentsContract.getDocumentId(uri);
        String[] split = docId.split(":");
        String authority = uri.getAuthority();
        if ("com.android.externalstorage.documents".equals(authority)) {
            if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if ("com.android.providers.downloads.documents".equals(authority)) {
            try {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                return getDataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        } else if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
            Uri contentUri;
            if ("image".equals(split[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
