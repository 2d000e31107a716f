/*
 * Shows the approval details of one MobileApprovalInfo as three swipeable tabs. initView reads the
 * item and an origin flag from the intent, inflates the layout, binds the tab bar and pager, and
 * builds the tab titles. initActivityView then creates the detail, base-info and data fragments,
 * each given the item, and wires them to the pager through HandProcessAdapter. The base-info
 * fragment also receives the origin flag.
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
import com.biz.sq.bean.MobileApprovalInfo;

import java.util.Arrays;
import java.util.List;

/**
 * 沟通流程审批详情
 */
public class CommunicateProcessActivity extends BaseTitleActivity
{

    public static final String     KEY = "CommunicateProcessActivity";
    public static final int KEY_FROM = 0x5357;
    public static final String WHICH_FROM = "CommunicateProcessActivity_key_from";
    /**
     * Origin flag read from WHICH_FROM, -1 when absent; it is passed only to the base-info
     * fragment.
     */
    int keyFrom;

    @InjectView(R.id.tab)
    TabLayout  tab;
    @InjectView(R.id.viewpager)
    ViewPager  viewpager;

    private HandProcessAdapter                mAdapter;
    /**
     * Fragment pages in tab order; the tab titles list must have at least as many entries, because
     * getPageTitle indexes it by the same position.
     */
    private List<Fragment> mFragments;
    private List<String>                  mTabtitles;
    private MobileApprovalInfo mInfo;

    private CommunicateApprovalDetailFragment mCommunicateApprovalDetailFragment;
    private CommunicateProcessBaseInfoFragment mHandProcessBaseInfoFragment;
    private CommunicateProcessDataFragment mHandProcessDataFragment;


    @Override
    protected void initView()
    {
        keyFrom = getIntent().getIntExtra(WHICH_FROM, -1);
        mInfo = getIntent().getParcelableExtra(KEY);
        // An empty MobileApprovalInfo replaces a missing extra, so every fragment receives a
        // non-null item.
        if (mInfo == null) mInfo = new MobileApprovalInfo();
        setToolbarTitle("审批详情");
        setContentView(R.layout.activity_moblie_approval_layout);
        ButterKnife.inject(this);

        mTabtitles =  Arrays.asList(getResources().getStringArray(R.array.array_base_info_data));


        mFragments = Lists.newArrayList();

        initActivityView();

    }

    private void initActivityView()
    {
        mCommunicateApprovalDetailFragment = new CommunicateApprovalDetailFragment(mInfo);
        mHandProcessBaseInfoFragment = new CommunicateProcessBaseInfoFragment(mInfo,keyFrom);
        mHandProcessDataFragment = new CommunicateProcessDataFragment(mInfo);
        mFragments.add(mCommunicateApprovalDetailFragment);
        mFragments.add(mHandProcessBaseInfoFragment);
        mFragments.add(mHandProcessDataFragment);

        mAdapter = new HandProcessAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // ViewPager treats limits below 1 as 1, so the neighbouring pages are still created.
        viewpager.setOffscreenPageLimit(0);
        // Opens on the second tab, the base-info fragment, rather than on the detail tab.
        viewpager.setCurrentItem(1);
        // Called after the adapter is set, so the tabs are built from getPageTitle.
        tab.setupWithViewPager(viewpager);
    }

    private class HandProcessAdapter extends FragmentPagerAdapter
    {

        public HandProcessAdapter(FragmentManager fm)
        {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for
         * that position yet, so these list entries are the ones shown on first creation.
         */
        @Override
        public Fragment getItem(int position)
        {
            return mFragments.get(position);
        }

        @Override
        public int getCount()
        {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return mTabtitles.get(position);
        }

        /**
         * Both overrides only delegate to FragmentPagerAdapter, which detaches pages that leave
         * the window rather than removing them.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            super.destroyItem(container, position, object);
        }
    }
}
