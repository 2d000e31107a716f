/*
 * The four command states passed to ICommandExecutionListener.onStatus, each given a description
 * text.
 */
package com.biz.core.cmd;

/**
 * 描述指令状态
 */
public enum CommandStatus {

    Accepted("Immediate Return: command has been accepted by service"),
    Rejected("Immediate Return: command has been rejected by service"),
    Completed("Notification: command has been executed"),
    Failed("Notification: failed for no proper response");

    CommandStatus(String desc) {
    }
}
