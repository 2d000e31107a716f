/*
 * Loads the action-check records for one customer from the server, splits them into unchecked and
 * checked lists, and shows each list in its own tab fragment. initView reads the intent extras and
 * calls initData, whose success callback fills mInfos and calls dealData. dealData partitions the
 * records by collCount and then calls initActivityView, which builds the two fragments, the titles
 * and the pager adapter. The fragments hold references to the haveCheck and noCheck lists, which
 * are filled before the fragments are created.
 */
package com.biz.sq.activity.workexecute;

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
import com.biz.sq.bean.WorkCustomerListInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShopActionSessionListActivity extends BaseTitleActivity {
    /**
     * KEY and KEY_DATA name the extras for a single ActionCheckInfo and for the customer info; ID
     * and CODE name string extras that take priority over the matching fields of that
     * ActionCheckInfo.
     */
    public static final String KEY = "ActionSessionListActivity";
    public static final String KEY_DATA = KEY + "_Data";
    public static final String ID = "id";
    public static final String CODE = "code";
    private WorkCustomerListInfo mWorkCustomerListInfo;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private ActionTabAdapter mFragmentAdapter;
    private String id, code;
    private ActionCheckInfo mInfo;

    @Override
    protected void initView() {
        mWorkCustomerListInfo =
                getIntent().getParcelableExtra(ShopActionSessionListActivity.KEY_DATA);
        id = getIntent().getStringExtra(ShopActionSessionListActivity.ID);
        code = getIntent().getStringExtra(ShopActionSessionListActivity.CODE);
        mInfo = getIntent().getParcelableExtra(ShopActionSessionListActivity.KEY);
        // A new empty ActionCheckInfo is used when none was passed, so the fallbacks in initData
        // can read its fields without a null check.
        if (mInfo == null) {
            mInfo = new ActionCheckInfo();
        }
        setToolbarTitle(R.string.session_action_list);
        setContentView(R.layout.activity_non_action_list_layout);
        mTabLayout = (TabLayout) findViewById(R.id.tab);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        // The request starts only after the layout and views are set, because its callback leads
        // to initActivityView, which uses mTabLayout and mViewPager.
        initData();
    }

    /**
     * mInfos holds the raw response. haveCheck and noCheck are its two partitions, and they are
     * the same list objects later handed to the fragments.
     */
    List<ActionCheckInfo> mInfos = Lists.newArrayList();
    List<ActionCheckInfo> haveCheck = Lists.newArrayList();
    List<ActionCheckInfo> noCheck = Lists.newArrayList();

    /**
     * Compares collCount as an integer: a record with 3 goes to haveCheck and one with 0 goes to
     * noCheck, so each record lands in exactly one list. The tabs are built only after the split,
     * so the fragments receive filled lists.
     */
    private void dealData() {
        for (ActionCheckInfo actionCheckInfo : mInfos) {
            if (Integer.valueOf(actionCheckInfo.collCount) > 0) {
                haveCheck.add(actionCheckInfo);
                continue;
            }
            noCheck.add(actionCheckInfo);
        }
        initActivityView();
    }

    private void initData() {
        showProgressView(getString(R.string.loading_data));
        // Sends id and actCode, preferring the intent extras and falling back to mInfo's fields,
        // and asks for the response to be read as a list of ActionCheckInfo.
        Request.builder()
                .method("tsActCollectionController:findTtCollectToterminalList")
                .addBody("id", id != null ? id : mInfo.id)
                .addBody("actCode", code != null ? code : mInfo.actCode)
                .toJsonType(
                        new TypeToken<GsonResponseBean<List<ActionCheckInfo>>>() {
                        }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // An effective response with a null body leaves the screen without tabs, and a
                    // non-effective one shows the server message. This branch never closes the
                    // progress view; the error and completion callbacks do.
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            mInfos.addAll((Collection) b.businessObject);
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

    /**
     * Fragment order must match title order: index 0 is the unchecked list and index 1 is the
     * checked list.
     */
    private void initActivityView() {
        ShopActionSessionHaveCheckFragment haveCheckFragment =
                new ShopActionSessionHaveCheckFragment(haveCheck);
        ShopActionSessionNoCheckFragment noHaveCheckFragment =
                new ShopActionSessionNoCheckFragment(noCheck, mWorkCustomerListInfo);

        mTitles = new ArrayList<>();
        mTitles.add("未检查");
        mTitles.add("已检查");
        mFragments = new ArrayList<Fragment>();
        mFragments.add(noHaveCheckFragment);
        mFragments.add(haveCheckFragment);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(1)));

        // 设置适配器
        mFragmentAdapter = new ActionTabAdapter(getActivity().getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mFragmentAdapter);
        // 将tablayout与viewpager关联起来
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Pages come from the given fragment list and titles from the title list. getCount uses the
     * title count, so the fragment list needs at least as many entries.
     */
    class ActionTabAdapter extends FragmentPagerAdapter {
        private List<Fragment> list_fragment;
        private List<String> list_Title;

        public ActionTabAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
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
            // The modulo keeps the index inside the title list and changes nothing for positions
            // below getCount; for example, position 1 with 2 titles gives 1.
            return list_Title.get(position % list_Title.size());
        }
    }
}
