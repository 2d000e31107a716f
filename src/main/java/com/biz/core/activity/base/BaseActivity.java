/*
 * Base activity that wraps every screen in a shared layout with a toolbar and a progress overlay,
 * and supplies common navigation, toast, dialing and login checks. onCreate installs the base
 * layout through onSuperCreate, after which a subclass's setContentView places its layout inside
 * the root frame. A process-wide timer, started by the first call to initHeartBeatTimer from
 * onCreate, pulls from the command executor service at a fixed period. Back presses go first to
 * registered FragmentBackInterface handlers; static fields record the most recently created
 * instance and whether any instance is resumed.
 */
package com.biz.core.activity.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Vibrator;
import android.support.annotation.ColorRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.biz.core.Configuration;
import com.biz.core.cmd.CommandExecutorServiceFactory;
import com.biz.core.net.ResultError;
import com.biz.core.utils.ActivityStackManager;
import com.biz.core.utils.ConnectionDetector;
import com.biz.core.utils.DialogUtil;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.ui.LoginActivity;
import com.biz.crm.ui.register.RegisterActivity;
import com.biz.crm.widget.CustomerDialog;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.UserAccount;
import com.biz.sq.bean.UserInfoEntity;
import com.blankj.utilcode.util.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity基类，实现了一些共用的功能
 */
public class BaseActivity extends BaseRxActivity {

    public UserAccount user;
    public Bundle bundle = new Bundle();
    public static final String ACTIVITY_KEY = "activity_key";
    public static final String ACTIVITY_KEY2 = "activity_key2";
    public static final String KEY_DATA_INFO = "KEY_DATA_INFO";
    /**
     * True from a BaseActivity's onResume to its onPause; shared by every instance.
     */
    public static boolean isForeground = false;
    public TextView tv;
    public final int TABLE_TITLE_HEIGHT = 90;
    public final int TABLE_CELL_HEIGHT = 100;
    private boolean topVisible = false;
    private boolean firstRun = false;
    private static BaseActivity activity;
    public ConnectionDetector connectionDetector;
    protected List<FragmentBackInterface> backInterfaceList;
    protected ViewGroup rootView;
    protected View mProgressView;
    private TextView progressTextView;
    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    private int knowopen = 0;
    private static final int DEFAULT_HEART_BEAT_INTERVAL = 240;

    private static final String GS_KEY = "internal_gs_object";
    private static final String OP_KEY = "internal_op_object";
    private static final String UA_KEY = "internal_ua_object";

    private RxPermissions mRxPermission;


    /**
     * Created on first use and reused for the life of this activity.
     */
    public RxPermissions getRxPermission() {
        if (mRxPermission == null) {
            mRxPermission = new RxPermissions(getActivity());
        }
        return mRxPermission;
    }

    /**
     * backInterfaceList is created in onCreate, so handlers can only be registered from then on.
     */
    public void setFragmentBackInterface(FragmentBackInterface i) {
        if (i != null) {
            backInterfaceList.add(i);
        }
    }

    public void removeFragmentBackInterface(FragmentBackInterface i) {
        if (i != null) {
            if (backInterfaceList.contains(i)) {
                backInterfaceList.remove(i);
            }
        }
    }

    /**
     * onBack returns true when the handler has consumed the back press.
     */
    public interface FragmentBackInterface {
        boolean onBack();
    }

    /**
     * The field is set only in onCreate, so this is the most recently created instance, which need
     * not be the one on screen.
     */
    public static BaseActivity getTopActivity() {
        return activity;
    }

    private static boolean inited = false;

