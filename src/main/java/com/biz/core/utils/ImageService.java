package com.biz.core.utils;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.biz.core.bean.ImageOfflineManager;
import com.biz.core.bean.ImagesEntity;
import com.biz.core.db.ImageDao;
import com.biz.core.offlinrequeue.OfflineRequestDataHelper;
import com.biz.core.service.IImageService;
import com.biz.core.service.impl.ImageServiceImpl;

import java.sql.SQLException;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Bound clients queue photos through the ImageOfflineManager binder. Once started, the service
 * polls the database once a second while online and uploads one photo at a time. Polling stops
 * when the network is down or after reCount consecutive empty lookups.
 */
public class ImageService extends Service {

    /**
     * 日志
     */
    public static final String TAG = "MyService";
    /**
     * 上传图片广播
     */
    public static final String KEY_SERVICE_UPLOADIMAGE = "com.biz.bizsfa.utils.ImageService";
    /**
     * 无照片上传次数
     */
    public final static int reCount = 60;

    /**
     * Outcome codes the upload thread posts to myhandler: 1 success, 2 failed upload, 3 no
     * network.
     */
    private final static int MESSAGETYPE_01 = 1;
    private final static int MESSAGETYPE_02 = 2;
    private final static int MESSAGETYPE_03 = 3;

