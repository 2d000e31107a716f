/*
 * Row holder pairing a title with a FlowTagLayout stored in the field mutil and looked up by an id
 * of the same name.
 */
package com.biz.sq.activity.temporary;

import android.view.View;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseViewHolder;

public class TemporaryViewHolder8 extends BaseViewHolder {
    public TextView title;

    public FlowTagLayout mutil;

    public TemporaryViewHolder8(View itemView) {
        super(itemView);
        title = findViewById(R.id.title);
        mutil = findViewById(R.id.mutil);
    }
}
