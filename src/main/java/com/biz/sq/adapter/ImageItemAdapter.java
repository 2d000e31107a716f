/*
 * Lists items as titled rows, each with an optional right-hand marker and a red count badge.
 * Callers set per-row marker flags through setRightShow. They set badge counts through
 * setCountMap, which stores each count under the item's text and rebinds the whole list. Binding
 * then looks the count up again by that text. A row tap goes to the listener set by
 * setItemClickListener, with the row position and item.
 */
package com.biz.sq.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.biz.core.activity.base.BaseActivity;
import com.biz.core.adapter.Item;
import com.biz.core.utils.OnItemClickRecyclerViewListener;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseFooterViewAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageItemAdapter extends BaseFooterViewAdapter {
    
    /**
     * Keys are item texts, so items with the same text share one count.
     */
    Map<String, Integer> countMap = new HashMap<>();
    
    public ImageItemAdapter(Context context, List<Item> data) {
        super(context);
        mList = data;
        countMap = new HashMap<>();
    }
    
    /**
     * Flag i controls row i; when the list is null or shorter than the item list, the marker is
     * hidden for the rows it does not cover.
     */
    private List<Boolean> isRightShow;
    
    public void setRightShow(List<Boolean> isRightShow) {
        this.isRightShow = isRightShow;
    }
    
    OnItemClickRecyclerViewListener itemOnClick;
    
    public void setItemClickListener(OnItemClickRecyclerViewListener itemOnClick) {
        this.itemOnClick = itemOnClick;
        
    }
    
    public void setCountMap(String key, Integer value) {
        if (countMap.containsKey(key)) {
            countMap.remove(key);
        }
        countMap.put(key, value);
        notifyDataSetChanged();
    }
    
    /**
     * Returns -1 when no count is stored for the row's text or the stored value is null.
     * ViewHolder.setTxtRed hides the badge for any value not above 0, so -1 means no badge.
     */
    public int getCountString(int position) {
        if (countMap != null && countMap.containsKey(((Item) mList.get(position)).getText().toString())) {
            Integer i = countMap.get(((Item) mList.get(position)).getText().toString());
            if (i != null) {
                return i;
            }
        }
        return -1;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater(parent, R.layout.item_work_selected));
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title.setText(((Item) mList.get(position)).getText().toString());
        if (isRightShow != null && isRightShow.size() > position && isRightShow.get(position)) {
            viewHolder.txtRight.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtRight.setVisibility(View.GONE);
        }
        // Both badges are cleared before the count is applied, because a recycled holder may still
        // show the previous row's badge.
        viewHolder.hide();
        viewHolder.setTxtRed(getCountString(position));
        BaseActivity.addViewClick(viewHolder.itemView, (v) -> {
            // Taps are ignored until a listener is set.
            if (itemOnClick != null)
                itemOnClick.itemOnClick(v, position, mList.get(position));
        });
    }
}
