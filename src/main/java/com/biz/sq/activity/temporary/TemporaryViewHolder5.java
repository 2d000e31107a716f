/*
 * Row holder for a title and a time label; note that the time field is bound to the view with id
 * time1.
 */
package com.biz.sq.activity.temporary;

import android.view.View;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseViewHolder;

public class TemporaryViewHolder5 extends BaseViewHolder {
    public TextView time;
    public TextView title;

    public TemporaryViewHolder5(View itemView) {
        super(itemView);
        time=findViewById(R.id.time1);
        title=findViewById(R.id.title);
    }
}
