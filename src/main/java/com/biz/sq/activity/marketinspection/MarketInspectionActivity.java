/*
 * Hosts two tabbed pages, store activities and non-store activities, under a market-check title.
 * initView only sets the layout and finds the tab strip and the pager. The pages are built later,
 * in onLocationRefresh, the first time a non-null attendance is available, and both fragments
 * receive that attendance in their constructors. TabAdapter serves the fragments and their titles
 * from two parallel lists.
 */
package com.biz.sq.activity.marketinspection;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.crm.R;
import com.biz.sq.bean.Attendance;

import java.util.ArrayList;
import java.util.List;

public class MarketInspectionActivity extends NewPhotoActivity {
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabAdapter mFragmentAdapter;
    private MarketStoreActionFragment storeActionFragment;
    private MarketNonStoreActionFragment marketNonStoreActionFragment;
    /**
     * Refreshed from getAttendance() on every onLocationRefresh call.
     */
    private Attendance mAttendance;

    @Override
    protected void initView() {
        setToolbarTitle(R.string.text_market_check);
        setContentView(R.layout.activity_market_inspection_layout);
        mTabLayout = (TabLayout) findViewById(R.id.tab);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    /**
     * Fragment and title lists must keep the same order because TabAdapter indexes both by
     * position: index 0 is the store page, index 1 the non-store page.
     */
    private void initActivityView() {
        marketNonStoreActionFragment=new MarketNonStoreActionFragment(mAttendance);
        storeActionFragment = new MarketStoreActionFragment(mAttendance);
        mTitles = new ArrayList<>();
        mTitles.add("门店活动");
        mTitles.add("非门店活动");
        mFragments = new ArrayList<>();
        mFragments.add(storeActionFragment);
        mFragments.add(marketNonStoreActionFragment);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager later rebuilds the tab strip from the adapter's page titles,
        // replacing these two tabs.
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(1)));
        //创建适配器
        mFragmentAdapter = new TabAdapter(getActivity().getSupportFragmentManager(), mFragments, mTitles);
        //给ViewPager设置适配器
        mViewPager.setAdapter(mFragmentAdapter);
         //将TabLayout和ViewPager进行关联，让两者联动起来
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onLocationRefresh() {
        mAttendance = getAttendance();
        // isFirstPosition stops later location updates from building the pages again; it is
        // cleared before initActivityView runs.
        if (mAttendance != null && isFirstPosition) {
            isFirstPosition = false;
            showProgressView(getString(R.string.positioning));
            initActivityView();
        }
    }


    class TabAdapter extends FragmentPagerAdapter {
        private List<Fragment>list_fragment;
        private List<String>list_Title;
        public TabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            list_fragment=fragments;
            list_Title=titles;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the title list, so it must not exceed the size of the
            // fragment list.
            return list_Title.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index in range; with two titles, position 1 gives 1 % 2 = 1,
            // the non-store title.
            return list_Title.get(position%list_Title.size());
        }
    }
}
