package com.biz.crm.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 单按钮提示框：标题、内容、一个按钮；点按钮先关闭再回调。
 */
public class CustomerSingleBtnDialog extends Dialog {

    public interface OnClickListener {
        void onBtnClick(View v);
    }

    public CustomerSingleBtnDialog(Context context, CharSequence title, CharSequence msg, CharSequence btnText,
                                   final OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = CustomerDialog.createPanel(context, title);
        panel.addView(CustomerDialog.createMessage(context, msg));
        TextView button = CustomerDialog.addButton(context, CustomerDialog.addButtonRow(context, panel), btnText, true);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onBtnClick(v);
            }
        });
        CustomerDialog.setPanel(this, panel);
    }
}
