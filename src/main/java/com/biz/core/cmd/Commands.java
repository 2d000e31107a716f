package com.biz.core.cmd;

import java.util.List;

/**
 * 一个 <commands> 报文：版本、命令数和命令列表。
 * CommandBuilder.parseCommands 按属性名填入 ver(即 version) 和 count。
 */
public class Commands {
    private int version;
    private int count;
    private List<Command> commands;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * The count attribute of the envelope.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Command> getCommands() {
        return commands;
    }

    public void setCommands(List<Command> commands) {
        this.commands = commands;
    }
}
