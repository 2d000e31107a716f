package com.biz.sq.activity.temporary;

/**
 * Returns true when the child at this position counts as selected.
 */
public interface OnInitSelectedPosition {
    /**
     * Determine whether the current position selected.
     * True is has been selected.
     */
    boolean isSelectedPosition(int position);
}
