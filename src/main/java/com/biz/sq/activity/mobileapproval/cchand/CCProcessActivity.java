/*
 * Shows the detail of one approval item as three tab pages. initView reads the caller's origin
 * flag and a MobileApprovalInfo parcel from the intent, then sets the layout, binds the views and
 * loads the tab titles. initActivityView builds all three fragments from that same info object,
 * and the base-info fragment also gets the origin flag. The pager opens on the middle page, and an
 * inner adapter serves pages and titles by position from the shared lists.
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

public class CCProcessActivity extends BaseTitleActivity {
    public final static String KEY = "CCProcessActivity";
    @InjectView(R.id.tab)
    TabLayout tab;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;

    private List<String> mTabtitles;
    private List<Fragment> mFragments;
    private CcProcessAdapter mAdapter;
    private CCProcessBaseInfoFragment mCCProcessBaseInfoFragment;
    private CCApprovalDetailFragment mCCApprovalDetailFragment;
    private CCProcessDataFragment mCCProcessDataFragment;
    int keyFrom;
    private MobileApprovalInfo mInfo;
    /**
     * Intent extra for where the caller came from; CCProcessBaseInfoFragment compares its value
     * with KEY_FROM and hides its submit button when they match.
     */
    public static final String WHICH_FROM = KEY+"_key_from";
    public static final int KEY_FROM=21336;

    @Override
    protected void initView() {
        // Falls back to -1 when the extra is absent, which does not equal KEY_FROM, so the submit
        // button stays visible.
        keyFrom=getIntent().getIntExtra(WHICH_FROM,-1);
        mInfo = getIntent().getParcelableExtra(KEY);
        // Without the parcel, an empty info object keeps the fragments from getting null, so
        // CCProcessBaseInfoFragment still sends its request using the fields of that empty object.
        if(mInfo==null)
        {
            mInfo = new MobileApprovalInfo();
        }

        setToolbarTitle("审批详情");
        setContentView(R.layout.activity_moblie_approval_layout);
        ButterKnife.inject(this);

        // Titles pair with pages by index, so this array needs at least three entries.
        mTabtitles = Arrays.asList(getResources().getStringArray(R.array.array_base_info_data));
        mFragments = Lists.newArrayList();
        initActivityView();

    }

    private void initActivityView() {
        mCCApprovalDetailFragment = new CCApprovalDetailFragment(mInfo);
        mCCProcessBaseInfoFragment = new CCProcessBaseInfoFragment(mInfo,keyFrom);
        mCCProcessDataFragment = new CCProcessDataFragment(mInfo);


        // List order sets the page positions: 0 is approval detail, 1 is base info, 2 is process
        // data.
        mFragments.add(mCCApprovalDetailFragment);
        mFragments.add(mCCProcessBaseInfoFragment);
        mFragments.add(mCCProcessDataFragment);

        mAdapter = new CcProcessAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // ViewPager treats a limit below 1 as 1, so the pages on either side of the current one
        // stay alive.
        viewpager.setOffscreenPageLimit(0);
        // Selects position 1, the base-info page, before the tabs are attached, so
        // setupWithViewPager marks the matching tab as selected.
        viewpager.setCurrentItem(1);
        tab.setupWithViewPager(viewpager);
    }

    private class CcProcessAdapter extends FragmentPagerAdapter {

        public CcProcessAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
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
