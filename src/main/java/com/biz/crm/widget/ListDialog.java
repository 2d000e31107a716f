package com.biz.crm.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 列表选择框：标题加一个列表。点中一项时回调，回调返回 true 则关闭。同一个对象可反复 show。
 */
public class ListDialog extends Dialog {

    public interface ListDialogCallBack {
        boolean onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public ListDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void show(String title, ListAdapter adapter, final ListDialogCallBack callBack) {
        Context context = getContext();
        LinearLayout panel = CustomerDialog.createPanel(context, title);
        panel.addView(CustomerDialog.createLine(context, true));
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (callBack == null || callBack.onItemClick(parent, view, position, id)) {
                dismiss();
            }
        });
        panel.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        CustomerDialog.setPanel(this, panel);
        show();
    }
}
