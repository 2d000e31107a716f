package com.biz.sq.activity.temporary;

import java.util.List;

/**
 * Receives the positions of the currently selected children of a FlowTagLayout.
 */
public interface OnTagSelectListener {
    /**
     * Invoked when child item is selected
     *
     * @param parent  current FlowTagLayout
     * @param selectedList selected items' position
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
