package com.biz.core.bean;

/**
 * 请求/应答 json 的 head 部分。请求只填 method；应答带 code、message、ts 和 token。
 * code 100、105 为成功，106 为令牌失效。
 */
public class Head<T> {
    public int code;
    public String message;
    public String method;
    /**
     * 服务器时间(毫秒)
     */
    public long ts;
    public String token;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
