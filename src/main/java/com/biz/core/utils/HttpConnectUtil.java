/*
 * Wraps one shared OkHttp client in a lazily created singleton and offers the app's network calls:
 * a reactive GET, two blocking POST helpers and a reactive file download. readInfoByPost builds
 * the server URL from Global settings and the stored token, then posts the caller's payload. It
 * passes every 200 reply to saveLog, which reads the reply as a command and, when the wrapped JSON
 * reports failure, extracts the request's param element on a background thread and hands it to
 * ErrorLogUtils. The blocking methods are synchronized on the instance, so they run one at a time
 * and hold the calling thread until the reply is read. Small static helpers split file names and
 * suffixes from paths.
 */
package com.biz.core.utils;

import android.text.TextUtils;
import android.util.Log;

import com.biz.core.BaseApplication;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.BaseCommandPayload;
import com.biz.core.cmd.Command;
import com.biz.core.cmd.CommandBuilder;
import com.biz.core.cmd.CommandType;
import com.biz.core.cmd.Commands;
import com.biz.core.net.GCResultException;
import com.biz.core.net.ResultCode;
import com.biz.crm.App;
import com.biz.crm.Global;
import com.biz.sq.bean.RequestBean;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import rx.Observable;
import rx.Subscription;
import rx.android.AndroidSubscriptions;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * http连接
 */
public class HttpConnectUtil {
    public static String AUTH_LOGIN_JSESSION_ID_NAME = "JSESSIONID";
    /**
     * Cookies are persisted only for response URLs whose text contains this prefix; it is a public
     * mutable static, so reassigning it changes which responses get recorded.
     */
    public static String AUTH_BASE_URL = "http://www.crm-server.example:19999";
    public static final MediaType TEXT_XML = MediaType.parse("text/xml; charset=utf-8");
    private static HttpConnectUtil httpConnectUtil = null;
    private static final int READ_TIME_OUT = 30000;
    private static final int CONNECT_TIME_OUT = 30000;
    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");
    /**
     * Seeded once from the clock; readInfoByPost appends its next value as the random query
     * parameter, so consecutive request URLs differ.
     */
    private Random rand = new Random(System.currentTimeMillis());

    /**
     * Shared by every request made through this class; the connect, read and write timeouts all
     * use READ_TIME_OUT, which is 30 seconds.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
            .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
            .writeTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
            .cookieJar(new CookieJar() {

                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    if(url.toString().contains(AUTH_BASE_URL)){
                        // Cookie strings are joined with no separator, so two cookies are stored
                        // as their toString forms back to back, and each matching response
                        // overwrites the previously saved value.
                        StringBuffer sb = new StringBuffer();
                        for (Cookie c : cookies) {
                            sb.append(c.toString());
                        }
                        PreferenceHelper.write(BaseApplication.getAppContext(), "biz_user", "sp_web_cookie_jsession_name", sb.toString());
                    }
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    // Returns a fresh empty list, so this jar never attaches any cookie to an
                    // outgoing request.
                    return new ArrayList<Cookie>();
                }
            })
            .build();

    private HttpConnectUtil() {
    }

    /**
     * The class lock makes two threads racing on the first call receive the same instance.
     */
    public static HttpConnectUtil getInstance() {
        synchronized (HttpConnectUtil.class) {
            if (httpConnectUtil == null) {
                httpConnectUtil = new HttpConnectUtil();
            }
        }
        return httpConnectUtil;
    }

