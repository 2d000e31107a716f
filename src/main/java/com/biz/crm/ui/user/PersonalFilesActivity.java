/*
 * Shows the signed-in user's name, phone number, department and position, and for user type "2"
 * lets the name be edited and saved. initView fills the fields from the user info entity and the
 * phone number from getUser_2(), then enables or hides editing. The change button opens a
 * confirmation dialog; its Yes button passes the captured name to changeName, which posts it to
 * the server. On success it writes the name back into the entity returned by getUserInfoEntity().
 */
package com.biz.crm.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.CustomerDialog;
import com.biz.sq.bean.UserInfoEntity;
import com.google.gson.reflect.TypeToken;

/**
 * 个人档案
 */

public class PersonalFilesActivity extends BaseTitleActivity {
    @InjectView(R.id.text1)
    EditText mText1;
    @InjectView(R.id.text2)
    TextView mText2;
    @InjectView(R.id.text3)
    TextView mText3;
    @InjectView(R.id.text4)
    TextView mText4;
    @InjectView(R.id.text_change)
    TextView btnChange;
    /**
     * Reference taken once in initView; the display fields are filled from it only at that point.
     */
    UserInfoEntity mEntity;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.personal_file));
        setContentView(R.layout.activity_personal_files);
        ButterKnife.inject(this);

        mEntity = getUserInfoEntity();

        // 用户类型为 "2" 时姓名可编辑
        if ("2".equals(getUserInfoEntity().getUserType())) {
            mText1.setEnabled(true);
            btnChange.setVisibility(View.VISIBLE);
        } else {
            mText1.setEnabled(false);
            btnChange.setVisibility(View.GONE);
        }

        mText1.setText(Utils.getText(mEntity.getRealName()));
        mText2.setText(Utils.getText(getUser_2().getPhoneNum()));
        mText3.setText(Utils.getText(mEntity.getDepartName()));

        mText4.setText(Utils.getText(mEntity.getPosName()));

        // Places the cursor after the last character of the name, so editing starts at the end.
        mText1.setSelection(mText1.getText().length());
        btnChange.setOnClickListener(v -> {
            // The name is captured when the button is tapped, so edits made while the dialog is
            // open are not saved.
            showConfirmChangeDialog(mText1.getText().toString());

        });
    }

    private void showConfirmChangeDialog(final String name) {
        CustomerDialog customerDialog = DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
            @Override
            public void onYesClick(View v) {
                // Only Yes submits; No closes the dialog without a request.
                changeName(name);
            }

            @Override
            public void onNoClick(View v) {

            }
        }, R.string.text_notice, R.string.text_confirm_save_change, R.string.btn_cancel, R.string.btn_confirm);
        customerDialog.show();

    }

    /**
     * 提交修改后的姓名
     * @param name
     */
    private void changeName(String name) {
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .actionType(ActionType.myCustomers)
                .method("loginPIController:changeTmUserInfo")
                .addBody("employName", name)
                .toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(
                        b -> {
                            // On a rejected response this callback leaves the progress view up;
                            // the completion callback is what dismisses it in that case.
                            if (b.isEffective()) {
                                dissmissProgressView();
                                showToast(getString(R.string.save_success));
                                // The entity is updated only after the server accepts the change,
                                // so a failed save leaves the stored name unchanged.
                                getUserInfoEntity().setRealName(name);
                            } else {
                                showToast(b.getMsg());
                            }
                        },
                        throwable -> {
                            dissmissProgressView();
                            showToast(throwable);
                        },
                        () -> dissmissProgressView()

                );

    }


}
