/*
 * Holds a title, a postfix label and an editable text view for one row. All three are resolved by
 * id in the constructor and kept as public fields.
 */
package com.biz.sq.activity.temporary;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseViewHolder;

public class TemporaryViewHolder3 extends BaseViewHolder {

    public TextView title;

    public TextView postfix;

    public EditText text;

    public TemporaryViewHolder3(View itemView) {
        super(itemView);
        title = findViewById(R.id.title);
        postfix = findViewById(R.id.postfix);
        text = findViewById(R.id.text);
    }
}
