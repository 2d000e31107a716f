/*
 * Builds and shows pickers for a date, a month, or one string from a list, and passes the user's
 * pick to a listener supplied by the caller. Each builder sets the dialog window to the full
 * screen width, pins it to the bottom with the bottom slide animation, and dismisses it on the
 * back key, on the dialog's own cancel callback and on a touch outside. The date overloads all end
 * in the five-argument showDialog, which can preset the wheels from a "yyyy-MM-dd" string, often
 * the text a TextView already shows. The month and string builders pass their listener straight to
 * the dialog, so they add no dismiss after a pick.
 */
package com.biz.crm.widget.date;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;

import java.util.Calendar;
import java.util.List;

public class TimeDialogUtil {
    /**
     * minY goes to setMinYear unchanged, and the shorter overloads pass 0. data is parsed with
     * TimeUtil.parse, and only a positive result presets year, month and day. An empty string,
     * text that does not parse, or a time at or before the epoch leaves the dialog's own defaults.
     */
    public static void showDialog(final Context context, String title, final String data,int minY, final OnDateSelectedListener onTimeSelected) {
        final DateSearchDialog dialog = new DateSearchDialog(context, title);
        dialog.setMinYear(minY);
        if(!TextUtils.isEmpty(data)){
            long date =  TimeUtil.parse(data, "yyyy-MM-dd");
            if(date>0){
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(date);
                dialog.setCurrentYear(cal.get(Calendar.YEAR));
                // Calendar.MONTH counts from zero, so a fifth-month date comes back as 4 and the
                // dialog is given 5.
                dialog.setCurrentMonth(cal.get(Calendar.MONTH)+1);
                dialog.setCurrentDay(cal.get(Calendar.DAY_OF_MONTH));
            }
        }

        // The window is sized, placed and animated before show(), so the dialog first appears at
        // full width at the bottom.
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // The back key dismisses the dialog and returns true to consume the event. Any other key
        // returns false and gets its default handling.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog1.dismiss();
                return true;
            }
            return false;
        });
        dialog.setOnSelectTimeCancelListener(() -> dialog.dismiss());

        // An outside touch cancels the dialog, and this listener then dismisses it. The back key
        // never reaches this path because the key listener above handles it first.
        dialog.setOnCancelListener(dialog1 -> dialog1.dismiss());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        // A null onTimeSelected is allowed. The dialog still dismisses after a pick, just without
        // a callback.
        dialog.setOnTimeSelectedListener((year, month, day) -> {
            if (onTimeSelected != null) {
                onTimeSelected.onSelected(year, month, day);
            }
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Opens with no preset date and a minimum year of 0.
     */
    public static void showDialog(final Context context, String title, final OnDateSelectedListener onDateSelectedListener) {

        showDialog(context, title, "", 0,onDateSelectedListener);
    }

    /**
     * Presets from whatever the TextView shows. Text that is not in yyyy-MM-dd form leaves the
     * defaults.
     */
    public static void showDialog(final TextView v, String title, final OnDateSelectedListener onDateSelectedListener) {

        showDialog(v.getContext(), title, v.getText().toString(),0, onDateSelectedListener);
    }

    public static void showDialog(TextView v, String title,int minY, OnDateSelectedListener onDateSelectedListener) {

        showDialog(v.getContext(), title, v.getText().toString(),minY, onDateSelectedListener);
    }

    /**
     * Asks for offsets 0 to 20. showMonthDialog adds one to the upper offset, so DateMonthDialog
     * receives 0 and 21.
     */
    public static void showNowMonthDialog(final Context context, String title, final OnMonthSelectedListener onTimeSelected) {

        showMonthDialog(context,title,0,20,onTimeSelected);
    }

    public static void showMonthDialog(final Context context, String title, int minYearOffset, int maxYearOffset, final OnMonthSelectedListener onTimeSelected) {
        // maxYearOffset is raised by one before it reaches the constructor: 20 becomes 21.
        // DateMonthDialog decides how the offsets turn into years.
        final DateMonthDialog dialog = new DateMonthDialog(context, title,minYearOffset,maxYearOffset+1);

        final Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog1.dismiss();
                return true;
            }
            return false;
        });
        dialog.setOnSelectTimeCancelListener(() -> dialog.dismiss());

        dialog.setOnCancelListener(dialog1 -> dialog1.dismiss());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        // The listener is handed over unwrapped. Unlike the date builder, this method adds no
        // dismiss after a selection.
        dialog.setOnMonthSelectedListener(onTimeSelected);

        dialog.show();
    }

    public static void showStringDialog(final Context context, String title, List<String> strings, final OnStringSelectedListener onStringSelectedListener) {
        // The list goes to StringsDialog as given. As with the month dialog, the selection
        // listener is passed through with no dismiss wrapper.
        final StringsDialog dialog = new StringsDialog(context, title,strings,0);

        final Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog1.dismiss();
                return true;
            }
            return false;
        });
        dialog.setOnSelectTimeCancelListener(() -> dialog.dismiss());

        dialog.setOnCancelListener(dialog1 -> dialog1.dismiss());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnStringSelectedListener(onStringSelectedListener);

        dialog.show();
    }
}
