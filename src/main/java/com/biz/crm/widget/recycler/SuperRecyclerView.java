package com.biz.crm.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import com.biz.crm.R;

/**
 * BaseRecyclerView with the app's default dividers.
 */
public class SuperRecyclerView extends BaseRecyclerView {

    public SuperRecyclerView(Context context) {
        super(context);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 条目间分隔线，最后一条下面不画
     *
     * @param size 线高(px)
     */
    public void addDefaultItemDecoration(int size) {
        addItemDecoration(HorizontalDividerItemDecoration.getDefaultDecoration(getContext(), 0, size, R.color.color_efefef, false));
    }

    /**
     * 1px 分隔线，最后一条下面也画
     */
    public void addItemDecorationShowLastDivider() {
        addItemDecoration(HorizontalDividerItemDecoration.getDefaultDecoration(getContext(), 0, 1, R.color.color_efefef, true));
    }
}
