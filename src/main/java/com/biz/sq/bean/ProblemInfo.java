package com.biz.sq.bean;

/**
 * Problem recorded during a visit.
 */
public class ProblemInfo {
    private String problemDescription;

    public String getProblemDescription() {
        return problemDescription;
    }
}
