/*
 * Wraps one DateInfo, set by the constructor, in a public field.
 */
package com.biz.crm.event;

import com.biz.crm.bean.DateInfo;

public class DateEvent {
    public DateInfo mDateInfo;

    public DateEvent(DateInfo di) {
        mDateInfo = di;
    }
}
