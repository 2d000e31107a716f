/*
 * Wraps a single int, checkExist, which stays 0 until it is set.
 */
package com.biz.sq.bean;

public class CheckStoreName {
    private int checkExist;

    public int getCheckExist() {
        return checkExist;
    }

    public void setCheckExist(int checkExist) {
        this.checkExist = checkExist;
    }
}
