package com.biz.crm.bean;

/**
 * A customer support question and its answer. dataStatus "0" means not answered yet.
 */
public class SupportEntity {
    private String id;
    private String title;
    private String askContent;
    private String answerContent;
    private String createDate_begin;
    private String dataStatus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAskContent() {
        return askContent;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public String getCreateDate_begin() {
        return createDate_begin;
    }

    public String getDataStatus() {
        return dataStatus;
    }
}
