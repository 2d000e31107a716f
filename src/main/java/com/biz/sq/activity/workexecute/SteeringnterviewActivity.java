/*
 * Waits for a location fix, then shows a two-tab pager whose pages, BusinessUnitFragment and
 * AdministrativeDivisionFragment, both receive the resulting Attendance. initView sets the layout,
 * binds the tab strip and pager through ButterKnife and loads the tab titles. onLocationRefresh
 * builds the pages the first time an Attendance is available. The adapter reads mFragments and
 * mTabtitles from the activity, so both must be set before the pager gets the adapter.
 */
package com.biz.sq.activity.workexecute;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.sq.bean.Attendance;

import java.util.Arrays;
import java.util.List;

public class SteeringnterviewActivity extends BaseLocationActivity {

    @InjectView(R.id.tablayout)
    TabLayout mTabLayout;
    @InjectView(R.id.viewpager)
    ViewPager mViewPager;
    private SteeringInterviewAdapter mAdapter;
    private List<Fragment> mFragments;
    private List<String> mTabtitles;

    private BusinessUnitFragment mBusinessUnitFragment;
    private AdministrativeDivisionFragment mAdministrativeDivisionFragment;
    public Attendance mAttendance;
    /**
     * Makes sure initActivityView runs once; later location updates only replace mAttendance.
     */
    private boolean isFirst = true;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.steeringinterview));
        setContentView(R.layout.activity_steeringinterview);
        showProgressView(getString(R.string.positioning));
        // Injection must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.inject(this);
        mTabtitles = Arrays.asList(getResources().getStringArray(R.array.array_steeringinterview));
        mFragments = Lists.newArrayList();
    }

    private void initActivityView() {
        // Both pages receive the same Attendance object that was current when the pages were
        // built.
        mBusinessUnitFragment = new BusinessUnitFragment(mAttendance);
        mAdministrativeDivisionFragment = new AdministrativeDivisionFragment(mAttendance);
        mFragments.add(mBusinessUnitFragment);
        mFragments.add(mAdministrativeDivisionFragment);

        mAdapter = new SteeringInterviewAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // ViewPager raises values below 1 to its default of 1, so the neighbouring page is still
        // kept alive.
        mViewPager.setOffscreenPageLimit(0);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onLocationRefresh() {
        // Each location callback closes the progress view. A null Attendance leaves the pager
        // empty until a later callback delivers one, and the first non-null one reopens the
        // progress view just before the pages are built.
        dissmissProgressView();
        mAttendance = getAttendance();
        if (isFirst && mAttendance != null) {
            isFirst = false;
            showProgressView(getString(R.string.positioning));
            initActivityView();
        }
    }

    private class SteeringInterviewAdapter extends FragmentPagerAdapter {
        public SteeringInterviewAdapter(FragmentManager fm) {
            super(fm);
        }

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
            // Titles are indexed directly, so the string array needs at least as many entries as
            // mFragments.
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
