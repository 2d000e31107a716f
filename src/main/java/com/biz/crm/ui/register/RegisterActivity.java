/*
 * Runs the registration screen: it loads the cooperation types, sends an email verification code,
 * and submits the account once the form is filled and checked. Parallel lists of labels and
 * key/value maps back the type picker, and a chosen position maps back to a key kept in
 * currentKey. The token returned by the email request is kept in extChar10. Both values go into
 * the registration request together with the field texts. A combined text watcher enables the
 * submit button only while all seven inputs are non-empty, and onViewClicked then checks the
 * passwords and phone number before submitting.
 */
package com.biz.crm.ui.register;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.CustomCountDownTimer;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.widget.date.TimeDialogUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class RegisterActivity extends BaseTitleActivity {

    @InjectView(R.id.etPhone)
    EditText etPhone;
    @InjectView(R.id.etFullName)
    EditText etFullName;
    @InjectView(R.id.icon_delete)
    ImageView iconDelete;
    @InjectView(R.id.etPwd)
    EditText etPwd;
    @InjectView(R.id.icon)
    ImageView icon;
    @InjectView(R.id.etPwd2)
    EditText etPwd2;
    @InjectView(R.id.icon2)
    ImageView icon2;
    @InjectView(R.id.etBusinessLicense)
    EditText etBusinessLicense;
    @InjectView(R.id.tvType)
    TextView tvType;
    @InjectView(R.id.type)
    TextView type;
    @InjectView(R.id.btnLogin)
    Button btnLogin;
    @InjectView(R.id.etEmail)
    EditText mEtEmail;
    @InjectView(R.id.btnSendVerify)
    TextView mBtnSendVerify;
    @InjectView(R.id.etVerfyCode)
    EditText mEtVerfyCode;
    /**
     * Whether the first and second password fields currently show plain text; each flips on a tap
     * of its eye icon, and both start false to match the masked fields set up in initView.
     */
    private boolean isPasswordShown1;
    private boolean isPasswordShown2;

    /**
     * Picker labels; index i matches entry i of cooperationTypeMaps because both are cleared
     * together and filled in the same order from the same response.
     */
    private List<String> cooperationTypes = Lists.newArrayList();
    private List<Map<String, String>> cooperationTypeMaps = Lists.newArrayList();


    /**
     * Key of the chosen cooperation type, sent as extChar1; stays null if the user never picks a
     * type.
     */
    private String currentKey;
    /**
     * Value returned by a successful verification-code request, sent back with the registration;
     * null until a code has been sent.
     */
    private String extChar10;
    private CustomCountDownTimer mDownTimer;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_register);
        setToolbarTitle("注册");
        ButterKnife.inject(this);

        // Timer for the send-code button, given both string resources and timings of 60000 ms and
        // 1000 ms; it is started only after the server accepts a code request.
        mDownTimer = new CustomCountDownTimer(getActivity(), mBtnSendVerify, R.string.text_send_code,
                R.string.btn_resend_count, 60000L, 1000L);
        // Loads the types quietly at start, with no progress view and no dialog, so a later tap on
        // the type row can open the picker at once.
        getSfaCoopType(false);
        // The icons and masking set here must agree with the initial false state of
        // isPasswordShown1 and isPasswordShown2.
        icon.setImageResource(R.drawable.vector_hidden_password);
        icon2.setImageResource(R.drawable.vector_hidden_password);
        etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // An empty email is rejected with a toast before any request is made.
        RxUtil.clickQuick(mBtnSendVerify).subscribe(click -> {
            if (TextUtils.isEmpty(getText(mEtEmail))) {
                showToast("请输入邮箱");
            } else {
                sendToEmailVerificationCode(getText(mEtEmail));
            }
        });






        icon.setOnClickListener(v -> {
            if (isPasswordShown1) {
                isPasswordShown1 = false;
                icon.setImageResource(R.drawable.vector_hidden_password);
                //设置EditText的密码隐藏
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text; with 6 characters typed the selection goes to 6.
                etPwd.setSelection(etPwd.getText().length());
                getFocus(etPwd);
            } else {
                isPasswordShown1 = true;
                icon.setImageResource(R.drawable.vector_show_password);
                //设置EditText的密码可见
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                //设置光标
                etPwd.setSelection(etPwd.getText().length());

                getFocus(etPwd);
            }
        });

        // Same toggle as the first icon, but for the confirmation field and its own flag.
        icon2.setOnClickListener(v -> {

            if (isPasswordShown2) {
                isPasswordShown2 = false;
                icon2.setImageResource(R.drawable.vector_hidden_password);

                //设置EditText的密码隐藏
                etPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPwd2.setSelection(etPwd2.getText().length());

                getFocus(etPwd2);
            } else {
                isPasswordShown2 = true;
                icon2.setImageResource(R.drawable.vector_show_password);

                //设置EditText的密码可见
                etPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                //设置光标
                etPwd2.setSelection(etPwd2.getText().length());

                getFocus(etPwd2);
            }
        });


        // The lambda ignores its emitted values and reads all seven fields directly, so the button
        // is enabled only while every field has text; clearing any one of them disables it again.
        Observable.combineLatest(RxUtil.textChanges(mEtEmail), RxUtil.textChanges(mEtVerfyCode), RxUtil.textChanges(etFullName), RxUtil.textChanges(etPhone), RxUtil.textChanges(etPwd), RxUtil.textChanges(etPwd2), RxUtil.textChanges(etBusinessLicense), (emailText, codeText, nameText, phoneText, pwdText, pwd2Text, licenseText) -> !TextUtils.isEmpty(mEtEmail.getText().toString())
                && !TextUtils.isEmpty(mEtVerfyCode.getText().toString())
                && !TextUtils.isEmpty(etFullName.getText().toString())
                && !TextUtils.isEmpty(etPhone.getText().toString())
                && !TextUtils.isEmpty(etPwd.getText().toString())
                && !TextUtils.isEmpty(etPwd2.getText().toString())
                && !TextUtils.isEmpty(etBusinessLicense.getText().toString())
        ).subscribe(enabled -> btnLogin.setEnabled(enabled));


        // With no types loaded yet, such as after a failed initial load, the tap reloads them with
        // the progress view, and that load opens the picker itself on success.
        RxUtil.clickQuick(tvType).subscribe(click -> {
            if (cooperationTypes.size() == 0) {
                getSfaCoopType(true);
            } else {
                TimeDialogUtil.showStringDialog(getActivity(), "选择合作类型", cooperationTypes, (label, position) -> {
                    type.setText(label);
                    // The position indexes cooperationTypeMaps, which relies on the two lists
                    // being kept in step.
                    currentKey = cooperationTypeMaps.get(position).get("key");
                });
            }

        });

    }

    @Override
    protected void onDestroy() {
        // Calls the timer's finish callback directly instead of letting it run out.
        mDownTimer.onFinish();
        super.onDestroy();
    }

    /**
     * The extChar2 and extChar1 parameters are in reversed order; onViewClicked passes the license
     * text as extChar2 and currentKey as extChar1.
     */
    private void saveAdvComAccRegInfo(String fullName, String userName, String pwd, String extChar2, String extChar1) {
        showProgressView("请求中...");

        // Disabled while the request runs to block a second submit; each of the three callbacks
        // turns it back on.
        btnLogin.setEnabled(false);
        Request.builder()
                .method("tsAdvComRegController:saveAdvComAccRegInfo")
                .actionType(ActionType.login)
                .addBody("fullName", fullName)
                .addBody("userName", userName)
                .addBody("password", pwd)
                .addBody("extChar1", extChar1)
                .addBody("extChar2", extChar2)
                .addBody("islogin", "true")
                .addBody("has_token", false)
                .addBody("email", getText(mEtEmail))
                .addBody("extChar9", getText(mEtVerfyCode))
                .addBody("extChar10", extChar10)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<List<Map<String, String>>>>() {
                }.getType())
                .requestPI(this)
                .subscribe(response -> {
                    btnLogin.setEnabled(true);
                    // On success the screen closes; otherwise the server's message is shown and
                    // the user can retry.
                    if (response.isEffective()) {
                        showToast("注册成功");
                        finish();
                    } else showToast(response.getMsg());
                }, throwable -> {
                    // On error the progress view is dismissed here; otherwise the completion
                    // callback dismisses it.
                    dissmissProgressView();
                    showToast("注册失败");
                    btnLogin.setEnabled(true);
                }, () -> {
                    dissmissProgressView();
                    btnLogin.setEnabled(true);
                });
    }

    private void sendToEmailVerificationCode(String email) {
        showProgressView("请求中...");
        Request.builder()
                .actionType(ActionType.login)
                .method("tsAdvComRegController:sendToEmailVerificationCode")
                .addBody("email", email)
                .addBody("has_token", false)
                .addBody("islogin", "true")
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<String>>() {
                }.getType())
                .requestPI(this)
                .subscribe(response -> {
                    if (response.isEffective()) {
                        // Keeps the returned string so the registration request can send it as
                        // extChar10.
                        extChar10 = (String) response.businessObject;
                        mDownTimer.start();
                    } else {
                        showToast(response.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast("发送验证码失败");
                    btnLogin.setEnabled(true);

                }, () -> {
                    dissmissProgressView();
                    btnLogin.setEnabled(true);
                });
    }

    /**
     * When isShowProgress is true, a successful load with at least one type also opens the picker,
     * so a single tap both fetches the list and shows it.
     */
    private void getSfaCoopType(boolean isShowProgress) {
        if (isShowProgress) showProgressView("加载中...");
        // Both lists are cleared before the request, so they stay empty until it succeeds and a
        // tap meanwhile starts another load.
        cooperationTypes.clear();
        cooperationTypeMaps.clear();
        Request.builder()
                .method("tsAdvComRegController:getSfaCoopType")
                .addCommonParameter()
                .actionType(ActionType.login)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<List<Map<String, String>>>>() {
                }.getType())
                .requestPI(this)
                .subscribe(response -> {
                    if (response.isEffective()) {
                        if (response.businessObject != null) {
                            // Each label is the map's "value" entry; a map with no "value" still
                            // adds a null label, keeping indexes aligned with the maps.
                            cooperationTypeMaps.addAll((List<Map<String, String>>) response.businessObject);
                            for (Map<String, String> stringStringMap : (List<Map<String, String>>) response.businessObject) {
                                cooperationTypes.add(stringStringMap.get("value"));
                            }
                            if (isShowProgress && cooperationTypes.size() > 0) {
                                TimeDialogUtil.showStringDialog(getActivity(), "选择合作类型", cooperationTypes, (label, position) -> {
                                    type.setText(label);
                                    currentKey = cooperationTypeMaps.get(position).get("key");
                                });
                            }
                        }

                    }
                }, throwable ->
                        dissmissProgressView(), () ->
                        dissmissProgressView());
    }


    /**
     * Makes the view focusable in both touch and non-touch mode before asking for focus, so the
     * field being toggled keeps the keyboard target.
     */
    private void getFocus(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @OnClick(R.id.btnLogin)
    public void onViewClicked() {
        // TextUtils.equals treats two null texts as equal; the enable rule makes sure both fields
        // have text before this runs.
        if (!TextUtils.equals(getText(etPwd), getText(etPwd2))) {
            showToast("两次输入的密码不一样");
            return;
        }


        String phoneNum = getText(etPhone);
        boolean isPhoneNumberOk;
        // Accepts only 11 characters starting with '1'; a 10-character entry or one starting with
        // '2' shows the toast and stops. Digits are not checked.
        if (phoneNum != null && phoneNum.startsWith("1") && phoneNum.length() == 11) {
            isPhoneNumberOk = true;
        } else {
            isPhoneNumberOk = false;
        }
        if (!isPhoneNumberOk) {
            showToast("请输入正确的手机号码");
            return;
        }

        // The phone text is sent as userName, and a null currentKey is still sent when no type was
        // chosen.
        saveAdvComAccRegInfo(getText(etFullName), getText(etPhone), getText(etPwd), getText(etBusinessLicense), currentKey);

    }
}
