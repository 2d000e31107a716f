/*
 * Base activity that gets a photo from the camera or the gallery, hands its file path to the
 * subclass, then compresses it and draws a text watermark on a background thread. showDialogPhoto,
 * photo or selectPhoto start another activity. onActivityResult turns the returned Uri into a path
 * and calls photoResult. The subclass then calls jpegCompress, which reports back through
 * photoCompress and deteleBeforeImage. uriCamera links a camera launch to its result and is kept
 * across recreation in the saved state; the watermark settings and the list of drawn lines are
 * static and shared by every instance, and a bound service holds an image upload queue.
 */
package com.biz.core.activity.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.biz.core.BaseApplication;
import com.biz.core.bean.ImageOfflineManager;
import com.biz.core.bean.ImagesEntity;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.ImageService;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.utils.VideoUtils;
import com.image.compress.JpegCompress;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 类描述：继承BaseLocationActivity 针对照相  相册的基础封装 解析类
 */
public abstract class BasePhotoActivity extends BaseLocationActivity {


    /**
     * Request codes for startActivityForResult; onActivityResult switches on them and passes the
     * same value to photoResult as its code.
     */
    public final static int PHOTO_SUCCESS = 81;  //相冊
    public final static int CAMERA_SUCCESS = 82; //相機
    /**
     * Fallbacks used when the photp_jpegMaxSize or photp_jpegQuality string resources do not parse
     * to a positive integer.
     */
    public static final int JPEG_MAX_SIZE = 1000;
    public static final int JPEG_QUALITY = 80;
    public static final int JPEG_OK = 1;

    /**
     * Uri of the file the camera was asked to write to; set before the camera starts, read in
     * onActivityResult, and saved in onSaveInstanceState so it survives the activity being
     * recreated while the camera is in front.
     */
    protected Uri uriCamera;
    /**
     * Remote queue proxy; null until onServiceConnected runs, and null again after
     * onServiceDisconnected.
     */
    private ImageOfflineManager imageOfflineManager;

    /**
     * markImage appends every trimmed watermark line here, empty ones included; being static, it
     * grows across all instances until cleanImageLocal is called.
     */
    public static List<String> imageLocals = new ArrayList<>();
    /**
     * Watermark text size in pixels, set through setWMark_TSzie; static, so it applies to every
     * later markImage call in the process.
     */
    private static float wm_tSize = 30f;
    /**
     * When true, markImage wraps long lines; setWmark_IsAuto(false) lasts for only one watermark
     * line, because markImage sets it back to true.
     */
    private static boolean wm_isAuto = true;

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(android.content.ComponentName name) {
            Log.i("", "onServiceDisconnected");
            imageOfflineManager = null;
        }

