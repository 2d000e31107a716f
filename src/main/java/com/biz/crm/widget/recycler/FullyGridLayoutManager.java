package com.biz.crm.widget.recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid that measures all its rows when the RecyclerView wraps its content (e.g. inside a
 * ScrollView). The support library's GridLayoutManager already does this through auto-measure, so
 * only the constructor is needed.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
