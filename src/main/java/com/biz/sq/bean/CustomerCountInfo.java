/*
 * A plain holder of five int counters with getters and setters. total is stored as given, not
 * summed from cust, store or the other counts. Every counter is 0 until set.
 */
package com.biz.sq.bean;

public class CustomerCountInfo {
    private int comAgeNum;
    private int cust;
    private int store;
    private int total;
    private int hidenum;

    public int getComAgeNum() {
        return comAgeNum;
    }

    public void setComAgeNum(int comAgeNum) {
        this.comAgeNum = comAgeNum;
    }

    public int getCust() {
        return cust;
    }

    public void setCust(int cust) {
        this.cust = cust;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getHidenum() {
        return hidenum;
    }

    public void setHidenum(int hidenum) {
        this.hidenum = hidenum;
    }
}
