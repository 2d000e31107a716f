/*
 * Hosts a local H5 page for the logged-in user in a system WebView and lets that page attach
 * photos through a JavaScript bridge named "android_app". The page calls JSHook.takePhotoMethod
 * with its current image list as JSON. That call replaces imagepaths, refills missing base64 for
 * paths this activity produced earlier, and opens SelectPicturePopupWindow. OnSelected leads to
 * takePhoto or pickPhoto, after runtime permission checks that onRequestPermissionsResult can
 * resume. onActivityResult turns the captured or selected files into DataString entries, each
 * holding a path and JPEG base64, records their paths in providedPaths, and sends the whole list
 * back through uploadToJs. uploadToJs calls the page's showImageUrls. imagepaths is the state
 * shared between the page and both capture flows.
 */
package com.biz.crm.ui.webview;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.nereo.multi_image_selector.MultiImageSelector;

public class UploadH5Activity extends BaseTitleActivity implements SelectPicturePopupWindow.OnSelectedListener {

    private static final String TAG = "UploadH5Activity";
    WebView webView;

    JSHook jsHook;

    /**
     * PHOTO_REQUEST and GALLERY_REQUEST_CODE are matched in onActivityResult; the two
     * PERSSIONREQUEST codes are matched in onRequestPermissionsResult (camera plus storage, and
     * storage only).
     */
    private final static int PHOTO_REQUEST = 100;
    private final static int GALLERY_REQUEST_CODE = 101;
    private final static int PERSSIONREQUEST = 222;
    private final static int PERSSIONREQUEST2 = 111;
    private SelectPicturePopupWindow mSelectPicturePopupWindow;
    /**
     * Path of the file created for the latest camera capture; onActivityResult reads it back when
     * the camera returns.
     */
    String pathname = "";
    private Uri imageUri;
    /**
     * Replaced by takePhotoMethod with the page's list, appended to by a camera capture, and
     * replaced by a gallery selection.
     */
    private ArrayList<DataString> imagepaths;
    /**
     * Every path this activity has put into imagepaths. takePhotoMethod re-encodes only files
     * whose path is in this set, so a path supplied by the page alone is never read from disk.
     */
    private final Set<String> providedPaths = new HashSet<>();

    /**
     * The user name is appended as the flowGhid query value in initWebViewSetting.
     */
    private static final String url = "http://127.0.0.1:8080/www/index.html#/case_list?flowGhid=";

