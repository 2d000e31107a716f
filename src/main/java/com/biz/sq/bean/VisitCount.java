/*
 * Holds two int counts, monvist and planvist, behind plain getters and setters, with no logic of
 * its own.
 */
package com.biz.sq.bean;

public class VisitCount {

    private int monvist;
    private int planvist;

    public int getMonvist() {
        return monvist;
    }

    public void setMonvist(int monvist) {
        this.monvist = monvist;
    }

    public int getPlanvist() {
        return planvist;
    }

    public void setPlanvist(int planvist) {
        this.planvist = planvist;
    }
}
