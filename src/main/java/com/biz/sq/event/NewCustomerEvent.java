/*
 * Wraps one DealerInfo as an event, set by the constructor and read or replaced through its
 * accessors.
 */
package com.biz.sq.event;

import com.biz.sq.bean.DealerInfo;

public class NewCustomerEvent {

    private DealerInfo mInfo;

    public DealerInfo getInfo() {
        return mInfo;
    }

    public void setInfo(DealerInfo info) {
        mInfo = info;
    }

    public NewCustomerEvent(DealerInfo info) {
        mInfo = info;
    }
}
