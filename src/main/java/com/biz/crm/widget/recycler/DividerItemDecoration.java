package com.biz.crm.widget.recycler;

import android.content.Context;

/**
 * The theme's list divider (android.R.attr.listDivider) between items; orientation is
 * LinearLayoutManager.HORIZONTAL (0) or VERTICAL (1).
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
