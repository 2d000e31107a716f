/*
 * Shows a bottom dialog with a year wheel and a month wheel, and reports the chosen pair to an
 * OnMonthSelectedListener. The constructor stores the title and year range and inflates the
 * layout. Each onStart inflates it again and refills the wheels, so every showing resets them to
 * the current year and month. It reuses the three-wheel date layout and hides the day wheel and
 * its label. Confirm parses the two selected strings and closes the dialog unless the listener
 * returns false; Cancel just closes it.
 */
package com.biz.crm.widget.date;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月份选择框
 */

public class DateMonthDialog extends Dialog implements View.OnClickListener {

    private WheelView wvYear;
    private WheelView wvMonth;

    OnSelectTimeCancelListener onSelectTimeCancelListener;
    private OnMonthSelectedListener onMonthSelectedListener;

    private TextView tvCancel;
    private TextView tvTitleSearch;
    private TextView tvOk;

    private String title;
    /**
     * How many years before the current year the list starts; this is also the wheel index of the
     * current year.
     */
    private int minZoneYear = 0;
    /**
     * How many entries begin at the current year; the list stops one short of current year plus
     * this value.
     */
    private int maxZoneYear = 5;

    /**
     * Reset to the current year on every start and updated when the user scrolls the year wheel;
     * confirm reads the wheel's item, not this field.
     */
    int currentYear;
    List<String> years;
    List<String> months;

    public DateMonthDialog(Context context, String title, int minZoneYear, int maxZoneYear) {
        super(context, R.style.BottomDialog);
        this.title = title;
        this.minZoneYear = minZoneYear;
        this.maxZoneYear = maxZoneYear;

        // Inflates now so the title and button views exist right after construction; onStart
        // inflates again before the wheels are filled.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-inflating replaces the previous view tree, so the wheels that initData looks up are
        // always the fresh ones.
        initView();
        initData();
    }

    private void initView() {
        setContentView(R.layout.dialog_date_search);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        tvTitleSearch = (TextView) findViewById(R.id.tvTitleSearch);
        tvTitleSearch.setText(title);
        tvOk = (TextView) findViewById(R.id.tvOk);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    private void initData() {
        wvYear = (WheelView) findViewById(R.id.wvFirst);
        wvMonth = (WheelView) findViewById(R.id.wvSecond);
        WheelView wvDay = (WheelView) findViewById(R.id.wvThird);
        // The null checks let the same code run on a layout that lacks the third wheel or its
        // label.
        if (wvDay != null) {
            wvDay.setVisibility(View.GONE);
        }
        View viewDay = findViewById(R.id.txtDay);
        if (viewDay != null) {
            viewDay.setVisibility(View.GONE);
        }
        years = new ArrayList<>();
        months = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH) + 1;
        // The range is [current - minZoneYear, current + maxZoneYear). Example: with min 2 and max
        // 5 around year Y, the list holds Y-2 through Y+4, seven entries.
        for (int i = currentYear - minZoneYear; i < currentYear + maxZoneYear; i++) {
            years.add("" + i);
        }

        for (int m = 1; m <= 12; m++) {
            months.add("" + m);
        }

        wvYear.setItems(years);
        wvMonth.setItems(months);
        // Index minZoneYear is the current year in that list; with min 2, the third entry, Y, is
        // selected.
        wvYear.setSeletion(minZoneYear + 0);
        // Calendar months are zero-based, so currentMonth was shifted to 1..12 and is shifted back
        // to a list index here.
        wvMonth.setSeletion(currentMonth - 1);

        wvYear.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Reacts only to user scrolling; the year is read at selectedIndex - 1, following
                // the index this wheel reports.
                if (wvYear.isMoved) {
                    currentYear = Integer.parseInt(years.get(selectedIndex - 1));
                }
            }
        });

        wvMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                cancel();
                break;
            case R.id.tvOk:
                String year = wvYear.getSeletedItem();
                String month = wvMonth.getSeletedItem();
                if (onMonthSelectedListener != null) {
                    // If the listener returns true, the dialog closes; if it returns false, the
                    // dialog stays open so the user can pick again.
                    if (onMonthSelectedListener.onSelected(Integer.parseInt(year), Integer.parseInt(month))) {
                        cancel();
                    }
                } else {
                    // With no listener set, confirming simply closes the dialog.
                    cancel();
                }
                break;
        }
    }

    public void setOnSelectTimeCancelListener(OnSelectTimeCancelListener onSelectTimeCancelListener) {
        this.onSelectTimeCancelListener = onSelectTimeCancelListener;
    }

    public void setOnMonthSelectedListener(OnMonthSelectedListener onMonthSelectedListener) {
        this.onMonthSelectedListener = onMonthSelectedListener;
    }
}
