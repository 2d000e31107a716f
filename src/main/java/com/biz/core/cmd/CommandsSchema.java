/*
 * Names the XML elements the builder writes and the parser matches, plus numeric result codes;
 * changing an element name changes the format on both sides.
 */
package com.biz.core.cmd;

/**
 * 为命令序列解析标识定义常量
 */
public class CommandsSchema {
    //应答结果
    public static final int RESULT_SUCCESS = 0;
    /**
     * One shifted left by zero places, so it equals 1, the same as RESULT_IS_PUSH.
     */
    public static final int RESULT_NOTIFICATION_TICKET = 0x0000000000001 << 0;
    public static final int RESULT_FAILED = -1;
    public static final int RESULT_INVALID_TICKET = -2;
    public static final int RESULT_ABNORM_COMMAND = -3;
    public static final int RESULT_ILLEGAL_ARGUMENT = -4;
    public static final int RESULT_EXPIRED_TICKET = -5;
    public static final int RESULT_REPEATED = -100;
    public static final int RESULT_IS_PUSH = 0x0000000000001;
    /**
     * Zero, the same value as RESULT_SUCCESS.
     */
    public static final int RESULT_NO_PUSH = 0x0000000000000;
    
    public static final String ELEM_COMMANDS = "commands";
    public static final String ELEM_COMMAND = "command";
    public static final String ELEM_PAYLOAD = "payload";

    public static final String ELEM_ACTION = "action";
    public static final String ELEM_PARAM = "param";

    public static final String ELEM_TYPE = "type";
    public static final String ELEM_RESPONSETO = "responseTo";
    public static final String ELEM_RESULT = "result";
    /**
     * Matched by processPayload but not written by the payload builders.
     */
    public static final String ELEM_RESULT_PUSH = "resultPush";
    public static final String ELEM_EXTRA = "extra";

}
