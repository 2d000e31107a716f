/*
 * Runs a title-less dialog screen that sends an approval task back to an earlier node. onCreate
 * reads the approval record and comment text from the intent, fills the spinner with the record's
 * reject targets, and wires the two buttons. Picking a spinner entry stores that target's id in
 * code. Confirming posts that id with the task, process instance, current position, comment and
 * check box flag to the server's reject method. On success a HandleFinishEvent goes out on the
 * default EventBus and the screen closes; the activity keeps its own progress overlay and toast
 * helpers.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.net.ResultError;
import com.biz.core.utils.Utils;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.ApprovalDetailInfo;
import com.biz.sq.bean.RejectList;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗页面
 */
public class RejectPointActivity extends Activity {
    @InjectView(R.id.spinner)
    Spinner spinner;
    @InjectView(R.id.butCancel)
    Button butCancel;
    @InjectView(R.id.butYes)
    Button butYes;
    @InjectView(R.id.checkBox)
    AppCompatCheckBox checkBox;

    /**
     * Intent key for the ApprovalDetailInfo parcelable supplying task ids and reject targets.
     */
    public static final String KEY = "RejectPointActivity";
    /**
     * Intent key for the comment text sent with the reject request.
     */
    public static final String KEY_STRING = "RejectPointActivity_String";

    private ApprovalDetailInfo mInfo;
    @InjectView(R.id.root_layout)
    FrameLayout rootView;
    /**
     * Id of the reject target chosen in the spinner; it holds null until a selection is reported.
     */
    private String code;
    private String content;

    /**
     * progressbar view
     */
    protected View mProgressView;
    /**
     * progressbar textVIew
     */
    private TextView progressTextView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The title feature must be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mInfo = getIntent().getParcelableExtra(KEY);
        if (mInfo == null) {
            mInfo = new ApprovalDetailInfo();
        }
        content = getIntent().getStringExtra(KEY_STRING);
        setContentView(R.layout.item_select_dialog_customer_layout);
        ButterKnife.inject(this);
        // Runs after inject because the overlay is added to rootView.
        initProgressLayout();
        showSpinner(spinner, mInfo.getBaseVo().getRejectList());
        butYes.setOnClickListener(v -> {
            submit();
        });
        butCancel.setOnClickListener(v -> finish());
    }

    /***
     * 退回
     */
    private void submit() {
        // An empty comment stops submission with a long toast, and no request is sent.
        if (content.equals("")) {
            Toast.makeText(RejectPointActivity.this, "审批意见不能为空！", Toast.LENGTH_LONG).show();
        } else {
            showProgressView(getString(R.string.loading_data));
            Request.builder()
                    .method("tsMobileWorkflowController:reject")
                    .addBody("positionId", Global.getUser().getUserInfoEntity().getPosId())
                    .addBody("taskId", mInfo.getBaseVo().getTaskId())
                    .addBody("processInstanceId", mInfo.getBaseVo().getProcessInstranceId())
                    .addBody("comment", content)
                    .addBody("taskDefinitionKey", code)
                    .addBody("returnThisNode", checkBox.isChecked() ? "Y" : "N")
                    .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                    }.getType())
                    .priorityType(PriorityType.immediate)
                    .requestPI(this)
                    .subscribe(b -> {
                        // On success other screens are told through the event bus before this one
                        // finishes. On a rejected reply the message is toasted and the dialog
                        // stays open for another try.
                        if (b.isEffective()) {
                            EventBus.getDefault().post(new HandleFinishEvent());
                            finish();
                        } else {
                            showToast(b.getMsg());
                        }
                    }, throwable -> {
                        // Progress is hidden here or on completion, whichever ends the request.
                        dissmissProgressView();
                        showToast(throwable);
                    }, () -> {
                        dissmissProgressView();
                    });
        }
    }


    @SuppressWarnings("unchecked")
    private void showSpinner(Spinner mySpinner, List<RejectList> rejectLists) {
        // Names are added in rejectLists order, so a spinner position indexes rejectLists directly
        // in onItemSelected.
        List<String> list = new ArrayList<>();
        for (RejectList rejectList : rejectLists) {
            list.add(rejectList.getName());
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mySpinner.setAdapter(adapter);

        mySpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position,

                                       long id) {
                // For position 2 the third reject target's id becomes the taskDefinitionKey sent
                // by submit.
                code = rejectLists.get(position).getId();
                parent.setVisibility(View.VISIBLE);

            }

            public void onNothingSelected(AdapterView<?> parent) {

                parent.setVisibility(View.VISIBLE);

            }

        });

        /* 下拉菜单弹出的内容选项触屏事件处理 */

        mySpinner.setOnTouchListener(new Spinner.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Returning false leaves touch handling to the spinner, so its drop-down still
                // opens.
                return false;

            }

        });

        /* 下拉菜单弹出的内容选项焦点改变事件处理 */

        mySpinner.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {

            }

        });

    }


    /**
     * 初始化progressbarlayout
     */
    protected void initProgressLayout() {
        // The null check keeps repeated calls from adding a second overlay.
        if (mProgressView == null) {
            mProgressView = getLayoutInflater().inflate(R.layout.item_progressbar_layout, rootView, false);
            progressTextView = (TextView) mProgressView.findViewById(R.id.text_progress);
            // The empty listener makes the overlay consume taps so they do not reach the views
            // beneath while loading.
            mProgressView.setOnClickListener(v -> {
            });
            if (mProgressView != null)
                mProgressView.setVisibility(View.GONE);
            // The overlay is added hidden as the frame's last child, so it draws above the dialog
            // content when shown.
            rootView.addView(mProgressView);
        }
    }

    /**
     * 显示进度条
     */
    public void showProgressView(String text) {
        // Non-empty text shows the label; empty or null text hides it, leaving only the progress
        // indicator.
        if (progressTextView != null && !TextUtils.isEmpty(text)) {
            progressTextView.setVisibility(View.VISIBLE);
            progressTextView.setText(text);
        } else if (progressTextView != null && TextUtils.isEmpty(text)) {
            progressTextView.setVisibility(View.GONE);
        }
        if (mProgressView != null)
            mProgressView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏进度条
     */
    public void dissmissProgressView() {
        if (mProgressView != null)
            mProgressView.setVisibility(View.GONE);
    }

    /**
     * 默认toast在bottom
     *
     * @param res
     */
    public void showToast(String res) {
        // The toast's y position is the screen height minus 120dp; on a 1920px screen at density 3
        // that is 1920 − 360 = 1560.
        showToastAtPositon(res, getResources().getDisplayMetrics().heightPixels - (int) Utils.dp2px(getResources(), 120));
    }

    public void showToast(Throwable throwable) {
        // ResultError turns the throwable into a message string, which then uses the same bottom
        // toast.
        showToast(ResultError.getError(throwable));
    }

    public void showToastAtPositon(String res, int position) {
        ToastUtil.showToastAtPositon(this, res, position);
    }


}
