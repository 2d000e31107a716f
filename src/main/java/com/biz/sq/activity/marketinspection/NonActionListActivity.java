/*
 * Shows the stores for one activity, split into two tabs: stores not yet checked and stores
 * already checked. initView reads the id, code and optional record from the launching intent and
 * starts the request. dealData splits the returned records on collCount. initActivityView then
 * builds one fragment per group and attaches them to the ViewPager through NonActionTabAdapter.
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

public class NonActionListActivity extends BaseTitleActivity {

    /**
     * Intent extra name for an ActionCheckInfo passed as a Parcelable; its id and actCode are used
     * when the separate extras are absent.
     */
    public static final String KEY = "NonActionListActivity";

    public static final String ID = "id";

    public static final String CODE = "code";

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<Fragment> mFragments;
    private List<String> mTitles;
    private NonActionTabAdapter mFragmentAdapter;
    private String id;
    private String code;
    private ActionCheckInfo mInfo;
    List<ActionCheckInfo> mInfos = Lists.newArrayList();
    List<ActionCheckInfo> haveCheck = Lists.newArrayList();
    List<ActionCheckInfo> noCheck = Lists.newArrayList();


    @Override
    protected void initView() {
        id = getIntent().getStringExtra(ID);
        code = getIntent().getStringExtra(CODE);
        // Falls back to an empty record so initData can read mInfo.id and mInfo.actCode when no
        // record was passed.
        mInfo = getIntent().getParcelableExtra(KEY);
        if (mInfo == null) {
            mInfo = new ActionCheckInfo();
        }
        setToolbarTitle(R.string.action_list);
        setContentView(R.layout.activity_non_action_list_layout);
        mTabLayout = (TabLayout) findViewById(R.id.tab);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        initData();

    }

    private void initData() {
        showProgressView(getString(R.string.loading_data));
        // A non-null id or code extra takes precedence over the record's own fields.
        Request.<GsonResponseBean<List<ActionCheckInfo>>>builder().method("tsActCollectionDriverController:findTsActDriverNotTerminalList")
                .addBody("id", id != null ? id : mInfo.id)
                .addBody("actCode", code != null ? code : mInfo.actCode)
                .toJsonType(new TypeToken<GsonResponseBean<List<ActionCheckInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // Appended to the list, which starts empty. dealData then walks the
                            // whole list.
                            mInfos.addAll(b.businessObject);
                            dealData();
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    private void dealData() {
        // Records with collCount above zero go to the checked list; any others go to the unchecked
        // list.
        for (ActionCheckInfo actionCheckInfo : mInfos) {
            //已检查的门店
            if (Integer.valueOf(actionCheckInfo.collCount) > 0) {
                haveCheck.add(actionCheckInfo);
            } else {
                noCheck.add(actionCheckInfo);
            }
        }
        initActivityView();
    }

    /**
     * Titles and fragments are added in the same order, so page 0 is the unchecked tab and page 1
     * the checked tab.
     */
    private void initActivityView() {
        NonActionSessionHaveCheckFragment haveCheckFragment = new NonActionSessionHaveCheckFragment(haveCheck);
        NonActionSessionNoCheckFragment noHaveCheckFragment = new NonActionSessionNoCheckFragment(noCheck);
        mTitles = new ArrayList<>();
        mTitles.add("未检查");
        mTitles.add("已检查");
        mFragments = new ArrayList<>();
        mFragments.add(noHaveCheckFragment);
        mFragments.add(haveCheckFragment);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(1)));
        mFragmentAdapter = new NonActionTabAdapter(getActivity().getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mFragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Pages come from the fragment list, but the count comes from the title list, so both lists
     * must have the same length.
     */
    class NonActionTabAdapter extends FragmentPagerAdapter {
        private List<Fragment> list_fragment;
        private List<String> list_Title;

        public NonActionTabAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }


        @Override
        public int getCount() {
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position % list_Title.size());
        }
    }


}
