package com.biz.core.cmd;

/**
 * 指令类型
 */
public enum CommandType {
    /**
     * Written by name into the type element and read back by valueOf.
     */
    poll, //拉取命令
    request, //请求命令
    response, //反馈命令
}
