/*
 * Shows one approval record in three tabs, detail, base info and data, each backed by a
 * fourth-mode fragment built from the MobileApprovalInfo in the intent. initView reads the extras,
 * sets the layout and injects views, then calls initActivityView. initActivityView builds the
 * fragments in a fixed order and connects them to the pager and tab strip. Tab titles come from a
 * string array indexed by the same page positions.
 */
package com.biz.sq.activity.mobileapproval.cchand;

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
 * 手机审批流程的第四种父页面
 */

public class HandProcess4Activity extends BaseTitleActivity {
    /**
     * Extra key for the MobileApprovalInfo; WHICH_FROM builds on it to name the entry-point extra.
     */
    public static final String KEY = "HandProcess4Activity";
    public static final String WHICH_FROM = KEY + "_key_from";
    public static final int KEY_FROM = 21338;


    @InjectView(R.id.tab)
    TabLayout tab;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    private List<String> mTabtitles;//标题的数组
    private List<Fragment> mFragments; //fragment数组
    private HandProcessAdapter mAdapter;

    private ApprovalDetail4Fragment mApprovalDetail4Fragment;

    private HandProcessBaseInfo4Fragment mHandProcessBaseInfoFragment;
    private HandProcessData4Fragment mHandProcessDataFragment;


    private MobileApprovalInfo mInfo;
    int keyFrom;//来自哪里

    @Override
    protected void initView() {
        // Holds -1 when no entry-point extra was passed; the value is handed to the base-info
        // fragment.
        keyFrom = getIntent().getIntExtra(WHICH_FROM, -1);
        mInfo = getIntent().getParcelableExtra(KEY);
        // A missing record becomes an empty one, so each fragment is built with a non-null object.
        if (mInfo == null) {
            mInfo = new MobileApprovalInfo();
        }
        setToolbarTitle("审批详情");
        setContentView(R.layout.activity_moblie_approval_layout);
        // Must follow setContentView, because the tab and pager are looked up in the content view.
        ButterKnife.inject(this);
        // getPageTitle reads this list by page position, so the array needs an entry for each of
        // the three fragments.
        mTabtitles = Arrays.asList(getResources().getStringArray(R.array.array_base_info_data));
        mFragments = Lists.newArrayList();


        initActivityView();
    }

    private void initActivityView() {

        mApprovalDetail4Fragment = new ApprovalDetail4Fragment(mInfo);//详情
        mHandProcessBaseInfoFragment = new HandProcessBaseInfo4Fragment(mInfo, keyFrom);//基本信息
        mHandProcessDataFragment = new HandProcessData4Fragment(mInfo);//有效数据

        mFragments.add(mApprovalDetail4Fragment);
        mFragments.add(mHandProcessBaseInfoFragment);
        mFragments.add(mHandProcessDataFragment);


        mAdapter = new HandProcessAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // ViewPager raises limits below 1 to 1, so adjacent pages stay alive.
        viewpager.setOffscreenPageLimit(0);
        // Starts on index 1, the base-info fragment, given the order the fragments are added
        // above.
        viewpager.setCurrentItem(1);
        tab.setupWithViewPager(viewpager);
    }


    private class HandProcessAdapter extends FragmentPagerAdapter {

        public HandProcessAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the prebuilt fragment; FragmentPagerAdapter asks for it only when the
            // FragmentManager has none for that position.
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
