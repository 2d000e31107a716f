/*
 * Shows a row of image slots from a list of strings and opens a gallery when one is tapped. The
 * constructor seeds three empty strings so three slots exist before any data. Binding trims each
 * entry, so entries must not be null, and a tap passes the whole list with the tapped index to
 * GalleryUrlActivity.
 */
package com.biz.core.adapter;

import android.view.ViewGroup;

import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.crm.widget.image.GalleryUrlActivity;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;

public class PhotoAdapter extends BaseRecyclerViewAdapter<String> {

    public PhotoAdapter() {
        mList = Lists.newArrayList();
        mList.add("");
        mList.add("");
        mList.add("");
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflater(R.layout.item_grid_img_show, parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        holder.setIconView(R.id.icon, getItem(position).trim());
        holder.itemView.setOnClickListener(v -> GalleryUrlActivity.startActivity(v, mList.toArray(new String[mList.size()]), position));
    }
}
