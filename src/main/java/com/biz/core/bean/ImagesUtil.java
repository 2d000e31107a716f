package com.biz.core.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 照片上传应答中的照片信息：本地临时 id、服务器照片 id 和类型。
 */
@DatabaseTable(tableName = "images_util")
public class ImagesUtil {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String tempId;
    @DatabaseField
    private String photoId;
    @DatabaseField
    private String type;

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
