/*
 * Shows one approval record as three swipeable pages under a tab strip. initView reads the record
 * and an origin code from the launching Intent, inflates the layout and injects the views.
 * initActivityView then builds the three fragments in a fixed order and puts them in a pager whose
 * titles come from a string array. The pager opens on the second page. A HandleFinishEvent
 * delivered through EventBus closes the screen.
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

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * 操作流程
 *
 */
public class HandleProcessActivity extends BaseTitleActivity {
    /**
     * Intent extra key for the MobileApprovalInfo parcelable read in initView.
     */
    public static final String KEY = "HandleProcessActivity";
    public static final String WHICH_FROM = "HandleProcessActivity_key_from";
    /* 代办过进入 */
    public static final int KEY_FROM = 21334;

    @InjectView(R.id.tab)
    TabLayout tab;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    private MobileApprovalInfo mInfo;

    /**
     * 标题s
     */
    private List<String> mTabtitles;
    private HandleApprovalDetailFragment mHandleApprovalDetailFragment;
    /**
     * 适配器
     */
    private HandProcessAdapter mAdapter;
    /**
     * fragment数据集合 三个
     */
    private List<Fragment> mFragments;
    /**
     * 基本信息
     */
    private HandleProcessBaseInfoFragment mBaseInfoFragment;
    /**
     * 详细数据
     */
    private HandleProcessDataFragment mDataFragment;

    /**
     * Origin code from the WHICH_FROM extra, or -1 when the extra is absent; only the base info
     * fragment receives it.
     */
    int keyFrom;

    @Override
    protected void initView() {
        // 获得从哪个界面传入的值
        keyFrom = getIntent().getIntExtra(WHICH_FROM, -1);
        mInfo = (MobileApprovalInfo) getIntent().getParcelableExtra(KEY);
        // A missing record is replaced by an empty one, so the fragments never receive null.
        if (mInfo == null)
            mInfo = new MobileApprovalInfo();
        setToolbarTitle("审批详情");
        // The layout must be set before ButterKnife.inject, which looks up tab and viewpager in
        // it.
        setContentView(R.layout.activity_moblie_approval_layout);
        ButterKnife.inject(this);
        // Titles are matched to pages by index, so the array needs at least as many entries as
        // mFragments, which is three here.
        mTabtitles = Arrays.asList(getResources().getStringArray(R.array.array_base_info_data));
        mFragments = Lists.newArrayList();
        initActivityView();
    }

    /**
     * 功能描述 fragment 初始化布局
     */
    private void initActivityView() {
        mHandleApprovalDetailFragment = new HandleApprovalDetailFragment(mInfo);
        mBaseInfoFragment = new HandleProcessBaseInfoFragment(mInfo, keyFrom);
        mDataFragment = new HandleProcessDataFragment(mInfo);
        // The order in which fragments are added fixes their page index and the title each one
        // gets.
        mFragments.add(mHandleApprovalDetailFragment);
        mFragments.add(mBaseInfoFragment);
        mFragments.add(mDataFragment);
        mAdapter = new HandProcessAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // ViewPager raises values below 1 to its default of 1, so neighbouring pages are still
        // kept alive.
        viewpager.setOffscreenPageLimit(0);

        // Index 1 is mBaseInfoFragment, so the screen opens on the base info page.
        viewpager.setCurrentItem(1);

        // Must run after setAdapter, because the tabs and their titles are built from the pager's
        // adapter.
        tab.setupWithViewPager(viewpager);
    }

    /**
     * 审批成功后接受EnventBus 的结束信息，然后销毁当前的Activity
     */
    public void onEvent(HandleFinishEvent handleFinishEvent) {
        // EventBus invokes this method by its name onEvent for each posted HandleFinishEvent while
        // this activity is registered.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    private class HandProcessAdapter extends FragmentPagerAdapter {

        public HandProcessAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initActivityView instead of creating new ones;
            // FragmentPagerAdapter calls this only when it has no fragment stored for the
            // position.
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