    @Override
    protected void initView() {
        setToolbarTitle("400工单");
        setContentView(R.layout.uploadh5_main);
        webView = (WebView) findViewById(R.id.webview);

        // Created before initWebViewSetting, which registers it; onActivityResult also calls it
        // directly to push results to the page.
        jsHook = new JSHook();
        imagepaths = new ArrayList<>();

        initWebViewSetting();

        // Bridge calls arrive off the UI thread and are posted through runOnUiThread, so they run
        // after initView returns and the popup exists.
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(this);
        mSelectPicturePopupWindow.setOnSelectedListener(this);

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initWebViewSetting() {
        WebSettings setting = webView.getSettings();
        // Wide viewport plus overview mode makes the page lay out at the device width instead of a
        // desktop width.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDomStorageEnabled(true);
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setAllowContentAccess(true);
        setting.setAllowFileAccess(true);
        setting.setAllowFileAccessFromFileURLs(true);

        /**
         * 必须设置
         * 否则js代码无法执行
         */
        setting.setJavaScriptEnabled(true);

        setting.setSupportZoom(true);

        /**
         * 必须设置WebViewClient，不然内部访问浏览器不知道，又打开外部浏览器了
         */
        webView.setWebViewClient(new MyWebViewClient());

        /**
         * 让WebView支持条件浏览器
         */
        webView.setWebChromeClient(new MyChromeWebClient());

        /**
         * 引入HTML文件
         */
        webView.loadUrl(url + Global.getUser().getUserName());

        /**
         * 设置js个跟对象名作交互
         */
        webView.addJavascriptInterface(jsHook, "android_app");
    }


    /**
     * 自定义集成WebViewClient类
     */
    private class MyWebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView; returning true tells WebView the
            // host has handled it.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            // Returning true keeps the WebView from processing key events itself, leaving them to
            // the host.
            return true;
        }
    }

    public class MyChromeWebClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Forwards page console output to logcat under the "onConsoleMessage" tag.
            Log.d("onConsoleMessage", consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and finishes the activity only when there is no
        // earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void OnSelected(View selectView, int position) {
        // Positions follow the popup's item order: 0 is camera, 1 is gallery, 2 is cancel.
        switch (position) {
            case 0://拍照
                // Runtime permissions exist from API 23. Only CAMERA is checked here, but the
                // request asks for three permissions and the result handler needs all three
                // granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean CAMERA = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                    if (CAMERA == false) {
                        //请求使用相机权限
                        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERSSIONREQUEST);
                    } else {
                        takePhoto();
                    }
                } else {
                    takePhoto();
                }
                break;
            case 1://从相册选择
                // READ_EXTERNAL_STORAGE was introduced in API 16, so older versions go straight to
                // the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    boolean READ_EXTERNAL_STORAGE = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    if (READ_EXTERNAL_STORAGE == false) {
                        //请求读写存储权限
                        requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERSSIONREQUEST2);
                    } else {
                        pickPhoto();
                    }
                } else {
                    pickPhoto();
                }
                break;
            case 2://取消
                //取消弹出框
                mSelectPicturePopupWindow.dismissPopupWindow();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERSSIONREQUEST) {
            // Any denial does nothing, and the popup stays open because only takePhoto dismisses
            // it.
            if (grantResults.length >= 3 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[2] == PackageManager.PERMISSION_GRANTED
                    ) {
                takePhoto();
            }
        } else if (requestCode == PERSSIONREQUEST2) {
            // Only the first entry, READ_EXTERNAL_STORAGE, has to be granted to open the picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickPhoto();
            }
        }
    }


    /**
     * 请求相机权限，读，写，权限
     *
     * @param permission
     * @param requestCode
     */
    @TargetApi(23)
    protected void requestPermission(final String[] permission, int requestCode) {
        if (shouldShowRequestPermissionRationale(permission[0])) {
            requestPermissions(permission, requestCode);
        } else {
            requestPermissions(permission, requestCode);
        }
    }

    /**
     * 启动相机拍照获取照片
     */
    private void takePhoto() {
        //取消弹出框
        mSelectPicturePopupWindow.dismissPopupWindow();

        //用于保存调用相机拍照后所生成的文件
        pathname = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
                File.separator + "image" + File.separator + SystemClock.currentThreadTimeMillis() + ".jpg";
        File temp = new File(pathname);

        // Creates the "image" directory and an empty target file; an IOException is only printed,
        // and the camera is still launched.
        if (!temp.exists()) {
            temp.getParentFile().mkdirs();
            try {
                temp.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        imageUri = Uri.fromFile(temp);
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, getPackageName(), temp);
        }
        //跳转到调用系统相机
        Intent temintent = new Intent();
        temintent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        temintent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);   //指定照片输出路径为刚才创建的文件
        startActivityForResult(temintent, PHOTO_REQUEST);
    }

    /**
     * 从本地相册选择图片
     */
    public void pickPhoto() {
        //取消弹出框
        mSelectPicturePopupWindow.dismissPopupWindow();

        // The current paths are passed as origin so the selector opens with them preselected; the
        // selection is capped at 6 in multi mode with no camera tile.
        ArrayList<String> path = new ArrayList<>();
        for (UploadH5Activity.DataString s : imagepaths) {
            path.add(s.getAndroidPath());
        }
        MultiImageSelector.create(this)
                .showCamera(false)
                .count(6)
                .multi()
                .origin(path)
                .start(this, GALLERY_REQUEST_CODE);
    }

    /**
     * 打开了相册或调用系统相机拍照后选择图片后返回时执行的操作
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Gson gson = new Gson();
        switch (requestCode) {
            //调用系统相机拍照后执行
            case PHOTO_REQUEST: {
                // A cancelled capture sends nothing to the page.
                if (resultCode != RESULT_OK) {
                    break;
                }
                //通知系统相册刷新
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(new File(pathname));
                mediaScanIntent.setData(contentUri);
                this.sendBroadcast(mediaScanIntent);
                DataString da = new DataString();
                providedPaths.add(pathname);
                da.setAndroidPath(pathname);
                da.setImageBase64(getDiskBitmap2Base64(pathname));
                // A camera capture appends to the list, while a gallery selection replaces it.
                imagepaths.add(da);

                // The whole list is sent, including the base64 of every image, not just the new
                // one.
                jsHook.uploadToJs(gson.toJson(imagepaths));
                break;
            }
            case GALLERY_REQUEST_CODE: {
                //相册中读取图片
                if (data != null) {
                    // resultCode is not checked; a null intent, as on cancel, leaves the list
                    // unchanged. Because the picker was seeded with the current paths, its result
                    // stands for the full new list and replaces it.
                    List<String> fileList = data.getStringArrayListExtra("select_result");

                    imagepaths.clear();
                    for (String path : fileList) {
                        DataString da = new DataString();
                        providedPaths.add(path);
                        da.setAndroidPath(path);
                        da.setImageBase64(getDiskBitmap2Base64(path));
                        imagepaths.add(da);
                    }
                    jsHook.uploadToJs(gson.toJson(imagepaths));
                }
                break;
            }
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            // A blank page is loaded after the clients are detached, before the history is cleared
            // and the view destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
            imagepaths.clear();
        }

    }


    public class JSHook {

        /**
         * 打开拍照
         */
        @JavascriptInterface
        public void takePhotoMethod(final String p) {
            // WebView calls bridge methods on a background thread, so imagepaths and the popup are
            // touched only inside this UI-thread runnable.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty or "undefined" argument keeps the current list. A JSON "null" makes
                    // Gson return null, which the next check turns into an empty list.
                    if (!TextUtils.isEmpty(p) && !p.equals("undefined")) {
                        Gson mGson = new Gson();
                        Type lisType = new TypeToken<ArrayList<DataString>>() {
                        }.getType();
                        imagepaths = mGson.fromJson(p, lisType);
                    }
                    if (imagepaths == null) {
                        imagepaths = new ArrayList<>();
                    }
                    for (DataString s:imagepaths) {
                        // Example: the page sends an entry for /a.jpg with an empty imageBase64.
                        // If /a.jpg was captured or picked earlier, it is re-encoded; an unknown
                        // path keeps its empty value.
                        if (TextUtils.isEmpty(s.getImageBase64()) && providedPaths.contains(s.getAndroidPath())){
                            String base64s = UploadH5Activity.getDiskBitmap2Base64(s.getAndroidPath());
                            if (!TextUtils.isEmpty(base64s)){
                                s.setImageBase64(base64s);
                            }
                        }
                    }
                    // Repeated calls while the popup is open do not show it a second time.
                    if (!mSelectPicturePopupWindow.isShowing()) {
                        mSelectPicturePopupWindow.showPopupWindow(UploadH5Activity.this);
                    }
                }
            });
        }

        /**
         * 上传H5界面
         */
        @JavascriptInterface
        public void uploadToJs(final String s) {
            // Runs on the WebView's thread. It is called from onActivityResult and can also be
            // called by the page, since it is annotated. The JSON is inserted inside single quotes
            // as the argument to the page's showImageUrls.
            webView.post(new Runnable() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void run() {
                    webView.loadUrl("javascript:showImageUrls('" + s + "')");
                }
            });
        }

    }

    /**
     * Returns "" when the file is missing or cannot be decoded. Otherwise it decodes the full
     * bitmap and re-encodes it as JPEG at quality 50; Base64.DEFAULT inserts line breaks. The
     * first log reports decoded memory: for example, a 4000x3000 ARGB_8888 bitmap is 48,000,000
     * bytes, logged as 46875 kb.
     */
    public static String getDiskBitmap2Base64(String pathString) {
        Bitmap bitmap = null;
        try {
            File file = new File(pathString);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String base64 = "";
        if (bitmap != null) {
            Log.i("getDiskBitmap2Base64", "压缩前大小：" + (bitmap.getByteCount() / 1024) + "kb");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            byte[] bytes = bos.toByteArray();
            Log.i("getDiskBitmap2Base64", "压缩后大小：" + (bytes.length / 1024) + "kb");
            base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        }
        return base64;
    }

    /**
     * The element shape exchanged with the page: Gson maps the JSON keys imageBase64 and
     * androidPath onto these fields by name in both directions.
     */
    class DataString implements Serializable {
        private String imageBase64;
        private String androidPath;

        public String getImageBase64() {
            return imageBase64;
        }

        public void setImageBase64(String imageBase64) {
            this.imageBase64 = imageBase64;
        }

        public String getAndroidPath() {
            return androidPath;
        }

        public void setAndroidPath(String androidPath) {
            this.androidPath = androidPath;
        }
    }
}
