/*
 * Callback given a command's status, result code, extra data and original payload.
 */
package com.biz.core.cmd;

public interface ICommandExecutionListener {
    public void onStatus(CommandStatus status, Integer result, Object extra, BaseCommandPayload origCommand);
}
