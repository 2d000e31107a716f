/*
 * Shows a personal daily work-summary form that runs in one of two modes, picked from the
 * launching intent. With a non-empty check extra, the form turns read-only, the submit button is
 * hidden, and initData asks the server for the summary of a position and day, then setText fills
 * the inputs from the first record returned. Without it, the form is editable: the submit button
 * checks each input in order, asks for confirmation, then submit posts the parsed values, and on
 * success savePersonalTaskRecordInfo stores a local record for the position and day. Touch
 * handling lets long read-only text inputs scroll inside their parent.
 */
package com.biz.sq.activity.workexecute;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.db.PersonalTaskDaoHelper;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.MaxFloatTextWatcher;
import com.biz.core.utils.MaxTextWatcher;
import com.biz.core.utils.TimeUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.CustomerDialog;
import com.biz.sq.bean.PersonTaskInfo;
import com.biz.sq.bean.PersonalTaskRecordInfo;
import com.biz.sq.bean.UserAccount;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Acts as the touch listener for its own inputs, so the same onTouch and canVerticalScroll code
 * serves every field.
 */
public class PersonalTaskActivity extends BaseTitleActivity implements View.OnTouchListener{
    @InjectView(R.id.text1)
    EditText mText1;
    @InjectView(R.id.text2)
    EditText mText2;
    @InjectView(R.id.text3)
    EditText mText3;
    @InjectView(R.id.text4)
    EditText mText4;
    @InjectView(R.id.text5)
    EditText mText5;
    @InjectView(R.id.text6)
    EditText mText6;
    @InjectView(R.id.text7)
    EditText mText7;
    @InjectView(R.id.text8)
    EditText mText8;
    @InjectView(R.id.text9)
    EditText mText9;
    @InjectView(R.id.text10)
    EditText mText10;
    @InjectView(R.id.text11)
    EditText mText11;
    @InjectView(R.id.text12)
    EditText mText12;
    @InjectView(R.id.text13)
    EditText mText13;
    @InjectView(R.id.text14)
    EditText mText14;
    @InjectView(R.id.text15)
    EditText mText15;
    @InjectView(R.id.text16)
    EditText mText16;

    @InjectView(R.id.et_target)
    EditText etTarget;
    @InjectView(R.id.et_perform_session)
    EditText etPerformSession;
    @InjectView(R.id.et_month_total)
    EditText etMonthTotal;

    @InjectView(R.id.btn)
    Button mSubmitBtn;

    /**
     * Intent extra key. Any non-empty value under this key switches the screen into read-only
     * mode.
     */
    public static final String  TYPE= "check";
    /**
     * Intent extra keys for the position id and the summary day that are read in read-only mode.
     */
    public static final String POSID = "posid";

    public static final String TIME = "time";
    /**
     * Set only in read-only mode from the intent, and filled with defaults in initData if still
     * empty.
     */
    private String posId,time;

