package com.biz.core.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.biz.crm.R;
import com.biz.crm.widget.toast.ToastUtil;

/**
 * Cuts input longer than maxCount back to maxCount characters and shows a toast.
 */
public class MaxTextWatcher  implements TextWatcher {

    private int maxCount;
    private Context context;
    private EditText mEditText;
    public MaxTextWatcher(int maxCount, Context context,EditText editText) {
        this.maxCount  = maxCount;
        this.context = context;
        this.mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence.length() > maxCount) {
            CharSequence truncated = charSequence.subSequence(0, maxCount);
            // setText fires onTextChanged again, but the length now equals maxCount, so it does
            // not repeat.
            mEditText.setText(truncated);
            // Cursor moves to the end of the cut text.
            mEditText.setSelection(truncated.length());
            ToastUtil.showToast(context, context.getString(R.string.text_max_length, maxCount));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
