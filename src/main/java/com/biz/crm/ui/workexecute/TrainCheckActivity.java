/*
 * Looks up a train by two entered numbers and can hand the result to a follow-up check screen.
 * initView can prefill both inputs from an ActivityBean passed under activity_key. The search
 * click checks that both are filled, and findActTrainBase then sends them upper-cased. Based on
 * the returned flag, a dialog asks whether to continue. Choosing yes starts TrainADCheckActivity2
 * with the returned ActTrainResultBean and a task id.
 */
package com.biz.crm.ui.workexecute;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.crm.R;
import com.biz.crm.bean.ActTrainResultBean;
import com.biz.crm.bean.ActivityBean;
import com.biz.crm.widget.CustomerDialog;
import com.google.gson.reflect.TypeToken;

public class TrainCheckActivity extends BaseTitleActivity {
    @InjectView(R.id.et_times_num)
    EditText etTimesNum;
    @InjectView(R.id.et_vehicle_bottom_num)
    EditText etVehicleBottomNum;
    @InjectView(R.id.btn_search)
    Button btnSearch;
    /**
     * Null when the screen starts without an activity_key extra. In that case the inputs stay
     * empty and an empty taskId is forwarded.
     */
    ActivityBean mActivityBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setToolbarTitle("高铁普列检查");
        setContentView(R.layout.activity_train_check);
        mActivityBean = getIntent().getParcelableExtra("activity_key");
        ButterKnife.inject(this);
        // Prefill happens only after ButterKnife.inject, because the EditText fields are null
        // before it.
        if(mActivityBean != null){
            setText(etTimesNum,mActivityBean.trainNumber);
            setText(etVehicleBottomNum, mActivityBean.trainBtNumber);
        }
        // The vehicle bottom number is checked first, so with both inputs empty only its message
        // shows. The request is sent only when both are non-empty.
        addViewClick(btnSearch, view -> {
            if (TextUtils.isEmpty(getText(etVehicleBottomNum))) {
                showToast("车底号必填");
            } else if (TextUtils.isEmpty(getText(etTimesNum))) {
                showToast("车次号必填");
            } else
                findActTrainBase();
        });
    }

    private void findActTrainBase() {
        showProgressView(getString(R.string.add_loading));
        // Both numbers are upper-cased before sending, so input typed as g123 is sent as G123.
        Request.<GsonResponseBean<ActTrainResultBean>>builder().
                method("ttActTrainBaseController:findActTrainBase")
                .addBody("trainNumber", getText(etTimesNum).toUpperCase())
                .addBody("trainBtNumber", getText(etVehicleBottomNum).toUpperCase())
                .actionType(ActionType.Default).priorityType(PriorityType.immediate).toJsonType(new TypeToken<GsonResponseBean<ActTrainResultBean>>() {
        }.getType()).requestPI(getActivity()).
                subscribe(b -> {
                            // A reply is used only when it is effective and its flag is non-empty.
                            // Any other reply shows the server message.
                            if (b.isEffective() && !TextUtils.isEmpty(b.businessObject.flag)) {
                                // A flag of "false" together with an empty train number shows a
                                // single-button prompt to enter the number and try again, and goes
                                // no further.
                                if (TextUtils.isEmpty(getText(etTimesNum)) && TextUtils.equals(b.businessObject.flag, "false")) {
                                    DialogUtil.createCustomerSingleBtnDialog(getActivity(),
                                            "提示", "请录入车次号再次确认", "确定", v -> {
                                            }).show();
                                } else {
                                    // The dialog message depends only on whether flag equals
                                    // "false". onYesClick opens the next screen and onNoClick does
                                    // nothing.
                                    DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
                                        @Override
                                        public void onYesClick(View v) {
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("activity_key", b.businessObject);
                                            // taskId falls back to an empty string when no
                                            // ActivityBean came with the Intent.
                                            bundle.putString("taskId",mActivityBean == null?"":mActivityBean.taskId);
                                            startActivity(TrainADCheckActivity2.class, bundle);
                                        }

                                        @Override
                                        public void onNoClick(View v) {

                                        }
                                    }, "提示",
                                            TextUtils.equals(b.businessObject.flag, "false") ?
                                                    "该车未签订广告投放，请拍照上传车票" :
                                                    "该车有签订广告投放，请进行检查", "否", "是").show();

                                }
                            } else showToast(b.getMsg());
                        }, throwable -> {
                            // Errors dismiss the progress view here. A successful stream dismisses
                            // it in the completion callback passed as the last argument.
                            dissmissProgressView();
                            showToast(throwable);
                        }
                        , this::dissmissProgressView);
    }
}
