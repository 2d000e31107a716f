package com.biz.sq.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite row remembering which user loaded the offline data and on which day (yyyyMMdd), so
 * the data is loaded once a day. Keyed by user id.
 */
@DatabaseTable(tableName = "db_user_info")
public class DBUserInfo {
    @DatabaseField(id = true)
    private String userid;
    @DatabaseField
    private String username;
    @DatabaseField
    private String date;

    public DBUserInfo() {
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
