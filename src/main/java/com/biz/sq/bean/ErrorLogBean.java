package com.biz.sq.bean;

/**
 * A failed request, saved as JSON in the error log.
 */
public class ErrorLogBean {
    private String time;
    private String url;
    private String requestJson;
    private String responseJson;
    private String netWorkType;
    private String deviceModel;
    private String imei;
    private String systemVersion;

    public void setTime(String time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRequestJson(String requestJson) {
        this.requestJson = requestJson;
    }

    public void setResponseJson(String responseJson) {
        this.responseJson = responseJson;
    }

    public void setNetWorkType(String netWorkType) {
        this.netWorkType = netWorkType;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }
}
