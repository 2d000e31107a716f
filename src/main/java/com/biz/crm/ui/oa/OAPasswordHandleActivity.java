/*
 * Shows up to three OA account buttons (random password reset, default password reset and account
 * unlock), each visible only when the logged-in user's menu list contains the matching menu url. A
 * tap maps the button's menu constant to a SOAP method and parameters, then runs
 * WebServiceAsyncTask, which calls WebServiceUtils off the main thread while a progress view is
 * shown. The reply, or an error text when the call throws, is trimmed and shown in a single-button
 * dialog held in the dialog field.
 */
package com.biz.crm.ui.oa;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.LogUtil;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.CustomerSingleBtnDialog;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.sq.bean.UserMenu;

import java.util.List;

/**
 * OA账号操作
 */
public class OAPasswordHandleActivity extends BaseTitleActivity {

    @InjectView(R.id.btn_oa_password_handle_random)
    Button btnOaPasswordHandleRandom;
    @InjectView(R.id.btn_oa_password_handle_default)
    Button btnOaPasswordHandleDefault;
    @InjectView(R.id.btn_oa_password_handle_unlock)
    Button btnOaPasswordHandleUnlock;

    public static final String WEBSERVICE_NAMESPACE = "webservices.APP.weaver.com.cn";
    /**
     * These three values are compared with each user menu's fnurl to decide button visibility, and
     * they also select the SOAP method in handleOAPassword.
     */
    public static final String MENU_RANDOM = "Randomresetcipher";
    public static final String MENU_DEFAULT = "Defaultresetpassword";
    public static final String MENU_UNLOCK = "OAaccountunlock";

    private List<OAPasswordMenuBean> menuBeanList;

    private CustomerSingleBtnDialog dialog = null;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.inject, which looks the buttons up in it, and
        // the visibility calls below rely on the injected fields.
        this.setContentView(R.layout.activity_oa_password_handle);
        ButterKnife.inject(this);
        setToolbarTitle("OA账号操作");

        btnOaPasswordHandleRandom.setVisibility(isHasPasswordMenu(MENU_RANDOM) ? View.VISIBLE : View.GONE);
        btnOaPasswordHandleRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOAPassword(MENU_RANDOM);
            }
        });
        btnOaPasswordHandleDefault.setVisibility(isHasPasswordMenu(MENU_DEFAULT) ? View.VISIBLE : View.GONE);
        btnOaPasswordHandleDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOAPassword(MENU_DEFAULT);
            }
        });
        btnOaPasswordHandleUnlock.setVisibility(isHasPasswordMenu(MENU_UNLOCK) ? View.VISIBLE : View.GONE);
        btnOaPasswordHandleUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOAPassword(MENU_UNLOCK);
            }
        });
    }

    /**
     * ActivityOA账号操作menu
     * 1、RandomResetCipher(随机重置密码)
     * 2、DefaultResetPassword(默认重置密码)
     * 3、OAAccountUnlock(OA账号解锁)
     */
    private boolean isHasPasswordMenu(String url) {
        // Linear scan of the user's menus that returns true at the first menu whose fnurl equals
        // url exactly (case-sensitive), and false when the list is empty or has no match.
        boolean result = false;
        List<UserMenu> userMenues = Global.getUser().getTpMenues();
        for (UserMenu menuBean : userMenues) {
            if (menuBean.fnurl.equals(url)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 操作
     */
    private void handleOAPassword(String action) {
        // Every action sends the current user's name as the first parameter. Random reset sends
        // "1" as the second, default reset sends "0", and unlock sends none, so WebServiceUtils
        // adds only in0.
        String url = this.getResources().getString(R.string.oa_url_head);
        String method = "";
        String param1 = Global.getUser().getUserName();
        String param2 = null;
        if (MENU_RANDOM.equals(action)) {
            method = "reset";
            param2 = "1";
        } else if (MENU_DEFAULT.equals(action)) {
            method = "reset";
            param2 = "0";
        } else if (MENU_UNLOCK.equals(action)) {
            method = "unlock";
        }

        // Each tap builds a new task, because an AsyncTask instance can be executed only once.
        WebServiceAsyncTask asyncTask = new WebServiceAsyncTask(url, WEBSERVICE_NAMESPACE, method, param1, param2);
        asyncTask.execute();
    }

    /**
     * dialog
     */
    private void showDialogWithMsg(String msg) {
        String title = "提示";
        String btnText = "朕知道了";
        // The listener reads the dialog field, which already holds this dialog by the time its
        // button can be clicked. Each call replaces the field with the newest dialog.
        dialog = DialogUtil.createCustomerSingleBtnDialog(getActivity(), title, msg, btnText, new CustomerSingleBtnDialog.OnClickListener() {
            @Override
            public void onBtnClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    static class MenuViewHolder extends BaseViewHolder {
        public TextView tvOAPasswordMenuText;
        public ImageView ivOAPasswordMenuIcon;

        public MenuViewHolder(View itemView) {
            super(itemView);
            tvOAPasswordMenuText = (TextView) findViewById(R.id.tv_oapassword_menu_text);
            ivOAPasswordMenuIcon = (ImageView) findViewById(R.id.iv_oapassword_menu_icon);
        }
    }

    /**
     * Carries one request's endpoint, namespace, method and parameters from the constructor into
     * doInBackground. The varargs passed to execute are not used.
     */
    class WebServiceAsyncTask extends AsyncTask<String, Integer, String> {

        private String url;
        private String nameSpace;
        private String method;
        private String param1;
        private String param2;

        public WebServiceAsyncTask(String url, String nameSpace, String method, String param1, String param2) {
            this.url = url;
            this.nameSpace = nameSpace;
            this.method = method;
            this.param1 = param1;
            this.param2 = param2;
        }

        @Override
        protected void onPreExecute() {
            showProgressView("加载中");
        }

        @Override
        protected String doInBackground(String... params) {
            // Any exception from the call becomes the oa_error resource text, so onPostExecute
            // gets a message to show rather than the task failing.
            String result = "";

            try {
                result = WebServiceUtils.loadWebService(url, nameSpace, method, param1, param2);
            } catch (Exception e) {
                result = getResources().getString(R.string.oa_error);
                LogUtil.print("webService Exception =" + e);
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            dissmissProgressView();
            // A screen closed or rebuilt while the request ran has no window for the dialog.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // Keeps the text after the first '=' and drops the final character. For "abc=done;",
            // indexOf gives 3 and substring(4, 8) yields "done". Text without '=' is shown
            // unchanged.
            if (!TextUtils.isEmpty(result) && result.contains("=")) {
                result = result.substring(result.indexOf("=") + 1, result.length() - 1);
            }
            showDialogWithMsg(result);
        }
    }

}
