// Stand-in for the Android-PickerView library's OptionsPickerView (com.bigkoo), which no Maven
// registry here serves. Written from this app's callers: only the members they use.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Dialog with up to three linked wheels: the second lists the options under the first one's
 * choice, the third those under the first two. OK hands the three chosen positions to the
 * OnOptionsSelectListener and closes the dialog.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        final NumberPicker wheel1 = new NumberPicker(context);
        final NumberPicker wheel2 = new NumberPicker(context);
        final NumberPicker wheel3 = new NumberPicker(context);
        content.addView(wheel1);
        if (options2 != null) {
            content.addView(wheel2);
        }
        if (options2 != null && options3 != null) {
            content.addView(wheel3);
        }
        fill(wheel1, options1);
        final Runnable fillThird = () -> fill(wheel3, options3 == null || wheel1.getValue() >= options3.size()
                ? null : at(options3.get(wheel1.getValue()), wheel2.getValue()));
        final Runnable fillSecond = () -> {
            fill(wheel2, at(options2, wheel1.getValue()));
            fillThird.run();
        };
        fillSecond.run();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond.run());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillThird.run());

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
            }
        });
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    /** Shows the items on the wheel at position 0; no items show one blank entry. */
    private static void fill(NumberPicker wheel, List<?> items) {
        int count = items == null || items.isEmpty() ? 1 : items.size();
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(count - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
