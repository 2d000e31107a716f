/*
 * Dialog with a title, a scrollable text body and one button. Tapping the button calls the
 * optional OnClickListener and then dismisses the dialog. The constructor sets the layout before
 * initViews, because findViewById can only find the views after setContentView. Content is given
 * as a list and shown one entry per line.
 */
package com.biz.crm.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.biz.crm.R;

import java.util.List;

/**
 * 自定义dialog消息提示框
 */
public class SimpleListDialog extends Dialog implements View.OnClickListener {

    // 消息提示框的文本

    public TextView tvTitle;

    public TextView tvContent;

    // 自定义的确认按钮
    private Button btn;

    private OnClickListener listener;

    public interface OnClickListener {
        void onBtnClick(View view);
    }


    public SimpleListDialog(Context context) {
        this(context, null);
    }

    public SimpleListDialog(Context context, OnClickListener listener) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_simple_list);
        this.listener = listener;
        initViews();
    }

    /**
     * 初始化所有控件一些初始化操作
     */
    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvContent = (TextView) findViewById(R.id.tvContent);
        // Lets text taller than the view scroll inside it instead of being cut off.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        btn = (Button) findViewById(R.id.btn);
        //给确认添加点击事件
        btn.setOnClickListener(this);
    }

    public void setButtonText(String text) {
        btn.setText(text);
    }

    /**
     * Overridden to write into the layout's own title view rather than the window title.
     */
    @Override
    public void setTitle(CharSequence title)

    {
        tvTitle.setText(title);

    }

    @Override
    public void setTitle(int titleId) {
        tvTitle.setText(titleId);
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
    }

    /**
     * 填充内容
     *
     * @param contentArray 内容，每个列表项占一行
     */
    public void setContentArray(List<String> contentArray) {
        // A null or empty list leaves the previous content in place. Entries are joined with line
        // breaks and no trailing one, so a list of a and b becomes a, a line break, then b.
        if (contentArray != null && contentArray.size() != 0) {
            StringBuilder array = new StringBuilder();
            for (int i = 0; i < contentArray.size(); i++) {
                if (i != contentArray.size() - 1) {
                    array.append(contentArray.get(i)).append("\n");
                } else {
                    array.append(contentArray.get(i));
                }
            }
            tvContent.setText(array.toString());
        }
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, and the dialog closes even when no listener was given.
        if (v == btn) {
            if (listener != null) {
                listener.onBtnClick(v);
            }
            dismiss();
        }

    }
}