    /**
     * Sets the content view and injects the widgets before any field is touched, because every
     * later step dereferences the injected fields.
     */
    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.visit_personal_tasks));
        setContentView(R.layout.activity_personal_task);
        ButterKnife.inject(this);

        // A missing or empty check extra leaves the screen in entry mode, where nothing is loaded
        // and the fields stay editable.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra(TYPE))) {
            posId = getIntent().getStringExtra(POSID);
            time = getIntent().getStringExtra(TIME);
            // Making each input non-focusable blocks the soft keyboard and editing, so the loaded
            // values can only be viewed.
            mText1.setFocusable(false);
            mText2.setFocusable(false);
            mText3.setFocusable(false);
            mText4.setFocusable(false);
            mText5.setFocusable(false);
            mText6.setFocusable(false);
            mText7.setFocusable(false);
            mText8.setFocusable(false);
            mText9.setFocusable(false);
            mText10.setFocusable(false);
            mText11.setFocusable(false);
            mText12.setFocusable(false);
            mText13.setFocusable(false);
            mText14.setFocusable(false);
            mText15.setFocusable(false);
            mText16.setFocusable(false);

            etTarget.setFocusable(false);
            etPerformSession.setFocusable(false);
            etMonthTotal.setFocusable(false);

            // Hiding the button is what prevents submission in read-only mode, since the click
            // listener below is still attached.
            mSubmitBtn.setVisibility(View.GONE);

            // Loading runs only in read-only mode, after the fields have been locked.
            initData();
        }

        // Inputs are checked top to bottom, and only the first empty one is reported, so the user
        // fixes one field per tap. The confirmation dialog appears only when all nineteen inputs
        // are non-empty.
        mSubmitBtn.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mText1.getText())) {
                showToast(R.string.text_trip_departure_required);
            } else if (TextUtils.isEmpty(mText2.getText())) {
                showToast(R.string.text_trip_destination_required);
            } else if (TextUtils.isEmpty(mText3.getText())) {
                showToast(R.string.text_month_plan_required);
            } else if (TextUtils.isEmpty(mText4.getText())) {
                showToast(R.string.text_performance_cumulative_reach_required);
            } else if (TextUtils.isEmpty(mText5.getText())) {
                showToast(R.string.text_target_required);
            } else if (TextUtils.isEmpty(mText6.getText())) {
                showToast(R.string.text_town_cumulative_reach_required);
            } else if (TextUtils.isEmpty(mText7.getText())) {
                showToast(R.string.text_dot_development_required);
            } else if (TextUtils.isEmpty(mText8.getText())) {
                showToast(R.string.text_dot_cumulative_reach_required);
            } else if (TextUtils.isEmpty(mText9.getText())) {
                showToast(R.string.text_month_target_required);
            } else if (TextUtils.isEmpty(mText10.getText())) {
                showToast(R.string.text_accumulate_post_required);
            } else if (TextUtils.isEmpty(mText11.getText())) {
                showToast(R.string.text_month_goal_required);
            } else if (TextUtils.isEmpty(mText12.getText())) {
                showToast(R.string.text_today_implement_required);
            } else if (TextUtils.isEmpty(mText13.getText())) {
                showToast(R.string.text_sales_volume_required);
            } else if (TextUtils.isEmpty(mText14.getText())) {
                showToast(R.string.text_inventory_profile_required);
            } else if (TextUtils.isEmpty(mText15.getText())) {
                showToast(R.string.text_summary_today_required);
            } else if (TextUtils.isEmpty(mText16.getText())) {
                showToast(R.string.text_tomorrow_plan_required);
            } else if (TextUtils.isEmpty(etTarget.getText())) {
                showToast(R.string.text_month_goal_required);

            } else if (TextUtils.isEmpty(etPerformSession.getText())) {
                showToast(R.string.text_today_implement_required);

            } else if (TextUtils.isEmpty(etMonthTotal.getText())) {
                showToast(R.string.text_month_implement_required);
            } else {
                // submit runs only on the yes button; the no button just closes the dialog and
                // keeps the entered values.
                DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
                    @Override
                    public void onYesClick(View v) {
                        submit();
                    }

                    @Override
                    public void onNoClick(View v) {

                    }
                }, R.string.app_name, R.string.confirm_tip, R.string.dialog_cancel, R.string.dialog_yes).show();

            }
        });
        // Runs in both modes, so the watchers are attached even when the fields are read-only.
        addInputRestriction();
    }

    /**
     * Caps the free-text fields (two at 50 characters, three at 500) and puts float-specific
     * watchers on the three fields that submit parses as floats.
     */
    private void addInputRestriction() {
        mText1.addTextChangedListener(new MaxTextWatcher(50, this, mText1));
        mText2.addTextChangedListener(new MaxTextWatcher(50, this, mText2));
        mText14.addTextChangedListener(new MaxTextWatcher(500, this, mText14));
        mText15.addTextChangedListener(new MaxTextWatcher(500, this, mText15));
        mText16.addTextChangedListener(new MaxTextWatcher(500, this, mText16));

        mText3.addTextChangedListener(new MaxFloatTextWatcher(this, mText3));
        mText4.addTextChangedListener(new MaxFloatTextWatcher(this, mText4));
        mText13.addTextChangedListener(new MaxFloatTextWatcher(this, mText13));
    }

    /**
     * Queries the summary for posId on the day time and hands the first record to setText.
     */
    private void initData() {
        // With an empty position from the intent, the signed-in user's position is used instead.
        if (TextUtils.isEmpty(posId)) {
            posId = getUser_2().getUserInfoEntity().getPosId();
        }
        if (TextUtils.isEmpty(time)) {
            // Without a day, today's date in yyyy-MM-dd form is used, the same shape sent as
            // summaryDate below.
            time = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
        }

        showProgressView(getString(R.string.loading_data));

        // The three subscribe callbacks handle the result, an error, and completion. The progress
        // view is closed only in the error and completion callbacks, not in the result callback.
        Request.<GsonResponseBean<List<PersonTaskInfo>>>builder()
                .method("tsNfSummaryController:findTsNfSummaryPhone")
                // 行为类型
                .actionType(ActionType.myCustomers)
                .addBody("posId", posId)
                .addBody("summaryDate", time)

                .toJsonType(new TypeToken<GsonResponseBean<List<PersonTaskInfo>>>() {
                }.getType())
                // 优先级 immediate
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                // 任务回调
                .subscribe(b -> {
                    // A response that is not effective shows the server's message and leaves the
                    // fields empty.
                    if (b.isEffective()) {
                        // A null or empty list counts as no task for that day, and a toast reports
                        // it instead of an error.
                        if (b.businessObject == null || b.businessObject.size() == 0) {
                            showToast(getString(R.string.text_no_personal_task));
                            return;
                        }
                        // Only the first record is shown, even when the server returns several.
                        setText(b.businessObject.get(0));
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    /**
     * Copies one server record into the inputs, using the same field-to-key pairing that submit
     * uses to build its request body, with startPlace to mText1 through workPlan to mText16 and
     * monthNum, dayNum, monthSumNum to the three count inputs.
     */
    private void setText(PersonTaskInfo personTaskInfo) {
        mText1.setText(Utils.getText(personTaskInfo.getStartPlace()));
        mText2.setText(Utils.getText(personTaskInfo.getGoalPlace()));
        mText3.setText(Utils.getText(personTaskInfo.getMonTask() + ""));
        mText4.setText(Utils.getText(personTaskInfo.getMonFinish() + ""));

        mText5.setText(Utils.getText(personTaskInfo.getTerminalTask() + ""));
        mText6.setText(Utils.getText(personTaskInfo.getTerminalFinish() + ""));

        mText7.setText(Utils.getText(personTaskInfo.getMilkTerm() + ""));
        mText8.setText(Utils.getText(personTaskInfo.getMilkTermTotal() + ""));

        mText9.setText(Utils.getText(personTaskInfo.getExtension() + ""));
        mText10.setText(Utils.getText(personTaskInfo.getExtensionTotal() + ""));

        mText11.setText(Utils.getText(personTaskInfo.getExhibitMontask() + ""));
        mText12.setText(Utils.getText(personTaskInfo.getExhibitNum() + ""));

        mText13.setText(Utils.getText(personTaskInfo.getExhibitSale() + ""));
        mText14.setText(Utils.getText(personTaskInfo.getStockDescript() + ""));

        mText15.setText(Utils.getText(personTaskInfo.getTodaySum() + ""));
        mText16.setText(Utils.getText(personTaskInfo.getWorkPlan()) + "");

        etTarget.setText(Utils.getText(personTaskInfo.monthNum) + "");
        etPerformSession.setText(Utils.getText(personTaskInfo.dayNum) + "");
        etMonthTotal.setText(Utils.getText(personTaskInfo.monthSumNum) + "");

        // Touch listeners are attached only here, and setText is only reached from initData, so
        // scroll handling is active only in read-only mode.
        mText1.setOnTouchListener(this);
        mText2.setOnTouchListener(this);
        mText3.setOnTouchListener(this);
        mText4.setOnTouchListener(this);
        mText5.setOnTouchListener(this);
        mText6.setOnTouchListener(this);
        mText7.setOnTouchListener(this);
        mText8.setOnTouchListener(this);
        mText9.setOnTouchListener(this);
        mText10.setOnTouchListener(this);
        mText11.setOnTouchListener(this);
        mText12.setOnTouchListener(this);
        mText13.setOnTouchListener(this);
        mText14.setOnTouchListener(this);
        mText15.setOnTouchListener(this);
        mText16.setOnTouchListener(this);

        etTarget.setOnTouchListener(this);
        etPerformSession.setOnTouchListener(this);
        etMonthTotal.setOnTouchListener(this);
    }

    /**
     * Posts the form to the server; runs only after the click handler has checked that every input
     * is non-empty.
     */
    private void submit() {
        // The submission time includes hours, minutes and seconds, unlike the date-only
        // summaryDate that initData queries with.
        String date = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        showProgressView(getString(R.string.add_loading));
        final UserAccount account = Global.getUser();
        // The parse calls throw NumberFormatException for text that is not a plain number, so each
        // numeric input must hold a value its parser accepts. For example, 3.5 is accepted by
        // Float.parseFloat for mText3 but rejected by Integer.parseInt for mText5.
        Request.builder()
                .method("tsNfSummaryController:saveTsNfSummaryPhone")
                // 行为类型
                .actionType(ActionType.myCustomers)
                .addBody("posId", account.getUserInfoEntity().getPosId())
                .addBody("userName", account.getUserName())
                .addBody("fullName", account.getEmployName())
                .addBody("summaryDate", date)
                .addBody("startPlace", mText1.getText().toString())
                .addBody("goalPlace", mText2.getText().toString())
                .addBody("monTask", Float.parseFloat(mText3.getText().toString()))
                .addBody("monFinish", Float.parseFloat(mText4.getText().toString()))
                .addBody("terminalTask", Integer.parseInt(mText5.getText().toString()))
                .addBody("terminalFinish", Integer.parseInt(mText6.getText().toString()))
                .addBody("milkTerm", Integer.parseInt(mText7.getText().toString()))
                .addBody("milkTermTotal", Integer.parseInt(mText8.getText().toString()))
                .addBody("extension", Integer.parseInt(mText9.getText().toString()))
                .addBody("extensionTotal", Integer.parseInt(mText10.getText().toString()))
                .addBody("exhibitMontask", Integer.parseInt(mText11.getText().toString()))
                .addBody("exhibitNum", Integer.parseInt(mText12.getText().toString()))
                .addBody("exhibitSale", Float.parseFloat(mText13.getText().toString()))
                .addBody("monthNum", Integer.parseInt(etTarget.getText().toString()))
                .addBody("dayNum", Integer.parseInt(etPerformSession.getText().toString()))
                .addBody("monthSumNum", Integer.parseInt(etMonthTotal.getText().toString()))


                .addBody("stockDescript", mText14.getText().toString())
                .addBody("todaySum", mText15.getText().toString())
                .addBody("workPlan", mText16.getText().toString())

                .toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType())
                // 优先级 immediate
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                // 任务回调
                .subscribe(b -> {
                    // Only an effective response records the day locally and leaves the screen;
                    // otherwise the server's message is shown and the entered values stay for
                    // another try.
                    if (b.isEffective()) {
                        // The local record is written before onBackPressed, so the caller can see
                        // it once this screen closes.
                        savePersonalTaskRecordInfo();
                        showToast(R.string.submit_success);
                        onBackPressed();
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    /**
     * Marks today's summary as submitted for the current position in the local store.
     */
    private void savePersonalTaskRecordInfo() {
        String createDate = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
        // The id joins the position id and today's yyyy-MM-dd date without a separator. For
        // position P7 it is P7 followed by the ten-character date, so there is one id per position
        // per day.
        String tempId = Global.getUser().getUserInfoEntity().getPosId() + createDate;
        PersonalTaskDaoHelper mPersonalTaskDaoHelper = new PersonalTaskDaoHelper(PersonalTaskActivity.this);
        PersonalTaskRecordInfo personalTaskRecordInfo = new PersonalTaskRecordInfo();
        personalTaskRecordInfo.setId(tempId);
        personalTaskRecordInfo.setStatus(1);
        // Status 1 is the only value this class writes.
        mPersonalTaskDaoHelper.insert(personalTaskRecordInfo);
    }

    /**
     * Lets a long text input scroll its own content instead of the parent taking the drag. Only
     * the sixteen numbered inputs are handled, while the three count inputs fall through
     * unchanged.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.text1:
            case R.id.text2:
            case R.id.text3:
            case R.id.text4:
            case R.id.text5:
            case R.id.text6:
            case R.id.text7:
            case R.id.text8:
            case R.id.text9:
            case R.id.text10:
            case R.id.text11:
            case R.id.text12:
            case R.id.text13:
            case R.id.text14:
            case R.id.text15:
            case R.id.text16:
                // Scrolling is claimed only when the field still has content it can move through,
                // so short fields leave the drag to the parent.
                if (canVerticalScroll((EditText) v)) {
                    // Stops the parent from intercepting the rest of this gesture, so the drag
                    // scrolls the text.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking with ACTION_MASK strips the pointer index bits, so multi-touch
                    // events still compare correctly.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            // When the finger lifts, the parent is allowed to intercept again, so
                            // later gestures outside scrollable text scroll the page as usual.
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
        // 返回 false，触摸事件继续交给 EditText 自身处理
        return false;
    }

    /**
     * Compares content height with the visible height. For example, a layout 300 px tall in a 120
     * px view with 10 px compound padding on top and bottom gives extent 100 and difference 200,
     * and at scrollY 0 the result is true because 0 < 199.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content that exactly fills the visible area has nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // True if the text is already scrolled down or has room left below. For shorter content
        // the difference is negative, for example -20, so at scrollY 0 the check 0 < -21 gives
        // false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
