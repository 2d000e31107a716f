package com.biz.sq.bean;

/**
 * A retail outlet reported through the network-message list; type "1" marks one picked to be
 * turned into a customer. imgPaths is a comma separated list of photo urls.
 */
public class NetworkMessageInfo {
    private String terminalName;
    private String linkman;
    private String linkmanPhone;
    private String province;
    private String city;
    private String address;
    private String createDate;
    private String ssdq;
    private String ssdqval;
    private String ssmanager;
    private String ssmanagerval;
    private String ssjxsval;
    private String adstpval;
    private String valec8;
    private String valec9;
    private String valec11;
    private String btmodelval;
    private String btmave;
    private String tnbtmave;
    private String extChar1;
    private String extChar30;
    private String imgPaths;
    private String type;

    public String getTerminalName() {
        return terminalName;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getSsdq() {
        return ssdq;
    }

    public String getSsdqval() {
        return ssdqval;
    }

    public String getSsmanager() {
        return ssmanager;
    }

    public String getSsmanagerval() {
        return ssmanagerval;
    }

    public String getSsjxsval() {
        return ssjxsval;
    }

    public String getAdstpval() {
        return adstpval;
    }

    public String getValec8() {
        return valec8;
    }

    public String getValec9() {
        return valec9;
    }

    public String getValec11() {
        return valec11;
    }

    public String getBtmodelval() {
        return btmodelval;
    }

    public String getBtmave() {
        return btmave;
    }

    public String getTnbtmave() {
        return tnbtmave;
    }

    public String getExtChar1() {
        return extChar1;
    }

    public String getExtChar30() {
        return extChar30;
    }

    public String getImgPaths() {
        return imgPaths;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
