/*
 * Replays stored offline HTTP requests while the device is online, one record at a time, as an
 * Android started service. A start command begins a polling runnable on the main thread. When the
 * in-memory queue is empty and no replay is running, each tick loads the pending record with the
 * lowest sort through IDataRequestImpl, queues it and runs executeRequest on a new thread.
 * executeRequest posts the JSON body, then deletes the record on success or changes its status,
 * and sends an outcome message to resultHandler. resultHandler re-enables polling for the next
 * record.
 */
package com.biz.core.offlinrequeue;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.utils.ConnectionDetector;
import com.biz.core.utils.GsonUtil;
import com.biz.core.utils.HttpConnectUtil;
import com.google.gson.reflect.TypeToken;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DataRequestService extends Service {
    private static final String TAG = "zane";
    /**
     * Number of ticks that found no pending record before polling stops; with one tick per second,
     * 60 gives roughly a minute of idle polling.
     */
    public final static int reCount = 60;
    private Handler handler = null;
    private Queue<Requests> queue = null;
    private ConnectionDetector connectionDetector = null;
    private boolean isOpen = false;
    /**
     * True while no replay is in flight. The worker thread clears it before executeRequest, and
     * resultHandler sets it again on each outcome message.
     */
    boolean flag = true;
    /**
     * Shared between the polling runnable on the main thread and the worker thread that polls it
     * from the queue.
     */
    Requests requests;
    /**
     * Counts ticks on which find returned no record and resets to 0 whenever a record is found, so
     * 60 empty ticks in a row end polling.
     */
    private int reececuteCount;
    /**
     * Counts non-effective responses over the life of the service rather than per record. From the
     * fourth failure on, each failing record is marked status "2".
     */
    private int errorCount = 0;
    private static final int MESSAGETYPE_01 = 1;
    private static final int MESSAGETYPE_02 = 2;
    private static final int MESSAGETYPE_03 = 3;
    IDataRequestImpl dataRequest;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service works only through onStartCommand.
        return null;
    }

    @Override
    public void onCreate() {
        // Created in onCreate on the main thread, so the posted runnable runs on the main looper.
        handler = new Handler();
        queue = new ConcurrentLinkedQueue<>();
        connectionDetector = new ConnectionDetector(DataRequestService.this);

        //创建dao
        OfflineRequestDataHelper dataHelper = OfflineRequestDataHelper.getHelper(this);
        dataRequest = new IDataRequestImpl(dataHelper.getRequestDao());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // isOpen keeps repeated start commands from posting a second polling loop while one is
        // already scheduled.
        if (!isOpen) {
            isOpen = true;
            handler.postDelayed(runnable, 2000);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Only pending ticks are removed; a worker thread that is already running executeRequest
        // finishes on its own.
        handler.removeCallbacks(runnable);
        queue.clear();
        super.onDestroy();
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (connectionDetector.isConnectingToInternet()) {
                // Requiring an empty queue and a true flag keeps at most one replay running at a
                // time.
                if (queue.size() == 0 && flag) {
                    requests = dataRequest.find();
                    if (requests != null) {
                        reececuteCount = 0;
                        queue.add(requests);
                        new Thread() {
                            @Override
                            public void run() {
                                Log.d(TAG, "离线请求执行！");
                                System.out.print("离线请求执行！");
                                flag = false;
                                executeRequest();
                            }
                        }.start();
                    } else {
                        reececuteCount++;
                    }
                }
                // Example: after 60 empty finds in a row the runnable does not repost itself, and
                // a later start command is needed to resume.
                if (reececuteCount >= reCount) {
                    isOpen = false;
                    Log.d(TAG, "stop");
                } else {
                    isOpen = true;
                    handler.postDelayed(this, 1000);
                }
            } else {
                // Losing connectivity also ends the loop without rescheduling; isOpen is cleared
                // so the next onStartCommand posts it again.
                isOpen = false;
            }
        }
    };

    /**
     * Built with the no-argument Handler constructor during service construction on the main
     * thread, so flag is reset on the main thread.
     */
    private Handler resultHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGETYPE_01:
                    flag = true;
                    Log.d(TAG, "离线请求执行成功！");
                    break;
                case MESSAGETYPE_02:
                    flag = true;
                    Log.d(TAG, "离线请求执行失败！");
                    break;
                case MESSAGETYPE_03:
                    flag = true;
                    Log.d(TAG, "网络异常！");
                    break;
            }
        }
    };


    //执行队列中等待的request
    private void executeRequest() {
        Message message = new Message();
        // If connectivity drops between the tick and this thread, the record gets status "1". find
        // selects only "0", so it no longer picks that record up.
        if (!connectionDetector.isConnectingToInternet()) {
            requests = queue.poll();
            if (requests != null) {
                requests.setStatus("1");
                dataRequest.update(requests);
            }
            message.what = MESSAGETYPE_03;
            resultHandler.sendMessage(message);
        } else {
            requests = queue.poll();
            if (requests != null) {
                System.out.println("进入离线请求");
                // Synchronous network call, which is why executeRequest runs on its own thread
                // rather than in the runnable.
                String retStr = HttpConnectUtil.getInstance().postOfJson(requests.getUrl(), requests.getMethod(), requests.getJsonData());
                System.out.println(retStr);
                GsonResponseBean<Object> gsonResponseBean = (GsonResponseBean) GsonUtil.fromJson(retStr, new TypeToken<GsonResponseBean<Object>>() {
                }.getType());
                Boolean bool = gsonResponseBean.isEffective();
                if (!bool){
                    errorCount++;
                    message.what = MESSAGETYPE_02;
                    if (errorCount > 3){
                        requests.setStatus("2");
                        dataRequest.update(requests);
                        Log.d(TAG, "离线请求执行失败");
                    }
                }else {
                    // Deleting the replayed row lets the next find return the record with the
                    // following sort value.
                    dataRequest.delete(requests);
                    message.what = MESSAGETYPE_01;
                    Log.d(TAG, "离线请求执行成功！");
                }
                // Any outcome message sets flag back to true, letting the next tick fetch another
                // record.
                resultHandler.sendMessage(message);
            }
        }
    }
}
