/*
 * Drives a two-step password-recovery screen. First a code is requested by email for a user name;
 * then the code, user name, email and a new password entered twice are submitted. initView wires
 * every listener: the send button checks that user name and email are filled, a combined watch
 * over five text fields keeps the submit button enabled only while all of them are non-empty, and
 * the submit click compares the two passwords. Both requests show a progress view and report
 * server messages by toast. The countdown timer built in initView starts after a successful send
 * and is finished in onDestroy.
 */
package com.biz.crm.ui.forgetpassword;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.CustomCountDownTimer;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

public class ForgetPasswordActivity extends BaseTitleActivity {
    @InjectView(R.id.etUserName)
    EditText mEtUserName;
    @InjectView(R.id.icon_delete)
    ImageView mIconDelete;
    @InjectView(R.id.view_etUserName)
    FrameLayout mViewEtUserName;
    @InjectView(R.id.etEmail)
    EditText mEtEmail;
    @InjectView(R.id.btnSendVerify)
    TextView mBtnSendVerify;
    @InjectView(R.id.etVerfyCode)
    EditText mEtVerfyCode;
    @InjectView(R.id.etPwd)
    EditText mEtPwd;
    @InjectView(R.id.icon)
    ImageView mIcon;
    @InjectView(R.id.view_pwd)
    FrameLayout mViewPwd;
    @InjectView(R.id.etPwd2)
    EditText mEtPwd2;
    @InjectView(R.id.icon2)
    ImageView mIcon2;
    @InjectView(R.id.btnLogin)
    Button mBtn;
    private String extChar9;
    private CustomCountDownTimer mDownTimer;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_forget_password);
        ButterKnife.inject(this);
        setToolbarTitle("找回密码");
        // The timer is given the send button, its two text resources, 1000 * 60 = 60000 and 1000.
        // The send success path and onDestroy both use it, so it must be built before either runs.
        mDownTimer = new CustomCountDownTimer(getActivity(), mBtnSendVerify,
            R.string.text_send_code, R.string.btn_resend_count, 1000 * 60, 1000);
        // 发送验证码到邮箱
        RxUtil.click(mBtnSendVerify).subscribe(mO -> {
            if (TextUtils.isEmpty(getText(mEtUserName))) {
                showToast("请输入用户名");
            } else if (TextUtils.isEmpty(getText(mEtEmail))) {
                showToast("请输入邮箱");
            } else {
                sendToEmailVerificationCode(getText(mEtEmail), getText(mEtUserName));
            }
        });

        // The combiner ignores its five arguments and rereads each field instead. combineLatest
        // yields nothing until all five streams have emitted, so until then the submit button's
        // enabled state is left as it was.
        Observable.combineLatest(RxUtil.textChanges(mEtEmail), RxUtil.textChanges(mEtVerfyCode),
            RxUtil.textChanges(mEtUserName), RxUtil.textChanges(mEtPwd),
            RxUtil.textChanges(mEtPwd2), (email, verify, username, pwd, pwd2) -> {
                return !TextUtils.isEmpty(mEtEmail.getText().toString())
                    && !TextUtils.isEmpty(mEtVerfyCode.getText().toString())
                    && !TextUtils.isEmpty(mEtUserName.getText().toString())
                    && !TextUtils.isEmpty(mEtPwd.getText().toString())
                    && !TextUtils.isEmpty(mEtPwd2.getText().toString());
            }).subscribe(b -> mBtn.setEnabled(b));
        RxUtil.click(mBtn).subscribe(mO -> {
            // Emptiness is already enforced by the enabled state, so the click only checks that
            // both passwords match. For example, "abc" and "abd" give the mismatch toast and send
            // no request.
            if (!TextUtils.equals(getText(mEtPwd), getText(mEtPwd2))) {
                showToast("两次输入的密码不一致");
            } else {
                // The verification code is passed as the fourth argument and goes out in the
                // request body under the key extChar9.
                editAdvComAccRegInfo(getText(mEtEmail), getText(mEtUserName), getText(mEtPwd),
                    getText(mEtVerfyCode));
            }
        });
    }

    private void sendToEmailVerificationCode(String email, String userName) {
        showProgressView("请求中...");
        Request.builder()
            .method("tsAdvComRegController:sendToEmailVerificationCodeEdit")
            .addBody("userName", userName)
            .addBody("email", email)
            .addBody("islogin", "true")
            .addBody("has_token", false)
            .priorityType(PriorityType.immediate)
            .actionType(ActionType.login)
            .toJsonType(new TypeToken<GsonResponseBean<String>>() {}.getType())
            .requestPI(this)
            .subscribe(b -> {
                // On an effective response the countdown starts. The progress view is dismissed in
                // the completion callback, while the error callback dismisses it itself before
                // showing its toast.
                if (b.isEffective()) {
                    mDownTimer.start();
                } else {
                    showToast(b.getMsg());
                }
            }, throwable -> {
                dissmissProgressView();
                showToast("发送验证码失败");
            }, () -> dissmissProgressView());
    }

    private void editAdvComAccRegInfo(String email, String userName, String password,
        String extChar9) {
        showProgressView("请求中...");
        Request.builder()
            .method("tsAdvComRegController:editAdvComAccRegInfo")
            .addBody("userName", userName)
            .addBody("email", email)
            .addBody("password", password)
            .addBody("extChar9", extChar9)
            .addBody("has_token", false)
            .addBody("islogin", "true")
            .priorityType(PriorityType.immediate)
            .actionType(ActionType.login)
            .toJsonType(new TypeToken<GsonResponseBean<String>>() {}.getType())
            .requestPI(this)
            .subscribe(b -> {
                if (b.isEffective()) {
                    showToast("找回密码成功");
                    // The screen is closed only after a successful response; a rejected one shows
                    // the server message and leaves the form as filled.
                    finish();
                } else {
                    showToast(b.getMsg());
                }
            }, throwable -> {
                dissmissProgressView();
                showToast("找回密码失败");
            }, () -> dissmissProgressView());
    }

    @Override
    protected void onDestroy() {
        // The timer's onFinish is called directly, before the base class's onDestroy runs.
        this.mDownTimer.onFinish();
        super.onDestroy();
    }
}
