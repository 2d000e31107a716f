/*
 * Shows a four-field form for a daily work plan and summary. The form either submits a new entry
 * or, when started with a non-empty check extra, shows a stored entry read-only. initView binds
 * the views and routes the submit button through validation and a confirm dialog to submit. In
 * read-only mode it also calls initData, which fetches the entry for the given position id and
 * date and fills the fields through setText. submit posts the four texts with the user's position,
 * names and today's date. On success, saveWorkPlanAndSummary stores a local record keyed by
 * position id plus date, and the screen closes.
 */
package com.biz.sq.activity.workexecute;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.db.WorkplanSummaryDaoHelper;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.MaxTextWatcher;
import com.biz.core.utils.Utils;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.CustomerDialog;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.WorkPlanAndVisitInfo;
import com.biz.sq.bean.WorkPlanSummaryInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/*
 * 工作计划与总结
 */
public class WorkPlanAndSummaryActivity extends BaseTitleActivity {
    /**
     * Intent extra keys. Any non-empty value under TYPE switches the screen to read-only, and
     * POSID and TIME choose which entry initData requests.
     */
    public static final String TYPE = "check";
    public static final String POSID = "posid";
    public static final String TIME = "time";

    @InjectView(R.id.text_line_1_left)
    EditText mTextline1left;
    @InjectView(R.id.text_line_2_left)
    EditText mTextline2left;
    @InjectView(R.id.text_line_3_left)
    EditText mTextline3left;
    @InjectView(R.id.text_line_4_left)
    EditText mTextline4left;
    @InjectView(R.id.btnSubmit)
    Button mBtnSubmit;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.work_plan_and_summary));

        setContentView(R.layout.activity_work_plan_and_summary);
        // Must come after setContentView, because the injected views are looked up in that layout;
        // every later use of the fields depends on this binding.
        ButterKnife.inject(this);

        // Only the third and fourth fields are required, checked in that order; the first two may
        // be left empty. The dialog's yes button is the only path into submit.
        addViewClick(mBtnSubmit, v -> {
            if (TextUtils.isEmpty(mTextline3left.getText())) {
                ToastUtil.showToast(this, "请输入重点事项");
            } else if (TextUtils.isEmpty(mTextline4left.getText())) {
                ToastUtil.showToast(this, "请输入工作计划");
            } else {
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

        // Read-only mode: show an existing plan and summary instead of submitting one
        if (getIntent() != null) {
            String type = getIntent().getStringExtra(TYPE);
            // Read-only mode makes each field unfocusable so it cannot be edited. The button is
            // made INVISIBLE, so it still takes up its layout space.
            if (!TextUtils.isEmpty(type)) {
                mTextline1left.setFocusable(false);
                mTextline2left.setFocusable(false);
                mTextline3left.setFocusable(false);
                mTextline4left.setFocusable(false);
                mBtnSubmit.setVisibility(View.INVISIBLE);
                initData();
            }
        }

        // Every field gets a MaxTextWatcher built with the limit 500; this happens in both modes.
        mTextline1left.addTextChangedListener(new MaxTextWatcher(500, this, mTextline1left));
        mTextline2left.addTextChangedListener(new MaxTextWatcher(500, this, mTextline2left));
        mTextline3left.addTextChangedListener(new MaxTextWatcher(500, this, mTextline3left));
        mTextline4left.addTextChangedListener(new MaxTextWatcher(500, this, mTextline4left));

    }

    /**
     * Sends the position id and date string taken from the intent as the query. A progress view is
     * shown before the request and is dismissed in either the error callback or the completion
     * callback.
     */
    private void initData() {
        String posId = getIntent().getStringExtra(POSID);
        String time = getIntent().getStringExtra(TIME);
        showProgressView(getString(R.string.loading_data));
        Request.builder().method("tsWorkPlanSummaryController:findTsWorkPlanSummaryPhone")
                .actionType(ActionType.myCustomers)
                .addBody("posId", posId)
                .addBody("createDateStr", time)
                .toJsonType(new TypeToken<GsonResponseBean<List<WorkPlanAndVisitInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        // A null list and an empty list both give the same "no plan" toast.
                        // Otherwise only element 0 is displayed, even when several entries come
                        // back.
                        if (b.businessObject == null || ((List) b.businessObject).size() == 0) {
                            showToast("无工作计划与总结");
                        } else {
                            setText((WorkPlanAndVisitInfo) ((List) b.businessObject).get(0));
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    // In Rx an error ends the stream without calling the completion callback, so
                    // the progress view has to be dismissed here as well.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    /**
     * The field order matches the body keys in submit: trip, workAchievement, keyPriorities,
     * workPlan. Each value passes through Utils.getText before display.
     */
    private void setText(WorkPlanAndVisitInfo b) {
        mTextline1left.setText(Utils.getText(b.getTrip()));
        mTextline2left.setText(Utils.getText(b.getWorkAchievement()));
        mTextline3left.setText(Utils.getText(b.getKeyPriorities()));
        mTextline4left.setText(Utils.getText(b.getWorkPlan()));
    }

    private void submit() {
        // The date is formatted year-month-day with zero-padded month and day.
        // saveWorkPlanAndSummary builds the same format for its record id.
        String createDateStr = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
        showProgressView(getString(R.string.loading_data));
        Request.builder().method("tsWorkPlanSummaryController:saveTsWorkPlanSummaryPhone")
                .actionType(ActionType.myCustomers)
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("userName", getUser_2().getUserName())
                .addBody("fullName", getUser_2().getEmployName())
                .addBody("trip", mTextline1left.getText().toString())
                .addBody("workAchievement", mTextline2left.getText().toString())
                .addBody("keyPriorities", mTextline3left.getText().toString())
                .addBody("workPlan", mTextline4left.getText().toString())
                .addBody("createDateStr", createDateStr)
                .toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // The local record is written before finish. A response that is not effective
                    // leaves the screen open and shows the server's message.
                    if (b.isEffective()) {
                        saveWorkPlanAndSummary();
                        showToast(R.string.submit_success);
                        finish();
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

    // Records locally that today's plan and summary has been submitted
    private void saveWorkPlanAndSummary() {
        String createDateStr = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
        // The id joins the position id and the date string. For example, position P01 gives "P01"
        // followed by the yyyy-MM-dd text, so one id exists per position per day. Status is stored
        // as 1.
        String id = Global.getUser().getUserInfoEntity().getPosId() + createDateStr;
        WorkplanSummaryDaoHelper dao = new WorkplanSummaryDaoHelper(this);
        WorkPlanSummaryInfo info = new WorkPlanSummaryInfo();
        info.setId(id);
        info.setStatus(1);
        dao.insert(info);
    }


}
