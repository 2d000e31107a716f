/*
 * Pager adapter with 2000 month pages, where page 1000 is the current month. getItem turns a
 * page's distance from 1000 into a month offset and builds a WorkFragment for that year, 1-12
 * month and user ID.
 */
package com.biz.crm.widget.workdate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.Calendar;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    public static final int max = 2000;// 总页数

    public final static int center = 1000;// 初始化当前月份的那一页

    private String userId;

    public FragmentAdapter(FragmentManager fm, String userId) {
        super(fm);
        this.userId = userId;
    }

    /**
     * 获取每页的 Fragment
     */
    @Override
    public Fragment getItem(int position) {
        // Position 0 is treated as center, so it yields the current month; page 998 yields two
        // months back.
        int offset = position == 0 ? center : position;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, (offset - FragmentAdapter.center));
        return WorkFragment.newInstance(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, userId);
    }

    /**
     * 获取页数
     */
    @Override
    public int getCount() {
        return max;
    }

}
