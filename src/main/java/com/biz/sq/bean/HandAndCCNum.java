/*
 * Pairs two int counts, handNum and circulationNum, as public fields that default to 0.
 */
package com.biz.sq.bean;

public class HandAndCCNum {
    public int handNum;
    public int circulationNum;
}
