/*
 * Builds a completion event through the static build factory, whose uid comes from the sid
 * argument and whose ts comes from the ts argument.
 */
package com.biz.sq.event;

import com.biz.core.cmd.Command;

public class NormalCompleteEvent {

    public String uid;

    public long ts;


    public static NormalCompleteEvent build(long ts, String sid, Command entity) {
        NormalCompleteEvent mCompleteEvent = new NormalCompleteEvent();
        mCompleteEvent.uid = sid;
        mCompleteEvent.ts = ts;
        return mCompleteEvent;
    }

}
