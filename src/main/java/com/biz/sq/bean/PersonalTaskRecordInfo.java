package com.biz.sq.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Local record that the personal task of a day was submitted (greenDAO). id is posId + day;
 * rows are keyed by their own dbId.
 */
@Entity
public class PersonalTaskRecordInfo {
    @Id(autoincrement = true)
    private Long dbId;

    private String id;
    private int status;

    public PersonalTaskRecordInfo(Long dbId, String id, int status) {
        this.dbId = dbId;
        this.id = id;
        this.status = status;
    }

    public PersonalTaskRecordInfo() {
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
