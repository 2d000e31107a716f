/*
 * Lets the user pick an advertising company and hands it back to the calling screen. initView
 * inflates the search layout, binds its views and starts a first query. It then wires the search
 * button so that each click queries again with the typed text. Each query calls the findAdvComList
 * service with a "name" body, and the returned list replaces the adapter's rows. Tapping a row
 * puts that company into the result intent under "data" and finishes with RESULT_OK.
 */
package com.biz.crm.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.bean.AdCompanyInfo;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;

/**
 * desc： 选择广告公司
 */
public class SelectAvActivity extends BaseTitleActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.ll_search)
    LinearLayout mBtnSearch;
    @InjectView(R.id.layout)
    LinearLayout mLayout;
    AdvCompanyAdapter mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list_search);
        // Must follow setContentView so the injector finds the views inside the inflated layout.
        ButterKnife.inject(this);
        mEditSearch.setHint("请输入关键词(广告公司名称)查询");
        // The first query is sent with an empty name, before any search text exists.
        indAdvComList("");
        RxUtil.clickQuick(mBtnSearch).subscribe(click -> {
            indAdvComList(getText(mEditSearch));
        });
        setToolbarTitle("广告公司");

        mAdapter = new AdvCompanyAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        setToolBarRightText("查询不到?");
    }

    @Override
    public void onRightButtonClicked(View v) {
        // Shows a one-button notice whose click handler does nothing extra.
        super.onRightButtonClicked(v);
        DialogUtil.createCustomerSingleBtnDialog(getActivity(),
            "提示", "请通知您指定的广告公司下载App进行注册",
            "确定", view -> {
            }).show();
    }

    /**
     * Queries the service by fullName, parses the reply as a list of AdCompanyInfo and shows a
     * progress view until the call errors or completes.
     */
    private void indAdvComList(String fullName) {
        showProgressView(getString(R.string.loading_data));
        Request.builder()
            .method("apiTsAdvComRegInSfaController:findAdvComList")
            .addBody("name", fullName)
            .actionType(ActionType.Default)
            .toJsonType(new TypeToken<GsonResponseBean<List<AdCompanyInfo>>>() {
            }.getType())
            .priorityType(PriorityType.immediate)
            .requestPI(getActivity())
            .subscribe(response -> {
                if (response.isEffective()) {
                    // Replaces the whole list rather than appending, so each search shows only its
                    // own results.
                    mAdapter.replaceData((Collection) response.businessObject);
                } else {
                    // An ineffective reply keeps the previous rows and shows the server message
                    // instead.
                    showToast(response.getMsg());
                }
            }, throwable -> {
                // An error ends the stream without completion, so the progress view must also be
                // dismissed here.
                dissmissProgressView();
                showToast(throwable);
            }, () -> {
                dissmissProgressView();
            });
    }

    /**
     * Renders each company as one text row and returns the tapped one to the caller.
     */
    class AdvCompanyAdapter extends BaseQuickAdapter<AdCompanyInfo, BaseViewHolder> {

        public AdvCompanyAdapter() {
            super(R.layout.item_single_text_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AdCompanyInfo item) {
            // For example, a fullName of Acme and a userName of acme01 give the label
            // Acme(acme01).
            setText((TextView) helper.getView(R.id.text), item.fullName + "(" + item.userName + ")");
            RxUtil.clickQuick(helper.itemView).subscribe(click -> {
                Intent intent = new Intent();
                // The caller reads the chosen company from the "data" extra. putExtra accepts it
                // only as Parcelable or Serializable.
                intent.putExtra("data", item);
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
        }
    }
}
