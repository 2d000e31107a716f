/*
 * Runs the login screen. On creation it asks for runtime permissions and exemption from battery
 * optimization, restores any remembered user name and password from preferences, and keeps the
 * login button enabled only while both fields hold text. A login click trims the inputs and passes
 * them to LoginModel.login on a new thread. The result, handled on the main thread, either offers
 * an APK download through DownLoadService, stores the token and user in Global and preferences, or
 * shows the server's message. After a success, uploadLogFile sends one crash-log file if there is
 * one and then opens the main screen chosen by user type, while a separate PgyUpdateManager check,
 * registered at the end of initView, can offer a forced update and uses showDialog and
 * onActivityResult to get install permission first.
 */
package com.biz.crm.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.biz.core.activity.base.BaseActivity;
import com.biz.core.activity.base.BaseNoToolbarActivity;
import com.biz.core.update.DownLoadService;
import com.biz.core.update.DownloadUtil;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.LogUtil;
import com.biz.core.utils.PreferenceHelper;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.SystemUtil;
import com.biz.core.utils.UpLoadUtils;
import com.biz.core.utils.Utils;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.model.LoginModel;
import com.biz.crm.ui.forgetpassword.ForgetPasswordActivity;
import com.biz.crm.ui.main.MainActivity;
import com.biz.crm.ui.main.TabMainActivity;
import com.biz.crm.ui.register.RegisterActivity;
import com.biz.crm.widget.CustomerDialog;
import com.biz.sq.bean.ErrorEntity;
import com.biz.sq.bean.UserAccount;
import com.biz.sq.bean.UserMenu;
import com.blankj.utilcode.util.ToastUtils;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * userName and pwd hold the trimmed inputs of the last login click so saveCheckPwd can persist
 * exactly what was sent; mUserAccount is set only by a successful login and decides where
 * uploadLogFile navigates.
 */
public class LoginActivity extends BaseNoToolbarActivity implements View.OnClickListener {
    private Button btnLogin;
    private EditText etUserName;
    private EditText etPwd;
    private CheckBox cbRememberPwd;
    private String userName;
    private String pwd;
    private AlertDialog mAlertDialog;
    private ImageView clearAccount;
    private ImageView imgHidePwd;
    private boolean isPasswordShown;
    private TextView titleView;
    private TextView registerBtn;
    /**
     * Requested in initView and again on each login click; both subscriptions ignore the result,
     * so login goes ahead whether or not any permission is granted.
     */
    private static String[] PERMISSIONS = new String[]{
        Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.CHANGE_NETWORK_STATE,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.WRITE_SETTINGS
    };
    TextView mBtnForgetPassword;
    UserAccount mUserAccount;
    private TextView tvLoginVersion;
    /**
     * Update offered by PgyUpdateManager, kept so onActivityResult can resume the download once
     * install permission is granted; stays null until onUpdateAvailable runs.
     */
    private AppBean mAppBean;

