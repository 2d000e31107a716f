/*
 * Base screen for a month-by-month work calendar. initView wires the month label, the arrow
 * buttons and a ViewPager, then fills the CalendarManager month cache through an Observable. Once
 * that signals, it installs a FragmentAdapter whose page FragmentAdapter.center is the current
 * month. Each selected page becomes a month offset from that center, which sets the yyyy-MM label
 * and calls initData, the hook subclasses override to load that month's data.
 */
package com.biz.crm.widget.workdate;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.widget.image.HackyViewPager;
import com.biz.crm.widget.image.ViewPagerTransformer;

import java.util.Calendar;

public class CalendarActivity extends BaseTitleActivity {

    protected TextView currentMonth;

    protected ImageView prevMonth;

    protected ImageView nextMonth;

    protected HackyViewPager mViewPager;

    protected FragmentAdapter fragmentAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.work_calendar);
        currentMonth = (TextView) findViewById(R.id.currentMonth);
        prevMonth = (ImageView) findViewById(R.id.prevMonth);
        nextMonth = (ImageView) findViewById(R.id.nextMonth);
        mViewPager = (HackyViewPager) findViewById(R.id.viewpager);

        mViewPager.setPageTransformer(true, new ViewPagerTransformer(ViewPagerTransformer.TransformType.FADE));
        mViewPager.setOffscreenPageLimit(3);

        // The arrows only move the pager one page either way; the page change listener then
        // updates the label and data.
        prevMonth.setOnClickListener(v -> mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1));
        nextMonth.setOnClickListener(v -> mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1));

        RxUtil.bindNewThreadSendMainThread(getActivity(), CalendarManager.initObservable()).subscribe((b) -> {
            showProgressView("");
            fragmentAdapter = new FragmentAdapter(getActivity().getSupportFragmentManager(), getUserId_2());

            // Adapter setup is posted to the pager's queue. The setCurrentItem call after
            // setAdapter is the one that lands on the center page, since a pager without an
            // adapter has no pages to select.
            mViewPager.post(() -> {
                mViewPager.setCurrentItem(FragmentAdapter.center, false);
                mViewPager.setAdapter(fragmentAdapter);
                mViewPager.setCurrentItem(FragmentAdapter.center, false);
                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The label and initData update runs 100 ms after the selection, not
                        // inside the callback.
                        mViewPager.postDelayed(() -> onPageChange(position), 100);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // The listener is attached after the pager is already on center, so the first
                // month is loaded by this direct call.
                onPageChange(FragmentAdapter.center);
            });
        }, (throwable) -> {
            throwable.printStackTrace();
            dissmissProgressView();
        });
    }

    /**
     * 当 ViewPager 切换时调用
     *
     * @param position 页码
     */
    private void onPageChange(int position) {
        Calendar calendar = Calendar.getInstance();
        // Page minus center is the month offset from today: page 1001 adds one month and 999
        // subtracts one, with Calendar rolling the year as needed; the month is then made 1-12 for
        // initData.
        calendar.add(Calendar.MONTH, (position - FragmentAdapter.center));
        currentMonth.setText(TimeUtil.format(calendar.getTimeInMillis(), "yyyy-MM"));
        initData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * 获取用户ID
     */
    public String getUserId_2() {
        return getUser_2().getUserID();
    }

    /**
     * 当 页面切换时调用该方法，需要子类重写
     *
     * @param year 年
     * @param month 月（1-12）
     */
    protected void initData(int year, int month) {

    }

}
