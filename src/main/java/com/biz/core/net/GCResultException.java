package com.biz.core.net;

/**
 * 请求结果异常。用 ResultCode 构造时消息就是该常量名，ResultError 据此取出提示文字。
 */
public class GCResultException extends RuntimeException {

    public GCResultException(ResultCode code) {
        super(code.name());
    }

    public GCResultException(String message) {
        super(message);
    }
}
