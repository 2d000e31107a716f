/*
 * Feeds a ViewPager a fixed set of five CalendarPager pages, built once in the constructor from
 * the first five MonthInfo entries and kept for the adapter's lifetime. Pages are never rebuilt:
 * instantiateItem and destroyItem only add and remove the same cached root views, and each bulk
 * setter passes its argument to all five pagers.
 */
package com.biz.crm.widget.calendar;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class CalendarPagerAdapter extends PagerAdapter
{
    public View[] mListViews = new View[5];
    private CalendarPager[] calendarPagers = new CalendarPager[5];
    public MonthInfo[] monthInfos;

    public CalendarPagerAdapter(Context context, MonthInfo[] monthInfos)
    {
        super();
        this.monthInfos = monthInfos;
        // monthInfos must hold at least five entries, or this loop throws
        // ArrayIndexOutOfBoundsException.
        for(int i = 0; i < 5; i++)
        {
            calendarPagers[i] = new CalendarPager(context, monthInfos[i]);
            mListViews[i] = calendarPagers[i].getRootView();
        }
    }

    public void setStateInfo(StateInfo stateInfo)
    {
        for(int i = 0; i < 5; i++)
            calendarPagers[i].setStateInfo(stateInfo);
    }

    /**
     * 刷新
     * */
    public void notifyMonthSetChanged()
    {
        for(int i = 0; i < 5; i++)
            calendarPagers[i].notifyGridViewDataSetChanged();
    }

    /**
     * 根据位置刷新
     * */
    public void notifyMonthSetChanged(int pagerNum)
    {
        // pagerNum indexes the cached pagers directly, so it must be 0 to 4.
        calendarPagers[pagerNum].notifyGridViewDataSetChanged();
    }

    public void setOnitemClickListener(CalendarPager.OnItemClickListener onItemClickListener)
    {
        for(int i = 0; i < 5; i++)
            calendarPagers[i].setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void destroyItem(View contatiner, int arg1, Object arg2)
    {
        ((ViewPager) contatiner).removeView(mListViews[arg1]);
    }

    @Override
    public void finishUpdate(View arg0)
    {
    }

    @Override
    public int getCount()
    {
        return mListViews.length;
    }

    @Override
    public Object instantiateItem(View container, int position)
    {
        ((ViewPager) container).addView(mListViews[position], 0);
        // The page key is the view itself, which is why isViewFromObject can compare by identity.
        return mListViews[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view==object;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no pager state is kept when the pager is recreated.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {

    }
}
