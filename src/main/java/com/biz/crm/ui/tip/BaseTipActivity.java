/*
 * Inflates a shared tip layout, keeps its scrolling LinearLayout container, then hands control to
 * a subclass to fill it.
 */
package com.biz.crm.ui.tip;

import android.widget.LinearLayout;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.crm.R;

public abstract class BaseTipActivity extends BaseTitleActivity {

    protected LinearLayout mScrollContainer;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tip);
        this.mScrollContainer = (LinearLayout) findViewById(R.id.scollview_container);
        addChildView();
    }

    /**
     * Called only after the container has been found, so implementations can add views to it
     * directly.
     */
    protected abstract void addChildView();
}
