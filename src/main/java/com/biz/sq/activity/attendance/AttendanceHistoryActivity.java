/*
 * Shows the user's attendance history between a start date and an end date, each picked in a
 * bottom date dialog. Picking a start date clears the end date, and the end dialog only accepts a
 * day on or after the start. The search button sends both dates with the position id and puts the
 * returned list into HistoryAdapter. Each row shows the sign-in time, type, status and address,
 * and tapping its image opens the picture in a dialog.
 */
package com.biz.sq.activity.attendance;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.AppUtils;
import com.biz.core.utils.ImageUtils;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.widget.date.DateSearchDialog;
import com.biz.crm.widget.date.OnDateSelectedListener;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.HistoryCheckWorkInfo;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 考勤历史
 */
public class AttendanceHistoryActivity extends BaseTitleActivity {
    /**
     * The start date parts are kept so the end dialog can rebuild the start date and compare the
     * two.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int startHour;
    /**
     * Both hold yyyy-MM-dd text and stay null until a date is picked; search is not blocked while
     * they are null.
     */
    private String startTimeStr;
    private String endTimeStr;
    private TextView mTime1;
    private TextView mTime2;
    private AppCompatImageView btnSearch;
    /**
     * The list from the last successful search, also handed to the adapter.
     */
    private List<HistoryCheckWorkInfo> mInfo;

    SuperRecyclerView mRecyclerView;
    private HistoryAdapter mAdapter;

    @Override
    protected void initView() {
        setToolbarTitle(R.string.text_attendance_history);
        setContentView(R.layout.activity_list_time_search);
        ButterKnife.inject(this);
        mRecyclerView = (SuperRecyclerView) findViewById(R.id.list);
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new HistoryAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mTime1 = (TextView) findViewById(R.id.time1);
        mTime2 = (TextView) findViewById(R.id.time2);
        mTime1.setText(getString(R.string.start_date));
        mTime2.setText(getString(R.string.end_date));
        btnSearch = (AppCompatImageView) findViewById(R.id.btn_search);

        initClickListener();
    }


    private void initClickListener() {
        mTime1.setOnClickListener(v -> {
            // The end date is cleared along with its label until a new end date is picked.
            mTime2.setText("");
            endTimeStr = null;
            initDialog1(getString(R.string.start_date));
        });
        mTime2.setOnClickListener(v -> {
            initDialog1(getString(R.string.end_date));
        });
        // Each search replaces the adapter's whole list. The progress view is closed by the error
        // or completion callback.
        btnSearch.setOnClickListener(v -> {
            showProgressView(getString(R.string.add_loading));
            Request.builder()
                    .method("tsWorkAttendanceController:findTsWorkHistoryList")
                    .addBody("beginDate", startTimeStr)//开始时间
                    .addBody("endDate", endTimeStr)//结束时间
                    .addBody("posId", getUserInfoEntity().getPosId())
                    .priorityType(PriorityType.immediate)
                    .toJsonType(new TypeToken<GsonResponseBean<List<HistoryCheckWorkInfo>>>() {
                    }.getType())
                    .requestPI(getActivity())
                    .subscribe(b -> {
                        if (b.isEffective()) {
                            // businessObject is cast to the list type that was requested through
                            // the TypeToken above.
                            mInfo = (List<HistoryCheckWorkInfo>) b.businessObject;
                            mAdapter.setList(mInfo);
                        } else {
                            showToast(b.getMsg());
                        }
                    }, throwable -> {
                        dissmissProgressView();
                        showToast(throwable);
                    }, () -> {
                        dissmissProgressView();
                    });
        });
    }


    /**
     * Which date gets set depends on whether title equals the localized start_date or end_date
     * string, so callers must pass exactly one of those. The dialog spans the screen width and
     * opens from the bottom with the AnimBottom animation.
     */
    private void initDialog1(final String title) {
        DateSearchDialog dialog = new DateSearchDialog(this,title);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = AppUtils.getScreenWidth(this);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.show();
        dialog.setOnTimeSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onSelected(int year, int month, int day) {
                if (title.equals(getString(R.string.start_date))) {
                    // The picked parts are parsed through TimeUtil.stringToDate and formatted with
                    // yyyy-MM-dd, so the label and startTimeStr get zero-padded month and day.
                    String stringDateTime = new SimpleDateFormat("yyyy-MM-dd")
                            .format(TimeUtil.stringToDate(year +
                                    "-" + month +
                                    "-" + day).getTime());


                    startYear = year;
                    startMonth = month;
                    startDay = day;
                    startTimeStr = stringDateTime;
                    mTime1.setText(stringDateTime);
                    // The dialog closes only after a date has been accepted.
                    dialog.cancel();
                } else if (title.equals(getString(R.string.end_date))) {
                    // The end date may equal the start date or come after it. An earlier day shows
                    // date_error_log and leaves the dialog open so the user can pick again.
                    if (TimeUtil.stringToDate(startYear +
                            "-" + startMonth +
                            "-" + startDay)
                            .getTime() <= TimeUtil.stringToDate(year
                            + "-" + month + "-" + day).getTime()) {
                        String stringDateTime = new SimpleDateFormat("yyyy-MM-dd")
                                .format(TimeUtil.stringToDate(year +
                                        "-" + month +
                                        "-" + day).getTime());
                        endTimeStr = stringDateTime;
                        mTime2.setText(stringDateTime);
                        dialog.cancel();
                    } else {
                        showToast(R.string.date_error_log);
                    }
                }
            }
        });
    }

    // 历史签到列表适配器
    private class HistoryAdapter extends BaseRecyclerViewAdapter<HistoryCheckWorkInfo> {
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_line4_with_image,parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Null fields are set to empty text rather than skipped, so a recycled row does not
            // keep the previous item's text.
            if (getItem(position).onAttendanceTime != null) {
                holder.setTextView(R.id.text1, "签到时间：" + getItem(position).onAttendanceTime);
            } else {
                holder.setTextView(R.id.text1, "");
            }
            // 工作签到类型 0：上班签到  1：下班签退
            switch (Integer.valueOf(getItem(position).workType)) {
                case 0:
                    holder.setTextView(R.id.text3, "签到类型：上班签到");
                    if (getItem(position).attendanceStatus == 1) {
                        holder.setTextView(R.id.text2, "签到状态：迟到");
                    }else {
                        holder.setTextView(R.id.text2, "签到状态：正常");
                    }
                    break;
                case 1:
                    holder.setTextView(R.id.text3, "签到类型：下班签退");
                    if (getItem(position).attendanceStatus == 1) {
                        holder.setTextView(R.id.text2, "签到状态：早退");
                    }else {
                        holder.setTextView(R.id.text2, "签到状态：正常");
                    }
                    break;
            }
            if (getItem(position).attendanceAddress != null) {
                holder.setTextView(R.id.text4, "签到地址：" + getItem(position).attendanceAddress);
            } else {
                holder.setTextView(R.id.text4, "");
            }
            // The listener captures the position at bind time and opens that item's pictureId.
            holder.findViewById(R.id.image).setOnClickListener(v1 -> {
                showDialog((ViewGroup) holder.itemView, getItem(position).pictureId);
            });
        }

        // 弹出图片对话框
        private void showDialog(ViewGroup viewGroup,String pictureId) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_dialog_layout, viewGroup, false);
            AppCompatImageView icon = (AppCompatImageView) view.findViewById(R.id.icon);
            ImageUtils.getInstance().loadHttp(icon,pictureId);
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.dialogTheme);
            AlertDialog dialog = builder.create();
            dialog.setView(view);
            dialog.show();
        }
    }
}