        @Override
        public void onServiceConnected(android.content.ComponentName name,
                                       IBinder service) {
            //获取Service的通信通道
            imageOfflineManager = ImageOfflineManager.Stub.asInterface(service);
            Log.i("", "onServiceConnected");
        }
    };

    /**
     * Binding is asynchronous, so imageOfflineManager can still be null after this returns, until
     * onServiceConnected is delivered.
     */
    protected void connOfflineManager() {
        if (imageOfflineManager == null) {
            Intent intent = new Intent(this, ImageService.class);
            bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Returns false when the proxy is not connected yet or the remote call throws; on a first call
     * the bind just started may not have completed, so the item is not queued and the caller has
     * to try again.
     */
    public boolean addQueue(ImagesEntity queueBean) {
        boolean isOK = false;
        connOfflineManager();
        if (imageOfflineManager != null) {
            try {
                imageOfflineManager.addQueue(queueBean);
                isOK = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return isOK;
    }

    /**
     * 获取图片上传队列的数据集合
     *
     * @return
     */
    public List<ImagesEntity> getQueueList() {
        // Returns null while the service is unbound or when the remote call fails; otherwise a new
        // list holding the queue's items.
        List<ImagesEntity> queues = null;
        if (imageOfflineManager == null) {
        } else {
            try {
                List<ImagesEntity> datas = imageOfflineManager.getQueues();
                queues = Lists.newArrayList();
                queues.addAll(datas);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return queues;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target Uri, so a camera result that arrives after recreation can
        // still be resolved to a path.
        if (savedInstanceState != null) {
            uriCamera = savedInstanceState.getParcelable("uriCamera");
        }
        connOfflineManager();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uriCamera", uriCamera);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds on every destroy, pairing with the bind attempted in onCreate.
        unbindService(conn);
    }

    /**
     *  对照相机 或者选择图片的简单封装 Dialog
     */
    public void showDialogPhoto() {
        // Item 0 of the array starts the camera; any other index opens the gallery picker.
        String[] items = getActivity().getResources().getStringArray(R.array.array_select_phote);
        AlertDialog photeDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.text_select_photo_title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (item == 0) {
                            photo();
                        } else {
                            selectPhoto();
                        }
                    }
                }).create();
        photeDialog.setCancelable(true);
        photeDialog.show();
    }


    public List<String> getImageLocals() {
        return imageLocals;
    }

    public void cleanImageLocal() {
        imageLocals.clear();
    }

    /**
     * 描述：必须配置android6.0权限 CAMERA
     */
    public void photo() {
        // All three permissions are requested together; on a false result an error dialog is shown
        // and the camera is not started.
        getRxPermission()
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    if (!b) {
                        DialogUtil.createDialogView(getActivity(), R.string.text_error_permission);
                    } else {
                        takePhoto();
                    }
                });

    }

    protected void takePhoto() {
        // goCamera picks the launch path by API level and returns the file Uri the camera writes
        // to.
        uriCamera = goCamera(getActivity());
    }

    /**
     * Launches any handler of ACTION_IMAGE_CAPTURE with a file Uri named by the current time,
     * without the system-camera filter or the FileProvider that goCamera uses; the caller must
     * keep the returned Uri itself.
     */
    public Uri goToCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File f = new File(Global.FILE_SAVE_PHOTO_TEMP_DIR);
        File file = new File(Global.FILE_SAVE_PHOTO_TEMP_DIR, System.currentTimeMillis() + ".jpg");
        if (!f.exists()) {
            f.mkdirs();
        }
        Uri outputFileUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        startActivityForResult(intent, CAMERA_SUCCESS);
        return outputFileUri;
    }

    /**
     * 选择相册
     */
    public final void selectPhoto() {
        // Creates the temp photo directory, as the camera paths do, before the picker runs.
        File f = new File(Global.FILE_SAVE_PHOTO_TEMP_DIR);
        if (!f.exists()) {
            f.mkdirs();
        }
        Intent intent;
        // Below API 19 a GET_CONTENT chooser filtered to image/jpg is used; from 19 on, the media
        // store image picker. Both answer with PHOTO_SUCCESS.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/jpg");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, PHOTO_SUCCESS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored, so photoResult runs only when a picture came
        // back.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_SUCCESS:{
                    // The gallery result carries the chosen image's Uri in the returned intent.
                    Uri originalUri = intent.getData();
                    photoResult(getPathAllVersion(originalUri), PHOTO_SUCCESS);
                }
                break;
                case CAMERA_SUCCESS: {
                    // The path comes from the Uri saved when the camera was started, not from the
                    // returned intent.
                    photoResult(getPathAllVersion(uriCamera), CAMERA_SUCCESS);
                }
                break;

            }
        }
    }

    /**
     *
     *  获取图片路径
     *  4.4 和其他版本的路径需要单独处理
     * @param uri
     * @return
     */
    private String getPathAllVersion(Uri uri) {
        // KITKAT is API 19; the two VideoUtils lookups split on that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 这部api是4.4获取图片
            return VideoUtils.getPathByUri4kitkat(getBaseContext(), uri);
        } else {
            return VideoUtils.getPathByUri(getBaseContext(), uri);
        }
    }

    private String getPhotoUriPath(Uri uri) {
        String path = null;
        if (uri != null) {
            // Uses the Uri's path directly when it names an existing file; otherwise it reads the
            // DATA column of the first row from a query, or gives an empty string when the query
            // returns no cursor.
            path = uri.getPath();
            File f = new File(path);
            if (!f.exists()) {
                String str = "";
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = managedQuery(uri, projection, null, null, null);
                if (cursor != null) {
                    int colunm_index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    str = cursor.getString(colunm_index);
                    if (Integer.parseInt(Build.VERSION.SDK) < 14) {
                        cursor.close();
                    }
                }
                path = str;
            }
        }
        return path;
    }

    /**
     * 描述：照相或选择图片返回后的结果
     * @param path
     * @param code
     */
    public abstract void photoResult(String path, int code);

    public int getJpegMaxSize() {
        // Example: a resource value of "abc" throws and "0" fails the positive check, so both give
        // 1000, while "1600" gives 1600.
        String jpegMaxSizeString = getString(R.string.photp_jpegMaxSize);
        int jpegMaxSize = JPEG_MAX_SIZE;
        try {
            jpegMaxSize = Integer.valueOf(jpegMaxSizeString);
            if (jpegMaxSize <= 0) {
                jpegMaxSize = JPEG_MAX_SIZE;
            }
        } catch (Exception e) {
            jpegMaxSize = JPEG_MAX_SIZE;
        }
        return jpegMaxSize;
    }

    public int getJpegQuality() {
        // Parsed the same way as getJpegMaxSize: any value that is not a positive integer falls
        // back to 80.
        String jpegQualityString = getString(R.string.photp_jpegQuality);
        int jpegQuality = JPEG_QUALITY;
        try {
            jpegQuality = Integer.valueOf(jpegQualityString);
            if (jpegQuality <= 0) {
                jpegQuality = JPEG_QUALITY;
            }
        } catch (Exception e) {
            jpegQuality = JPEG_QUALITY;
        }
        return jpegQuality;
    }

    /**
     * 压缩照片并添加水印
     * @param srcPath
     * @param destMaxSize
     * @param destQuality
     * @param destPath
     */
    public final void jpegCompress(String srcPath, int destMaxSize, int destQuality, String destPath) {


        // Bad input is reported at once on the calling thread, with status -1 and no output path;
        // nothing is compressed.
        if(TextUtils.isEmpty(srcPath)|| TextUtils.isEmpty(destPath)||destMaxSize<=0||destQuality<=0)
            photoCompress(-1, srcPath, null);
        else {

            // The progress view stays up until one of the two callbacks below dismisses it.
            showProgressView("处理中...");

            // getMakeString and getSaveBitmapImageSrc run here on the calling thread; only the
            // compress and watermark work goes into the observable built by getJpegCompress.
            RxUtil.bindNewThreadSendMainThread(getActivity(),getJpegCompress(srcPath, destMaxSize, destQuality, destPath,getActivity(),getMakeString(),getSaveBitmapImageSrc(destPath))).
                    subscribe(status->{
                        dissmissProgressView();
                        // makePath receives destPath, the compressed file; the watermarked copy is
                        // at getSaveBitmapImageSrc(destPath). The source is handed to
                        // deteleBeforeImage once any status arrives, failure codes included.
                        photoCompress(status, srcPath, destPath);
                        deteleBeforeImage(srcPath);
                    },throwable -> {
                        dissmissProgressView();
                        // An error from the stream reports -1 and keeps the source, since
                        // deteleBeforeImage is not called on this path.
                        photoCompress(-1, srcPath, null);
                    });
        }


    }






    private static Observable<Integer> getJpegCompress(String srcPath, int destMaxSize, int destQuality, String destPath, Activity ctx, String make,String savepath) {
        // Each just emits once, so combineLatest calls the combiner exactly once with all seven
        // values.
        return Observable.combineLatest(Observable.just(srcPath), Observable.just(destMaxSize), Observable.just(destQuality), Observable.just(destPath), Observable.just(ctx),Observable.just(make),Observable.just(savepath)
                , (s, w, q, d, a,m,sp) ->{
                    int status;
                    try {
                        // Compresses s into d; if d then exists, the watermarked image is written
                        // to sp at the same quality.
                        status = JpegCompress.compress(s, w, q, d);

                        File file = new File(d);
                        if(file.exists()){
                            Bitmap bitmap = markImage(d, m, a);
                            bitmap2Bytes(bitmap, q, sp);
                        }else {
                            // A missing output file overrides whatever status compress returned.
                            status = -1;
                        }

                    } catch (java.lang.OutOfMemoryError ex) {
                        // -2 marks running out of memory while decoding or copying a large bitmap;
                        // -1 marks any other exception, such as a null bitmap when decoding fails.
                        status = -2;
                    }catch (Exception e){
                        Log.e("IMAGE",""+e.getMessage());
                        status = -1;
                    }
                    return status;
                });
    }


    /**
     * 文件的命名规范
     * @param src
     * @return
     */
    protected String getSaveBitmapImageSrc(String src){
        // Example: "/x/a.jpg" gives "/x/a.jpg-m.jpg"; the suffix is appended, not put in place of
        // the extension.
        return src+"-m.jpg";
    }
    /**
     * 描述：从文件解码出对应的位图
     * @param src
     * @return
     */
    public static Bitmap getBitmapFromFile(String src) {

        //定义一个opts
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decodes all pixels as ARGB_8888; BitmapFactory returns null when the file cannot be
        // decoded.
        opts.inJustDecodeBounds = false;

        opts.inDither = false;                     //Disable Dithering mode
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inInputShareable = true;
        opts.inPurgeable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(src, opts);

        return bitmap;
    }

    /**
     * Watermark text from the subclass; markImage splits it on newlines, and an empty value draws
     * the current time instead.
     */
    protected abstract String getMakeString();

    /**
     * Sizes that convert to fewer than 25 pixels are raised to 25.
     */
    protected void setWMark_TSzie(float size) {
        float min_size = 25f;

        if (Utils.dp2px(getResources(), size) < min_size)
            wm_tSize = min_size;
        else
            wm_tSize = Utils.dp2px(getResources(), size);

    }

    /**
     * 初始化：描述得设置  是否进行自动换行
     *
     * @param isAuto
     */
    protected void setWmark_IsAuto(boolean isAuto) {
        wm_isAuto = isAuto;
    }

    /**
     * 描述：对现有的的bitmap图像做Mark
     *
     * @param src
     * @param make
     * @return
     * @throws IOException
     */
    public static Bitmap markImage(String src, String make, Context context) throws IOException {

        //获取一份全新的图像
        Bitmap photo_u = getBitmapFromFile(src);

        //设置当前的bitmap图像可以绘画的
        Bitmap bmpTemp = convertToMutable(photo_u);

        //获取对应的长度
        int w = bmpTemp.getWidth();
        int h = bmpTemp.getHeight();

        //绘画对应的图形
        Canvas canvas = new Canvas(bmpTemp);

        // The width and height set the placement: the time stamp goes at (w/20, h/20), and text
        // lines start at h/20 and wrap at w/textSize characters.
        TextPaint textPaint = new TextPaint();

        // The font is loaded from the app assets on every call.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/BSONGSJ.TTF");

        textPaint.setColor(Color.parseColor("#FF0033"));
        textPaint.setTypeface(font);
        textPaint.setTextSize(wm_tSize);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        textPaint.setStrokeWidth(1);


        // At each position the white stroke paint draws before the red fill, so each glyph gets a
        // white border under the red text.
        TextPaint strokeTextPaint = new TextPaint();
        strokeTextPaint.setStrokeWidth(3);// 笔宽，可以自己适当的调整
        strokeTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokeTextPaint.setColor(Color.WHITE);// 设置颜色
        strokeTextPaint.setAntiAlias(textPaint.isAntiAlias());
        strokeTextPaint.setFilterBitmap(true);
        strokeTextPaint.setTextSize(textPaint.getTextSize());
        strokeTextPaint.setTypeface(textPaint.getTypeface());


        canvas.drawBitmap(bmpTemp, 0.0f, 0.0f, strokeTextPaint);
        canvas.drawBitmap(bmpTemp, 0.0f, 0.0f, textPaint);

        //横向写上相应的对水印


        if (TextUtils.isEmpty(make)) {

            // With no mark text, only the current system time is drawn, at one twentieth of the
            // width and height.
            canvas.drawText("\n" + TimeUtil.longToTime(SysTimeUtil.getSysTime(context)), w / 20, h / 20, strokeTextPaint);
            canvas.drawText("\n" + TimeUtil.longToTime(SysTimeUtil.getSysTime(context)), w / 20, h / 20, textPaint);

        } else {
            String[] str = make.split("\n");
            // Lines start one twentieth of the height from the top and move down by the text size
            // plus 10 pixels each.
            float currentH = h / 20;
            List<String> strings = Lists.newArrayList();
            for (int i = 0; i < str.length; i++) {

                String drawText = str[i].trim();
                // The line is recorded before the empty check, so blank lines are listed but not
                // drawn.
                imageLocals.add(drawText);

                if (TextUtils.isEmpty(drawText))
                    continue;
                // The characters per row assume each glyph is about textSize wide. Example: w=1080
                // and size 30 give 36, so an 80-character line is 80/36 = 2 remainder 8, giving 3
                // rows: 0-36, 36-72 and 72-80.
                int lineTextNum = (int) (w / textPaint.getTextSize());
                if (wm_isAuto) {

                    int lineNUm = 0;

                    if (str[i].trim().length() % lineTextNum != 0)
                        lineNUm = str[i].trim().length() / lineTextNum + 1;
                    else
                        lineNUm = str[i].trim().length() / lineTextNum;
                    for (int j = 0; j < lineNUm; j++) {
                        if (j == lineNUm - 1)
                            strings.add(str[i].trim().substring(lineTextNum * j, str[i].trim().length()));
                        else
                            strings.add(str[i].trim().substring(lineTextNum * j, lineTextNum * (j + 1)));
                    }
                } else {
                    // The untrimmed line is drawn without wrapping, then wrapping is switched back
                    // on for the next line and for later calls.
                    strings.add(str[i]);
                    wm_isAuto = true;
                }

                for (String ss : strings) {
                    // Rows are drawn at x=10, not at the w/20 used for the time stamp.
                    canvas.drawText(ss, 10, currentH, strokeTextPaint);
                    canvas.drawText(ss, 10, currentH, textPaint);
                    currentH = currentH + textPaint.getTextSize() + 10;
                }

                //上一个写完了 重新制作

                strings.clear();
            }

        }
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return bmpTemp;
    }

    public static Bitmap convertToMutable(Bitmap imgIn) throws IOException {

        // Every call uses this one temp path, so two conversions must not run at the same time.
        File file = new File(Global.FILE_SAVE_PHOTO_TEMP_DIR + "temp.tmp");

        //this is the file going to use temporally to save the bytes.

        RandomAccessFile ras = new RandomAccessFile(file, "rw");
        try {
        //get the width and height of the source bitmap.
        int width = imgIn.getWidth();
        int height = imgIn.getHeight();
        Bitmap.Config type = imgIn.getConfig();
        //Copy the byte to the file

        //Open a file channel

        FileChannel channel = ras.getChannel();
        // Maps a file region of rowBytes*height bytes and copies the pixels out, so the source can
        // be recycled before the new bitmap is allocated and only one full pixel buffer sits in
        // the heap at a time.
        MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0, imgIn.getRowBytes() * height);
        imgIn.copyPixelsToBuffer(map);

        //recycle the source bitmap, this will be no longer used.

        imgIn.recycle();
        System.gc();// try to force the bytes from the imgIn to be released

        //Create a new bitmap to load the bitmap again. Probably the memory will be available.

        imgIn = Bitmap.createBitmap(width, height, type);
        // createBitmap gives a mutable bitmap of the same size and config; rewinding the buffer
        // copies the pixels back from the start.
        map.position(0);

        //load it back from temporary
        imgIn.copyPixelsFromBuffer(map);
        //close the temporary file and channel , then delete that also
        channel.close();
        ras.close();

        //delete the temp file
        file.delete();
        return imgIn;
        } finally {
            // Closes the file again in case an exception skipped the close above.
            ras.close();
        }

    }

    /**
     * Replaces any existing file at savepath with the bitmap encoded as JPEG; throws
     * FileNotFoundException when the file cannot be opened.
     */
    public static void bitmap2Bytes(Bitmap bm, int quality, String savepath) throws FileNotFoundException {

        File file = new File(savepath);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 删除拍照后生成的数据源
     *
     * @param path
     */
    protected abstract void deteleBeforeImage(String path);

    /**
     * Returns the file Uri that serves as the camera target on both branches and stores nothing;
     * takePhoto keeps it in uriCamera.
     */
    public static Uri goCamera(Activity context) {

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            return  goCameraAfter24(context);
        }else {
            return goCameraBefore24(context);
        }

    }

    /**
     * 7.0 以下直接用文件 Uri 打开系统相机
     *
     * @param context
     * @return
     */
    private static Uri goCameraBefore24(Activity context) {
        Intent infoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File f = new File(Global.FILE_SAVE_PHOTO_TEMP_DIR);
        // The file name is the user name, an underscore and the current time in milliseconds.
        File file = new File(Global.FILE_SAVE_PHOTO_TEMP_DIR, Global.getUser().getUserName() + "_" + System.currentTimeMillis() + ".jpg");
        if (!f.exists()) {
            f.mkdirs();
        }
        Uri outputFileUri = Uri.fromFile(file);
        // startActivityForResult is called for the first matching system camera only. If none match,
        // no camera starts, but the Uri is still returned and stored.
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(infoIntent, 0);
        if (infos != null && infos.size() > 0) {
            for (ResolveInfo info : infos) {
                int flags = info.activityInfo.applicationInfo.flags;
                //只使用系统自带的相机
                if ((flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    String packageName = info.activityInfo.packageName;
                    String className = info.activityInfo.name;
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    ComponentName cn = new ComponentName(packageName, className);
                    intent.setComponent(cn);
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                    context.startActivityForResult(intent, CAMERA_SUCCESS);
                    break;
                }
            }
        }
        return outputFileUri;
    }

    /**
     * 7.0 及以上通过 FileProvider 把文件交给系统相机，返回文件 Uri
     *
     * @param context
     * @return
     */
    private static Uri goCameraAfter24(Activity context) {
        File f = new File(Global.FILE_SAVE_PHOTO_TEMP_DIR);
        File file = new File(Global.FILE_SAVE_PHOTO_TEMP_DIR, Global.getUser().getUserName() + "_" + System.currentTimeMillis() + ".jpg");
        if (!f.exists()) {
            f.mkdirs();
        }
        try {
            if (file.exists()) {
                file.delete();
            }
            // Starts from an empty file at the target path; an IOException here is only logged.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri outputFileUri = Uri.fromFile(file);
        // The camera gets a content Uri from the FileProvider whose authority is the package name,
        // while the plain file Uri is returned for the later path lookup.
        Uri outputContentUri = FileProvider.getUriForFile(context, context.getPackageName(), file);
        Intent infoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(infoIntent, 0);
        if (infos != null && infos.size() > 0) {
            for (ResolveInfo info : infos) {
                int flags = info.activityInfo.applicationInfo.flags;
                //只使用系统自带的相机
                if ((flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    String packageName = info.activityInfo.packageName;
                    String className = info.activityInfo.name;
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    ComponentName cn = new ComponentName(packageName, className);
                    intent.setComponent(cn);
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputContentUri);
                    context.startActivityForResult(intent, CAMERA_SUCCESS);
                    break;
                }
            }
        }
        return outputFileUri;
    }

    /**
     * Receives the status from jpegCompress: -1 for bad input or failure, -2 for out of memory,
     * otherwise the value from JpegCompress; makePath is null on failure.
     */
    public abstract void photoCompress(int status, String imagePath,String makePath);

    /**
     * 获取相机应用的包名
     *
     * @return
     */
    public static String getCameraPhoneAppInfos() {
        // Scans every installed package for a label that looks like a camera app.
        Context context = BaseApplication.getAppContext();
        try {
            //获取手机内所有应用
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            String s = "";
            for (int i = 0; i < packages.size(); i++) {
                try {
                    PackageInfo packageInfo = packages.get(i);

                    String strLabel = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                    // Checks whether the fixed list contains the label, so any label that is a
                    // substring of it matches, such as "Camera" or "相". The last match wins,
                    // unless a system app matches, which ends the search.
                    if ("相机,照相机,照相,拍照,摄像,Camera,camera".contains(strLabel)) {
                        s = packageInfo.packageName;
                        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            // s starts empty and is never null, so no match returns an empty string; null comes
            // only from an exception outside the loop.
            if (s != null)
                return s;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
