package com.biz.core.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 数值输入框：最多保留两位小数，以 "." 开头时补成 "0."。
 */
public class MaxFloatTextWatcher implements TextWatcher {

    private static final int MAX_DECIMALS = 2;
    private final EditText mEditText;

    public MaxFloatTextWatcher(Context context, EditText editText) {
        this.mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        int dot = fixed.indexOf('.');
        if (dot >= 0 && fixed.length() - dot - 1 > MAX_DECIMALS) {
            fixed = fixed.substring(0, dot + MAX_DECIMALS + 1);
        }
        if (!fixed.equals(text)) {
            // setText runs this watcher again, but the text is then already valid.
            mEditText.setText(fixed);
            mEditText.setSelection(fixed.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
