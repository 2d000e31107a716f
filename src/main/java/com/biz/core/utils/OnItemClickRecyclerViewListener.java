package com.biz.core.utils;

import android.view.View;

/**
 * Click callback for a RecyclerView item, with its view, position and bound object.
 */
public interface OnItemClickRecyclerViewListener {

    /**
     * 条目的点击事件
     *
     * @param v
     * @param position
     * @param object
     */
    void itemOnClick(View v, int position, Object object);

}
