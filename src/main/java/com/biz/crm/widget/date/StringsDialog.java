/*
 * Shows a bottom dialog with a single wheel over a caller-supplied list of strings, and reports
 * the chosen string and its index. The list and the initial index come from the first constructor.
 * onStart re-inflates the layout and loads the list into the wheel. Confirm passes the selection
 * to an OnStringSelectedListener and closes the dialog; Cancel closes it and then notifies an
 * OnSelectTimeCancelListener.
 */
package com.biz.crm.widget.date;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.crm.widget.WheelView;

import java.util.List;

public class StringsDialog extends Dialog implements View.OnClickListener {

    OnSelectTimeCancelListener onSelectTimeCancelListener;
    OnStringSelectedListener onTimeSelected;
    private TextView tvCancel;
    private TextView tvTitleSearch;
    private TextView tvOk;
    private WheelView wvHours;
    private Context context;
    private String title;
    /**
     * The items shown; this may be null until initData, which replaces null with an empty list.
     */
    List<String> attrs;
    /**
     * The initial wheel index supplied by the caller; the other constructors leave it at 0.
     */
    int seletion;

    public StringsDialog(Context context, String title, List<String> listData, int seletion) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.title = title;
        this.attrs = listData;
        this.seletion = seletion;

        initView();
    }

    public StringsDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    protected StringsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
        initData();
    }

    private void initView() {
        setContentView(R.layout.dialog_spinner);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        tvTitleSearch = (TextView) findViewById(R.id.tvTitleSearch);
        tvTitleSearch.setText(title);
        tvOk = (TextView) findViewById(R.id.tvOk);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    private void initData() {
        wvHours = (WheelView) findViewById(R.id.wvFirst);
        // The stored index is applied before the items are loaded into the wheel.
        wvHours.setSeletion(seletion);
        if (attrs == null) {
            attrs = Lists.newArrayList();
        }
        wvHours.setItems(attrs);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                cancel();
                // Both listeners are called without a null check, so each must be set before its
                // button can be tapped.
                onSelectTimeCancelListener.onCancel();
                break;
            case R.id.tvOk:
                final String hours = wvHours.getSeletedItem();
                // The wheel's reported index is passed along with the text, so callers can map the
                // choice back to their own list.
                onTimeSelected.onSelected(hours, wvHours.getSeletedIndex());
                cancel();
                break;
        }
    }

    public void setOnSelectTimeCancelListener(OnSelectTimeCancelListener onSelectTimeCancelListener) {
        this.onSelectTimeCancelListener = onSelectTimeCancelListener;
    }

    public void setOnStringSelectedListener(OnStringSelectedListener onTimeSelected) {
        this.onTimeSelected = onTimeSelected;
    }
}
