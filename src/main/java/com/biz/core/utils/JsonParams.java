package com.biz.core.utils;

/**
 * 请求对象转成请求 json
 */
public class JsonParams {

    public static String getJsonData(Object requestBean) {
        return GsonUtil.toJson(requestBean);
    }
}
