/*
 * Lets the user create or edit a travel application and posts it to the backend. initView inflates
 * the layout, binds views and wires click handlers, then pre-fills fields from a
 * TravelApplyListInfo passed in the intent, if there is one. The date picker and radio group keep
 * startTime and isAccommodation in step with the form. The submit handler validates four fields,
 * and SubmitData sends the request, announces success on the event bus and closes the screen.
 */
package com.biz.crm.ui.travelmanager;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.AppUtils;
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.crm.widget.date.DateSearchDialog;
import com.biz.crm.widget.date.TimeDialogUtil;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.TravelApplyListInfo;
import com.biz.sq.event.TravelApplyListEvent;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AddTravelActivity extends BaseLocationActivity {
    @InjectView(R.id.text_line_1_left)
    TextView mStartDate;
    @InjectView(R.id.text_line_3_left)
    EditText mTextline3left;
    @InjectView(R.id.text_line_2_left)
    TextView mTextAddress;
    @InjectView(R.id.text_line_5_left)
    TextView mTextline5left;
    @InjectView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @InjectView(R.id.text_line_4_left)
    EditText mTextline4left;
    @InjectView(R.id.btnSubmit)
    Button btnSubmit;
    @InjectView(R.id.btn)
    TextView mBtnRefresh;
    @InjectView(R.id.rb1)
    RadioButton mRb1;
    @InjectView(R.id.rb2)
    RadioButton mRb2;
    @InjectView(R.id.et_address_start)
    EditText addressStartET;
    private int startYear;
    private int startMonth;
    private int startDay;
    /**
     * Date value sent to the server, either copied from the intent data or built as year-month-day
     * by the date dialog; the text shown to the user is formatted separately.
     */
    private String startTime;
    /**
     * Sent as isLive 1 or 0; starts true and changes only through the radio group listener, which
     * sets it true exactly when rb1 is checked.
     */
    private boolean isAccommodation = true;
    /**
     * Non-null only when editing; its id then goes into the save request.
     */
    TravelApplyListInfo mInfo;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.add_travel));
        setContentView(R.layout.activity_add_travel);
        this.mInfo = (TravelApplyListInfo) getIntent().getParcelableExtra("activity_key");
        // Must follow setContentView, because binding looks views up by id and fails on any that
        // are missing.
        ButterKnife.inject(this);
        attendance = getAttendance();
        // Registered before initData, so checking rb1 or rb2 there also updates isAccommodation.
        this.mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> isAccommodation = checkedId == R.id.rb1);

        addViewClick(mStartDate, v -> initDialog(getString(R.string.start_date)));
        addViewClick(mBtnRefresh, v -> {
            startLocation(true);
            showToast("正在定位");
            attendance = getAttendance();

        });
        // Validation stops at the first empty field, checking date, destination, reason and start
        // address in that order, with one toast for the missing value.
        addViewClick(btnSubmit, v -> {
            if (TextUtils.isEmpty(mStartDate.getText().toString().trim())) {
                ToastUtil.showToast(getActivity(), getString(R.string.start_time_text));
                return;
            }
            if (TextUtils.isEmpty(mTextline3left.getText().toString().trim())) {
                ToastUtil.showToast(getActivity(), getString(R.string.place_business));
                return;
            }
            if (TextUtils.isEmpty(mTextline4left.getText().toString().trim())) {
                ToastUtil.showToast(getActivity(), getString(R.string.travel_reason));
                return;
            }
            if (TextUtils.isEmpty(addressStartET.getText().toString().trim())) {
                ToastUtil.showToast(getActivity(), getString(R.string.address_start));
                return;
            }
            SubmitData();
        });
        // Transport is picked from five fixed labels, and the chosen label is written straight
        // into the text view that SubmitData later reads.
        addViewClick(mTextline5left, (View.OnClickListener) view -> {
            List<String> strings = Lists.newArrayList();
            strings.add("高铁");
            strings.add("普列");
            strings.add("飞机");
            strings.add("汽车");
            strings.add("轮船");
            TimeDialogUtil.showStringDialog(getActivity(), "交通工具", strings, (m, selected) -> mTextline5left.setText(m));
        });

        // Runs last so that every listener above is already attached when fields are pre-filled.
        initData(mInfo);
    }

    /**
     * A null info leaves the form empty for a new entry. An isLive of 1 checks rb1, and any other
     * value checks rb2. startTime is copied too, because the request's startDate comes from it
     * rather than from the date text view.
     */
    private void initData(TravelApplyListInfo mInfo) {
        if (mInfo != null) {
            setText(mStartDate, mInfo.getStartDate());
            startTime = mInfo.getStartDate();
            setText(mTextline3left, mInfo.getTravelDestination());
            setText(mTextline5left, mInfo.getTravelTransport());
            if (mInfo.getIsLive() == 1) {
                mRb1.setChecked(true);
            } else {
                mRb2.setChecked(true);
            }
            setText(mTextline4left, mInfo.getTravelReason());
        }
    }

    /**
     * Builds one save request from the form: an empty id when there is no existing info, user and
     * position details from the logged-in user, and the text of each field. The progress view
     * shown here is dismissed on error or on completion.
     */
    private void SubmitData() {
        showProgressView(getString(R.string.add_loading));
        Request.builder().method("tsTravelApplyController:saveTsTravelApply")
                .addBody("id", mInfo == null ? "" : mInfo.getId())
                .addBody("userName", getUser_2().getUserName())
                .addBody("applyName", getUser_2().getUserInfoEntity() != null ? getUser_2().getUserInfoEntity().getRealName() : "")
                .addBody("startDate", startTime)
                .addBody("gpsAddress", "0")// 地址
                .addBody("longitude", "0")// 经度
                .addBody("latitude", "0")// 纬度
                .addBody("travelTransport", mTextline5left.getText().toString())// 交通工具
                .addBody("startAddress", addressStartET.getText().toString())
                .addBody("travelDestination", mTextline4left.getText().toString())
                .addBody("isLive", isAccommodation ? 1 : 0)
                .addBody("travelDestination", mTextline3left.getText().toString())
                .addBody("travelReason", mTextline4left.getText().toString())
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("posName", getUserInfoEntity().getPosName())
                .actionType(ActionType.attendance_management)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType()).requestPI(getActivity())
                .subscribe(b -> {
            // Success posts TravelApplyListEvent for listeners and finishes the activity;
            // otherwise the server's message is shown.
            if (b.isEffective()) {
                ToastUtil.showToast(getActivity(), getString(R.string.submit_success));
                EventBus.getDefault().post(new TravelApplyListEvent());
                finish();
            } else {
                showToast(b.getMsg());
            }

        }, throwable -> {
            dissmissProgressView();
            showToast(throwable);
        }, this::dissmissProgressView);
    }


    /**
     * Shows a full-width date dialog anchored at the bottom of the screen; the title both labels
     * the dialog and selects which fields the chosen date fills.
     */
    private void initDialog(final String title) {
        final DateSearchDialog dialog = new DateSearchDialog(this, title);
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = AppUtils.getScreenWidth(this);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.show();
        //  设置时间选中监听
        dialog.setOnTimeSelectedListener((year, month, day) -> {
            // Only the start-date title is handled; any other title leaves the dialog open and
            // changes nothing.
            if (title.equals(getString(R.string.start_date))) {
                startYear = year;
                startMonth = month;
                startDay = day;
                // Parts are joined without zero padding, so month 3 and day 7 give a stored value
                // ending in -3-7 and a displayed one ending in /3/7.
                startTime = startYear + "-" + startMonth + "-" + startDay;
                mStartDate.setText(year + "/" + month + "/" + day);
                dialog.cancel();
            }
        });
    }

    /**
     * Location updates trigger no action on this screen.
     */
    @Override
    protected void onLocationRefresh() {

    }
}
