/*
 * Sends a process on, together with a comment and the contact chosen by the caller, in one of two
 * modes. The launching intent decides the mode: KEY_FROM equal to COMMUNICATE selects communicate,
 * and any other value, including the -1 default, selects the hand path. initView reads the intent,
 * sets the title and checkbox, and routes the submit button to submitCommunicate or submitHand.
 * Both post the comment and the contact's position codes, names and real names. On success they
 * post HandleFinishEvent on EventBus and close the screen.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.sq.bean.ContactBean;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

/**
 * 沟通 传阅
 */
public class CommunicateAndHandActivity extends BaseTitleActivity {
    /**
     * Intent extra keys read in initView: KEY_HAND carries the process instance id, KEY the task
     * id, KEY_COTACTS_VALUE the contact and KEY_FROM the mode.
     */
    public static final String KEY_HAND = "CommunicateAndHandActivity_KEY_HAND";
    public static final String KEY_COTACTS_VALUE = "CommunicateAndHandActivity_KEY_COTACTS_Value";
    public static final String KEY_FROM = "CommunicateAndHandActivity_Key_From";
    public static final String KEY = "CommunicateAndHandActivity";
    /**
     * Mode value that callers put under KEY_FROM to pick the communicate path.
     */
    public static final int COMMUNICATE = 328924;

    @InjectView(R.id.edit)
    EditText edit;
    @InjectView(R.id.checkBox)
    AppCompatCheckBox checkBox;
    @InjectView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Mode read from KEY_FROM; it is -1 when the extra is absent, which selects the hand path.
     */
    private int communicate;
    private String processInstanceId;
    private String taskId;
    /**
     * Contact the process is sent to; after initView it is never null, because an empty
     * ContactBean replaces a missing extra.
     */
    private ContactBean bean;

    @Override
    protected void initView() {
        processInstanceId = getIntent().getStringExtra(KEY_HAND);
        communicate = getIntent().getIntExtra(KEY_FROM, -1);
        taskId = getIntent().getStringExtra(KEY);
        bean = getIntent().getParcelableExtra(KEY_COTACTS_VALUE);
        if (bean == null) bean = new ContactBean();
        if (communicate == COMMUNICATE)
        {
            setToolbarTitle(getString(R.string.text_communicate));
        }
        else
        {
            setToolbarTitle(getString(R.string.text_hand));
        }
        // The views exist only after setContentView, so ButterKnife.inject must come after it.
        setContentView(R.layout.activity_communicate_hand_layout);
        ButterKnife.inject(this);

        checkBox.setText("等待沟通回复才可继续审批");
        // The reply-wait option applies only to communicate, so it is hidden on the hand path; its
        // checked state is sent as isReplyFlag.
        if (communicate != COMMUNICATE) checkBox.setVisibility(View.GONE);

        btnSubmit.setOnClickListener((v) -> {
            if (communicate == COMMUNICATE)
            {
                submitCommunicate();
            }
            else
            {
                submitHand();
            }
        });
    }

    /**
     * Sends the hand request keyed by processInstanceId from KEY_HAND, along with the contact
     * fields and the comment.
     */
    private void submitHand()
    {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<Object>>builder()
                .method("tsMobileWorkflowController:saveCirucution")
                .addBody("positionId", Global.getUser().getUserInfoEntity().getPosId())
                .addBody("processInstanceId", processInstanceId)
                .addBody("codes", bean.getPosCode())
                .addBody("names", bean.getPosName())
                .addBody("comment", edit.getText().toString())
                .addBody("fullNames", bean.getRealName())
                .toJsonType(new TypeToken<GsonResponseBean<Object>>()
                {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(this)
                .subscribe((GsonResponseBean<Object> response) -> {
                    if (response.isEffective())
                    {
                        // Posted to the default EventBus before finish() so that subscribers learn
                        // the action completed.
                        EventBus.getDefault().post(new HandleFinishEvent());
                        finish();
                    }
                    else
                    {
                        showToast(response.getMsg());
                    }
                }, (Throwable throwable) -> {
                    // The progress view is hidden here or in the completion callback, not in the
                    // success branch.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    /**
     * Same request shape as submitHand, but keyed by taskId and with isReplyFlag set to "Y" when
     * the checkbox is ticked and "N" otherwise.
     */
    private void submitCommunicate()
    {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<Object>>builder()
                .method("tsMobileWorkflowController:saveCommunicate")
                .addBody("positionId", Global.getUser().getUserInfoEntity().getPosId())
                .addBody("taskId", taskId)
                .addBody("codes", bean.getPosCode())
                .addBody("names", bean.getPosName())
                .addBody("comment", edit.getText().toString())
                .addBody("fullNames", bean.getRealName())
                .addBody("isReplyFlag", checkBox.isChecked() ? "Y" : "N")
                .toJsonType(new TypeToken<GsonResponseBean<Object>>()
                {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(this)
                .subscribe((GsonResponseBean<Object> response) -> {
                    if (response.isEffective())
                    {
                        EventBus.getDefault().post(new HandleFinishEvent());
                        finish();
                    }
                    else
                    {
                        // On a refusal the screen stays open, so the user can edit and submit
                        // again.
                        showToast(response.getMsg());
                    }
                }, (Throwable throwable) -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }
}