    /**
     * Looks up the platform's status bar height resource by name; getIdentifier returns 0 when it
     * is not found, and then the method returns 0, so the title simply gets no extra top margin.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //找到控件
    @Override
    public void initView() {
        getRxPermission().request(PERMISSIONS).subscribe(b -> {
        });
        try{
            PowerManager powerManager= (PowerManager) getSystemService(Context.POWER_SERVICE);
            // isIgnoringBatteryOptimizations exists only from API 23, hence the guard; any
            // exception in this block is only logged so that the layout setup below still runs.
            if(android.os.Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.M){
                if(!powerManager.isIgnoringBatteryOptimizations(getPackageName())){
                    Intent intent = new Intent();
                    String packageName = getPackageName();
                    PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    if (pm.isIgnoringBatteryOptimizations(packageName))
                        intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    else {
                        // Asks the system to exempt this app directly; the package: URI tells the
                        // system which app the request is for.
                        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                        intent.setData(Uri.parse("package:" + packageName));
                    }
                    startActivity(intent);
                }
            }
        } catch(Exception e) {
            Log.e("Exception",e.getClass().getName());
        }
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_login);

        String userName = PreferenceHelper.readUserName(this, "");
        String pwd = PreferenceHelper.readUserPwd(this, "");
        // Remember-password defaults to true when nothing was saved yet, so a first launch starts
        // with the box checked.
        boolean isRemember = PreferenceHelper.readBoolean(this, "biz_user", "remember_pwd_name", true);

        clearAccount = (ImageView) findViewById(R.id.icon_delete);
        etUserName = (EditText) findViewById(R.id.etUserName);
        etPwd = (EditText) findViewById(R.id.etPwd);
        cbRememberPwd = (CheckBox) findViewById(R.id.cbRememberPwd);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        imgHidePwd = (ImageView) findViewById(R.id.icon);
        titleView = (TextView) findViewById(R.id.titleView);
        registerBtn = (TextView) findViewById(R.id.registerBtn);
        mBtnForgetPassword = findViewById(R.id.btn_forget_password);
        tvLoginVersion = (TextView) findViewById(R.id.tv_login_versionname);

        PackageManager pm = getPackageManager();
        PackageInfo info = null;
        try {
            String pkName = getPackageName();
            // Flags of 0 still return versionName; if the package is not found the stack trace is
            // printed and the version label keeps its layout text.
            info = pm.getPackageInfo(pkName, 0);
            String versionName = info.versionName;
            tvLoginVersion.setText("版本号：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //登陆按钮的使能
        Observable.combineLatest(RxUtil.textChanges(etUserName),
            RxUtil.textChanges(etPwd),
            (phone, pass) -> !TextUtils.isEmpty(getText(etUserName)) && !TextUtils.isEmpty(getText(etPwd)))
            .subscribe(b -> btnLogin.setEnabled(b));

        imgHidePwd.setImageResource(R.drawable.vector_hidden_password);
        // Pushes the title down by the status bar height, for example a 72 px status bar gives a
        // 72 px top margin, because this activity has no toolbar.
        Utils.setMargins(titleView, 0, LoginActivity.getStatusBarHeight(this), 0, 0);

        // The field starts masked, matching isPasswordShown being false and the hidden-password
        // icon set just above.
        etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Each tap flips isPasswordShown, swaps icon and transformation together, then moves the
        // cursor to the end of the password and refocuses the field so typing continues where it
        // left off.
        imgHidePwd.setOnClickListener(e -> {
            if (isPasswordShown) {
                isPasswordShown = false;
                imgHidePwd.setImageResource(R.drawable.vector_hidden_password);
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPwd.setSelection(etPwd.getText().length());
                getFocus(etPwd);
            } else {
                isPasswordShown = true;
                imgHidePwd.setImageResource(R.drawable.vector_show_password);
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etPwd.setSelection(etPwd.getText().length());
                getFocus(etPwd);
            }
        });

        btnLogin.setOnClickListener(this);
        // The checkbox reflects the saved choice; saveCheckPwd writes the new choice back after a
        // successful login.
        cbRememberPwd.setChecked(isRemember);

        // Saved values are filled in only when remembering is on; otherwise they are read above
        // but left unused.
        if (isRemember) {
            etUserName.setText(userName);
            if (!TextUtils.isEmpty(userName)){
                etUserName.setSelection(userName.length());
            }
            etPwd.setText(pwd);
        }
        // Focus goes to the first thing still missing: an empty user name, then an empty password,
        // else the login button.
        if (TextUtils.isEmpty(etUserName.getText().toString())) {
            getFocus(etUserName);
        } else {
            if (TextUtils.isEmpty(etPwd.getText().toString())) {
                getFocus(etPwd);
            } else {
                getFocus(btnLogin);
            }
        }

        // Setting empty text fires the TextWatcher below, which hides this icon again.
        BaseActivity.addViewClick(clearAccount, v -> etUserName.setText(""));

        BaseActivity.addViewClick(registerBtn, v -> startActivity(RegisterActivity.class));

        // The clear icon starts visible only when a remembered name was filled in; the focus and
        // text listeners below keep it in step after that.
        if (!TextUtils.isEmpty(etUserName.getText().toString())) {
            clearAccount.setVisibility(View.VISIBLE);
        }
        // The icon shows only while the name field is focused and not empty, so leaving the field
        // hides it even when it holds text.
        etUserName.setOnFocusChangeListener((v, hasFocus) -> {
                boolean arg = hasFocus && !TextUtils.isEmpty(etUserName.getText());
                if (arg) {
                    clearAccount.setVisibility(View.VISIBLE);
                } else {
                    clearAccount.setVisibility(View.GONE);
                }
            }
        );
        etUserName.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-checks the text, so deleting the last character hides the icon.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    clearAccount.setVisibility(View.VISIBLE);
                } else {
                    clearAccount.setVisibility(View.GONE);
                }
            }
        });
        RxUtil.click(mBtnForgetPassword)
            .subscribe(mO -> startActivity(ForgetPasswordActivity.class));

        // Registered after all views are bound, since its callbacks may open dialogs over this
        // screen.
        registerPgyUpdateManager();

    }


    private void registerPgyUpdateManager() {
        // Forced update with no retry prompt and old local APKs kept; an available update opens a
        // confirm dialog, and a finished download is handed to installApk.
        new PgyUpdateManager.Builder()
            .setForced(true)
            .setUserCanRetry(false)         //失败后是否提示重新下载
            .setDeleteHistroyApk(false)     //检查更新前是否删除本地历史 Apk
            .setUpdateManagerListener(new UpdateManagerListener() {
                @Override
                public void onNoUpdateAvailable() {
                    //没有更新是回调此方法
                    Log.d("pgyer", "there is no new version");
                }

                @Override
                public void onUpdateAvailable(final AppBean appBean) {
                    //有更新时回调此方法
                    Log.d("pgyer", "there is new version can update" + "new versionCode is " + appBean.getVersionCode());
                    // 保存以便获得安装权限后继续下载
                    mAppBean = appBean;
                    // On devices before O, confirming starts the download at once; from O on, a
                    // missing unknown-source install permission diverts to showDialog, and
                    // onActivityResult later resumes the download from mAppBean.
                    DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
                        @Override
                        public void onYesClick(View v) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                                if (!hasInstallPermission) {
                                    showDialog();
                                    return;
                                }
                            }
                            PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
                        }
                        @Override
                        public void onNoClick(View v) {

                        }
                    },"提示","有版本更新，是否立即更新？","暂不更新","立即更新").show();
                }

                // Check failures are only logged, so the login screen stays usable without the
                // update.
                @Override
                public void checkUpdateFailed(Exception e) {
                    //更新检测失败回调
                    Log.e("pgyer", "check update failed ", e);
                }
            })
            .setDownloadFileListener(new DownloadFileListener() {
                @Override
                public void downloadFailed() {
                    //下载失败
                    Log.e("pgyer", "download apk failed");
                }

                @Override
                public void downloadSuccessful(File file) {
                    Log.e("pgyer", "download apk failed");
                    // 使用蒲公英提供的安装方法提示用户 安装apk
                    PgyUpdateManager.installApk(file);
                }

                @Override
                public void onProgressUpdate(Integer... integers) {
                    Log.e("pgyer", "update download apk progress"+ integers);
                }
            })
            .register();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the touch reaches any view; a touch outside the user-name field closes the
        // keyboard with that field's window token, and the event is always passed on to super so
        // normal handling continues.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 判断当前所点击的控件，不是EditText，隐藏键盘
        if (!Utils.isTouchInView(etUserName, ev)) {
            imm.hideSoftInputFromWindow(etUserName.getWindowToken(), 0);
        } else if (!Utils.isTouchInView(etPwd, ev)) {
            imm.hideSoftInputFromWindow(etPwd.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Makes the view focusable in touch mode before requestFocus, because in touch mode a view
     * that is not focusable in touch mode, such as a button, refuses focus.
     */
    private void getFocus(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                // Permissions are asked again on every click, and the outcome is ignored here too.
                getRxPermission().request(PERMISSIONS).subscribe(b -> { });

                // Inputs are trimmed and kept in fields so saveCheckPwd stores what was sent; for
                // example " bob " is sent and saved as "bob".
                userName = etUserName.getText().toString().trim();
                pwd = etPwd.getText().toString().trim();
                if (userName.isEmpty()) {
                    showToast(R.string.username_null_log);
                } else if (pwd.isEmpty()) {
                    showToast(R.string.pwd_null_log);
                } else {
                    login(userName, pwd);
                }
                break;
        }
    }

    /**
     * Called only after a successful login. Credentials are written only when the box is checked,
     * but the box state is always written, so unchecking stops initView from refilling the fields
     * next time while earlier stored values remain in preferences.
     */
    private void saveCheckPwd() {
        if (cbRememberPwd.isChecked()) {//保存密码
            PreferenceHelper.writeUserName(this, userName);
            PreferenceHelper.writeUserPwd(this, pwd);
        }
        PreferenceHelper.write(this, "biz_user", "remember_pwd_name", cbRememberPwd.isChecked());
    }

    private void login(String userName, String pwd) {
        showProgressView(R.string.text_logining);
        // RxUtil.bind ties the request to this activity; the call runs on a new thread and the
        // result is handled on the main thread because it updates views.
        RxUtil.bind(getActivity(), LoginModel.login(userName,pwd,this))
                .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(rb -> {
                // hasUpdate alone does not trigger the update branch; businessObject.isLevel must
                // also be true. A response with hasUpdate but not isLevel falls to the next branch
                // and can still log in if it is effective.
                if (rb != null && rb.isHasUpdate() && rb.businessObject != null && rb.businessObject.isLevel()){//需要更新
                    if (rb.businessObject != null && rb.businessObject.isLevel()){
                        dissmissProgressView();
                        if (!TextUtils.isEmpty(rb.businessObject.getWgtName())){ //判断是否有APK的路径
                            showUpdate(rb.businessObject.getWgtName());
                        }else {
                            ToastUtils.showShort(getString(R.string.text_apk_path_isempty));
                        }
                    }
                } else if (rb != null && rb.isEffective() && rb.businessObject != null) {
                    // A null token is stored as an empty string.
                    PreferenceHelper.writeToken(getActivity(), rb.getToken() == null ? "" : rb.getToken());
                    mUserAccount = rb.businessObject;
                    Global.setUser(mUserAccount);
                    // The command executor looked for the user before it was set here, so it
                    // would hold back normal commands: the login holds from now on.
                    Global.setServerLogin(true);
                    for (UserMenu userMenu : mUserAccount.getTpMenues()){
                        LogUtil.print(userMenu.fnurl + "&& ");
                    }
                    // The stored user id falls back to empty when the account has no user info.
                    PreferenceHelper.write(getActivity(), "imageUserId", "imageUserId",
                        rb.businessObject.getUserInfoEntity() == null?"":rb.businessObject.getUserInfoEntity().getUserId());
                    Global.setIsLogin(true);
                    // Credentials are saved before uploadLogFile, which is the step that opens the
                    // main screen and finishes this activity.
                    saveCheckPwd();
                    uploadLogFile();
                } else {
                    if (rb != null && !TextUtils.isEmpty(rb.getMsg())) {
                        showToast(rb.getMsg());
                    } else {
                        showToast("登录失败");
                    }

                    // Rejected logins stay on this screen with the global login flag cleared.
                    Global.setIsLogin(false);
                }
            }, (throwable) -> {
                // The progress view is dismissed here as well, because onCompleted does not run
                // after onError.
                dissmissProgressView();
                showToast(throwable);
            }, this::dissmissProgressView);
    }

    /**
     * Ends the login flow. If the log directory holds files, the first listed one is uploaded with
     * device and user details, and navigation waits for the upload's error or completion callback;
     * otherwise navigation happens at once. Navigation needs mUserAccount: user type "0" opens
     * TabMainActivity, any other type or missing user info opens MainActivity, and hasFirstTime
     * "1" adds pwd_need_change=true.
     */
    private void uploadLogFile() {
        final File file = new File(Global.FILE_SAVE_LOG_DIR);
        if (file.exists()){
            // listFiles returns null when the path is not a directory or cannot be read, and that
            // case is treated like an empty directory.
            final File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                // Only one file is sent per login; any other files wait for later logins.
                final File file1 = files[0];
                ErrorEntity errorEntity = new ErrorEntity();
                errorEntity.setUserName(getUser_2().getUserName());
                errorEntity.setCreateName(getUser_2().getEmployName());
                errorEntity.setSystemType("ANDROID");
                errorEntity.setSystemVersion(SystemUtil.getSystemVersion());
                errorEntity.setMobileBrand(SystemUtil.getDeviceBrand());
                errorEntity.setMobileModel(SystemUtil.getSystemModel());
                errorEntity.setRemark("upload errorlogfile");
                errorEntity.setPath(file1.getPath());
                RxUtil.bindNewThreadSendMainThread(this, UpLoadUtils.uploadErrorLogFile(errorEntity))
                    .subscribe(p -> {
                        // The file is deleted only after a successful upload, so a failed upload
                        // keeps it for the next login.
                        file1.delete();

                        Log.e("TAG","上传成功");

                    },throwable -> {
                        // A failed upload still navigates exactly like a success, so log trouble
                        // does not block entering the app.
                        Log.e("TAG","上传失败");
                        if (mUserAccount != null) {
                            Class activityClazz;
                            if (mUserAccount.getUserInfoEntity()!=null){
                                activityClazz = TextUtils.equals(mUserAccount.getUserInfoEntity().getUserType(),"0")? TabMainActivity.class:MainActivity.class;
                            }else {
                                activityClazz = MainActivity.class;
                            }
                            if (TextUtils.equals(mUserAccount.getHasFirstTime(),"1")){
                                Intent intent = new Intent(LoginActivity.this, activityClazz);
                                intent.putExtra("pwd_need_change",true);
                                startActivity(intent);
                                finish();
                            }else {
                                startActivity(activityClazz);
                                finish();
                            }
                        }
                    },()->{
                        // Completion after a successful upload runs the same navigation as the
                        // failure callback.
                        if (mUserAccount != null) {
                            Class activityClazz;
                            if (mUserAccount.getUserInfoEntity()!=null){
                                activityClazz = TextUtils.equals(mUserAccount.getUserInfoEntity().getUserType(),"0")? TabMainActivity.class:MainActivity.class;
                            }else {
                                activityClazz = MainActivity.class;
                            }
                            if (TextUtils.equals(mUserAccount.getHasFirstTime(),"1")){
                                Intent intent = new Intent(LoginActivity.this, activityClazz);
                                intent.putExtra("pwd_need_change",true);
                                startActivity(intent);
                                finish();
                            }else {
                                startActivity(activityClazz);
                                finish();
                            }
                        }
                    });
            }else {
                // The directory exists but is empty or unreadable: navigate immediately.
                if (mUserAccount != null){
                    Class activityClazz;
                    if (mUserAccount.getUserInfoEntity()!=null){
                        activityClazz = TextUtils.equals(mUserAccount.getUserInfoEntity().getUserType(),"0")? TabMainActivity.class:MainActivity.class;
                    }else {
                        activityClazz = MainActivity.class;
                    }
                    if (TextUtils.equals(mUserAccount.getHasFirstTime(),"1")){
                        Intent intent = new Intent(LoginActivity.this, activityClazz);
                        intent.putExtra("pwd_need_change",true);
                        startActivity(intent);
                        finish();
                    }else {
                        startActivity(activityClazz);
                        finish();
                    }
                }
            }
        }else {
            // No log directory at all: navigate immediately.
            if (mUserAccount != null) {
                Class activityClazz;
                if (mUserAccount.getUserInfoEntity()!=null){
                    activityClazz = TextUtils.equals(mUserAccount.getUserInfoEntity().getUserType(),"0")? TabMainActivity.class:MainActivity.class;
                }else {
                    activityClazz = MainActivity.class;
                }
                if (TextUtils.equals(mUserAccount.getHasFirstTime(),"1")){
                    Intent intent = new Intent(LoginActivity.this, activityClazz);
                    intent.putExtra("pwd_need_change",true);
                    startActivity(intent);
                    finish();
                }else {
                    startActivity(activityClazz);
                    finish();
                }
            }
        }
    }

    /**
     * 显示更新框
     */
    private void showUpdate(final String path) {
        Map<String, String> params = new HashMap<>();
        params.put("apk_path","apk_path=" + path);
        // Confirming clears the shared DownloadUtil cancel flag, then hands the APK path to
        // DownLoadService, which downloads it outside this activity; declining only closes the
        // dialog and leaves the user on this screen, not logged in.
        DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
            @Override
            public void onYesClick(View v) {
                DownloadUtil.get().setCancelDownload(false);
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, DownLoadService.class);
                intent.putExtra("apk_path",path);
                LoginActivity.this.startService(intent);
            }

            @Override
            public void onNoClick(View v) {

            }
        }, R.string.text_notice, R.string.msg_update_app, R.string.dialog_cancel, R.string.dialog_yes).show();
     }
     /**
      * Explains why the unknown-source install permission is needed. Settings opens the system
      * page for this app on O and later, and Cancel closes the dialog and finishes the activity;
      * the dialog is kept in mAlertDialog so both button handlers can dismiss it.
      */
     private void showDialog(){
         AlertDialog.Builder builder=new AlertDialog.Builder(this);
         builder.setTitle(R.string.app_name);
         builder.setMessage("为了正常升级APP，请点击设置按钮，允许安装未知来源应用，本功能只限用于APP版本升级");
         builder.setPositiveButton("设置", (dialogInterface, i) -> {
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                 startInstallPermissionSettingActivity();
             }
             mAlertDialog.dismiss();
         });
         builder.setNegativeButton("取消", (dialogInterface, i) -> {
             mAlertDialog.dismiss();
             finish();
         });
         mAlertDialog=builder.create();
         mAlertDialog.show();
     }
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // Request code 1 is the value onActivityResult checks before resuming the update download.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The saved update download resumes only when the request code is 1, the device runs O or
        // later, install permission is now granted and mAppBean is set; any other result shows a
        // failure toast and closes this screen.
        if (requestCode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && getPackageManager().canRequestPackageInstalls() && mAppBean != null) {
            PgyUpdateManager.downLoadApk(mAppBean.getDownloadURL());
        }else {
            showToast("授权失败");
            finish();
        }
    }
}
