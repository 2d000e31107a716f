package com.biz.crm.widget.recycler;

/**
 * Please implement this interface to be called to know when we reach the end of the recyclerview
 */
public interface OnMoreListener {
    /**
     * The three ints are passed by position, so implementations must keep the declared argument
     * order.
     */
    void onMoreAsked(final int overallItemsCount, final int itemsBeforeMore, final int maxLastVisiblePosition);
}
