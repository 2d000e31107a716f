package com.biz.core.utils;

import com.biz.core.bean.ImagesEntity;
import com.biz.core.net.GCResultException;
import com.biz.core.net.ResultCode;
import com.biz.crm.Global;
import com.biz.sq.bean.ErrorEntity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;

/**
 * 文件上传：以 multipart 表单 POST 到图片服务器的 uploadServlet。
 * 服务器应答 XML，returncode 为 100 表示成功（见 ImageXMLHandler）。
 */
public class UpLoadUtils {

    private static final String UPLOAD_SERVLET = "uploadServlet";
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * Uploads a photo row with its file. tempId carries the local row id, so the reply can name it.
     * Returns the reply, or null when the request fails.
     */
    public static String upload(ImagesEntity image) {
        File file = new File(image.path);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("tempId", String.valueOf(image.id))
                .addFormDataPart("userId", nonNull(image.userId))
                .addFormDataPart("type", nonNull(image.type))
                .addFormDataPart("businessid", nonNull(image.businessid))
                .addFormDataPart("pstime", nonNull(image.pstime))
                .addFormDataPart("note", nonNull(image.note))
                .addFormDataPart("file", file.getName(), RequestBody.create(OCTET_STREAM, file));
        return post(body);
    }

    /**
     * Uploads a photo file left in storage; its name carries user and time. Returns the reply, or
     * null when the request fails.
     */
    public static String uploadStoredFile(File file) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("fileName", file.getName())
                .addFormDataPart("file", file.getName(), RequestBody.create(OCTET_STREAM, file));
        return post(body);
    }

    /**
     * Uploads the error log file at errorEntity's path with the entity as json. Emits the reply;
     * fails when the request fails or the reply is not returncode 100.
     */
    public static Observable<String> uploadErrorLogFile(final ErrorEntity errorEntity) {
        return Observable.create(subscriber -> {
            File file = new File(errorEntity.getPath());
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("errorEntity", GsonUtil.toJson(errorEntity))
                    .addFormDataPart("file", file.getName(), RequestBody.create(OCTET_STREAM, file));
            String reply = post(body);
            if (reply != null && new ImageXMLHandler().getReturnCode(reply) == 100) {
                subscriber.onNext(reply);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new GCResultException(ResultCode.NET_ERROR));
            }
        });
    }

    private static String post(MultipartBody.Builder body) {
        Request request = new Request.Builder()
                .url(Global.getImageHttpUrl() + UPLOAD_SERVLET)
                .post(body.build())
                .build();
        Response response = null;
        try {
            response = client.newCall(request).execute();
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            LogUtil.print(e);
            return null;
        } finally {
            IoUtils.close(response);
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
