/*
 * Row holder pairing a title with a FlowTagLayout found under id single, both resolved once in the
 * constructor.
 */
package com.biz.sq.activity.temporary;

import android.view.View;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseViewHolder;

public class TemporaryViewHolder7 extends BaseViewHolder {

    public TextView title;

    public FlowTagLayout single;
    public TemporaryViewHolder7(View itemView) {
        super(itemView);
        title=findViewById(R.id.title);
        single=findViewById(R.id.single);
    }
}
