/*
 * Holds one command's type, priority, sequence number, flag bits, timestamp, user id, payload and
 * target servlet. CommandBuilder.parseCommand fills it from a command element, and getXMLBuilder
 * hands the same fields back to CommandBuilder to rebuild that element; the servlet is kept on the
 * object only and is not serialized.
 */
package com.biz.core.cmd;

import com.biz.core.utils.Logger;
import com.jamesmurty.utils.XMLBuilder;

import javax.xml.parsers.FactoryConfigurationError;

/**
 * 描述一个完整的命令，包含指令信息
 */
public class Command {
    /**
     * Bit 16, value 0x10000; every new Command starts with this flag set.
     */
    public static final int FLAG_CROSS_SESSION = 0x0001 << 16;
    private CommandType cmdType;
    /**
     * Serialized, together with uid, only when greater than zero.
     */
    public long ts;
    public String uid;
    /**
     * Null means the command element gets no seq attribute.
     */
    private Long seq = null;
    private PriorityType priority = PriorityType.normal; //优先级
    private int flags = FLAG_CROSS_SESSION;
    private BaseCommandPayload payload;
    private CommandServlet commandServlet;

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Long getSeq() {
        return seq;
    }

    /**
     * ORs the bits in: flags 0x10000 with setFlag(0x1) become 0x10001, and clrFlag(0x10000) then
     * leaves 0x1.
     */
    public void setFlag(int flag) {
        this.flags |= flag;
    }

    public void clrFlag(int flag) {
        this.flags &= ~flag;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * True when the argument and the stored flags share at least one set bit.
     */
    public boolean hasFlagsSet(int flags) {
        return (((long) flags & 0xffffffff) & ((long) this.flags & 0xffffffff)) != 0;
    }

    public void setSeq(Long seq) {
        this.seq = seq;
    }

    public PriorityType getPriority() {
        return priority;
    }

    public void setPriority(PriorityType priority) {
        this.priority = priority;
    }

    public CommandType getCmdType() {
        return cmdType;
    }

    public void setCmdType(CommandType cmdType) {
        this.cmdType = cmdType;
    }

    public BaseCommandPayload getPayload() {
        return payload;
    }

    public void setPayload(BaseCommandPayload payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "Command" + "[" +
                        "seq:" + seq +
                        ", priority:" + priority +
                        ", cmdType: " + cmdType +
                        ", flags: " + Integer.toHexString(flags) +
                        "][payload: " + getPayload() + "]";
    }

    private static Logger logger = Logger.getLogger("Command");

    /**
     * Delegates to CommandBuilder; a FactoryConfigurationError is logged and yields null.
     */
    public XMLBuilder getXMLBuilder() {
        XMLBuilder xb = null;
        try {
            xb = CommandBuilder.buildCommandXML(cmdType, priority, seq, getPayload(), this.ts, this.uid);
        } catch (FactoryConfigurationError e) {
            logger.e("getXMLBuilder failed because unexpected XMLparser configuration error");
        }
        return xb;
    }

    public CommandServlet getCommandServlet() {
        return commandServlet;
    }

    public void setCommandServlet(CommandServlet commandServlet) {
        this.commandServlet = commandServlet;
    }
}
