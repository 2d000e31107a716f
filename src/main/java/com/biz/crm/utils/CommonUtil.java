package com.biz.crm.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.biz.crm.Global;
import com.biz.crm.widget.image.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CommonUtil {

    /**
     * 把图片存成 PNG 放到 Global.FILE_SAVE_DIR，并通知相册扫描
     *
     * @return 文件路径，失败返回 null
     */
    public static String saveBitmap2file(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Global.FILE_SAVE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        Util.fileScan(context, file.getAbsolutePath());
        return file.getAbsolutePath();
    }
}
