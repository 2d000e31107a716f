package com.biz.sq.activity.temporary;

import android.view.View;

/**
 * Callback for a click on one child view of a FlowTagLayout.
 */
public interface OnTagClickListener {
    /**
     * tag click listener
     *
     * @param parent   current FlowTagLayout
     * @param view     child item view
     * @param position child item position
     */
    void onItemClick(FlowTagLayout parent, View view, int position);
}
