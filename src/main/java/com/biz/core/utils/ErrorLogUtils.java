/*
 * Appends one JSON record per call to a log file in Global.FILE_SAVE_LOG_DIR. Each overload fills
 * an ErrorLogBean with the time, URL, request and response text plus device details, serializes it
 * with GsonUtil, and appends it to the first entry the directory lists. A file named from the time
 * is created only when the directory is empty. Both methods are synchronized on the class, so
 * writes from this process do not interleave, and all I/O errors are printed and swallowed.
 */
package com.biz.core.utils;

import com.biz.crm.Global;
import com.biz.sq.bean.ErrorLogBean;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class ErrorLogUtils {

    /**
     * @param millisecond 时间
     * @param url 接口地址
     * @param param 请求参数
     * @param errorMsg 返回参数
     */
    public static synchronized void saveParameter(long millisecond, String url, String param, String errorMsg) {
        // Minute resolution: the pattern gives year, month, day, underscore, hour and minute, used
        // both in the record and in a new file's name.
        String dateTime = TimeUtil.format(millisecond, "yyyyMMdd_HHmm");
        ErrorLogBean errorLogBean = new ErrorLogBean();
        errorLogBean.setTime(dateTime);
        errorLogBean.setUrl(url);
        errorLogBean.setRequestJson(param);
        errorLogBean.setResponseJson(errorMsg);
        // Network type and IMEI are recorded only by this overload.
        errorLogBean.setNetWorkType(NetworkUtils.getNetworkType().name());
        errorLogBean.setDeviceModel(DeviceUtils.getModel());
        errorLogBean.setImei(PhoneUtils.getIMEI());
        errorLogBean.setSystemVersion(SystemUtil.getSystemVersion());
        String errorLog = GsonUtil.toJson(errorLogBean);
        BufferedWriter out = null;
        try {
            File path = new File(Global.FILE_SAVE_LOG_DIR);
            if (!path.exists()) {
                path.mkdirs();
            }
            // listFiles order is not specified, so with several entries any one may be picked;
            // once a file exists, every later record goes to that file rather than to a new one
            // per time.
            File[] files = path.listFiles();
            File file;
            if (files != null && files.length > 0) {
                file = files[0];
            } else {
                file = new File(Global.FILE_SAVE_LOG_DIR, "Android_" + dateTime + ".txt");
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            //以追加的形式写入文件
            out = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(file, true)));
            // The break comes before the record, so each record sits on its own line and a new
            // file starts with an empty line.
            out.newLine();
            out.write(errorLog);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //最后把文件关闭
            if (out != null) {
                try {
                    // Closing flushes the buffered text to the file.
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * @param dateTime 时间
     * @param url 接口地址
     * @param param 请求参数
     * @param errorMsg 返回参数
     */
    public static synchronized void saveParameter(String dateTime, String url, String param, String errorMsg) {
        // Takes an already formatted time string, used as given in the record and in a new file's
        // name.
        ErrorLogBean errorLogBean = new ErrorLogBean();
        errorLogBean.setTime(dateTime);
        errorLogBean.setUrl(url);
        errorLogBean.setRequestJson(param);
        errorLogBean.setResponseJson(errorMsg);
        errorLogBean.setDeviceModel(DeviceUtils.getModel());
        errorLogBean.setSystemVersion(SystemUtil.getSystemVersion());
        String errorLog = GsonUtil.toJson(errorLogBean);
        BufferedWriter out = null;
        try {
            File path = new File(Global.FILE_SAVE_LOG_DIR);
            if (!path.exists()) {
                path.mkdirs();
            }
            File[] files = path.listFiles();
            File file;
            if (files != null && files.length > 0) {
                file = files[0];
            } else {
                file = new File(Global.FILE_SAVE_LOG_DIR, "Android_" + dateTime + ".txt");
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            //以追加的形式写入文件
            out = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(file, true)));
            out.newLine();
            out.write(errorLog);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //最后把文件关闭
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
