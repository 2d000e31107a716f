/*
 * Row holder that looks up its title, postfix and editable text views once in the constructor, so
 * binders can set them through these fields instead of searching the row again.
 */
package com.biz.sq.activity.temporary;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseViewHolder;

public class TemporaryViewHolder1 extends BaseViewHolder {
    public TextView title;

    public TextView postfix;

    public EditText text;

    public TemporaryViewHolder1(View itemView) {
        super(itemView);
        title=findViewById(R.id.title);
        postfix=findViewById(R.id.postfix);
        text=findViewById(R.id.text);
    }
}