    /**
     * 连接
     */
    private ConnectionDetector connectionDetector = null;
    /**
     * 队列
     */
    private Queue<ImagesEntity> queue = null;
    /**
     * 队列实体
     */
    private ImagesEntity images = null;
    /**
     * handler
     */
    private Handler handler = null;
    /**
     * 无任务标志
     */
    boolean flag = true;
    /**
     * ImageDao操作类
     */
    private IImageService imagesSerImpl = null;
    /**
     * 上传返回值处理
     */
    private ImageXMLHandler imageXMLHandler = null;
    /**
     * 操作队列对象
     */
    private final ImageOfflineManager.Stub imageOfflineManager = new ImageOfflineManager.Stub() {
        @Override
        public List<ImagesEntity> getQueues() throws RemoteException {
            // Runs on a binder thread. A SQLException or a null result gives an empty list, so
            // callers never get null.
            ImageDao dao = new ImageDao(getApplication());
            List<ImagesEntity> beans = null;
            try {
                beans = dao.queryAll();
            } catch (SQLException e) {
            }
            if (beans == null) {
                beans = Lists.newArrayList();
            }
            return beans;
        }

        @Override
        public void addQueue(ImagesEntity bean) throws RemoteException {
            // The photo is stored first, then polling is started.
            addWork(bean);
        }
    };
    /**
     * 上传定时器循环打开标志
     */
    private boolean isOpen = false;
    /**
     * 未查询到待上传照片的计数
     */
    private int reUploadImageCount = 0;
    /**
     * 处理上传结果
     */
    @SuppressLint("HandlerLeak")
    private Handler myhandler = new Handler() {
        // Every handled outcome sets flag back to true, which lets the next tick fetch another
        // photo. Only a success broadcasts KEY_SERVICE_UPLOADIMAGE.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MESSAGETYPE_01:
                    /**
                     * 图片上传成功！上传成功后发送广播，类型为
                     * KEY_SERVICE_UPLOADIMAGE 检索数据库
                     */
                    Log.e(TAG, "图片上传成功！");
                    Intent intent = new Intent(KEY_SERVICE_UPLOADIMAGE);
                    sendBroadcast(intent);
                    flag = true;
                    break;
                case MESSAGETYPE_02:
                    Log.e(TAG, "图片上传失败！");
                    flag = true;
                    break;
                case MESSAGETYPE_03:
                    Log.e(TAG, "网络连接异常！");
                    flag = true;
                    break;
            }
        }
    };

    /**
     * 定时查询待上传照片并上传，每秒执行一次。
     */
    Runnable runnable = new Runnable() {
        // Offline ticks clear isOpen and do not reschedule, so the loop ends until startWork runs
        // again.
        public void run() {
            if (!(connectionDetector.isConnectingToInternet())) {
                isOpen = false;
            } else {
                Log.e(TAG, "照片上传定时器启动");

                // The queue holds at most one photo. A new one is fetched only when nothing is
                // queued and no upload is in flight.
                if (queue.size() == 0 && flag) {
                    images = imagesSerImpl.find();
                    if (images != null) {
                        reUploadImageCount = 0;
                        queue.add(images);
                        new Thread() {
                            public void run() {
                                // Keeps later ticks from fetching until myhandler reports this
                                // upload's outcome.
                                flag = false;
                                uploadImg();
                            }
                        }.start();
                    } else {
                        // Counts ticks in a row that found nothing to upload.
                        reUploadImageCount++;
                    }
                }
                // At one tick per second, 60 empty lookups in a row is about 60 s idle. The
                // counter is not reset on restart, so a restarted loop stops after one more empty
                // tick.
                if (reUploadImageCount >= reCount) {
                    isOpen = false;

                } else {
                    isOpen = true;
                    handler.postDelayed(this, 1 * 1000);
                }
            }
        }
    };
    /**
     * 是否第一次生产log
     */
    private boolean isFirstCreateLog = true;

    /* 这里会有一个IBinder对象返回，这个对象的作用就是关联ServiceConnection对象和Service对象，以此可以通过ServiceConnection对象获得每一个Service对象。*/
    @Override
    public IBinder onBind(Intent i) {
        Log.e(TAG, "service绑定");
        return imageOfflineManager;
    }

    /**
     * 生成Service调用。
     */
    @Override
    public void onCreate() {
        Log.e(TAG, "照片上传service创建成功");
        // Created on the thread that runs onCreate (the main thread), so every tick, including
        // imagesSerImpl.find(), runs on the main looper.
        handler = new Handler();
        // 用来存放还未上传的照片
        queue = new ConcurrentLinkedQueue<ImagesEntity>();
        // 上传回执xml解析
        imageXMLHandler = new ImageXMLHandler();
        // 获取连接
        connectionDetector = new ConnectionDetector(this);
        OfflineRequestDataHelper helper = OfflineRequestDataHelper.getHelper(this);
        imagesSerImpl = new ImageServiceImpl(helper.getImagesDao());
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "Myservice服务停止");
        Log.e(TAG, "定时器停止");
        // Only stops pending ticks. An upload thread already running still finishes and posts its
        // message.
        handler.removeCallbacks(runnable);
        queue.clear();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "Myservice服务onStartCommand");
        startWork();

        return super.onStartCommand(intent, flags, startId);
    }

    private void startWork() {
        try {
            // isOpen is true while a tick chain is scheduled, so a repeated start command does not
            // begin a second chain.
            if (!isOpen) {
                isOpen = true;
                // 6秒启动
                handler.postDelayed(runnable, 6 * 1000);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 将照片保存到数据库并启动上传
     *
     * @param bean
     */
    private void addWork(final ImagesEntity bean) {
        // The database insert runs on a new thread. startWork is called back on the main thread,
        // where handler and isOpen are used.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    ImageDao dao = new ImageDao(getApplication());
                    dao.add(bean);
                } catch (SQLException e) {

                }
                // Emits true even when the insert failed, so polling starts either way.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isOk) {
                startWork();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    /**
     * 上传照片。
     */
    private void uploadImg() {
        // Runs on a worker thread and posts one message per call to myhandler.
        Message message = new Message();
        try {
            // Offline, the polled photo still counts as an attempt: sort is incremented and saved.
            if (!(connectionDetector.isConnectingToInternet())) {
                images = queue.poll();
                if (images != null) {
                    images.sort++;
                    imagesSerImpl.update(images);
                }
                message.what = MESSAGETYPE_03;
            } else {
                images = queue.poll();
                if (images != null) {
                    Log.e(TAG, "-----------upload");
                    String log = UpLoadUtils.upload(images);
                    Log.e(TAG, "-----------upload log:" + log);
                    // Success needs a non-empty reply whose returncode is 100. Only then is the
                    // row deleted.
                    if (!TextUtils.isEmpty(log) && imageXMLHandler.getReturnCode(log) == 100) {
                        imagesSerImpl.delete(this,images);
                        message.what = MESSAGETYPE_01;
                    } else {
                        try{
                            // Only the first failed upload in this service instance writes an
                            // error log.
                            if(isFirstCreateLog){
                                String requestJson = GsonUtil.toJson(images);
                                // Strips spaces, colons and hyphens, e.g. "yyyy-MM-dd HH:mm:ss"
                                // becomes "yyyyMMddHHmmss". A null uploadtime throws into the
                                // catch below.
                                String time = images.uploadtime.replace(" ","-").replace(":","").replace("-","");
                                ErrorLogUtils.saveParameter(time,"uploadServlet",requestJson,log);
                                isFirstCreateLog = false;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // sort counts failed attempts for this photo.
                        images.sort++;
                        imagesSerImpl.update(images);
                        message.what = MESSAGETYPE_02;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "-----------upload error " + e.getMessage());
            try {
                // images may be null if the exception came before the poll.
                if (images != null) {
                    images.sort++;
                    imagesSerImpl.update(images);
                }
            } catch (Exception e1) {

            }

            message.what = MESSAGETYPE_02;
            e.printStackTrace();
        }
        // Delivered on the main thread, where the outcome resets flag.
        myhandler.sendMessage(message);

    }
}
