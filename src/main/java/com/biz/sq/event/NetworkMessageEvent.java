/*
 * Wraps one NetworkMessageInfo as an event; the constructor stores it, and accessors read or
 * replace it.
 */
package com.biz.sq.event;

import com.biz.sq.bean.NetworkMessageInfo;

public class NetworkMessageEvent {
    private NetworkMessageInfo mInfo;

    public NetworkMessageInfo getInfo() {
        return mInfo;
    }

    public void setInfo(NetworkMessageInfo info) {
        mInfo = info;
    }

    public NetworkMessageEvent(NetworkMessageInfo info) {
        mInfo = info;
    }
}
