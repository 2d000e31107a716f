package com.biz.crm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A business news item; passed to BizDynamicDetailActivity as a Serializable. read "1" means read.
 */
public class DynamicInfo implements Serializable {
    private String id;
    private String busTitle;
    private String busContent;
    private String bdTypeName;
    private String pushDate;
    private String createName;
    private String read;
    private List<PicListBean> picList;

    public String getId() {
        return id;
    }

    public String getBusTitle() {
        return busTitle;
    }

    public String getBusContent() {
        return busContent;
    }

    public String getBdTypeName() {
        return bdTypeName;
    }

    public String getPushDate() {
        return pushDate;
    }

    public String getCreateName() {
        return createName;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public static class PicListBean implements Serializable {
        private String imgPath;
        private String imgTypeRemark;

        public String getImgPath() {
            return imgPath;
        }

        public String getImgTypeRemark() {
            return imgTypeRemark;
        }
    }
}
