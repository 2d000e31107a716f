/*
 * Collects the old password and a new password typed twice, checks them locally, then sends the
 * change to the server and, on success, sends the user to the login screen. initView binds the
 * views and wires the submit button so checkData runs first; checkData returns true when it finds
 * a problem, so submitData runs only when it returns false. submitData adds a letter-and-digit
 * rule and an empty old-password check before the asynchronous request. Touches outside the two
 * new-password fields hide the soft keyboard.
 */
package com.biz.crm.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.utils.ActivityStackManager;
import com.biz.core.utils.PwdCheckUtil;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.model.UserModel;
import com.biz.crm.ui.LoginActivity;
import com.biz.crm.widget.ClearableEditText;
import com.biz.crm.widget.toast.ToastUtil;

/**
 * 修改密码
 */

public class PasswordActivity extends BaseTitleActivity {
    @InjectView(R.id.btnSubmit)
    Button btnSubmit;

    @InjectView(R.id.et_oldpassword)
    ClearableEditText etOldPassword;
    @InjectView(R.id.editPwd1)
    ClearableEditText editPwd1;
    @InjectView(R.id.editPwd2)
    ClearableEditText editPwd2;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_password);
        ButterKnife.inject(this);
        setToolbarTitle(getString(R.string.change_pwd));
        btnSubmit.setOnClickListener(view -> {
            if (!checkData()) {
                submitData();
            }
        });
    }

    /**
     * A touch inside editPwd1 or editPwd2 leaves the keyboard alone; any other touch hides it
     * through both fields' window tokens.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击输入框以外的区域时隐藏软键盘
        if (Utils.isTouchInView(editPwd1, ev) || Utils.isTouchInView(editPwd2, ev)) {
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editPwd1.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
            imm.hideSoftInputFromWindow(editPwd2.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
        // The event is forwarded in every case, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The progress view is shown first, so every early return below must dismiss it again.
     */
    private void submitData() {
        showProgressView(R.string.progress_message);
        String pwd = editPwd1.getText().toString();

        // This check reads only the new password; a failure stops the method before the old
        // password is read.
        if (!PwdCheckUtil.isLetterDigit(pwd)) {
            ToastUtil.showToast(this, "密码必须包含字母和数字");
            dissmissProgressView();
            return;
        }

        String oldPwd = etOldPassword.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            etOldPassword.setShakeAnimation(5);
            ToastUtil.showToast(getActivity(), "请输入原密码");
            dissmissProgressView();
            return;
        }
        /*
        * 调用修改密码接口
        * */

        RxUtil.bindNewThreadSendMainThread(getActivity(),
                UserModel.updatePwd(getUserId_2(), oldPwd, pwd)).subscribe(
                b -> {
                    dissmissProgressView();

                    // On success the user must sign in again with the new password:
                    // ActivityStackManager.finish() runs, LoginActivity starts with a fade, and
                    // this activity finishes.
                    if (b.isEffective()) {
                        ActivityStackManager.finish();
                        //所有activity已经退出
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.abc_fade_in,
                                R.anim.abc_fade_out);
                        finish();
                    } else {
                        // A rejected change keeps the user on this screen and shows the server's
                        // message.
                        showToast(b.getMsg());
                    }
                },
                throwable -> {
                    // Both the result and error callbacks dismiss the progress view, and the
                    // completion callback does nothing.
                    dissmissProgressView();
                    showToast(throwable);
                },
                () -> {
                }
        );


    }

    public String getUserId_2() {
        return getUser_2().getUserID();
    }


    /**
     * Returns true when the new password fails a check, which stops initView's click handler. Only
     * the first failure is reported: "abc12" (5 characters) shakes editPwd1 and shows the
     * minimum-length toast, while a 6- to 20-character password equal to editPwd2 sets the flag to
     * false.
     */
    private boolean checkData() {
        boolean empty = true;
        String pwd = editPwd1.getText().toString();

        if (pwd.length() < 6) {
            editPwd1.setShakeAnimation(5);
            showToast(R.string.dialog_pwd_length_min_msg);
        } else if (pwd.length() > 20) {
            editPwd1.setShakeAnimation(5);
            showToast(R.string.dialog_pwd_length_max_msg);
        } else if (!pwd.equals(editPwd2.getText().toString())) {
            editPwd1.setShakeAnimation(5);
            editPwd2.setShakeAnimation(5);
            showToast(R.string.dialog_pwd_length_not_equals_msg);
        } else {
            empty = false;
        }
        return empty;
    }

}
