/*
 * Row holder caching a Spinner and its title label, each found by id once when the holder is
 * created.
 */
package com.biz.sq.activity.temporary;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseViewHolder;

public class TemporaryViewHolder9 extends BaseViewHolder {

    public Spinner spinner;
    public TextView title;

    public TemporaryViewHolder9(View itemView) {
        super(itemView);
        spinner=findViewById(R.id.spinner);
        title=findViewById(R.id.title);
    }
}
