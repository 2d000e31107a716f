/*
 * Shows a travel reimbursement either as a read-only record or as a form for starting a new one,
 * chosen by an int extra read once in initView. In show mode it requests the record's detail by
 * journey id, then renderView fills a header, swaps in the journey rows and appends one footer per
 * approval entry. In add mode it loads channel office options in the background and takes the
 * selected journeys from the intent as rows. The user then picks an office and edits day and meal
 * values per row, and submit validates these and posts them. The inner adapter writes row edits
 * straight back into each JourneySelection, which submit later reads.
 */
package com.biz.crm.ui.journeyreimburse;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.ChannelType;
import com.biz.crm.bean.JourneyInfo;
import com.biz.crm.bean.JourneySelection;
import com.biz.crm.bean.ReimburseDetail;
import com.biz.crm.bean.ReimburseDetailBean;
import com.biz.crm.ui.journeyreimburse.viewholder.ReimbursementAddHeaderViewHolder;
import com.biz.crm.ui.journeyreimburse.viewholder.ReimbursementDetailFooterViewHolder;
import com.biz.crm.ui.journeyreimburse.viewholder.ReimbursementDetailHeaderViewHolder;
import com.biz.crm.utils.SimpleTextWatcher;
import com.biz.crm.widget.SpaceItemDecoration;
import com.biz.crm.widget.date.TimeDialogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 出差报销明细
 */

public class ReimbursementDetailActivity extends BaseTitleActivity {


    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    ReimbursementDetailAdapter mAdapter;
    public static final String KEY = "REIMBURSEMENT_TYPE";

    public static final int TYPE_ADD = 0;//添加
    public static final int TYPE_SHOW = 1;//展示

