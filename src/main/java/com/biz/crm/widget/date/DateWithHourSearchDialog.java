/*
 * Shows a bottom dialog with year, month, day and hour wheels and passes the confirmed values to
 * an OnHourSelectedListener. Optional setters preset the first year and the initial date before
 * showing. Every onStart inflates the hour layout again, refills any unset value from TimeUtil and
 * rebuilds the wheel items. initDay swaps the day wheel among four prebuilt lists of 28 to 31 days
 * when the year or month changes. The hour wheel is independent of the date wheels and starts at
 * the current hour.
 */
package com.biz.crm.widget.date;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DateWithHourSearchDialog extends Dialog implements View.OnClickListener {
    OnSelectTimeCancelListener onSelectTimeCancelListener;
    OnHourSelectedListener onTimeSelected;
    private TextView tvCancel;
    private TextView tvTitleSearch;
    private TextView tvOk;
    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;
    private WheelView wvHour;
    private Context context;
    private String title;
    /**
     * Negative values mean "use today" and are replaced in initData; after that, they keep the
     * replaced value for later starts.
     */
    int currentYear = -1;
    int currentMonth = -1;
    int currentDay = -1;
    /**
     * Zero or less means the year list begins at the current year.
     */
    int minYear = 0;
    List<String> years;
    List<String> months;
    List<String> hours;
    List<String> days28;
    List<String> days29;
    List<String> days30;
    /**
     * One day list per month length, rebuilt on each start and installed on the day wheel by
     * initDay.
     */
    List<String> days31;

    public DateWithHourSearchDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    /**
     * Only this constructor sets a title; the others leave the title view empty.
     */
    public DateWithHourSearchDialog(Context context, String title) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.title = title;
        initView();
    }

    protected DateWithHourSearchDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initView replaces the view tree here, so the wheel lookups in initData find the fresh
        // views on each showing.
        initView();
        initData();
    }

    private void initView() {
        setContentView(R.layout.dialog_hour_search);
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
        wvDay = (WheelView) findViewById(R.id.wvThird);
        wvHour = (WheelView) findViewById(R.id.wvFour);
        years = new ArrayList<String>();
        months = new ArrayList<String>();
        hours = new ArrayList<String>();
        days28 = new ArrayList<String>();
        days29 = new ArrayList<String>();
        days30 = new ArrayList<String>();
        days31 = new ArrayList<String>();

        // With minYear unset, the current year is the first entry and earlier years are not
        // offered.
        if (minYear <= 0) {
            minYear = TimeUtil.getCurrentYear();
        }
        if (currentYear < 0) {
            currentYear = TimeUtil.getCurrentYear();
        }

        if (currentMonth < 0) {
            currentMonth = TimeUtil.getCurrentMonth();
        }

        if (currentDay < 0) {
            currentDay = TimeUtil.getCurrentDay();
        }
        int yearSelected = 0;
        int iy = 0;
        // Offers twenty years from minYear. Example: minYear M and currentYear M+5 give
        // yearSelected 5; a currentYear before M or after M+19 leaves the first year selected.
        for (int i = minYear; i < minYear + 20; i++) {
            years.add("" + i);
            if (i == currentYear) {
                yearSelected = iy;
            }
            iy++;
        }

        for (int m = 1; m <= 12; m++) {
            months.add("" + m);
        }

        for (int d28 = 1; d28 <= 28; d28++) {
            days28.add("" + d28);
        }

        for (int d29 = 1; d29 <= 29; d29++) {
            days29.add("" + d29);
        }

        for (int d30 = 1; d30 <= 30; d30++) {
            days30.add("" + d30);
        }

        for (int d31 = 1; d31 <= 31; d31++) {
            days31.add("" + d31);
        }

        wvYear.setItems(years);
        wvMonth.setItems(months);
        wvYear.setSeletion(yearSelected);
        wvMonth.setSeletion(currentMonth - 1);

        // The day list is installed first, so the day index below refers to this month's length.
        initDay(currentMonth, currentYear);

        wvDay.setSeletion(currentDay - 1);

        wvYear.setOnWheelViewListener(new WheelView.OnWheelViewListener() {

            @Override
            public void onSelected(int selectedIndex, String item) {
                if (wvYear.isMoved) {
                    // Keeps currentYear current so that a later month change checks February
                    // against the year shown.
                    currentYear = Integer.parseInt(years.get(selectedIndex - 1));
                    // A new year resets the month to January and the day to 1; month 1 selects the
                    // 31-day list to match.
                    initDay(1, currentYear);
                    wvMonth.setSeletion(0);
                    wvDay.setSeletion(0);
                }
            }
        });

        wvMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {

            @Override
            public void onSelected(int selectedIndex, String item) {
                if (wvMonth.isMoved) {
                    // The selected index is used directly as the month number, relying on the same
                    // WheelView index convention that the year listener offsets by one.
                    initDay(selectedIndex, currentYear);
                    wvDay.setSeletion(0);
                }
            }
        });

        // The hour strings run from 0 to 23, so an hour's list index equals the hour and
        // TimeUtil's current hour serves directly as the selection.
        for (int i = 0; i < 24; i++) {
            hours.add("" + i);
        }
        wvHour.setItems(hours);
        wvHour.setSeletion(TimeUtil.getCurrentHour());
    }

    private void initDay(int currentMonth, int currentYear) {
        if (currentMonth == 2) {
            // A year divisible by 4 and not by 100, or divisible by 400, gets 29 days in February;
            // for example, a year divisible by 100 but not by 400 gets 28.
            if (currentYear % 4 == 0 && currentYear % 100 != 0 || currentYear % 400 == 0) {
                wvDay.setItems(days29);
            } else {
                wvDay.setItems(days28);
            }
        } else if (currentMonth == 1 || currentMonth == 3 || currentMonth == 5 || currentMonth == 7 || currentMonth == 8
                || currentMonth == 10 || currentMonth == 12) {
            wvDay.setItems(days31);
        } else {
            wvDay.setItems(days30);
        }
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
                String day = wvDay.getSeletedItem();
                String hour = wvHour.getSeletedItem();
                // The listener is called without a null check, so it must be set first. Unlike
                // DateSearchDialog, confirming leaves this dialog open; only Cancel calls
                // cancel().
                onTimeSelected.onSelected(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day),
                        Integer.parseInt(hour));
                break;
        }
    }

    public void setOnSelectTimeCancelListener(OnSelectTimeCancelListener onSelectTimeCancelListener) {
        this.onSelectTimeCancelListener = onSelectTimeCancelListener;
    }

    public void setOnTimeSelectedListener(OnHourSelectedListener onTimeSelected) {
        this.onTimeSelected = onTimeSelected;
    }
}
