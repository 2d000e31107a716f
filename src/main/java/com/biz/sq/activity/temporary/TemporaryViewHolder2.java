/*
 * Row holder caching an editable text view, its title and a postfix label. All are found by id
 * once, so each bind reuses the same references.
 */
package com.biz.sq.activity.temporary;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseViewHolder;

public class TemporaryViewHolder2 extends BaseViewHolder {
    public EditText text;

    public TextView title;

    public TextView postfix;

    public TemporaryViewHolder2(View itemView) {
        super(itemView);
        text = findViewById(R.id.text);
        title = findViewById(R.id.title);
        postfix = findViewById(R.id.postfix);
    }
}
