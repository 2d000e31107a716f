/*
 * Builds a Command from request data and dispatches it through the command executor, exposing the
 * outcome as an Observable of one NetObject. Priority decides the path: in the Head-based overload
 * offline stores the request in a local table and starts DataRequestService, normal queues the
 * command with no callback, and other values wait for the executor's callback. The offline and
 * normal paths emit a synthetic success at once, built from getNormalJson. Any emitted status
 * other than Completed becomes a GCResultException carrying NET_ERROR. unSubscribeInUiThread
 * separately wraps an unsubscribe action so that it runs on the main thread.
 */
package com.biz.core.net;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.biz.core.BaseApplication;
import com.biz.core.bean.GsonHeadObjResponseBean;
import com.biz.core.bean.Head;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.BaseCommandPayload;
import com.biz.core.cmd.Command;
import com.biz.core.cmd.CommandExecutorServiceFactory;
import com.biz.core.cmd.CommandStatus;
import com.biz.core.cmd.CommandType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.offlinrequeue.DataRequestService;
import com.biz.core.offlinrequeue.RequestDao;
import com.biz.core.offlinrequeue.Requests;
import com.biz.core.utils.GsonUtil;
import com.biz.core.utils.JsonParams;
import com.biz.core.utils.LogUtil;
import com.biz.core.utils.Maps;
import com.biz.crm.Global;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.RequestBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.sql.SQLException;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public class RxNet {
    /**
     * 发起请求，返回json
     *
     * @param rb
     * @param action
     * @param priority
     * @return Observable
     */
    public static Observable<NetObject> newRequest(final RequestBean rb, ActionType action, PriorityType priority) {

        // Work starts only on subscription, and each subscription builds and dispatches a new
        // command.
        return Observable.create(new Observable.OnSubscribe<NetObject>() {
            @Override
            public void call(Subscriber<? super NetObject> subscriber) {
                String json = JsonParams.getJsonData(rb);

                Command cmd = new Command();
                cmd.setCmdType(CommandType.request);
                cmd.setPriority(priority);

                BaseCommandPayload payload = new BaseCommandPayload();
                payload.setAction(action);
                payload.setExtra(json);
                cmd.setPayload(payload);

                // Queued normal commands get a fresh uid and timestamp; the subscriber receives
                // code 100 and the default body without waiting for the real reply.
                if (priority == PriorityType.normal) {
                    cmd.uid = UUID.randomUUID().toString();
                    cmd.ts = System.currentTimeMillis();
                    //放入队列，不监听返回值
                    CommandExecutorServiceFactory.getCommandExecutorService().execute(cmd, null);
                    subscriber.onNext(NetObject.builder(CommandStatus.Completed, 100, getNormalJson(), payload));
                    subscriber.onCompleted();
                } else {
                    // Every other priority, offline and null included, forwards whatever the
                    // executor reports; this overload has no offline storage branch.
                    CommandExecutorServiceFactory.getCommandExecutorService().execute(cmd, (status, res, extra, origCommand) -> {
                        subscriber.onNext(NetObject.builder(status, res, extra, origCommand));
                        subscriber.onCompleted();
                    });
                }
            }
        }).map(nb -> {
            // Any non-Completed status becomes an error signal, so subscribers see onError instead
            // of a NetObject.
            if (nb.status != CommandStatus.Completed) {
                throw new GCResultException(ResultCode.NET_ERROR);
            } else {
                return nb;
            }
        });
    }

    /**
     * 发起请求，返回json
     *
     * @param head
     * @param para
     * @param action
     * @param priority
     * @return Observable
     */
    public static Observable<NetObject> newRequest(final Head head, final Object para, ActionType action, PriorityType priority) {
        return Observable.create(new Observable.OnSubscribe<NetObject>() {
            @Override
            public void call(Subscriber<? super NetObject> subscriber) {
                // Wire format is a JSON object with "head" and "businessObject" keys, with para
                // serialised under businessObject.
                Map<String, Object> param = Maps.newHashMap();
                param.put("head", head);
                param.put("businessObject", para);
                Command cmd = new Command();
                cmd.setCmdType(CommandType.request);
                cmd.setPriority(priority);

                BaseCommandPayload payload = new BaseCommandPayload();
                payload.setAction(action);

                // The payload takes the full wrapper JSON; the steps below only build a copy for
                // the log.
                payload.setExtra(GsonUtil.toJson(param));
                String subStr1 = GsonUtil.toJson(param);
                int index1 = GsonUtil.toJson(param).indexOf("{");
                String subStr2 = null;
                String subStr3 = null;
                String tagStr = null;
                // If text precedes the first brace, it is split off as a tag and printed above the
                // pretty JSON; an index of 0 or -1 leaves the string whole.
                if (index1 > 0) {
                    subStr2 = GsonUtil.toJson(param).substring(0, index1);
                    tagStr = subStr2;
                    int index = GsonUtil.toJson(param).indexOf("{");
                    subStr3 = GsonUtil.toJson(param).substring(index);
                    subStr1 = subStr3;
                }
                if (GsonUtil.toJson(param).indexOf("{") > -1) {
                    // 为了阅读方便匹配json长度缩进
                    try {
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        JsonParser jp = new JsonParser();
                        JsonElement je = jp.parse(subStr1);
                        subStr1 = gson.toJson(je);
                        if (!TextUtils.isEmpty(tagStr)) {
                            subStr1 = tagStr + "\n" + subStr1;
                        }
                        LogUtil.print("RXNet Json:" + subStr1);
                    } catch (Exception e) {
                    }
                }
                cmd.setPayload(payload);

                // Offline requests are persisted rather than sent, and never reach the command
                // executor.
                if (priority == PriorityType.offline) {

                    String url = Global.getHttpUrl(); // 请求的地址
                    // A blank stored URL is reinitialised before being saved with the row.
                    if (StringUtils.isBlank(url)) {
                        url = Global.initHttpUrl();
                    }

                    RequestDao rd = new RequestDao(BaseApplication.getAppContext());
                    Requests request = new Requests();
                    // Stores the JSON of para, not the wrapper JSON built above, and without the
                    // head.
                    request.setJsonData(GsonUtil.toJson(para)); //请求json

                    request.setStatus("0");//请求状态
                    request.setSort("1"); //排序id
                    request.setTitle(action.name()); // 离线请求功能标题
                    // Needs a logged-in user, since getUser() is dereferenced here.
                    request.setUserid(Global.getUser().getUserID());//请求用户
                    request.setUrl(url);//请求地址
                    request.setMethod(head.getMethod());//请求参数method
                    try {
                        // On a database failure the user sees a toast, and the stream still emits
                        // Completed with code 103, so it passes the status check and callers get
                        // the default body instead of an error.
                        rd.add(request);
                    } catch (SQLException e) {
                        ToastUtil.showToastAtCenter(BaseApplication.getAppContext(), "请求失败");
                        subscriber.onNext(NetObject.builder(CommandStatus.Completed, 103, getNormalJson(), payload));
                        subscriber.onCompleted();
                        e.printStackTrace();
                        return;
                    }

                    // Starting the service follows each successful insert; the subscriber then
                    // gets code 100.
                    Intent intent = new Intent(BaseApplication.getAppContext(), DataRequestService.class);
                    BaseApplication.getAppContext().startService(intent);
                    subscriber.onNext(NetObject.builder(CommandStatus.Completed, 100, getNormalJson(), payload));
                    subscriber.onCompleted();
                } else if (priority == PriorityType.normal) {
                    // Same fire-and-forget path as in the RequestBean overload.
                    cmd.uid = UUID.randomUUID().toString();
                    cmd.ts = System.currentTimeMillis();
                    //放入队列，不监听返回值
                    CommandExecutorServiceFactory.getCommandExecutorService().execute(cmd, null);
                    subscriber.onNext(NetObject.builder(CommandStatus.Completed, 100, getNormalJson(), payload));
                    subscriber.onCompleted();
                } else {
                    // Immediate and null priorities wait for the executor callback and emit its
                    // real status, code and reply.
                    CommandExecutorServiceFactory.getCommandExecutorService().execute(cmd, (status, res, extra, origCommand) -> {
                        subscriber.onNext(NetObject.builder(status, res, extra, origCommand));
                        subscriber.onCompleted();
                    });
                }

            }
        }).map(nb -> {
            if (nb.status != CommandStatus.Completed) {
                throw new GCResultException(ResultCode.NET_ERROR);
            } else {
                return nb;
            }
        });
    }

    /**
     * 返回一个head.code为100的默认结果json
     */
    private static String getNormalJson() {
        // Serialises a response bean whose head code is set to 100 and nothing else is set by this
        // method, so callers parsing it see a success header with no business data.
        GsonHeadObjResponseBean gsonHeadObjResponseBean = new GsonHeadObjResponseBean();
        gsonHeadObjResponseBean.head = new Head<>();
        gsonHeadObjResponseBean.head.code = 100;
        return GsonUtil.toJson(gsonHeadObjResponseBean);
    }

    /**
     * 返回主线程取消订阅
     * Subscription 对象
     */
    public static Subscription unSubscribeInUiThread(final Action0 unsubscribe) {
        return Subscriptions.create(new Action0() {
            @Override
            public void call() {
                // On the main thread the action runs at once; from other threads it is posted to a
                // main-thread worker, which is unsubscribed after the action runs so it is not
                // left scheduled.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    unsubscribe.call();
                } else {
                    Scheduler.Worker inner = AndroidSchedulers.mainThread().createWorker();
                    inner.schedule(new Action0() {
                        @Override
                        public void call() {
                            unsubscribe.call();
                            inner.unsubscribe();
                        }
                    });
                }
            }
        });
    }


}
