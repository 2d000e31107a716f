package com.biz.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.biz.crm.R;
import com.biz.crm.widget.CustomerDialog;
import com.biz.crm.widget.CustomerInputDialog;
import com.biz.crm.widget.CustomerSingleBtnDialog;
import com.biz.crm.widget.SimpleListDialog;

import java.util.List;

import rx.functions.Action1;

/**
 * 常用对话框的创建。create* 只创建，由调用方 show()；createDialogView 和 showPhotoTakeDialog 直接显示。
 */
public class DialogUtil {

    /**
     * 两个按钮的确认框
     */
    public static CustomerDialog createCustomerDialog(Context context, CustomerDialog.OnClickListener listener,
                                                      String title, String msg, String noText, String yesText) {
        return new CustomerDialog(context, listener, title, msg, noText, yesText);
    }

    public static CustomerDialog createCustomerDialog(Context context, CustomerDialog.OnClickListener listener,
                                                      int titleRes, int msgRes, int noTextRes, int yesTextRes) {
        return createCustomerDialog(context, listener, context.getString(titleRes), context.getString(msgRes),
                context.getString(noTextRes), context.getString(yesTextRes));
    }

    /**
     * 单个按钮的提示框
     */
    public static CustomerSingleBtnDialog createCustomerSingleBtnDialog(Context context, String title, String msg,
                                                                        String btnText,
                                                                        CustomerSingleBtnDialog.OnClickListener listener) {
        return new CustomerSingleBtnDialog(context, title, msg, btnText, listener);
    }

    /**
     * 带输入框的确认框，确认时把输入内容交给 listener
     */
    public static CustomerInputDialog createCustomerInputDialog(Context context,
                                                                CustomerInputDialog.OnInputClickListener listener,
                                                                String title, String noText, String yesText) {
        return new CustomerInputDialog(context, listener, title, noText, yesText);
    }

    /**
     * 标题、逐行列出的内容和一个关闭按钮
     */
    public static SimpleListDialog createSimpleListDialog(Context context, String title, List<String> contents,
                                                          String btnText) {
        SimpleListDialog dialog = new SimpleListDialog(context);
        dialog.setTitle(title);
        dialog.setContentArray(contents);
        dialog.setButtonText(btnText);
        return dialog;
    }

    /**
     * Shows a message with one confirm button that only closes it.
     */
    public static AlertDialog createDialogView(Context context, String msg) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.btn_confirm, null)
                .create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog createDialogView(Context context, int msgRes) {
        return createDialogView(context, context.getString(msgRes));
    }

    /**
     * Shows a message with two buttons: the first listener and text on the left, the second on the
     * right.
     */
    public static AlertDialog createDialogView(Context context, String msg,
                                               DialogInterface.OnClickListener leftListener, int leftTextRes,
                                               DialogInterface.OnClickListener rightListener, int rightTextRes) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(leftTextRes, leftListener)
                .setPositiveButton(rightTextRes, rightListener)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Asks for camera or album; the callback gets 0 for camera and 1 for album.
     */
    public static void showPhotoTakeDialog(Activity activity, final Action1<Integer> callback) {
        String[] items = activity.getResources().getStringArray(R.array.array_select_phote);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.text_select_photo_title)
                .setItems(items, (d, which) -> callback.call(which))
                .create();
        dialog.setCancelable(true);
        dialog.show();
    }
}
