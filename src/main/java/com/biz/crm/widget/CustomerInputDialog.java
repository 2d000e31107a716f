package com.biz.crm.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入对话框：标题、输入框、"否""是"两个按钮；点"是"把输入的文字交给回调。点任一按钮都会关闭。
 */
public class CustomerInputDialog extends Dialog {

    public interface OnInputClickListener {
        void onYesClick(View v, String inputTxt);

        void onNoClick(View v);
    }

    public CustomerInputDialog(Context context, final OnInputClickListener listener, CharSequence title,
                               CharSequence noText, CharSequence yesText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = CustomerDialog.createPanel(context, title);
        final EditText input = new EditText(context);
        input.setHint(title);
        input.setMinLines(3);
        input.setGravity(android.view.Gravity.TOP | android.view.Gravity.START);
        int pad = CustomerDialog.dp(context, 16);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad, pad, pad, pad);
        panel.addView(input, lp);
        LinearLayout buttons = CustomerDialog.addButtonRow(context, panel);
        TextView no = CustomerDialog.addButton(context, buttons, noText, false);
        buttons.addView(CustomerDialog.createLine(context, false));
        TextView yes = CustomerDialog.addButton(context, buttons, yesText, true);
        no.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onNoClick(v);
            }
        });
        yes.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onYesClick(v, input.getText().toString().trim());
            }
        });
        CustomerDialog.setPanel(this, panel);
    }
}
