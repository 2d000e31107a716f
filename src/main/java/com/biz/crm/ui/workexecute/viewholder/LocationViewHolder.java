/*
 * Holds the button and address TextViews of one location row, bound from the row view by
 * ButterKnife.inject in the constructor.
 */
package com.biz.crm.ui.workexecute.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class LocationViewHolder extends BaseViewHolder{
    @InjectView(R.id.btn)
    public TextView mBtn;
    @InjectView(R.id.text_address)
    public TextView mTextAddress;

    public LocationViewHolder(View view) {
        super(view);
        ButterKnife.inject(this,view);
    }
}
