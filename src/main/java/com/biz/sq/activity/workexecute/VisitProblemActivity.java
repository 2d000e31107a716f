/*
 * Lets the user write and submit a problem description for one customer on the current day.
 * initView reads the customer from the intent, binds the views and starts initData. initData
 * prefills the text with the first problem already stored for this position, customer and day. The
 * submit button calls addProblem, which sends the text with arriveType "arriveQuestion" through
 * the same server method the visit check-in and check-out use. A successful submit returns
 * RESULT_OK and leaves the screen.
 */
package com.biz.sq.activity.workexecute;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.MaxTextWatcher;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.sq.bean.ProblemInfo;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VisitProblemActivity extends BaseTitleActivity {

    public static final String KEY = "visit_problem";
    /**
     * 数据
     */
    WorkCustomerListInfo mInfo;
    @InjectView(R.id.edit)
    EditText mEditProblem;
    @InjectView(R.id.btnSubmit)
    Button mBtnSubmit;

    @Override
    protected void initView() {
        // A missing extra becomes an empty WorkCustomerListInfo, whose getters then supply the
        // customer fields of both requests.
        mInfo = getIntent().getParcelableExtra(KEY);
        if (mInfo == null) {
            mInfo = new WorkCustomerListInfo();
        }
        setToolbarTitle("问题描述");
        setContentView(R.layout.activity_add_problem);
        ButterKnife.inject(this);
        addViewClick(mBtnSubmit, v -> {
            // Only an empty field is rejected before any request; text made only of spaces passes
            // this check.
            if (TextUtils.isEmpty(mEditProblem.getText())) {
                showToast("请输入问题描述！");
            } else {
                addProblem();
            }
        });
        initData();
        // The watcher gets 300 and the field. It is attached after initData has started, and the
        // prefilled text arrives later with the response.
        mEditProblem.addTextChangedListener(new MaxTextWatcher(300, this, mEditProblem));
    }

    private void initData() {
        //获取当前的日期
        CharSequence nowChar = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis());
        String visiteDate = nowChar.toString();

        Request.builder()
                .method("tsVisitDetailController:findQuestInfoFromPhone")
                .actionType(ActionType.myCustomers)
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("visitDate", visiteDate)
                .addBody("customerType", "" + mInfo.getCustomerType())
                .addBody("customerCode", "" + mInfo.getCustomerCode())
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<List<ProblemInfo>>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(result -> {
                    // Only the first entry of a non-empty list fills the text; an empty or null
                    // list leaves the field unchanged.
                    if (result.isEffective()) {
                        if (result.businessObject != null
                                && ((List<ProblemInfo>) result.businessObject).size() > 0) {
                            ProblemInfo info = ((List<ProblemInfo>) result.businessObject).get(0);
                            mEditProblem.setText(Utils.getText(info.getProblemDescription()));
                        }
                    } else {
                        showToast(result.getMsg());
                    }
                }, throwable -> {
                    // dismiss runs here and on completion even though initData opens no progress
                    // view itself.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

    private void addProblem() {
        showProgressView(getString(R.string.loading_data));
        //获取当前的日期时间
        CharSequence nowChar = DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        String createDateStr = nowChar.toString();
        //获取当前的日期
        CharSequence nowDate = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis());
        String visiteDate = nowDate.toString();

        Request.builder()
                .method("tsVisitDetailController:saveCustInfoFromPhone")
                .actionType(ActionType.myCustomers)
                .addBody("visitDate", visiteDate)
                .addBody("userName", getUser_2().getUserName())
                .addBody("fullName", getUser_2().getEmployName())
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("createDateStr", createDateStr)
                .addBody("customerType", "" + mInfo.getCustomerType())
                .addBody("arriveType", "arriveQuestion")
                .addBody("problemDescription", mEditProblem.getText().toString())
                .addBody("customerName", "" + mInfo.getCustomerName())
                .addBody("customerRealId", "" + mInfo.getCustomerRealId())
                .addBody("customerCode", "" + mInfo.getCustomerCode())
                .toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(result -> {
                    // On success the caller gets RESULT_OK. Otherwise the server message is shown
                    // and the screen stays open, so the same text can be sent again.
                    if (result.isEffective()) {
                        showToast(getString(R.string.submit_success));
                        setResult(RESULT_OK);
                        onBackPressed();
                    } else {
                        showToast(result.getMsg());
                    }
                }, throwable -> {
                    // onComplete does not run after onError, so the progress view is closed here
                    // as well.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }
}
