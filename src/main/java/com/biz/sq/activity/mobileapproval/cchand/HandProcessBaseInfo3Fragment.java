/*
 * Shows one approval record as a list of rows and lets the user send an opinion on it. The host
 * must be HandProcess3Activity, which is cast in onAttach and then used for progress, toasts, the
 * user's position and finishing. onViewCreated builds the adapter and calls initData, which
 * requests the record; on success the single result is stored in detailInfos and passed to the
 * adapter. The adapter lays out a title row, a header table row, an opinion row unless keyFrom is
 * 21337, a log header row and one row per approval log. The opinion row's button calls submit,
 * which posts the text and finishes the activity on success, while the floating button opens
 * contacts for the loaded record's process instance.
 */
package com.biz.sq.activity.mobileapproval.cchand;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Utils;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.activity.mobileapproval.approvalprocess.ProcessContactsActivity;
import com.biz.sq.bean.ApprovalDetailHeadList;
import com.biz.sq.bean.ApprovalDetailInfo;
import com.biz.sq.bean.ApproveLogsInfo;
import com.biz.sq.bean.CirculationsInfo;
import com.biz.sq.bean.HeadVoInfo;
import com.biz.sq.bean.MobileApprovalInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 抄送待办Fragment
 */
@SuppressLint("ValidFragment")
public class HandProcessBaseInfo3Fragment extends Fragment {
    /**
     * Bound by ButterKnife.inject in onCreateView and nulled by ButterKnife.reset in
     * onDestroyView, so it is only usable between those two calls.
     */
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    /**
     * Created in onViewCreated before initData runs, because the request callback calls setList on
     * it.
     */
    private HandProcessBaseInfoAdapter mAdapter;
    /**
     * Set in onAttach; every progress, toast and finish call goes through this reference.
     */
    private HandProcess3Activity mActivity;
    @InjectView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Holds at most one record, because initData clears it before adding; the floating button,
     * submit and the adapter all read index 0.
     */
    private List<ApprovalDetailInfo> detailInfos = new ArrayList<>();
    /**
     * Only the two-argument constructor sets this; with the no-argument constructor it stays null
     * and initData sends no request.
     */
    private MobileApprovalInfo mInfo;

    /**
     * When this equals 21337 the list has no opinion row, so the fixed rows are 3 instead of 4 and
     * log rows start one position earlier.
     */
    private int keyFrom;

    public HandProcessBaseInfo3Fragment() {
    }

