/*
 * Server servlet endpoints a Command can be directed at.
 */
package com.biz.core.cmd;

/**
 * 服务器servlet url接口
 */
public enum CommandServlet {
    centraxml,
    centrajson;
}
