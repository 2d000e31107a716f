/*
 * Base activity for screens with a toolbar. On creation it sets a light, full-screen status bar,
 * wires the toolbar's back icon to onBackPressed, inflates a clickable right-side view into
 * right_layout, loads the user's menu flags into mapMain and then calls the subclass's initView.
 * Subclasses fill the right view and the title through the setters, override onRightButtonClicked
 * to react to the right view, and call isAddMainField to decide which fields to show. Every touch
 * passes through HideKeyboard, which hides the soft keyboard when a press lands outside the
 * focused EditText.
 */
package com.biz.core.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.UserMenu;

import java.util.List;
import java.util.Map;

/**
 * 带有标题栏的业务Activity，方便开发其他业务带标题栏的Activity
 */
public abstract class BaseTitleActivity extends BaseActivity {
    /**
     * Menu flags keyed by attribute, built from the user's menus; when null or empty,
     * isAddMainField lets every field through.
     */
    protected Map<String, Boolean> mapMain;
    protected Map<String, Integer> map;


    //右上角的view
    public View rightView;
    LinearLayout rightLayout;
    public SuperRecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags are combined: dark status-bar icons for a light background, and content laid
        // out behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // The toolbar and right_layout are looked up right after super.onCreate, so the content
        // view must already contain them; a null toolbar or rightLayout would throw at the calls
        // that follow.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rightLayout = (LinearLayout) findViewById(R.id.right_layout);
        toolbar.setNavigationIcon(R.drawable.vector_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        rightView = LayoutInflater.from(this).inflate(R.layout.toolbar_right_image_text_button, null);
        rightView.setOnClickListener(v -> onRightButtonClicked(v));
        rightLayout.addView(rightView);
        // Any exception while reading the menus is swallowed and leaves list null, which is handed
        // to UserMenu.toMap as is.
        List<UserMenu> list = null;
        try {
            list = getUser_2().getTpMenues();
        } catch (Exception e) {

        }
        mapMain = UserMenu.toMap(list);
        // initView runs only after mapMain is filled, so subclasses may call isAddMainField from
        // it.
        initView();
        dismissKeyboard();
    }

    /**
     * 判断是否显示
     *
     * @param attr
     */
    public boolean isAddMainField(String attr) {
        // Returns true for every attribute while mapMain is null or empty; otherwise only a key
        // mapped to TRUE passes. Example: with {name=true, phone=false}, name gives true and phone
        // gives false, and an absent key or one mapped to null also gives false.
        boolean result = false;
        if (mapMain != null && mapMain.size() != 0) {
            if (mapMain.containsKey(attr)) {
                Boolean isAdd = mapMain.get(attr);
                if (isAdd != null) {
                    result = isAdd;
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    // 设置右上角的文字
    public void setToolBarRightText(String text) {
        // The text view is made visible on every call, so setting the text also reveals it; the
        // null check only matters if this runs before onCreate has inflated rightView.
        if (rightView != null) {
            TextView textView = (TextView) rightView.findViewById(R.id.right_text);
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    // 设置右上角的文字
    public void setToolBarRightText(int resId) {
        if (rightView != null) {
            TextView textView = (TextView) rightView.findViewById(R.id.right_text);
            textView.setVisibility(View.VISIBLE);
            textView.setText(resId);
        }
    }

    /**
     * 设置右上标题栏的小图标
     *
     * @param resId 图标资源
     */
    public void setToolbarRightImage(int resId) {
        if (rightView != null) {
            ImageView imageView = (ImageView) rightView.findViewById(R.id.right_icon);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);
        }
    }

    // 设置右上角的文字和图标
    public void setToolbarRight(int iconRes, String text) {
        setToolBarRightText(text);
        setToolbarRightImage(iconRes);
    }

    /**
     * 自己处理右边按钮点击事件
     *
     * @param view
     */
    public void onRightButtonClicked(View view) {

    }

    public void setToolbarTitle(int resId) {
        setToolbarTitle(getString(resId));
    }

    public void setToolbarTitle(CharSequence s) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(s);
        }
    }

    protected abstract void initView();

    protected void setDisplayToolbarBack(boolean b) {
        setDisplayToolbarBack(this, b);
    }

    public static void setDisplayToolbarBack(BaseActivity activity, boolean b) {
        if (activity != null) {
            ActionBar mActionBar = activity.getSupportActionBar();
            if (mActionBar != null) {
                // The flag is inverted before it is applied: passing true hides the home/up
                // button, passing false shows it.
                mActionBar.setHomeButtonEnabled(!b);
                mActionBar.setDisplayHomeAsUpEnabled(!b);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch event goes through HideKeyboard, and its return value is reported as whether
        // the event was handled.
        return HideKeyboard(ev);
    }

    /**
     * 隐藏键盘
     *
     * @param ev
     * @return
     */
    private boolean HideKeyboard(MotionEvent ev) {
        // Only a press (ACTION_DOWN) can hide the keyboard, and the press is then passed on
        // through the normal activity dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // For any other action the window gets the event first; when it does not consume it, the
        // activity's own dispatch also runs.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText counts, so null or any other focused view never hides the
        // keyboard. The bounds use strict comparisons, so a touch exactly on an edge counts as
        // outside. Example: an EditText at (20,100) sized 200x50 spans x 20..220 and y 100..150; a
        // tap at (50,120) returns false and one at (250,120) returns true.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
