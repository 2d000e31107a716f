/*
 * Lets the user submit a support question, with a title and a body, through
 * tsCustomerSupportController:saveOrUpdate. initView inflates the layout and binds the two fields.
 * The toolbar's right button validates them and only then calls saveOrUpdate, and the response
 * decides whether the page closes.
 */
package com.biz.crm.ui.customersupport;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.crm.R;
import com.google.gson.reflect.TypeToken;

/**
 * 上传Bug页面
 */
public class AddCustomerSupportActivity extends BaseTitleActivity {


    @InjectView(R.id.et_title)
    EditText   mEtTitle;
    @InjectView(R.id.et_content)
    EditText   mEtContent;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_customer_support);
        // Binding must come after setContentView so that the edit fields exist to be found.
        ButterKnife.inject(this);
        setToolbarTitle(getString(R.string.bug_upload));
        setToolBarRightText("提交");

    }

    /**
     * Sends the title and question text. An effective response closes the page and toasts
     * success; otherwise a failure toast is shown and the page stays open.
     */
    private void saveOrUpdate(String title, String askContent) {
        showProgressView(getString(R.string.add_loading));
        Request.builder()
                .method("tsCustomerSupportController:saveOrUpdate")
                .actionType(ActionType.Default)
                .addBody("title", title)
                .addBody("askContent", askContent)
                .toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        finish();
                        showToast("提交成功");
                    } else {
                        dissmissProgressView();
                        showToast("提交失败");
                    }
                }, throwable -> {
                    // A thrown error leaves the page open with the entered text, so the user can
                    // submit again.
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());

    }

    @Override
    public void onRightButtonClicked(View v) {
        // The title is checked before the content, so when both are empty only the title message
        // appears. A request is sent only when both are non-empty.
        if (TextUtils.isEmpty(getText(mEtTitle))) {
            showToast("标题不能为空");
        } else if (TextUtils.isEmpty(getText(mEtContent))) {
            showToast("内容不能为空");
        } else {
            saveOrUpdate(getText(mEtTitle), getText(mEtContent));
        }
    }
}
