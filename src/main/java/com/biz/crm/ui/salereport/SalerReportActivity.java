/*
 * Entry screen for the sales reports: two labels open date pickers that fill the start and end
 * fields, and six buttons open report screens. The first button sends the chosen range to
 * SalerReportSelectPeopleActivity and refuses to go on until both dates are set. Four preset
 * buttons send empty dates and a report name as title and showmess, with an auto-refresh flag. The
 * remaining button opens SectionTaskSearchActivity.
 */
package com.biz.crm.ui.salereport;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.widget.date.TimeDialogUtil;

import java.util.Calendar;

public class SalerReportActivity extends BaseTitleActivity {

    @InjectView(R.id.tv_start_time)
    TextView mTvStartTime;
    @InjectView(R.id.tv_end_time)
    TextView mTvEndTime;
    @InjectView(R.id.btn)
    Button mBtn;
    @InjectView(R.id.btn1)
    Button mBtn1;
    @InjectView(R.id.btn2)
    Button mBtn2;
    @InjectView(R.id.btn3)
    Button mBtn3;
    @InjectView(R.id.btn4)
    Button mBtn4;
    @InjectView(R.id.btn5)
    Button mBtn5;
    /**
     * Dates picked in the dialogs, as yyyy-MM-dd text; both stay null until a date is picked,
     * which the first button checks.
     */
    String start;
    String end;


    @Override
    protected void initView() {
        setToolbarTitle("销售报表");
        setContentView(R.layout.activity_saler_report);
        ButterKnife.inject(this);
        RxUtil.clickQuick(mTvStartTime).subscribe(mO -> {
            // The picker opens at the label's current text, or at today when the label is empty,
            // and offers years from ten years before the current one.
            TimeDialogUtil.showDialog(getActivity(), "开始日期", TextUtils.isEmpty(getText(mTvStartTime))?
                    TimeUtil.getYMD():getText(mTvStartTime), TimeUtil.getCurrentYear() - 10, (year, month, day) -> {
                Calendar calendar = Calendar.getInstance();
                // The picker's month is 1-based and Calendar's is 0-based, so 1 is taken off:
                // March arrives as 3 and is set as 2.
                calendar.set(year, month - 1, day);
                // The same formatted string goes into the field and onto the label, so what is
                // shown always matches what is sent.
                start = TimeUtil.format(TimeUtil.dateToLong(calendar.getTime()), "yyyy-MM-dd");
                setText(mTvStartTime, TimeUtil.format(TimeUtil.dateToLong(calendar.getTime()), "yyyy-MM-dd"));
            });
        });
        RxUtil.clickQuick(mTvEndTime).subscribe(mO -> {
            TimeDialogUtil.showDialog(getActivity(), "结束日期", TextUtils.isEmpty(getText(mTvEndTime))?
                    TimeUtil.getYMD():getText(mTvEndTime), TimeUtil.getCurrentYear() - 10, (year, month, day) -> {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month - 1, day);
                end = TimeUtil.format(TimeUtil.dateToLong(calendar.getTime()), "yyyy-MM-dd");
                setText(mTvEndTime, TimeUtil.format(TimeUtil.dateToLong(calendar.getTime()), "yyyy-MM-dd"));
            });
        });
        // Custom range report: needs both dates, then sends them with empty title and showmess;
        // the next screen then keeps its default title and shows no summary button, because start
        // is not empty.
        RxUtil.clickQuick(mBtn).subscribe(mO -> {
            if (TextUtils.isEmpty(start)) {
                showToast("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(end)) {
                showToast("请选择结束 时间");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("start", start);
            bundle.putString("end", end);
            bundle.putString("title", "");
            bundle.putString("showmess", "");
            bundle.putBoolean("isAutoRefresh", true);
            startActivity(SalerReportSelectPeopleActivity.class, bundle);
        });
        // Preset reports send empty dates and put the report name in both title and showmess; the
        // next screen uses showmess as the report kind sent to the server.
        RxUtil.clickQuick(mBtn1).subscribe(mO -> {
            Bundle bundle = new Bundle();
            bundle.putString("start", "");
            bundle.putString("end", "");
            bundle.putString("title", "日销量");
            bundle.putString("showmess", "日销量");
            bundle.putBoolean("isAutoRefresh", true);
            startActivity(SalerReportSelectPeopleActivity.class, bundle);
        });
        RxUtil.clickQuick(mBtn2).subscribe(mO -> {
            Bundle bundle = new Bundle();
            bundle.putString("start", "");
            bundle.putString("end", "");
            bundle.putString("title", "阶段销量");
            bundle.putString("showmess", "阶段销量");
            // The only preset without auto refresh: the next screen shows its date filter for this
            // showmess and loads nothing until a range comes back from the date screen.
            bundle.putBoolean("isAutoRefresh", false);
            startActivity(SalerReportSelectPeopleActivity.class, bundle);
        });
        RxUtil.clickQuick(mBtn3).subscribe(mO -> {
            // Opens the search screen without any extras.
            startActivity(SectionTaskSearchActivity.class);
        });
        RxUtil.clickQuick(mBtn4).subscribe(mO -> {
            Bundle bundle = new Bundle();
            bundle.putString("start", "");
            bundle.putString("end", "");
            bundle.putString("title", "本月销量");
            bundle.putString("showmess", "本月销量");
            bundle.putBoolean("isAutoRefresh", true);
            startActivity(SalerReportSelectPeopleActivity.class, bundle);
        });
        RxUtil.clickQuick(mBtn5).subscribe(mO -> {
            Bundle bundle = new Bundle();
            bundle.putString("start", "");
            bundle.putString("end", "");
            bundle.putString("title", "上月销量");
            bundle.putString("showmess", "上月销量");
            bundle.putBoolean("isAutoRefresh", true);
            startActivity(SalerReportSelectPeopleActivity.class, bundle);
        });
    }

}
