/*
 * Recycler adapter on top of BaseFooterViewAdapter that shows the text of each Item as the title
 * of an item_visit row. The list given to the constructor becomes the inherited mList, and
 * onBindViewHolder reads it by position. Holders are created by onCreateViewHolder without looking
 * at viewType.
 */
package com.biz.crm.ui.workexecute;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.adapter.Item;
import com.biz.core.utils.OnItemClickRecyclerViewListener;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseFooterViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;

import java.util.List;

public class VisitAdapter extends BaseFooterViewAdapter {
    Context context;

    public void setItemClickListener(OnItemClickRecyclerViewListener itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    OnItemClickRecyclerViewListener itemOnClick;

    /**
     * The list is held by reference in mList rather than copied, so later changes to it appear
     * once the adapter is notified of them.
     */
    protected VisitAdapter(Context context, List<Item> data) {
        super(context);
        this.mList = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater(parent, R.layout.item_visit));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each row's title is getText().toString() of the Item at that position. mTvMust and
        // mIconNext keep whatever the layout gives them.
        viewHolder.mTvTitle.setText(((Item) mList.get(position)).getText().toString());
    }

    class ViewHolder extends BaseViewHolder {
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_must)
        TextView mTvMust;
        @InjectView(R.id.icon_next)
        ImageView mIconNext;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // Theming runs after ButterKnife.inject, once the row's fields are bound.
            initThemeItemView();
        }
    }
}
