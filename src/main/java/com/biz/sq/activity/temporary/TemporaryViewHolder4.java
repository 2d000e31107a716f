/*
 * Holds the same three views as the other input rows: a title, a postfix and an editable field.
 * Each is resolved once by id when the holder is constructed.
 */
package com.biz.sq.activity.temporary;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseViewHolder;

public class TemporaryViewHolder4 extends BaseViewHolder {

    public TextView title;

    public TextView postfix;

    public EditText text;

    public TemporaryViewHolder4(View itemView) {
        super(itemView);
        title = findViewById(R.id.title);
        postfix = findViewById(R.id.postfix);
        text = findViewById(R.id.text);
    }
}
