/*
 * Hosts the approval flow screen, where a TabLayout sits over a ViewPager that pages between the
 * waiting and handled task fragments. initView binds the views, reads the tab titles from a string
 * array and then builds the pager. The fragments reach back into this activity for user data, the
 * progress view and toasts.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.utils.Lists;
import com.biz.crm.R;

import java.util.Arrays;
import java.util.List;

public class ApprovalProcessActivity extends BaseTitleActivity {

    @InjectView(R.id.tab)
    TabLayout tab;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    private ApprovalProcessAdapter mAdapter;

    private List<Fragment> mFragments;
    private List<String> mTabtitles;
    private ApprovalHaveHandleFragment mApprovalHaveHandleFragment;
    private ApprovalWaitHandleFragment mApprovalWaitHandleFragment;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.text__approval_flow));
        setContentView(R.layout.activity_moblie_approval_layout);
        ButterKnife.inject(this);
        // Titles are matched to fragments by index, so the array needs at least as many entries as
        // mFragments, in waiting-then-handled order.
        mTabtitles = Arrays.asList(getResources().getStringArray(R.array.array_moblieapproval));
        mFragments = Lists.newArrayList();
        initActivityView();
    }

    private void initActivityView() {
        mApprovalHaveHandleFragment = new ApprovalHaveHandleFragment();
        mApprovalWaitHandleFragment = new ApprovalWaitHandleFragment();
        // List order sets tab order: waiting tasks first, handled tasks second.
        mFragments.add(mApprovalWaitHandleFragment);
        mFragments.add(mApprovalHaveHandleFragment);
        mAdapter = new ApprovalProcessAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // ViewPager treats limits below 1 as 1, so the page next to the current one still stays
        // created.
        viewpager.setOffscreenPageLimit(0);
        // Takes its tabs and their titles from the adapter set just above, so it must run after
        // setAdapter.
        tab.setupWithViewPager(viewpager);
    }

    private class ApprovalProcessAdapter extends FragmentPagerAdapter {

        public ApprovalProcessAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the prebuilt instances; FragmentPagerAdapter calls this only when the fragment
         * manager does not already hold a fragment for the position.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabtitles.get(position);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

    }

}
