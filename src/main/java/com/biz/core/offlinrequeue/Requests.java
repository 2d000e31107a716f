package com.biz.core.offlinrequeue;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 离线请求：保存在本地库中，由 DataRequestService 联网后按 sort 顺序逐条发出。
 * status："0" 待发送，"1" 因无网络而暂停，"2" 多次失败。
 */
@DatabaseTable(tableName = "requests")
public class Requests {

    @DatabaseField(generatedId = true)
    private long id;
    /** 请求的 businessObject json */
    @DatabaseField
    private String jsonData;
    @DatabaseField
    private String status;
    @DatabaseField
    private String sort;
    /** 功能标题(ActionType 名) */
    @DatabaseField
    private String title;
    @DatabaseField
    private String userid;
    /** 服务器地址，发送时接在 method 前 */
    @DatabaseField
    private String url;
    @DatabaseField
    private String method;

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
