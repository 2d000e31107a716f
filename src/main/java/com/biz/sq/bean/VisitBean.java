package com.biz.sq.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Local record of a visit step (greenDAO). id is posId + customer code + day and repeats
 * across steps, so rows are keyed by their own dbId; status and type tell the step.
 */
@Entity
public class VisitBean {
    @Id(autoincrement = true)
    private Long dbId;

    private String id;
    private int status;
    private int type;

    public VisitBean(Long dbId, String id, int status, int type) {
        this.dbId = dbId;
        this.id = id;
        this.status = status;
        this.type = type;
    }

    public VisitBean() {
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
