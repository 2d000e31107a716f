// Stand-in for the Android-PickerView library's TimePickerView (com.bigkoo), which no Maven
// registry here serves. Written from this app's callers: only the members they use.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog with a date picker and a wheel for each time field (hours, minutes, seconds) that has a
 * label; its OK button hands the chosen time to the OnTimeSelectListener. The dialog stays open
 * until dismiss is called, so the listener can refuse a time.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Context context;
    private final OnTimeSelectListener listener;
    private final String[] timeLabels;
    private final Calendar date = Calendar.getInstance();
    private AlertDialog dialog;

    private TimePickerView(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        timeLabels = new String[]{builder.hours, builder.mins, builder.seconds};
    }

    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
    }

    public void show() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
        content.addView(datePicker);

        LinearLayout timeRow = new LinearLayout(context);
        timeRow.setGravity(Gravity.CENTER);
        content.addView(timeRow);
        final int[] fields = {Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        final NumberPicker[] wheels = new NumberPicker[fields.length];
        for (int i = 0; i < fields.length; i++) {
            if (timeLabels[i] == null) {
                continue;
            }
            wheels[i] = new NumberPicker(context);
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(i == 0 ? 23 : 59);
            wheels[i].setValue(date.get(fields[i]));
            timeRow.addView(wheels[i]);
            TextView label = new TextView(context);
            label.setText(timeLabels[i]);
            timeRow.addView(label);
        }

        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            for (int i = 0; i < fields.length; i++) {
                if (wheels[i] != null) {
                    chosen.set(fields[i], wheels[i].getValue());
                }
            }
            date.setTimeInMillis(chosen.getTimeInMillis());
            if (listener != null) {
                listener.onTimeSelect(chosen.getTime(), v);
            }
        });
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String hours = "";
        private String mins = "";
        private String seconds = "";

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Year, month and day are shown by the date picker; a time field whose label is null is
         * not shown.
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.hours = hours;
            this.mins = mins;
            this.seconds = seconds;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
