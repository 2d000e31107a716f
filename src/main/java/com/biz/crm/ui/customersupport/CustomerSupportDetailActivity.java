/*
 * Shows one support question and its answer, fetched from tsCustomerSupportController:getDetail
 * using the ID intent extra. initView starts the request and hides the page container. The
 * response either fills the views through initData and reveals the container, or toasts the server
 * message and closes the screen.
 */
package com.biz.crm.ui.customersupport;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.crm.R;
import com.biz.crm.bean.SupportEntity;
import com.google.gson.reflect.TypeToken;

/**
 * 支持列表详情
 */
public class CustomerSupportDetailActivity extends BaseTitleActivity {

    @InjectView(R.id.et_title)
    TextView mEtTitle;
    @InjectView(R.id.llt1)
    LinearLayout llt1;
    @InjectView(R.id.tv_content)
    TextView   mTvContent;
    @InjectView(R.id.tv_answer_content)
    TextView   mTvAnswerContent;
    @InjectView(R.id.container)
    LinearLayout   mContainer;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_customer_support_detail);
        ButterKnife.inject(this);
        getDetail(getIntent().getStringExtra("ID"));
        setToolbarTitle("问题详情");
        // Hidden so that the empty layout is not shown before data arrives. Only an effective
        // response makes it visible again.
        mContainer.setVisibility(View.GONE);
    }

    private void getDetail(String id) {
        showProgressView(getString(R.string.add_loading));
        Request.builder()
                .method("tsCustomerSupportController:getDetail")
                .actionType(ActionType.Default)
                .addBody("id", id)
                .addCommonParameter()
                .toJsonType(new TypeToken<GsonResponseBean<SupportEntity>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        // businessObject is used without a null check, so an effective response
                        // must carry a SupportEntity.
                        initData((SupportEntity) b.businessObject);
                        mContainer.setVisibility(View.VISIBLE);
                    } else {
                        showToast(b.getMsg());
                        // An ineffective response closes the screen, since there is nothing to
                        // show.
                        finish();
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());

    }

    private void initData(SupportEntity entity) {
        setText(mEtTitle,entity.getTitle());
        setText(mTvContent,entity.getAskContent());
        setText(mTvAnswerContent,entity.getAnswerContent());
        // The answer block is hidden when no answer exists. Visibility is only ever set to GONE
        // here, so the block does not reappear.
        if (TextUtils.isEmpty(entity.getAnswerContent())){
            llt1.setVisibility(View.GONE);
        }
    }
}
