package com.biz.core.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.biz.core.BaseApplication;
import com.biz.crm.R;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Singleton holding the application context. All loads go through Glide.
 */
public class ImageUtils {

    private static ImageUtils mInstance = null;
    private Context mContext = null;

    public static final String HEAD_FILE = "file://";
    public static final String HEAD_CONTENT = "content://";
    public static final String HEAD_DRAWABLE = "drawable://";
    public static final String HEAD_ASSETS = "assets://";

    private String headDefault = HEAD_FILE;

    private ImageUtils(Context context) {
        mContext = context;
    }


    /**
     * Lazily creates the single instance. Synchronized so concurrent first calls create only one.
     */
    public synchronized static ImageUtils getInstance() {
        if (mInstance == null) {
            mInstance = new ImageUtils(BaseApplication.getAppContext());
        }

        return mInstance;
    }

    /**
     * 显示本地图片
     *
     * @param iv
     * @param resId
     */
    public void displayLocalImage(ImageView iv, int resId) {
        Glide.with(mContext).load(resId).into(iv);
    }

    public void displayLocalFileImage(ImageView iv, File file) {
        Glide.with(mContext).load(file).into(iv);
    }

    /**
     * 显示和地址对应的图片
     *
     * @param iv
     * @param url
     */
    public void loadHttp(ImageView iv, String url) {
        String realUrl = getHttpUrl(url);
        Glide.with(mContext).load(realUrl).placeholder(R.drawable.default_pic).into(iv);
    }


    public void displayNetImage(ImageView iv, String url, int placeholder) {
        Glide.with(mContext).load(url).placeholder(placeholder).into(iv);
    }

    /**
     * 显示网络图片，失败时，显示默认图片
     *
     * @param iv
     * @param url     图片地址
     * @param errorId 图片地址加载错误时显示的图片ID
     */
    public void displayNetImageWithError(ImageView iv, String url, int errorId) {
        Glide.with(mContext).load(url).error(errorId).into(iv);
    }


    /**
     * 设置http地址.
     *
     * @param uri
     *
     * @return 成功，http地址
     */
    public String getHttpUrl(String uri) {
        String url;
        if (uri != null && (uri.indexOf("http://") > -1 || uri.indexOf("https://") > -1)) {
            url = "" + uri;
        } else {
            url = "http://" + uri;
        }
        return url;
    }

    /**
     * 取得content或file类型Uri的路径，其他类型返回空字符串
     *
     * @param uri
     *
     * @return 路径
     */
    public String load(Uri uri) {
        // Returns "" for a null URI or any scheme other than content or file.
        String path = "";
        // imageLoader load image from local file or content.
        // file:  file://dirpath/image.jpg
        // content:  content://media/external/images/media/image_id
        if (null == uri) {
        } else {
            if ("content".equals(uri.getScheme())) {
                headDefault = HEAD_CONTENT;
                // For content URIs this is the URI path, not a file system path.
                path = uri.getPath();// eg./document/image:115920

            } else if ("file".equals(uri.getScheme())) {
                headDefault = HEAD_FILE;
                path = uri.getPath();
            }
        }
        return path;
    }


}
