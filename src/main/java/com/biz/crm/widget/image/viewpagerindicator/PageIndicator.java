package com.biz.crm.widget.image.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * 页码选择器 interface
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /** 设置ViewPager引用 */
    void setViewPager(ViewPager view);

    /** 设置ViewPager和位子*/
    void setViewPager(ViewPager view, int initialPosition);

    /** Set the current page.*/
    void setCurrentItem(int item);

    /** Set a page change listener which will receive forwarded events.*/
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /** Notify the indicator that the fragment list has changed. */
    void notifyDataSetChanged();

}
