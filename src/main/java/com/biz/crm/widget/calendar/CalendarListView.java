package com.biz.crm.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list under the calendar grid. CalendarScrollView asks isTop() to decide whether a downward
 * drag expands the calendar or scrolls the list.
 */
public class CalendarListView extends ListView {

    public CalendarListView(Context context) {
        super(context);
    }

    public CalendarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 是否滑动到顶部
     */
    public boolean isTop() {
        return getChildCount() == 0
                || getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop();
    }
}
