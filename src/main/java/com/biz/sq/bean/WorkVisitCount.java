/*
 * Holds two int flags, signInFlag and signOutFlag, behind plain getters and setters; nothing here
 * checks or limits their values.
 */
package com.biz.sq.bean;

public class WorkVisitCount {
    private int signInFlag;
    private int signOutFlag;

    public int getSignInFlag() {
        return signInFlag;
    }

    public void setSignInFlag(int signInFlag) {
        this.signInFlag = signInFlag;
    }

    public int getSignOutFlag() {
        return signOutFlag;
    }

    public void setSignOutFlag(int signOutFlag) {
        this.signOutFlag = signOutFlag;
    }
}
