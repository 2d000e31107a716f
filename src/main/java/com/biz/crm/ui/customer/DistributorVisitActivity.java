/*
 * Loads one customer's sales and visit figures from the server and fills eight text views with
 * count and amount pairs. initView binds the views, reads the customer code from the
 * "activity_key" extra and starts fetchData. The success handler of fetchData either writes the
 * figures or shows the server's message.
 */
package com.biz.crm.ui.customer;

import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.crm.R;
import com.biz.crm.bean.DistributorVisitBean;
import com.google.gson.reflect.TypeToken;

/**
 * 经销商走访
 */
public class DistributorVisitActivity extends BaseTitleActivity {
    private String mCustomerCode;

    @Override
    protected void initView() {
        setToolbarTitle("经销商走访");
        setContentView(R.layout.activity_distributor_visit);
        // Injection must come before fetchData, because the response handler writes straight into
        // the injected text views.
        ButterKnife.inject(this);
        mCustomerCode = getIntent().getStringExtra("activity_key");
        fetchData();
    }

    private void fetchData() {
        showProgressView();

        Request.builder()
                .method("tsVisitDetailController:findCustomerSaleInfo")
                .actionType(ActionType.myCustomers)

                .addBody("customerCode", mCustomerCode)
                .toJsonType(new TypeToken<GsonResponseBean<DistributorVisitBean>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(responseBean -> {
                    // The progress view is closed before the response is checked, so it closes for
                    // both valid and invalid responses.
                    dissmissProgressView();
                    DistributorVisitBean bean = (DistributorVisitBean) responseBean.businessObject;
                    // Figures are written only when the server marks the response as effective and
                    // sends a body; otherwise the views keep their layout text and the message is
                    // shown.
                    if (responseBean.isEffective() && bean != null) {

                        tvPlanCount1.setText(bean.planNum);
                        tvPlanCount2.setText(bean.planAmount);

                        tvVisitCount1.setText(bean.realNum);
                        tvVisitCount2.setText(bean.realAmount);

                        tvReturnCount1.setText(bean.backNumMounth);
                        tvReturnCount2.setText(bean.backAmountMounth);

                        tvRecentReturnCount1.setText(bean.backNumLately);
                        tvRecentReturnCount2.setText(bean.backAmountLately);
                    } else {
                        showToast(responseBean.getMsg());
                    }
                }, throwable -> {
                    // The error path shows the failure and closes the progress view. No completion
                    // handler is given, so the success path has to close the progress view itself.
                    showToast(throwable);
                    dissmissProgressView();
                });
    }

    @InjectView(R.id.tv_plan_count_1)
    TextView tvPlanCount1;
    @InjectView(R.id.tv_plan_count_2)
    TextView tvPlanCount2;

    @InjectView(R.id.tv_visit_count_1)
    TextView tvVisitCount1;
    @InjectView(R.id.tv_visit_count_2)
    TextView tvVisitCount2;

    @InjectView(R.id.tv_return_count_1)
    TextView tvReturnCount1;
    @InjectView(R.id.tv_return_count_2)
    TextView tvReturnCount2;

    @InjectView(R.id.tv_recent_return_count_1)
    TextView tvRecentReturnCount1;
    @InjectView(R.id.tv_recent_return_count_2)
    TextView tvRecentReturnCount2;
}
