// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.chad.library), which no Maven
// registry here serves.
package com.chad.library.adapter.base.entity;

/**
 * A row of a BaseMultiItemQuickAdapter; the type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
