/*
 * Row holder exposing only a LinearLayout container, which is looked up by id once when the holder
 * is built.
 */
package com.biz.sq.activity.temporary;

import android.view.View;
import android.widget.LinearLayout;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseViewHolder;

public class TemporaryViewHolder11 extends BaseViewHolder {
    public LinearLayout linear;


    public TemporaryViewHolder11(View itemView) {
        super(itemView);
        linear=findViewById(R.id.linear);
    }
}
