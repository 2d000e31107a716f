package com.biz.crm.ui.workexecute;

import android.os.Bundle;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.bean.ActivityBean;
import com.biz.crm.widget.CustomerInputDialog;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.Attendance;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Lists activities awaiting a check. The "title" extra chooses between storefront-ad mode
 * ("门头广告检查") and outdoor mode. The mode sets the toolbar title, the request filters and which row
 * views are hidden.
 */
public class WaitStoreActivityListActivity extends BaseLocationActivity {

    @InjectView(R.id.btn_search)
    AppCompatImageView mBtnSearch;
    @InjectView(R.id.edit_search)
    EditText           mEditSearch;
    @InjectView(R.id.ll_search)
    LinearLayout mLlSearch;
    @InjectView(R.id.layout)
    LinearLayout mLayout;
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.super_list)
    RelativeLayout             mSuperList;

    private Attendance         mAttendance;

    private ActivityAdapter    mAdapter;
    String title;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list_search);
        ButterKnife.inject(this);
        // Read once, before the first load in onResume. Both the request body and every row's
        // layout branch depend on it.
        title = getIntent().getStringExtra("title");
        if(TextUtils.equals("门头广告检查",title)){
            setToolbarTitle("待检查门头活动");
        }else{
            setToolbarTitle("待检查户外活动");
        }


        mEditSearch.setHint(getString(R.string.hint_key));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addDefaultItemDecoration(30);

        mAdapter = new ActivityAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The search bar reloads with the typed text, while onResume always reloads with no
        // filter.
        RxUtil.clickQuick(mLlSearch).subscribe(mO -> {
            actApplyByAddress(getText(mEditSearch));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list refreshes after coming back from
        // ADCheckActivity. It always uses an empty search term, whatever the edit box shows.
        actApplyByAddress("");
    }

    @Override
    protected void onLocationRefresh() {
        mAttendance = getAttendance();
        // 重新定位有可能当前位置会变化, 故实时更新当前位置
        if (mAttendance != null && isFirstPosition) {
            isFirstPosition = false;
        }
    }

    private void actApplyByAddress(String searchText) {
        showProgressView(getString(R.string.add_loading));
        // Storefront mode sends actType 2 and matches the search text against terminalName.
        // Outdoor mode sends actType 1 and matches it against gpsAddress. The field not searched
        // gets an empty string. The progress view is dismissed on error or on completion, not in
        // onNext.
        Request.<GsonResponseBean<List<ActivityBean>>>builder()
                .method("tsActCheckController:findActApplyByAddress")
                .addBody("checkUser",user.getUserInfoEntity()!=null?user.getUserInfoEntity().getUserName():"")
                .addBody("actType",TextUtils.equals("门头广告检查",title)?2:1)
                .addBody("status",2)
                .addBody("terminalName",TextUtils.equals("门头广告检查",title)?searchText:"")
                .addBody("gpsAddress",TextUtils.equals("门头广告检查",title)?"":searchText)
                .actionType(ActionType.Default).priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<List<ActivityBean>>>() {}.getType())
                .requestPI(getActivity()).subscribe(b -> {
            if (b.isEffective()) {
                // Replaces the whole list, so an empty result clears the previous rows.
                mAdapter.replaceData(b.businessObject);
            } else {
                showToast(b.getMsg());
            }
        }, throwable -> {
            dissmissProgressView();
            showToast(throwable);
        }, this::dissmissProgressView);
    }

    private void updateActCheck(String taskId,String remarks) {
        showProgressView(getString(R.string.add_loading));
        Request.builder()
                .method("tsActCheckController:updateActCheck")
                .addBody("remarks",remarks)
                .addBody("taskId",taskId)
                .actionType(ActionType.Default).priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean>() {}.getType())
                .requestPI(getActivity()).subscribe(b -> {
            if (b.isEffective()) {
                // On success, reloads with the current search text so the list reflects the
                // updated check.
                actApplyByAddress(getText(mEditSearch));
            } else {
                showToast(b.getMsg());
            }
        }, throwable -> {
            dissmissProgressView();
            showToast(throwable);
        }, this::dissmissProgressView);
    }

    /**
     * Injects in the constructor, so every row inflated from item_wait_store_or_outdoor_activity
     * must contain all of these ids.
     */
    static class ActivityViewHolder extends BaseViewHolder {

        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.textView25)
        TextView mTvTerminalTitle;
        @InjectView(R.id.tv_address)
        TextView mTvAddress;
        @InjectView(R.id.tv_distance)
        TextView mTvDistance;
        @InjectView(R.id.ll_recall)
        LinearLayout mLlRecall;
        @InjectView(R.id.ll_type1)
        LinearLayout mLlType1;
        @InjectView(R.id.tv_type1)
        TextView     mTvType1;
        @InjectView(R.id.tv_type2)
        TextView     mTvType2;
        @InjectView(R.id.tv_terminal_name)
        TextView     mTvTerminalName;
        @InjectView(R.id.tv_status)
        TextView     mTvStatus;
        @InjectView(R.id.imageView)
        ImageView mRefuse;
        @InjectView(R.id.guideline4)
        Guideline    mGuideline4;
        @InjectView(R.id.textView17)
        TextView     mTextView17;

        ActivityViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    class ActivityAdapter extends BaseQuickAdapter<ActivityBean, ActivityViewHolder> {

        ActivityAdapter() {
            super(R.layout.item_wait_store_or_outdoor_activity);
        }

        @Override
        protected void convert(ActivityViewHolder helper, ActivityBean item) {

            // title is fixed for the screen, so every row takes the same branch. That is why views
            // set to GONE never need to be made visible again when holders are recycled.
            if(!TextUtils.equals("门头广告检查",title)){
                helper.mTvTerminalTitle.setVisibility(View.GONE);
                helper.mTvTerminalName.setVisibility(View.GONE);
                setText(helper.mTvType1,item.costTypeName);
            }else{
                helper.mLlType1.setVisibility(View.GONE);
            }
            setText(helper.mTvTitle,item.actCode);
            setText(helper.mTvTerminalName,item.terminalName);
            setText(helper.mTvAddress,item.gpsAddress);
            // For example, a deviation of 1.5 shows as "1.5km".
            setText(helper.mTvDistance,item.deviation+"km");
            setText(helper.mTvType2,item.costTypeName);
            setText(helper.mTvStatus,getStatus(item.receiveStatus));

            RxUtil.clickQuick(helper.itemView).subscribe(mO -> {
                        Bundle bundle = new Bundle();
                // Forwards the title extra so ADCheckActivity runs in the same mode as this list.
                bundle.putParcelable("activity_key", item);
                bundle.putString("title", getIntent().getStringExtra("title"));
                startActivity(ADCheckActivity.class,bundle);
            });

            RxUtil.clickQuick(helper.mRefuse).subscribe(mO -> {
                DialogUtil.createCustomerInputDialog(getActivity(),
                        new CustomerInputDialog.OnInputClickListener() {
                            @Override
                            public void onYesClick(View v, String inputTxt) {
                                // An empty reason only shows a prompt, and no request is sent.
                                if(TextUtils.isEmpty(inputTxt)){
                                    showToast("请输入拒绝理由");
                                }else {
                                    // The position is read at click time, so taskId comes from the
                                    // item now at that row rather than the item captured in
                                    // convert.
                                    updateActCheck(getItem(helper.getLayoutPosition()).taskId,inputTxt);
                                }

                            }

                            @Override
                            public void onNoClick(View v) {

                            }
                        }, "请输入拒绝理由", "取消", "确定").show();
            });
        }
    }

    private String getStatus(String status){
        // Prefixing "" turns a null status into "null". That value falls through to "未知" instead
        // of throwing in the string switch.
        switch (""+status){
            case "0":
                return "指派中";
            case "1":
                return "完成";
            case "2":
                return "拒绝";
                default:
        }
        return "未知";
    }
}
