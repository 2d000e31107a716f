// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter (com.chad.library), which
// no Maven registry here serves. Written from this app's callers: only the members they use.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Adapter whose rows pick their layout by MultiItemEntity.getItemType. Group rows that extend
 * AbstractExpandableItem can be expanded (their sub items inserted below them) and collapsed.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(layouts.get(viewType), parent, false));
    }

    /**
     * Inserts the sub items of the group at this adapter position; returns how many were added.
     */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        AbstractExpandableItem<T> group = groupAt(position);
        if (group == null || group.isExpanded()) {
            return 0;
        }
        group.setExpanded(true);
        int count = 0;
        if (group.getSubItems() != null) {
            count = group.getSubItems().size();
            mData.addAll(position - getHeaderLayoutCount() + 1, group.getSubItems());
        }
        notifyDataSetChanged();
        return count;
    }

    /**
     * Removes the sub items shown below the group at this adapter position; returns how many.
     */
    public int collapse(int position) {
        AbstractExpandableItem<T> group = groupAt(position);
        if (group == null || !group.isExpanded()) {
            return 0;
        }
        group.setExpanded(false);
        int count = 0;
        if (group.getSubItems() != null) {
            int index = position - getHeaderLayoutCount() + 1;
            for (T sub : group.getSubItems()) {
                if (index < mData.size() && mData.get(index) == sub) {
                    mData.remove(index);
                    count++;
                }
            }
        }
        notifyDataSetChanged();
        return count;
    }

    @SuppressWarnings("unchecked")
    private AbstractExpandableItem<T> groupAt(int position) {
        Object item = getItem(position - getHeaderLayoutCount());
        return item instanceof AbstractExpandableItem ? (AbstractExpandableItem<T>) item : null;
    }
}
