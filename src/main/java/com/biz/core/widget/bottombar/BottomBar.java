package com.biz.core.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 底部标签栏：布局中的每个直接子 View 是一个标签，其 id 即 tabId。
 * 选中的标签处于 selected 状态，由子 View 的 selector 决定外观。
 */
public class BottomBar extends LinearLayout {

    private int currentPosition = -1;
    private OnTabSelectListener onTabSelectListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> selectTabAtPosition(position, true));
        }
        if (getChildCount() > 0) {
            selectTabAtPosition(0, false);
        }
    }

    /**
     * The listener is called at once with the current tab, then on every change of tab.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && currentPosition >= 0) {
            listener.onTabSelected(getChildAt(currentPosition).getId());
        }
    }

    /**
     * Selects the tab at position and tells the listener, unless it is already selected. animate
     * is accepted for the callers; tabs switch without animation.
     */
    public void selectTabAtPosition(int position, boolean animate) {
        if (position == currentPosition || position < 0 || position >= getChildCount()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        currentPosition = position;
        View tab = getChildAt(position);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tab.getId());
        }
    }
}