    /**
     * Starts as TYPE_SHOW; initView overwrites it from the intent, and the adapter reads it on
     * every bind to decide whether rows are editable.
     */
    private int type = TYPE_SHOW;
    /**
     * Collects the approval footer holders that renderView adds, in the order of the server's
     * approval list.
     */
    List<ReimbursementDetailFooterViewHolder> footerViewList = Lists.newArrayList();
    private ReimbursementDetailHeaderViewHolder mDetailHeader;
    /**
     * Starts empty and is replaced only by a successful channel office response; while it is
     * empty, tapping the office field does nothing.
     */
    List<ChannelType> mChannelTypeList = new ArrayList<>();
    private ReimbursementAddHeaderViewHolder mReimbursementAddViewHolder;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_reimbursement_detail);
        ButterKnife.inject(this);
        // A missing extra defaults to 1, which is TYPE_SHOW.
        type = getIntent().getIntExtra(KEY, 1);

        if (TYPE_SHOW == type) {
            setToolbarTitle("报销明细");
        } else {
            setToolbarTitle("发起报销");
        }

        // Item spacing is one pixel, passed through px2dip for the current display.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.px2dip(getActivity(), 1)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ReimbursementDetailAdapter();
        mRecyclerView.setAdapter(mAdapter);
        if (TYPE_SHOW == type) {
            // The header is added before the request so that renderView can fill it when the
            // response arrives; the intent's "activity_key" carries a JourneyInfo whose id names
            // the record.
            mDetailHeader = ReimbursementDetailHeaderViewHolder.createViewHolder(getBaseContext());
            mAdapter.addHeaderView(mDetailHeader.itemView);
            final JourneyInfo journeyInfo = (JourneyInfo) getIntent().getParcelableExtra("activity_key");
            fetchData(journeyInfo.id);

        } else {
            // The office list request starts before the header exists and completes
            // asynchronously; until it succeeds, the picker stays inert.
            getChannelOffice();
            mReimbursementAddViewHolder = ReimbursementAddHeaderViewHolder.createViewHolder(getBaseContext());
            mAdapter.addHeaderView(mReimbursementAddViewHolder.itemView);
            // The submit button sits in a footer view, so it stays below all journey rows; its
            // clicks arrive through RxUtil.clickQuick before submit runs.
            View view = Utils.inflaterWithContext(this, R.layout.item_submit_buttom);
            RxUtil.clickQuick(view.findViewById(R.id.btn_submit)).subscribe(o -> submit());
            mAdapter.addFooterView(view);
            // In add mode the same "activity_key" extra holds a list of JourneySelection objects;
            // these become the adapter's data, and the adapter edits them in place.
            ArrayList<JourneySelection> list = getIntent().getParcelableArrayListExtra("activity_key");
            if (Lists.isNotEmpty(list)) {
                mAdapter.replaceData(list);
            }
            RxUtil.clickQuick(mReimbursementAddViewHolder.channelInternalAttendanceTV).subscribe(mO -> {
                if (!Lists.isEmpty(mChannelTypeList)) {
                    List<String> typeStings = Lists.newArrayList();
                    for (ChannelType channelType : mChannelTypeList) {
                        typeStings.add(channelType.dictValue);
                    }
                    // The dialog gets office names in list order, so the selected index maps back
                    // to the same ChannelType. For example, picking the second name stores
                    // mChannelTypeList.get(1) as the tag, and submit later checks that tag.
                    TimeDialogUtil.showStringDialog(getActivity(), "选择渠道内勤", typeStings, (m, selected) -> {
                        mReimbursementAddViewHolder.channelInternalAttendanceTV.setText(m);
                        mReimbursementAddViewHolder.channelInternalAttendanceTV.setTag(mChannelTypeList.get(selected));
                    });

                }
            });
        }
    }

    /**
     * Validates in this order: reason text, then office choice, then each row. The first failure
     * shows a toast and returns without sending a request. The title is sent as typed, even when
     * empty.
     */
    private void submit() {
        String title = mReimbursementAddViewHolder.titleET.getText().toString().trim();
        String opinion = mReimbursementAddViewHolder.mOpinionET.getText().toString().trim();
        String channelInternalAttendance = mReimbursementAddViewHolder.channelInternalAttendanceTV.getText()
                .toString().trim();
        // Only the office dialog sets this tag, so text alone, without a picked ChannelType, still
        // fails the check below.
        ChannelType channelType = (ChannelType) mReimbursementAddViewHolder.channelInternalAttendanceTV.getTag();
        if (TextUtils.isEmpty(opinion)) {
            showToast("请填写报销事由");
            return;
        }

        if (TextUtils.isEmpty(channelInternalAttendance) || null == channelType) {
            showToast("请选择渠道内勤");
            return;
        }

        List<ReimburseDetail> detailList = new ArrayList<>();
        // Only the adapter's data rows are checked, not header or footer views. Days must parse to
        // a positive integer, so "0" or "" stops submission, while the meal fee need only be
        // non-empty, so "0" passes.
        for (JourneySelection selection : mAdapter.getData()) {
            if (TextUtils.isEmpty(selection.daysSubsidies) || Integer.parseInt(selection
                    .daysSubsidies) <= 0) {
                showToast("请填写补贴天数");
                return;
            }
            if (TextUtils.isEmpty(selection.mealFee)) {
                showToast("请填写餐补费");
                return;
            }
            ReimburseDetail reimburseDetail = new ReimburseDetail();
            reimburseDetail.daysSubsidies = selection.daysSubsidies;
            reimburseDetail.mealFee = selection.mealFee;
            reimburseDetail.travelId = selection.id;
            detailList.add(reimburseDetail);
        }

        // The body carries the picked ChannelType's code and name, plus one ReimburseDetail per
        // row keyed by that journey's id.
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tsChargeAnAccountController:enTsTravelExpensesAndToOA")
                .addBody("title", title)
                .addBody("reson", opinion)
                .addBody("channelOffice", channelType.dictCode)
                .addBody("channelOfficeName", channelType.dictValue)
                .addBody("detailVoList", detailList)
                .actionType(ActionType.Default)
                .toJsonType(new TypeToken<GsonResponseBean>() {}.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // Progress is dismissed in both callbacks; on success, RESULT_OK tells the
                    // caller the submission went through before the screen closes.
                    dissmissProgressView();
                    if (b.isEffective()) {
                        showToast("提交成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable.getMessage());
                });

    }

    /**
     * Loads one saved reimbursement by id and hands its businessObject to renderView. A
     * non-effective response or an error only shows a toast, leaving the header and list empty.
     */
    private void fetchData(String id) {
        showProgressView();
        Request.<GsonResponseBean<ReimburseDetailBean>>builder()
                .method("tsChargeAnAccountController:findExpenseAccountDetail")
                .addBody("id", id)
                .actionType(ActionType.Default)
                .toJsonType(new TypeToken<GsonResponseBean<ReimburseDetailBean>>() {}.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    dissmissProgressView();
                    if (b.isEffective()) {
                        renderView(b.businessObject);
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable.getMessage());
                });

    }

    @SuppressLint("SetTextI18n")
    private void renderView(ReimburseDetailBean reimburseDetail) {
        mDetailHeader.titleTV.setText(reimburseDetail.getTitle());
        mDetailHeader.channelInternalAttendanceTV.setText(reimburseDetail.getChannelOfficeName());
        mDetailHeader.reimbursementCauseTV.setText(reimburseDetail.getReson());

        List<JourneySelection> journeySelectionList = reimburseDetail.getDetailVoList();
        // In show mode the adapter disables the row fields, so the watchers it attaches never see
        // user edits.
        mAdapter.replaceData(journeySelectionList);
        List<ReimburseDetailBean.OaAppInfoListBean> appInfoList = reimburseDetail
                .getOaAppInfoList();

        for (ReimburseDetailBean.OaAppInfoListBean appInfo : appInfoList) {
            ReimbursementDetailFooterViewHolder viewHolder = ReimbursementDetailFooterViewHolder
                    .createViewHolder(getBaseContext());
            viewHolder.mTvName.setText("审批人：" + Utils.replaceNull(appInfo.getApprovalUser(), ""));
            viewHolder.mTvOpinion.setText(Html.fromHtml(Utils.replaceNull(appInfo
                    .getApproveReson(), "")));
            mAdapter.addFooterView(viewHolder.itemView);
            footerViewList.add(viewHolder);
        }
    }

    /**
     * Binds JourneySelection rows into ReimbursementDetailViewHolder; in add mode, its text
     * watchers are the only path by which typed day and meal values reach the data that submit
     * reads.
     */
    class ReimbursementDetailAdapter extends BaseQuickAdapter<JourneySelection, ReimbursementDetailViewHolder> {


        ReimbursementDetailAdapter() {
            super(R.layout.item_reimbursement_detail_layout);
        }

        @Override
        protected void convert(ReimbursementDetailViewHolder helper, JourneySelection item) {
            // A recycled holder still carries the watchers for its previous item. Removing them
            // first stops the setText calls below from writing this item's values into that
            // previous item.
            if (helper.mDayWatcher != null) {
                helper.mTvDay.removeTextChangedListener(helper.mDayWatcher);
            }
            if (helper.mAmountWatcher != null) {
                helper.mTvAmount.removeTextChangedListener(helper.mAmountWatcher);
            }
            helper.mTvAddress.setText(item.startAddress);
            helper.mTvMoney.setText(item.amount);
            helper.mTvInvoice.setText(item.ivcNum);
            helper.mTvAmount.setText(item.mealFee);
            // Fields are editable only in add mode; show mode keeps them disabled and without
            // hints.
            helper.mTvDay.setEnabled(type == TYPE_ADD);
            helper.mTvAmount.setEnabled(type == TYPE_ADD);
            helper.mTvDay.setText(item.daysSubsidies);
            if (type == TYPE_ADD) {
                helper.mTvDay.setHint("补贴天数");
            }
            if (type == TYPE_ADD) {
                helper.mTvAmount.setHint("餐补费");
            }
            // Each watcher captures this bind's item, so edits update exactly the row currently
            // shown; the day value is trimmed, while the meal fee is stored as typed.
            helper.mDayWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    item.daysSubsidies = helper.mTvDay.getText().toString().trim();
                }
            };
            helper.mTvDay.addTextChangedListener(helper.mDayWatcher);

            helper.mAmountWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    item.mealFee = s.toString();
                }
            };
            helper.mTvAmount.addTextChangedListener(helper.mAmountWatcher);
        }
    }


    /**
     * Row holder for the adapter; besides the bound views, it keeps the watchers last attached so
     * the next bind can detach them.
     */
    static class ReimbursementDetailViewHolder extends BaseViewHolder {

        @InjectView(R.id.tv_address)
        TextView mTvAddress;
        @InjectView(R.id.tv_money)
        TextView mTvMoney;
        @InjectView(R.id.tv_invoice)
        TextView mTvInvoice;
        @InjectView(R.id.tv_day)
        TextView mTvDay;
        @InjectView(R.id.tv_amount)
        TextView mTvAmount;
        SimpleTextWatcher mDayWatcher;
        SimpleTextWatcher mAmountWatcher;

        ReimbursementDetailViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Fetches the office options once in add mode. Success replaces mChannelTypeList, while
     * failure leaves it empty, so the office picker never opens.
     */
    private void getChannelOffice() {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<ChannelType>>>builder()
                .method("tsChargeAnAccountController:findTheChannelOffice")
                .actionType(ActionType.Default)
                .toJsonType(new TypeToken<GsonResponseBean<List<ChannelType>>>() {}.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    dissmissProgressView();
                    if (b.isEffective()) {
                        mChannelTypeList = b.businessObject;
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable.getMessage());
                });

    }

}