    /**
     * The lock is held only while the Observable is built; the request itself runs later, at
     * subscription, on the IO scheduler, and its result is delivered on the main thread.
     */
    public synchronized Observable<String> getHttpResponse(String urlStr){
        return Observable.<String>create(subscriber -> {
            Request request = new Request.Builder()
                    .url(urlStr)
                    .get()
                    .build();
            Call call = client.newCall(request);
            try {
                // The status code is not checked, so an error page body reaches onNext just like a
                // successful reply.
                Response response = call.execute();
                String res = response.body().string();
                subscriber.onNext(res);
                subscriber.onCompleted();
            } catch (IOException e) {
                e.printStackTrace();
                subscriber.onError(e);
                subscriber.onCompleted();
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Blocking POST that returns the reply decoded as UTF-8, or null when the status is not 200 or
     * anything throws.
     */
    public synchronized String postOfJson(String url, final String method, final String json) {
        Call call = null;
        InputStream inStream = null;
        ByteArrayOutputStream outStream = null;
        String result = null;
        try {
            // method is appended verbatim, so url must already end with whatever separator the
            // path needs, e.g. base/ plus login gives base/login.
            String geturl = url + method;
            Log.e("TAG", geturl);
            RequestBody requestBody = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return TEXT_XML;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    // The json text is sent as UTF-8 bytes, while the declared content type is the
                    // text/xml constant.
                    sink.write(json.getBytes("UTF-8"));
                }
            };
            Request request = new Request.Builder()
                    .url(geturl)
                    .post(requestBody)
                    .build();
            call = client.newCall(request);
            Response response = call.execute();
            // the response body can only be consumed once
            byte[] bodyBytes = response.body().bytes();
            // Decoded with the platform default charset for logging only; the returned string is
            // decoded as UTF-8 below.
            Log.e("TAG", new String(bodyBytes));

            // Any other status, including other 2xx codes, leaves result null.
            if (response.code() == 200) {
                Log.e("TAG", new String(bodyBytes));
                // Copying through the stream yields the same bytes as bodyBytes, so result equals
                // their UTF-8 decoding.
                inStream = new ByteArrayInputStream(bodyBytes);
                if (inStream == null)
                    return null;
                outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inStream.read(buffer, 0, buffer.length)) != -1) {
                    outStream.write(buffer, 0, len);
                }
                result = new String(outStream.toByteArray(), "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                if (call != null)
                    call.cancel();
                if (inStream != null)
                    inStream.close();
                if (outStream != null)
                    outStream.close();
            } catch (IOException e) {
            } finally {
                // Returning from finally discards any exception, so a network failure, a non-200
                // status and a failed copy all give the caller null with no way to tell them
                // apart.
                return result;
            }
        }
    }

    /**
     * Posts param to the central action endpoint and returns the UTF-8 reply for status 200,
     * otherwise null.
     */
    public synchronized String readInfoByPost(final String param, final String cmmservlet) {
        Call call = null;
        InputStream inStream = null;
        ByteArrayOutputStream outStream = null;
        String result = null;
        try {
            String url = Global.getHttpUrl();
            // Falls back to initHttpUrl when the stored base is blank; the base must end with a
            // slash because the action path is appended directly.
            if (StringUtils.isBlank(url)) {
                url = Global.initHttpUrl();
            }
            url = url + "centre/topAPI.action?phoneSend=1";

            // User, position and token are added only when a user is logged in; the token is
            // skipped only when param is non-empty and contains has_token, so an empty param still
            // gets the token.
            if (Global.getUser() != null) {
                url += "&userId=" + Global.getUser().getUserID();
                url += "&posId=" + Global.getCurrentPosId();
                if (!TextUtils.isEmpty(param)) {
                    if (!param.contains("has_token")) {
                        url += "&TOKEN_STRING_NAME=" + PreferenceHelper.readToken(App.getAppContext(), "");
                    }
                } else {
                    url += "&TOKEN_STRING_NAME=" + PreferenceHelper.readToken(App.getAppContext(), "");
                }
            }
            if (!TextUtils.isEmpty(param)) {
                // A param containing both online and offline gets online, since online is tested
                // first; offline is chosen only when the param mentions offline but not online.
                if (param.contains("online")) {
                    url += "&subFlag=online";
                } else if (param.contains("offline")) {
                    url += "&subFlag=offline";
                } else {
                    url += "&subFlag=online";
                }
                // Independent of subFlag: a param containing both online and islogin yields
                // subFlag=online&isLogin=1.
                if (param.contains("islogin")) {
                    url += "&isLogin=1";
                }
            }
            url +="&random=";
            url += rand.nextLong();
            // the token is masked before logging
            String logUrl = url.replaceAll("TOKEN_STRING_NAME=[^&]*", "TOKEN_STRING_NAME=***");
            // The URL printed here is masked, but the raw param is printed in full on the next
            // line.
            System.out.println("HTTP POST:" + logUrl);
            System.out.println("HTTP PARA:" + param);
            RequestBody requestBody = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return TEXT_XML;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    sink.write(param.getBytes("UTF-8"));
                }
            };
            Log.e("TAG", logUrl);
            Request request = new Request.Builder().
                    url(url).method("POST", requestBody).
                    addHeader("USER-AGENT", "QQ").build();
            call = client.newCall(request);
            Response response = call.execute();
            // saveLog runs only on status 200; any other status leaves result null.
            if (response.code() == 200) {
                inStream = response.body().byteStream();
                if (inStream == null)
                    return null;
                outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inStream.read(buffer, 0, buffer.length)) != -1) {
                    outStream.write(buffer, 0, len);
                }
                result = new String(outStream.toByteArray(), "UTF-8");
                // Runs synchronously before the method returns; saveLog swallows its own
                // exceptions, so a reply that fails to parse is still returned.
                saveLog(result, url, param);
                System.out.println("***********************" + result);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            try {
                if (call != null)
                    call.cancel();
                if (inStream != null)
                    inStream.close();
                if (outStream != null)
                    outStream.close();
            } catch (IOException e) {
            }
        }
        return result;
    }

    /**
     * 解析xml元素，元素名称与参数相同
     */
    public String parseXMLWithPull(String nodeName, String response) throws Exception {
        // Walks pull events from the document start; getName is non-null only on tags, so the
        // first start tag named nodeName wins. For example, param on <req><param>x</param></req>
        // gives x. The result is an empty string when no such tag exists, and nextText throws if
        // the element has child elements.
        String resultVal = "";
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser xmlPullParser = factory.newPullParser();
        xmlPullParser.setInput(new StringReader(response));
        int eventType = xmlPullParser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String nodeTmp = xmlPullParser.getName();
            if (nodeName.equals(nodeTmp)) {
                resultVal = xmlPullParser.nextText();
                break;
            }
            eventType = xmlPullParser.next();
        }
        return resultVal;
    }

    /**
     * 当response无效时，上传请求参数log
     */
    private void saveLog(String response, String url, final String param) {
        // Every failure here is swallowed, so a reply that is not a command list simply skips
        // logging.
        try {
            Commands responseCommands = new Commands();
            CommandBuilder.parseCommands(response, responseCommands);
            int count = responseCommands.getCount();
            if (count > 0) {
                // Only the first command of the reply is inspected.
                Command responseCmd = responseCommands.getCommands().get(0);
                CommandType cmmdType = responseCmd.getCmdType();
                if (cmmdType == CommandType.response) {
                    BaseCommandPayload rspCmdPayload = responseCmd.getPayload();
                    // The extra payload is XML-escaped JSON; unescaping turns &quot; back into
                    // quotes before Gson parses it.
                    final String extra = StringEscapeUtils.unescapeXml((String) rspCmdPayload.getExtra());
                    final GsonResponseBean<Object> responseBean = GsonUtil.fromJsonNotLog(extra,
                            new TypeToken<GsonResponseBean<Object>>() {
                            }.getType());
                    if (responseBean != null && !responseBean.isEffective()) {// 失败时上传log
                        // The upload runs on a new thread, so readInfoByPost does not wait for it.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String strParam = null;
                                try {
                                    // param is the full request body given to readInfoByPost; its
                                    // param element holds the JSON request.
                                    strParam = parseXMLWithPull("param", param);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // The finally block below still runs after this return, with
                                    // strParam null; the upload happens only when a RequestBean
                                    // with a head comes back.
                                    return;
                                } finally {
                                    // 获取对象，并上传日志
                                    RequestBean reqBean = GsonUtil.fromJsonNotLog(strParam,
                                            new TypeToken<RequestBean>() {
                                            }.getType());
                                    // Pairs the reply's ts and msg with the request's method name
                                    // and raw JSON, so each logged failure names the call that
                                    // caused it.
                                    if (reqBean != null && reqBean.getHead() != null)
                                        ErrorLogUtils.saveParameter(responseBean.getTs(), reqBean.getHead().getMethod(),
                                                strParam, responseBean.getMsg());
                                }
                            }
                        }).start();

                    }
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * 下载文件，返回下载完的文件的绝对路径
     *
     * @param url      下载路径
     * @param destFile 存放的路径以及名称
     */
    public Observable<String> downloadFile(final String url, final String destFile){
        // Each subscription issues a new asynchronous call; callbacks run on OkHttp's thread
        // because no scheduler is applied here.
        return Observable.create(subscriber -> {
            Request request = new Request.Builder().url(url).build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    // A null exception is replaced with a NET_ERROR result, so subscribers always
                    // receive a non-null error.
                    subscriber.onError(e == null ? new GCResultException(ResultCode.NET_ERROR): e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        is = response.body().byteStream();
                        if (!response.isSuccessful()) {
                            subscriber.onError(new GCResultException(ResultCode.NET_ERROR));
                            return;
                        }
                        // Any existing file is replaced; if the parent directory is missing,
                        // createNewFile throws and the error reaches onError.
                        File file = new File(destFile);
                        if (file.exists()) {
                            file.delete();
                        }
                        file.createNewFile();
                        fos = new FileOutputStream(file);
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                        // Emits the absolute path only after the whole body has been written and
                        // flushed.
                        subscriber.onNext(file.getAbsolutePath());
                        subscriber.onCompleted();
                    } catch (IOException e) {
                        subscriber.onError(e);
                    } finally {
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException e) {
                        }
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            });
            // Unsubscribing cancels the in-flight call, and the cancel is run on the UI thread.
            Subscription subscription = AndroidSubscriptions.unsubscribeInUiThread(() -> {
                if(call != null) {
                    call.cancel();
                }
            });
            subscriber.add(subscription);
        });
    }

    /**
     * 从url中截取文件名
     */
    public static String getFileName(String path) {
        // For example, a/b/c.txt gives c.txt, a path without a slash is returned whole, and a
        // trailing slash gives an empty string.
        int index = path.lastIndexOf("/");
        String fileName = null;
        if (index >= 0) {
            fileName = path.substring(index + 1, path.length());
        } else {
            fileName = path;
        }
        return fileName;
    }

    /**
     * 获取文件后缀名
     */
    public static String getFileNameSuffix(String path) {
        // For example, c.tar.gz gives gz and a path without a dot is returned whole; a dot in a
        // directory name counts too, so dir.v2/file gives v2/file.
        int index = path.lastIndexOf(".");
        String fileName = null;
        if (index >= 0) {
            fileName = path.substring(index + 1, path.length());
        } else {
            fileName = path;
        }
        return fileName;
    }
}
