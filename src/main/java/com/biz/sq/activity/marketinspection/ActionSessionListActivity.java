/*
 * Loads the collection sessions for one activity and splits them into two tabs, unchecked and
 * checked. initView reads the id, code and record extras and calls initData. When the server
 * answers, dealData sorts each session by collCount into noCheck or haveCheck, and
 * initActivityView then builds one fragment per list behind a TabLayout and ViewPager. The
 * fragments hold these same list objects.
 */
package com.biz.sq.activity.marketinspection;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.sq.bean.ActionCheckInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ActionSessionListActivity extends BaseTitleActivity {

    /**
     * CODE and ID name the extras that initView reads using the same literal strings; either one,
     * when present, overrides the matching field of the passed record.
     */
    public static final String CODE = "code";
    public static final String ID = "id";
    public static final String KEY = "ActionSessionListActivity";

    List<ActionCheckInfo> mInfos = Lists.newArrayList();
    /**
     * haveCheck and noCheck are handed to the tab fragments as they are, so their contents must be
     * complete before initActivityView runs.
     */
    List<ActionCheckInfo> haveCheck = Lists.newArrayList();
    List<ActionCheckInfo> noCheck = Lists.newArrayList();
    private TabLayout mTabLayout;
    private ActionTabAdapter mFragmentAdapter;
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private ViewPager mViewPager;
    private String id;
    private String code;
    private ActionCheckInfo mInfo;


    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        code = getIntent().getStringExtra("code");
        mInfo = getIntent().getParcelableExtra(KEY);
        // With no record extra an empty record is created, so the id and actCode fallbacks in
        // initData never dereference null.
        if (mInfo == null)
            mInfo = new ActionCheckInfo();
        setToolbarTitle(R.string.session_action_list);
        setContentView(R.layout.activity_non_action_list_layout);

        mTabLayout = (TabLayout) findViewById(R.id.tab);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        initData();
    }

    private void dealData() {
        for (ActionCheckInfo actionCheckInfo : mInfos) {
            // collCount is a numeric string; for example "2" files the session under haveCheck and
            // "0" under noCheck.
            if (Integer.valueOf(actionCheckInfo.collCount) > 0) {
                haveCheck.add(actionCheckInfo);
            } else {
                noCheck.add(actionCheckInfo);
            }
        }
        // Tabs are built only after the split, so each fragment receives its full list.
        initActivityView();
    }

    private void initData() {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<ActionCheckInfo>>>builder()
                .method("tsActCollectionController:findTtCollectToterminalList")
                .addBody("id", (id == null ? mInfo.id : id))
                .addBody("actCode", (code == null ? mInfo.actCode : code))
                .toJsonType(new TypeToken<GsonResponseBean<List<ActionCheckInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // The response is added rather than replacing mInfos, and dealData
                            // then runs once for each successful response with a non-null payload.
                            mInfos.addAll(b.businessObject);
                            dealData();
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

    private void initActivityView() {
        ActionSessionHaveCheckFragment haveCheckFragment = new ActionSessionHaveCheckFragment(haveCheck);
        ActionSessionNoCheckFragment noHaveCheckFragment = new ActionSessionNoCheckFragment(noCheck);
        mTitles = new ArrayList<>();
        // Titles and fragments share index order: position 0 is the unchecked list and position 1
        // the checked list.
        mTitles.add("未检查");
        mTitles.add("已检查");
        mFragments = new ArrayList<>();
        mFragments.add(noHaveCheckFragment);
        mFragments.add(haveCheckFragment);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(1)));
        mFragmentAdapter = new ActionTabAdapter(getActivity().getSupportFragmentManager(),
                mFragments, mTitles);
        mViewPager.setAdapter(mFragmentAdapter);
        // setupWithViewPager labels the tabs from the adapter's getPageTitle, which reads the same
        // mTitles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    class ActionTabAdapter extends FragmentPagerAdapter {
        private List<Fragment> list_fragment;
        private List<String> list_Title;

        public ActionTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            list_fragment = fragments;
            list_Title = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows the titles list, which initActivityView keeps the same length
            // as the fragment list.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position is always below the size here, so the modulo leaves it unchanged; with
            // two titles, position 1 returns the second title.
            return list_Title.get(position % list_Title.size());
        }
    }
}
