/*
 * Activity base without a toolbar: onCreate calls the subclass's initView, and setContentView goes
 * through setSuperContentView, uses the window's decor view as rootView, then sets up the progress
 * layout.
 */
package com.biz.core.activity.base;

import android.os.Bundle;
import android.view.ViewGroup;

public abstract class BaseNoToolbarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected abstract void initView();

    @Override
    public void setContentView(int layoutResID) {
        super.setSuperContentView(layoutResID);
        rootView = (ViewGroup) getWindow().getDecorView();
        initProgressLayout();
    }
}
