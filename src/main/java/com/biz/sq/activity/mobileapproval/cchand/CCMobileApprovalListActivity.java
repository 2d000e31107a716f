/*
 * Shows a two-page pager under a tab strip for copied approvals. initView sets the title and
 * layout, binds the tab and pager, and loads the tab titles from a string array. It then builds a
 * CCWaitHandleFragment page and a CCHaveHandleFragment page. An inner adapter serves both pages
 * and their titles by position from the shared mFragments and mTabtitles lists.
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

import java.util.Arrays;
import java.util.List;

public class CCMobileApprovalListActivity extends BaseTitleActivity {
    @InjectView(R.id.tab)
    TabLayout tab;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;

    private List<String> mTabtitles;
    private List<Fragment> mFragments;
    private MobileApprovalAdapter mAdapter;
    private CCWaitHandleFragment mWaitApprovalFragment;
    private CCHaveHandleFragment mHaveApprovalFragment;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.text__approval_flow));
        setContentView(R.layout.activity_moblie_approval_layout);
        // Binding has to come after setContentView, because the views are looked up in the content
        // just set; initActivityView relies on tab and viewpager being non-null.
        ButterKnife.inject(this);

        // getPageTitle indexes this list by page position, so the array needs at least two
        // entries, one for each fragment added below.
        mTabtitles = Arrays.asList(getResources().getStringArray(R.array.array_moblieapproval));
        mFragments = Lists.newArrayList();
        initActivityView();

    }

    private void initActivityView() {
        mHaveApprovalFragment = new CCHaveHandleFragment();
        mWaitApprovalFragment = new CCWaitHandleFragment();
        // Insertion order fixes page order: position 0 is the wait-handle page and position 1 the
        // have-handle page, and titles pair with them by the same index.
        mFragments.add(mWaitApprovalFragment);
        mFragments.add(mHaveApprovalFragment);

        mAdapter = new MobileApprovalAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // ViewPager raises any limit below 1 to 1, so the page beside the current one is still
        // created and kept alive.
        viewpager.setOffscreenPageLimit(0);
        // Runs after setAdapter so the tab strip creates one tab per adapter page, each titled
        // from getPageTitle.
        tab.setupWithViewPager(viewpager);

    }

    private class MobileApprovalAdapter extends FragmentPagerAdapter {

        public MobileApprovalAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the instance built in initActivityView; FragmentPagerAdapter only asks for it
         * when the fragment manager has no fragment for that position yet.
         */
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