    public HandProcessBaseInfo3Fragment(MobileApprovalInfo info, int key) {
        mInfo = info;
        keyFrom = key;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a HandProcess3Activity.
        mActivity = (HandProcess3Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view
        // itself.
        View view = LayoutInflater.from(container.getContext()).inflate(
                R.layout.fragment_hand_process_base_info_layout, container, false);
        // Must run before onViewCreated, which uses fab and mRecyclerView straight away.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fab.setVisibility(View.VISIBLE);
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new HandProcessBaseInfoAdapter(mActivity);
        initData();
        mRecyclerView.setAdapter(mAdapter);
        // Uses the first record's process instance id as the intent extra.
        fab.setOnClickListener(view1 -> {
            // Before a record has loaded there is no id to pass, so the click does nothing.
            if (detailInfos.isEmpty()) {
                return;
            }
            Intent intent = new Intent(mActivity, ProcessContactsActivity.class);
            intent.putExtra("ProcessContactsActivity_KEY_HAND", detailInfos.get(0).getBaseVo().getProcessInstranceId());
            startActivity(intent);
        });
    }

    private void initData() {
        if (mInfo == null) {
            return;
        }
        // The progress view is closed by the error or completion callback below, not by the
        // success branch.
        mActivity.showProgressView(getString(R.string.loading_data));
        // All request fields except positionId come from mInfo; positionId is read from the host
        // activity's user info.
        Request.<GsonResponseBean<ApprovalDetailInfo>>builder().method("tsMobileWorkflowController:getWorkFlowApprove")
                .addBody("positionId", mActivity.getUserInfoEntity().getPosId())
                .addBody("modeType", mInfo.getModeType())
                .addBody("taskId", mInfo.getTaskId())
                .addBody("processInstanceId", mInfo.getProcessInstanceId())
                .addBody("isCommunicate", mInfo.getIsCommunicate())
                .addBody("id", mInfo.getId())
                .addBody("inOutType", mInfo.getInOutType())
                .addBody("contentId", mInfo.getContentId())
                .toJsonType(new TypeToken<GsonResponseBean<ApprovalDetailInfo>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // A response that is not effective shows its message; an effective one with a
                    // null businessObject leaves the current list and rows unchanged.
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // Clearing first keeps detailInfos at a single element, since every
                            // reader uses index 0.
                            detailInfos.clear();
                            detailInfos.add(b.businessObject);
                            mAdapter.setList(detailInfos);
                        }
                    } else {
                        mActivity.showToast(b.getMsg());
                    }
                }, throwable -> {
                    mActivity.dissmissProgressView();
                    mActivity.showToast(throwable);
                }, () -> mActivity.dissmissProgressView());

    }


    /**
     * A null or empty opinion only shows a toast and sends nothing. Otherwise id,
     * processInstanceId and contentId come from the first circulation of the loaded record, and
     * positionId is read from Global's user rather than from the host activity.
     */
    private void submit(String data) {
        if (null == data || data.isEmpty()) {
            Toast.makeText(mActivity, getString(R.string.text_opinion_no_null), Toast.LENGTH_LONG).show();
        } else {
            mActivity.showProgressView(getString(R.string.loading_data));
            Request.builder().method("tsMobileWorkflowController:circulation")
                    .addBody("id", detailInfos.get(0).getBaseVo().getCirculations().get(0).getId())
                    .addBody("processInstanceId", detailInfos.get(0).getBaseVo().getCirculations().get(0).getProcessInstanceId())
                    .addBody("contentId", detailInfos.get(0).getBaseVo().getCirculations().get(0).getContentId())
                    .addBody("positionId", Global.getUser().getUserInfoEntity().getPosId())
                    .addBody("comment", data)
                    .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                    }.getType())
                    .priorityType(PriorityType.immediate)
                    .requestPI(getActivity())
                    .subscribe(b -> {
                        if (b.isEffective()) {
                            // On success the host activity is closed; on failure it stays open
                            // with the server message shown.
                            mActivity.finish();
                        } else {
                            mActivity.showToast(b.getMsg());
                        }
                    }, throwable -> {
                        mActivity.dissmissProgressView();
                        mActivity.showToast(throwable);
                    }, () -> mActivity.dissmissProgressView());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views so the fragment holds no references to a view that has been
        // destroyed.
        ButterKnife.reset(this);
    }

    /**
     * Rows for the single loaded record. Example with keyFrom not 21337 and 2 approval logs: 6
     * rows, with position 0 the title, 1 the header table, 2 the opinion row, 3 the log header,
     * and 4 and 5 the logs at indexes 0 and 1.
     */
    class HandProcessBaseInfoAdapter extends BaseRecyclerViewAdapter<ApprovalDetailInfo> {

        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder;
         * FILL_AND_SUBMISSION is produced only when keyFrom is not 21337.
         */
        public static final int TITLE = 32674;
        public static final int HEAD = 32675;
        public static final int FOOTER_TITLE = 32677;
        public static final int FOOTER = 32678;
        public static final int FILL_AND_SUBMISSION = 32676;

        public HandProcessBaseInfoAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            // Count is the fixed rows plus the first record's log count; with no list it is just
            // the fixed rows, which onBindViewHolder leaves unbound.
            if (keyFrom == 21337) {
                return null == mList ? 3 : mList.get(0).getBaseVo().getApproveLogs().size() + 3;
            } else {
                return null == mList ? 4 : mList.get(0).getBaseVo().getApproveLogs().size() + 4;
            }

        }

        @Override
        public int getItemViewType(int position) {
            int type = -1;
            // Positions past the fixed rows all map to FOOTER, so the initial -1 is never
            // returned.
            if (keyFrom == 21337) {
                if (position == 0) {
                    type = TITLE;
                } else if (1 == position) {
                    type = HEAD;
                } else if (2 == position) {
                    type = FOOTER_TITLE;
                } else {
                    type = FOOTER;
                }

            } else {
                if (position == 0) {
                    type = TITLE;
                } else if (1 == position) {
                    type = HEAD;
                } else if (2 == position) {
                    type = FILL_AND_SUBMISSION;
                } else if (3 == position) {
                    type = FOOTER_TITLE;
                } else {
                    type = FOOTER;
                }
            }
            return type;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Stays null only for a type outside the five constants, which getItemViewType does
            // not produce.
            BaseViewHolder baseViewHolder = null;
            if (TITLE == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cc_process_title_layout, parent, false);
                baseViewHolder = new HandProcessBaseInfoTitleViewHolder3(view);
            } else if (HEAD == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycerview_layout, parent, false);
                baseViewHolder = new HandProcessBaseInfoHeadViewHolder3(view);
            } else if (FILL_AND_SUBMISSION == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fill_and_submit_layout, parent, false);
                baseViewHolder = new HandProcessBaseInfoFillAndSubmitViewHolder3(view);
            } else if (FOOTER_TITLE == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_footer_layout, parent, false);
                baseViewHolder = new HandProcessBaseInfoFooterTitleViewHolder3(view);
            } else if (FOOTER == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_footer_layout, parent, false);
                baseViewHolder = new HandProcessBaseInfoFooterViewHolder3(view);
            }

            return baseViewHolder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Every row binds from the first and only record; with a null list nothing is bound.
            if (null != mList) {
                ApprovalDetailInfo item = mList.get(0);
                if (holder instanceof HandProcessBaseInfoTitleViewHolder3) {
                    HandProcessBaseInfoTitleViewHolder3 viewHolder = (HandProcessBaseInfoTitleViewHolder3) holder;
                    // Index 0 of the record's headVo holds the applicant and index 1 the
                    // submission time.
                    if (null != item.getHeadVo().get(0)) {
                        viewHolder.name.setText("申请人：" + item.getHeadVo().get(0).getValue());
                    }

                    if (null != item.getHeadVo().get(1)) {
                        viewHolder.time.setText("提交时间：" + item.getHeadVo().get(1).getValue());
                    }

                } else if (holder instanceof HandProcessBaseInfoHeadViewHolder3) {
                    // Builds one column per centerVo header: its title is the header's value, and
                    // its values are the entries in maps whose key equals the header's key, in map
                    // order. Example: header {key a, value Amount} with maps [{a: 10}, {a: 20}]
                    // gives column Amount with values 10 and 20.
                    List<ApprovalDetailHeadList> headList = new ArrayList<>();
                    List<HeadVoInfo> headVo = item.getCenterVo().getHeadVo();
                    List<Map<String, String>> maps = item.getCenterVo().getMaps();

                    for (int i = 0; i < headVo.size(); i++) {
                        ApprovalDetailHeadList detailList = new ApprovalDetailHeadList();
                        detailList.setTitle(headVo.get(i).getValue());
                        List<String> list = new ArrayList<>();
                        for (int j = 0; j < maps.size(); j++) {
                            for (String key : maps.get(j).keySet()) {
                                if (headVo.get(i).getKey().equals(key)) {
                                    String value = maps.get(j).get(key);
                                    list.add(value);
                                }
                            }
                        }
                        detailList.setValues(list);
                        headList.add(detailList);
                    }
                    HandProcessBaseInfoHeadViewHolder3 viewHolder = (HandProcessBaseInfoHeadViewHolder3) holder;
                    // Columns scroll horizontally; a new layout manager and adapter are created on
                    // each bind.
                    viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    CCProcessRowViewAdapter adapter = new CCProcessRowViewAdapter(HandProcessBaseInfo3Fragment.this.mActivity, headVo, maps);
                    viewHolder.recyclerView.setAdapter(adapter);

                    adapter.setList(headList);

                } else if (holder instanceof HandProcessBaseInfoFillAndSubmitViewHolder3) {
                    HandProcessBaseInfoFillAndSubmitViewHolder3 viewHolder = (HandProcessBaseInfoFillAndSubmitViewHolder3) holder;
                    viewHolder.btnSubmit.setText(getString(R.string.text_confirm_cc));
                    // The other party's circulation content is shown read-only through disabling
                    // and removing focus.
                    viewHolder.etOther.setEnabled(false);
                    viewHolder.etOther.setFocusable(false);
                    viewHolder.etOther.setText(item.getBaseVo().getCirculations().get(0).getContent());
                    viewHolder.etMine.setHint(getString(R.string.text_fill_opinion));
                    // A one-element array lets the watcher write and the click listener read the
                    // same text. It starts from the field's current text, so text already typed in
                    // a recycled holder is sent even if it is not edited again.
                    String[] data = {viewHolder.etMine.getText().toString()};

                    // Removing the previous watcher keeps rebinding from stacking watchers that
                    // would update a stale array.
                    if (null != viewHolder.watcher) {
                        viewHolder.etMine.removeTextChangedListener(viewHolder.watcher);
                    }
                    viewHolder.watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            data[0] = editable.toString();
                        }
                    };
                    viewHolder.etMine.addTextChangedListener(viewHolder.watcher);

                    // Sends the latest text captured by the watcher; submit itself rejects an
                    // empty value.
                    viewHolder.btnSubmit.setOnClickListener(view -> {
                        HandProcessBaseInfo3Fragment.this.submit(data[0]);
                    });
                } else if (holder instanceof HandProcessBaseInfoFooterTitleViewHolder3) {
                    HandProcessBaseInfoFooterTitleViewHolder3 viewHolder = (HandProcessBaseInfoFooterTitleViewHolder3) holder;
                    viewHolder.text1.setText("类型");
                    viewHolder.text2.setText("审批人");
                    viewHolder.text3.setText("审批意见");
                    viewHolder.text4.setText("时间");

                    viewHolder.text1.setBackgroundColor(HandProcessBaseInfo3Fragment.this.getResources().getColor(R.color.color_bfbfbf));
                    viewHolder.text2.setBackgroundColor(HandProcessBaseInfo3Fragment.this.getResources().getColor(R.color.color_bfbfbf));
                    viewHolder.text3.setBackgroundColor(HandProcessBaseInfo3Fragment.this.getResources().getColor(R.color.color_bfbfbf));
                    viewHolder.text4.setBackgroundColor(HandProcessBaseInfo3Fragment.this.getResources().getColor(R.color.color_bfbfbf));

                    viewHolder.text1.setTextColor(HandProcessBaseInfo3Fragment.this.getResources().getColor(R.color.color_white));
                    viewHolder.text2.setTextColor(HandProcessBaseInfo3Fragment.this.getResources().getColor(R.color.color_white));
                    viewHolder.text3.setTextColor(HandProcessBaseInfo3Fragment.this.getResources().getColor(R.color.color_white));
                    viewHolder.text4.setTextColor(HandProcessBaseInfo3Fragment.this.getResources().getColor(R.color.color_white));

                    // The 16 dp top margin, converted to pixels, separates the log header from the
                    // rows above it.
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                    params.topMargin = Utils.dip2px(16);
                    viewHolder.itemView.setLayoutParams(params);
                } else if (holder instanceof HandProcessBaseInfoFooterViewHolder3) {
                    HandProcessBaseInfoFooterViewHolder3 viewHolder = (HandProcessBaseInfoFooterViewHolder3) holder;
                    List<ApproveLogsInfo> infoList = item.getBaseVo().getApproveLogs();
                    // The log index is the position minus the fixed rows before the logs. Example:
                    // with keyFrom 21337, position 3 shows log 0; otherwise position 4 shows log
                    // 0.
                    if (keyFrom == 21337) {
                        viewHolder.text1.setText(infoList.get(position - 3).getLogType());
                        viewHolder.text2.setText(infoList.get(position - 3).getApprovePerson());
                        viewHolder.text3.setText(infoList.get(position - 3).getApproveContent());
                        viewHolder.text4.setText(infoList.get(position - 3).getApproveDate());
                    } else {
                        viewHolder.text1.setText(infoList.get(position - 4).getLogType());
                        viewHolder.text2.setText(infoList.get(position - 4).getApprovePerson());
                        viewHolder.text3.setText(infoList.get(position - 4).getApproveContent());
                        viewHolder.text4.setText(infoList.get(position - 4).getApproveDate());
                    }
                }
            }

        }

        /**
         * Holds the applicant and submission time views of the title row.
         */
        class HandProcessBaseInfoTitleViewHolder3 extends BaseViewHolder {

            TextView name;
            TextView time;

            public HandProcessBaseInfoTitleViewHolder3(View itemView) {
                super(itemView);
                name = (TextView) findViewById(R.id.name);
                time = (TextView) findViewById(R.id.time);
            }
        }

        /**
         * Holds the nested horizontal list that shows the header table columns.
         */
        class HandProcessBaseInfoHeadViewHolder3 extends BaseViewHolder {

            RecyclerView recyclerView;

            public HandProcessBaseInfoHeadViewHolder3(View itemView) {
                super(itemView);
                recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            }
        }

        /**
         * Holds the read-only circulation text, the editable opinion field and the submit button
         * of the opinion row.
         */
        class HandProcessBaseInfoFillAndSubmitViewHolder3 extends BaseViewHolder {

            EditText etOther;
            EditText etMine;
            Button btnSubmit;
            /**
             * Kept on the holder so the next bind can remove it before adding a new one.
             */
            TextWatcher watcher;

            public HandProcessBaseInfoFillAndSubmitViewHolder3(View itemView) {
                super(itemView);
                etOther = (EditText) findViewById(R.id.et_other);
                etMine = (EditText) findViewById(R.id.et_mine);
                btnSubmit = (Button) findViewById(R.id.btnSubmit);
            }
        }

        /**
         * Holds the four column labels of the log header row; the log rows use the same layout
         * ids.
         */
        class HandProcessBaseInfoFooterTitleViewHolder3 extends BaseViewHolder {
            TextView text1;
            TextView text2;
            TextView text3;
            TextView text4;

            public HandProcessBaseInfoFooterTitleViewHolder3(View itemView) {
                super(itemView);
                text1 = (TextView) findViewById(R.id.text1);
                text2 = (TextView) findViewById(R.id.text2);
                text3 = (TextView) findViewById(R.id.text3);
                text4 = (TextView) findViewById(R.id.text4);
            }
        }

        /**
         * Holds the type, approver, opinion and date cells of one approval log row.
         */
        class HandProcessBaseInfoFooterViewHolder3 extends BaseViewHolder {
            TextView text1;
            TextView text2;
            TextView text3;
            TextView text4;

            public HandProcessBaseInfoFooterViewHolder3(View itemView) {
                super(itemView);
                text1 = (TextView) findViewById(R.id.text1);
                text2 = (TextView) findViewById(R.id.text2);
                text3 = (TextView) findViewById(R.id.text3);
                text4 = (TextView) findViewById(R.id.text4);
            }
        }
    }
}
