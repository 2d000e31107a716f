package com.biz.crm.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认对话框：标题、内容、左"否"右"是"两个按钮；点任一按钮先关闭再回调。
 * The static builders here are shared by the other dialogs of this package.
 */
public class CustomerDialog extends Dialog {

    public interface OnClickListener {
        void onYesClick(View v);

        void onNoClick(View v);
    }

    public CustomerDialog(Context context, final OnClickListener listener, CharSequence title, CharSequence msg,
                          CharSequence noText, CharSequence yesText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = createPanel(context, title);
        panel.addView(createMessage(context, msg));
        LinearLayout buttons = addButtonRow(context, panel);
        TextView no = addButton(context, buttons, noText, false);
        buttons.addView(createLine(context, false));
        TextView yes = addButton(context, buttons, yesText, true);
        no.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onNoClick(v);
            }
        });
        yes.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onYesClick(v);
            }
        });
        setPanel(this, panel);
    }

    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * White rounded panel with a bold centred title.
     */
    static LinearLayout createPanel(Context context, CharSequence title) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        panel.setBackground(bg);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp(context, 16), dp(context, 16), dp(context, 16), 0);
        panel.addView(titleView);
        return panel;
    }

    static TextView createMessage(Context context, CharSequence msg) {
        TextView msgView = new TextView(context);
        msgView.setText(msg);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        msgView.setTextColor(0xFF666666);
        msgView.setGravity(Gravity.CENTER);
        msgView.setPadding(dp(context, 16), dp(context, 16), dp(context, 16), dp(context, 16));
        return msgView;
    }

    static View createLine(Context context, boolean horizontal) {
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        line.setLayoutParams(horizontal
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        return line;
    }

    /**
     * Adds a line and then a horizontal row for the buttons to the panel.
     */
    static LinearLayout addButtonRow(Context context, LinearLayout panel) {
        panel.addView(createLine(context, true));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));
        return row;
    }

    static TextView addButton(Context context, LinearLayout row, CharSequence text, boolean primary) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(primary ? 0xFF009FE8 : 0xFF666666);
        button.setGravity(Gravity.CENTER);
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    /**
     * Shows the panel without the window frame, 80% of the screen wide. The dialog must have
     * requested FEATURE_NO_TITLE in its constructor.
     */
    static void setPanel(Dialog dialog, View panel) {
        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(dialog.getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
