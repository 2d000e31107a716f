/*
 * Carries one command result: its status, numeric code, raw reply in extra and the payload that
 * produced it; RxNet emits these and Request parses the text from getResultStr.
 */
package com.biz.core.net;

import com.biz.core.cmd.BaseCommandPayload;
import com.biz.core.cmd.CommandStatus;

import org.apache.commons.lang3.StringEscapeUtils;

public class NetObject {
    public CommandStatus status;
    public Integer result;
    public Object extra;
    public BaseCommandPayload origCommand;


    public static NetObject builder(CommandStatus status, Integer result, Object extra, BaseCommandPayload origCommand) {
        NetObject nb = new NetObject();
        nb.status = status;
        nb.result = result;
        nb.extra = extra;
        nb.origCommand = origCommand;
        return nb;
    }

    /**
     * 得到反转义XML后的结果字符串
     * @return String
     */
    public String getResultStr() {
        // Throws ClassCastException unless extra holds a String.
        return StringEscapeUtils.unescapeXml((String) extra);
    }
}
