/*
 * Main tabbed home screen whose five fragments in a view pager are kept in step with a bottom bar
 * in both directions. initView may first send the user to password change, then inflates the
 * layout, binds views, picks the toolbar title, wires both listeners and fills the pager. Tab ids
 * map to pager indices 0 to 4 in the same order the fragments are added in setupViewPager, so the
 * two lists must change together. Leaving takes two back presses within two seconds, which closes
 * the whole activity stack.
 */
package com.biz.crm.ui.main;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.utils.ActivityStackManager;
import com.biz.core.utils.Lists;
import com.biz.core.utils.Utils;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.ui.fragment.main.MainAdvFragment;
import com.biz.crm.ui.fragment.main.MainDataFragment;
import com.biz.crm.ui.fragment.main.MainFragmentAdapter;
import com.biz.crm.ui.fragment.main.MainJourneyFragment;
import com.biz.crm.ui.fragment.main.MainTaskFragment;
import com.biz.crm.ui.fragment.main.MineFragment;
import com.biz.crm.ui.user.PasswordActivity;
import com.biz.crm.widget.NoSwipeViewPager;
import com.biz.core.widget.bottombar.BottomBar;
import com.biz.core.widget.bottombar.OnTabSelectListener;

import java.util.List;

public class TabMainActivity extends BaseTitleActivity implements OnTabSelectListener {
    @InjectView(R.id.viewpager)
    NoSwipeViewPager viewpager;
    @InjectView(R.id.bottomBar)
    BottomBar bottomBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏显示
        View decorView = getWindow().getDecorView();
        // Layout-stable plus layout-fullscreen lets content draw behind the status bar with steady
        // insets; the status bar itself stays visible because the hiding flag is not set.
        int options = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(options);
    }

    @Override
    protected void initView() {
        boolean pwdNeedChange = getIntent().getBooleanExtra("pwd_need_change", false);
        // finish() only schedules closing; the method does not return here, so the layout below is
        // still set up while the activity goes away.
        if (pwdNeedChange) {
            startActivity(PasswordActivity.class);
            finish();
        }
        setContentView(R.layout.activity_tab_main);
        ButterKnife.inject(this);
        setTitleColorWithRes(R.color.white);
        // A non-empty English label on the global user wins; otherwise the title depends on
        // whether the base class's user has type "0".
        if(Global.getUser()!=null&& !TextUtils.isEmpty(Global.getUser().getEngLanguage())){
            setToolbarTitle(Global.getUser().getEngLanguage());
        }else {
            if (TextUtils.equals(user.getUserInfoEntity().getUserType(), "0")) {
                setToolbarTitle("营销精益化平台");
            } else {
                setToolbarTitle("星辰数字化精益营销平台");
            }
        }
        bottomBar.setOnTabSelectListener(this);
        // With exactly five pages, a limit of 5 keeps every fragment attached whichever page
        // shows, so switching tabs never recreates one.
        viewpager.setOffscreenPageLimit(5);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Pushes page changes from the pager back to the bottom bar, keeping the
                // highlighted tab matched to the visible page.
                bottomBar.selectTabAtPosition(position, true);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setupViewPager(viewpager);
        // Opens on the task page, index 0.
        viewpager.setCurrentItem(0);
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            // Colors the action bar and hides its own up arrow and title text.
            mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_ff474e)));
            mActionBar.setDisplayHomeAsUpEnabled(false);
            mActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * 设置主页各标签页对应的fragment
     */
    private void setupViewPager(ViewPager viewPager) {
        // Insertion order fixes each fragment's pager index, which onTabSelected depends on.
        List<Fragment> fragments = Lists.newArrayList();
        fragments.add(MainTaskFragment.getInstanse());
        fragments.add(MainJourneyFragment.getInstanse());
        fragments.add(MainAdvFragment.getInstanse());
        fragments.add(MainDataFragment.getInstanse());
        fragments.add(MineFragment.getInstanse());
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
    }

    @Override
    public void onTabSelected(int tabId) {
        // Each tab id selects the page added at the same position in setupViewPager; false skips
        // the scroll animation, and an unknown id leaves the page unchanged.
        switch (tabId) {
            case R.id.navigation_task:
                viewpager.setCurrentItem(0, false);
                break;
            case R.id.navigation_journey:
                viewpager.setCurrentItem(1, false);
                break;
            case R.id.navigation_adv:
                viewpager.setCurrentItem(2, false);
                break;
            case R.id.navigation_data:
                viewpager.setCurrentItem(3, false);
                break;
            case R.id.navigation_mine:
                viewpager.setCurrentItem(4, false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the select-list dialog held by Utils so it does not outlive this activity.
        Utils.dissmissSelectListDialog();
    }

    /**
     * Time of the last back press that showed the exit hint; it starts at zero, so the first press
     * always shows the hint.
     */
    private long exitTime;

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the hint and stores 10000; a press at 11500 differs
        // by 1500, not above 2000, so the stack is finished; a press at 12500 instead would show
        // the hint again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToast(R.string.click_exit_app);
            exitTime = System.currentTimeMillis();
        } else {
            ActivityStackManager.finish();
        }
    }
}
