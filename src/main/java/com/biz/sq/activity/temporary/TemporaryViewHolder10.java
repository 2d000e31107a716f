/*
 * Row holder with an editable text field and a title, both found once when the holder is created
 * and then reused by whatever binds it.
 */
package com.biz.sq.activity.temporary;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseViewHolder;

public class TemporaryViewHolder10 extends BaseViewHolder {
    public EditText text;
    public TextView title;

    public TemporaryViewHolder10(View itemView) {
        super(itemView);
        text=findViewById(R.id.text);
        title=findViewById(R.id.title);
    }
}