    /**
     * The static inited flag, checked under the class lock, limits this to one Timer per process
     * however many activities are created. The period is the configured command.hbInterval times
     * 30 milliseconds, so the default 240 gives a pull every 7200 ms, the first one immediately; a
     * value of zero or less gives a period that Timer.schedule rejects with
     * IllegalArgumentException.
     */
    public static synchronized void initHeartBeatTimer() {
        if (!inited) {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // The service may not exist yet; ticks before it does are skipped.
                    if (CommandExecutorServiceFactory.getCommandExecutorService() != null) {
                        CommandExecutorServiceFactory.getCommandExecutorService().pull();

                    }
                }
            }, 0, Configuration.getInt(Configuration.KEY_HEART_BEAT_INTERVAL, DEFAULT_HEART_BEAT_INTERVAL) * 30);
            inited = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the current global user so onCreate can restore it if the process is recreated.
        super.onSaveInstanceState(outState);
        //保存UnitAccount对象
        UserAccount user = Global.getUser();
        outState.putParcelable(UA_KEY, user);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The list is created before super.onCreate so that it already exists if fragments
        // restored there register back handlers.
        activity = this;
        backInterfaceList = new ArrayList<>();
        super.onCreate(savedInstanceState);
        // Installs the base layout and toolbar before subclasses set their own content.
        onSuperCreate(savedInstanceState);
        Utils.init(getApplication());
        initHeartBeatTimer();
        String keyObject;
        Parcelable parcelable;
        //===========读取UnitAccount对象
        if (savedInstanceState != null) {

            keyObject = UA_KEY;
            parcelable = savedInstanceState.getParcelable(keyObject);
            // Restores the user saved in onSaveInstanceState; a missing entry leaves Global
            // unchanged.
            if (parcelable != null) {
                Global.setUser((UserAccount) parcelable);
            }
        }
        connectionDetector = new ConnectionDetector(getApplicationContext());
        firstRun = true;
        ActivityStackManager.add(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        ActivityStackManager.remove(this);
        super.onDestroy();
    }

    private void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        long[] pattern = {0, milliseconds}; // StopWatches ON OFF in milliseconds
        vibrator.vibrate(pattern, -1);
    }

    /**
     * EventBus 2 register requires at least one public onEvent method on the subscriber, so this
     * empty handler lets subclasses without their own handlers register in onCreate.
     */
    public void onEventMainThread(byte data) {

    }

    /**
     * Sets the base layout, keeps its root_layout frame as rootView and sets up a toolbar if that
     * layout has one; a subclass that overrides this without setting rootView makes setContentView
     * attach nothing.
     */
    public void onSuperCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_base);
        rootView = (FrameLayout) findViewById(R.id.root_layout);
        initToolbar();
    }

    /**
     * Bypasses the wrapping below and replaces the whole window content, base toolbar and progress
     * overlay included.
     */
    public void setSuperContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public void setSuperContentView(View view) {
        super.setContentView(view);
    }

    /**
     * 重载基类的setContentView(...)方法
     */
    @Override
    public void setContentView(int layoutId) {
        setContentView(View.inflate(this, layoutId, null));
    }

    /**
     * Adds the view to the root frame at full size, then looks for a toolbar again since the new
     * layout may contain one, and adds the progress overlay last so it draws above the content.
     */
    @Override
    public void setContentView(View view) {
        if (rootView != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.addView(view, layoutParams);
            initToolbar();
            initProgressLayout();
        }

    }

    /**
     * findViewById returns the first R.id.toolbar in the hierarchy; the up arrow is shown and the
     * built-in title hidden, leaving toolbar_title as the title view that setTitleColorWithRes
     * styles; elevation is applied on Lollipop and later.
     */
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            setSupportActionBar(toolbar);
            ActionBar mActionBar = getSupportActionBar();
            //showBackView
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setDisplayShowTitleEnabled(false);
                mActionBar.setHomeAsUpIndicator(R.drawable.vector_back);
                mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.white)));

                mActionBar.setDisplayUseLogoEnabled(false);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mActionBar.setElevation(com.biz.core.utils.Utils.dp2px(getResources(), 1));
                }
            }
        }
    }

    protected void setTitleColorWithRes(@ColorRes int color) {
        if (toolbarTitle != null) {
            toolbarTitle.setTextColor(getResources().getColor(color));
        }
    }

    /**
     * Runs once per activity: a later setContentView finds mProgressView set and does not add a
     * second overlay.
     */
    protected void initProgressLayout() {
        if (mProgressView == null) {
            mProgressView = getLayoutInflater().inflate(R.layout.progressbar_layout, rootView, false);
            progressTextView = (TextView) mProgressView.findViewById(R.id.text_progress);
            // The empty listener makes the overlay consume taps, so the content under it can't be
            // clicked while it is shown.
            mProgressView.setOnClickListener(v -> {

            });
            if (mProgressView != null) {
                mProgressView.setVisibility(View.GONE);
            }
            rootView.addView(mProgressView);
        }
    }

    public void showProgressView(int progressTextResId) {
        // Ids of zero or less are ignored, and then the overlay is not shown at all.
        if (progressTextResId > 0) {
            showProgressView(getResources().getString(progressTextResId));
        }
    }

    public void showProgressView() {
        showProgressView("");
    }

    public void showProgressViewLoading() {
        showProgressView(R.string.loading_data);
    }

    /**
     * An empty text hides the label but still shows the overlay; showProgressView() uses that for
     * an overlay with no text.
     */
    public void showProgressView(String progressText) {
        if (progressTextView != null && !TextUtils.isEmpty(progressText)) {
            progressTextView.setVisibility(View.VISIBLE);
            progressTextView.setText(progressText);
        } else if (progressTextView != null && TextUtils.isEmpty(progressText)) {
            progressTextView.setVisibility(View.GONE);
        }
        if (mProgressView != null) {
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    public void dissmissProgressView() {
        if (mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
        }
    }

    @Deprecated
    public void setProgressVisible(boolean visible) {
        if (mProgressView != null) {
            mProgressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Deprecated
    public void setProgressText(int resid) {
        setProgressText(getString(resid));
    }

    /**
     * deprecated use {@link #showProgressView()}
     *
     * @param progressText
     */
    @Deprecated
    public void setProgressText(String progressText) {
        if (progressTextView != null && !TextUtils.isEmpty(progressText)) {
            progressTextView.setVisibility(View.VISIBLE);
            progressTextView.setText(progressText);
        } else if (progressTextView != null && TextUtils.isEmpty(progressText)) {
            progressTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Handlers are asked in registration order and the first one returning true stops the
        // press; only when none does is the default back handling run, with the reverse slide
        // animation.
        for (FragmentBackInterface fb : backInterfaceList) {
            if (fb.onBack()) {
                return;
            }
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow goes through onBackPressed, so registered back handlers see it
            // too.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * 功能描述 ：关闭输入法
     */
    public void dismissKeyboard() {
        // With no focused view getCurrentFocus returns null; the resulting exception is caught and
        // nothing happens.
        try {
            View v = getCurrentFocus();
            v.clearFocus();
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(v
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }


    /**
     * 功能描述 ：判断屏幕触摸点是否在View的点击范围内
     *
     * @param v 需要检测的view
     * @param ev 自定义view的onTouch事件中传入的参数，有getRawX()和 getRawY()这两个函数
     */
    public static boolean isTouchInView(View v, MotionEvent ev) {
        // Compares the raw coordinates of the touch with the view's visible rectangle from
        // getGlobalVisibleRect.
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        if (r.contains(x, y)) {
            return true;
        } else {
            return false;
        }
    }

    public BaseActivity getActivity() {
        return this;
    }

    /**
     * 屏幕底部显示提示信息
     *
     * @param ErrorCode
     */
    public void showToast(String ErrorCode) {
        Resources resources = getResources();
        // The toast's position is the screen height in pixels minus dp2px of 120.
        showToastAtPositon(ErrorCode, resources.getDisplayMetrics().heightPixels - (int) com.biz.core.utils.Utils.dp2px(resources, 120));
    }

    public void showToast(Throwable throwable) {
        // ResultError.getError turns the throwable into the message shown.
        String msg = ResultError.getError(throwable);
        showToast(msg);
    }

    /**
     * 在指定view上方显示提示信息
     *
     * @param ErrorCode
     * @param view 提示信息定位View
     */
    public void showToastAtView(int ErrorCode, View view) {
        showToastAtView(getString(ErrorCode), view);
    }

    /**
     * 在指定view上方显示提示信息
     *
     * @param ErrorCode
     * @param view 提示信息定位View
     */
    public void showToastAtView(String ErrorCode, View view) {
        int location[] = new int[2];
        // location[1] is the view's top edge in screen pixels, used as the toast position.
        view.getLocationOnScreen(location);
        showToastAtPositon(ErrorCode, location[1]);
    }

    public void showToastAtPositon(String ErrorCode, int screenPositionOfTop) {
        ToastUtil.showToastAtPositon(getActivity(), ErrorCode, screenPositionOfTop);
    }

    /**
     * 底部显示提示信息
     *
     * @param ErrorCode
     */
    public void showToast(int ErrorCode) {
        showToast(getString(ErrorCode));
    }

    /**
     * Runs on every resume: when the login has expired, any screen other than login and
     * registration shows a notice, opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes
     * itself.
     */
    public void jump() {
        Boolean isAccountException = Global.isLoginExpired();
        if (isAccountException && !(this instanceof LoginActivity) && !(this instanceof RegisterActivity)) {
            showToast(getString(R.string.baseactivity_toast));
            Intent it = new Intent(this, LoginActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);
            finish();
        }

    }

    protected void onUIRefresh() {

    }


    @Override
    protected void onPause() {
        topVisible = false;
        firstRun = false;
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        jump();
        topVisible = true;
        isForeground = true;
    }

    protected boolean isTopVisible() {
        return topVisible;
    }

    /**
     * Only calls onUIRefresh between onResume and onPause; requests made while paused are dropped,
     * not queued.
     */
    protected void requestUIRefresh() {
        if (topVisible) {
            onUIRefresh();
        }
    }

    /**
     * 根据class跳转到指定Activity,不带数据跳到另一个页面
     */
    protected void startActivity(Class<?> activity) {
        Intent it = new Intent(this, activity);
        startActivity(it);
        // Forward slide; onBackPressed uses the reverse pair. The Bundle-only overloads below skip
        // this call and keep the default animation.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    protected void startActivityWhitRequestCode(Class<?> activity, int reqCode) {
        Intent it = new Intent(this, activity);
        startActivityForResult(it, reqCode);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * 根据Class跳转到指定Activity(带int类型数据)
     */
    protected void startActivity(Class<?> activity, int fkey) {
        Intent it = new Intent(this, activity);
        it.putExtra(ACTIVITY_KEY, fkey);
        startActivity(it);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * 根据Class跳转到指定Activity(带String类型数据)
     */
    protected void startActivity(Class<?> activity, String fkey) {
        Intent it = new Intent(this, activity);
        it.putExtra(ACTIVITY_KEY, fkey);
        startActivity(it);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * 根据Class跳转到指定Activity(带String类型数据key***)
     */
    protected void startActivity(Class<?> activity, String key, String fkey) {
        Intent it = new Intent(this, activity);
        it.putExtra(key, fkey);
        startActivity(it);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * 根据Class跳转到指定Activity(带int类型数据key***)
     */
    protected void startActivity(Class<?> activity, String key, int fkey) {
        Intent it = new Intent(this, activity);
        it.putExtra(key, fkey);
        startActivity(it);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * 根据Class跳转到指定Activity(带Bundle类型数据)
     */
    public void startActivity(Class<?> activity, Bundle bundle) {
        Intent it = new Intent(this, activity);
        it.putExtras(bundle);
        startActivity(it);
    }

    public void startActivityForResult(Class<?> activity, Bundle bundle,
                                       int requestcode) {
        Intent it = new Intent(this, activity);
        it.putExtras(bundle);
        startActivityForResult(it, requestcode);
    }

    /**
     * 根据Class跳转到指定Activity(带int类型数据和Bundle类型数据)
     */
    public void startActivity(Class<?> activity, int fkey, Bundle bundle) {
        Intent it = new Intent(this, activity);
        it.putExtras(bundle);
        // Put after the bundle, so fkey wins over an ACTIVITY_KEY entry in the bundle.
        it.putExtra(ACTIVITY_KEY, fkey);
        startActivity(it);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     *
     * 延迟1000毫秒后才能点击
     */
    public static void addViewClick(View v, View.OnClickListener click) {
        if (v == null || click == null) {
            return;
        }
        // The view is disabled before the listener runs and re-enabled 1000 ms later, so taps in
        // between are ignored.
        v.setOnClickListener(v1 -> {
            v1.setEnabled(false);
            v1.postDelayed(() -> v1.setEnabled(true), 1000);
            click.onClick(v1);
        });
    }

    /**
     * 功能描述 ：为所在的TextView赋值
     *
     * @param text
     *
     * @param content 显示的值 [参数说明]
     *
     * @return void [返回类型说明]
     */
    public static void setTextViewText(TextView text, String content) {
        if (text != null) {
            text.setText(content == null ? "" : content);
        }
    }

    /**
     * Returns true when no user is stored, after calling jump, which only navigates when Global
     * reports the login expired; with a stored user it returns false and keeps that user in the
     * user field.
     */
    public boolean isLogin() {
        user = Global.getUser();
        if (user == null) {
            // 跳转到登陆界面
            jump();
            return true;
        }

        return false;
    }

    /**
     * Can still return null when Global has no user.
     */
    public UserAccount getUser_2() {
        if (user == null) {
            isLogin();
        }
        return user;
    }


    public UserInfoEntity getUserInfoEntity() {
        if (getUser_2() != null) {
            UserInfoEntity userInfoEntity = getUser_2().getUserInfoEntity();
            if (userInfoEntity != null) {
                return userInfoEntity;
            }
        }
        return null;
    }

    public void call(String phone) {
        String url = "tel:" + phone;
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no permission.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

    public void immediateCall(String phone) {
        String url = "tel:" + phone;
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_CALL, uri);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without the CALL_PHONE permission the call is not started and nothing is shown.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED) {
            startActivity(it);
        }
    }

    public void call(String phone, String name) {
        // Dials only after the user confirms in the dialog naming the contact.
        DialogUtil.createCustomerDialog(this.getActivity(), new CustomerDialog.OnClickListener() {
            @Override
            public void onYesClick(View view) {
                String url = "tel:" + phone;
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
            }

            @Override
            public void onNoClick(View view) {

            }
        }, "提示", "是否拨打电话给:" + name, "否", "是").show();
    }

    protected String getText(TextView mEditText) {
        // A null view gives a single space, not an empty string, so isEmpty checks on the result
        // return false.
        return mEditText != null ? mEditText.getText().toString().trim() : " ";
    }

    protected void setText(TextView mEditText, String mText) {
        if (mEditText != null) {
            // null and empty both become an empty string.
            mEditText.setText(TextUtils.isEmpty(mText) ? "" : mText);
        }
    }
}
