/*
 * Evaluation outcome codes: zero for success and minus one for error.
 */
package com.biz.core.cmd;

/**
 * 描述提交评估结果
 */
public class Result {
    public static final int SUCCESS = 0;
    public static final int ERROR = -1;
}
