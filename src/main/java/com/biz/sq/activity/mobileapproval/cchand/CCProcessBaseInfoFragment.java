/*
 * Shows the base information of one approval item and lets the viewer mark it read or open its
 * process contacts. Once its view exists, the fragment requests the item's detail and stores the
 * single result in detailInfos, which the adapter then renders. The adapter lays out a title row,
 * a table row, a log header row and one row per approval log. The submit button and the floating
 * button both read the first entry of detailInfos and do nothing until it is filled. Progress and
 * toasts go through the hosting CCProcessActivity captured in onAttach.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.activity.mobileapproval.approvalprocess.ProcessContactsActivity;
import com.biz.sq.bean.ApprovalDetailHeadList;
import com.biz.sq.bean.ApprovalDetailInfo;
import com.biz.sq.bean.ApproveLogsInfo;
import com.biz.sq.bean.HeadVoInfo;
import com.biz.sq.bean.MobileApprovalInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint("ValidFragment")
public class CCProcessBaseInfoFragment extends Fragment {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.btnSubmit)
    Button btnSubmit;
    @InjectView(R.id.fab)
    FloatingActionButton fab;
    private CCProcessBaseInfoAdapter mAdapter;
    /**
     * Holds at most one item, since initData clears it before adding; submit and the floating
     * button do nothing while it is empty.
     */
    private List<ApprovalDetailInfo> detailInfos = new ArrayList<>();
    private MobileApprovalInfo mInfo;
    CCProcessActivity mActivity;
    /**
     * Origin flag from CCProcessActivity; a value of CCProcessActivity.KEY_FROM hides the submit
     * button.
     */
    int keyFrom;

    public CCProcessBaseInfoFragment() {
    }

    public CCProcessBaseInfoFragment(MobileApprovalInfo ccProcess,int keyFrom) {
        mInfo = ccProcess;
        this.keyFrom=keyFrom;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a CCProcessActivity and throws ClassCastException under
        // any other activity; the request and progress calls below all use this reference.
        mActivity = (CCProcessActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates with the container's context, so the container must be non-null, as it is when
        // the ViewPager adds this page.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_cc_process_base_info_layout, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fab.setVisibility(View.VISIBLE);
        mRecyclerView.addItemDecorationShowLastDivider();
        // The adapter is created before initData because the response callback calls
        // mAdapter.setList.
        mAdapter = new CCProcessBaseInfoAdapter(mActivity);
        initData();
        mRecyclerView.setAdapter(mAdapter);
        // Only the visibility changes on a match; the text and click listener below are still set
        // on the hidden button.
        if(keyFrom==CCProcessActivity.KEY_FROM){
            btnSubmit.setVisibility(View.GONE);
        }
        btnSubmit.setText("标记为已读");
        btnSubmit.setOnClickListener(v -> {
            submit();
        });

        // Opens the process contacts screen with the process instance id from the loaded item's
        // base data, passed under the extra key ProcessContactsActivity_KEY_HAND.
        fab.setOnClickListener(v -> {
            if (detailInfos.isEmpty()) {
                return;
            }
            Intent intent = new Intent(mActivity, ProcessContactsActivity.class);
            intent.putExtra("ProcessContactsActivity_KEY_HAND",detailInfos.get(0).getBaseVo().getProcessInstranceId());
            startActivity(intent);
        });
    }

    /**
     * Sends the loaded item's copy id to the workflow copy method. An effective response closes
     * the activity, and any other response shows its message. The error callback dismisses the
     * progress view itself, and the third callback dismisses it after a normal finish.
     */
    private void submit() {
        if (detailInfos.isEmpty()) {
            return;
        }
        mActivity.showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tsMobileWorkflowController:copy")
                .addBody("id", detailInfos.get(0).getBaseVo().getCopyId())
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective())
                    {
                        mActivity.finish();

                    } else {
                        mActivity.showToast(b.getMsg());
                    }

                }, throwable -> {
                    mActivity.dissmissProgressView();
                    mActivity.showToast(throwable);
                }, () -> {
                    mActivity.dissmissProgressView();
                });
    }

    /**
     * Returns with no request when no info object was supplied, so the list keeps its three empty
     * fixed rows.
     */
    private void initData() {
        if (mInfo == null) {
            return;
        }
        mActivity.showProgressView(getString(R.string.loading_data));
        // Requests the approval detail using the user's position id and the identifying fields of
        // mInfo; the positional body keys must match what the workflow method expects.
        Request.<GsonResponseBean<ApprovalDetailInfo>>builder()
                .method("tsMobileWorkflowController:getWorkFlowApprove")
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
                    if (b.isEffective())
                    {
                        // A null business object leaves any earlier data in place, so no row is
                        // cleared or rebuilt.
                        if (b.businessObject!=null)
                        {
                            // Replaces rather than appends, keeping detailInfos at a single item
                            // so the adapter's get(0) reads the newest result.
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
                }, () -> {
                    mActivity.dissmissProgressView();
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views when the pager destroys this page's view, so the three fields
        // become null until onCreateView binds them again.
        ButterKnife.reset(this);
    }

    /**
     * Renders one ApprovalDetailInfo, the first element of mList, as rows in a fixed order: a
     * title at 0, the table at 1, the log header at 2, and logs from 3 on. The four constants are
     * only view-type tags and have no other meaning.
     */
    class CCProcessBaseInfoAdapter extends BaseRecyclerViewAdapter<ApprovalDetailInfo> {
        public static final int HEAD = 78677;
        public static final int TITLE = 78676;
        public static final int FOOTER = 78679;
        public static final int FOOTER_TITLE = 78678;

        public CCProcessBaseInfoAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            // With mList null there are 3 fixed rows; otherwise 3 plus the number of approval logs
            // on the first item, for example 2 logs give 5 rows at positions 0 to 4.
            return mList == null ? 3 : mList.get(0).getBaseVo().getApproveLogs().size() + 3;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0, 1 and 2 map to TITLE, HEAD and FOOTER_TITLE, and every position from 3
            // up maps to FOOTER, for example position 4 gives FOOTER.
            return position == 0 ? TITLE : (1 == position ? HEAD : (2 == position ? FOOTER_TITLE : FOOTER));
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder holder = null;
            if (TITLE == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cc_process_title_layout, parent, false);
                holder = new CCProcessBaseInfoTitleViewHolder(view);
            } else if (HEAD == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycerview_layout, parent, false);
                holder = new CCProcessBaseInfoHeadViewHolder(view);
            } else if (FOOTER_TITLE == viewType) {
                // The log header and the log rows share one layout, and only the holder class
                // tells them apart in onBindViewHolder.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_footer_layout, parent, false);
                holder = new CCProcessBaseInfoFooterTitleViewHolder(view);
            } else if (FOOTER == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_footer_layout, parent, false);
                holder = new CCProcessBaseInfoFooterViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Leaves every row unbound while mList is null, so the fixed rows show only their
            // layout defaults.
            if (mList != null) {
                ApprovalDetailInfo detailInfo = mList.get(0);
                if (holder instanceof CCProcessBaseInfoTitleViewHolder) {
                    CCProcessBaseInfoTitleViewHolder viewHolder = (CCProcessBaseInfoTitleViewHolder) holder;
                    // Needs headVo to hold at least two entries: entry 0 supplies the applicant
                    // value and entry 1 the submit time.
                    if (detailInfo.getHeadVo().get(0) != null) {
                        viewHolder.name.setText("申请人：" + detailInfo.getHeadVo().get(0).getValue());
                    }
                    if (detailInfo.getHeadVo().get(1) != null) {
                        viewHolder.time.setText("提交时间：" + detailInfo.getHeadVo().get(1).getValue());
                    }
                } else if (holder instanceof CCProcessBaseInfoHeadViewHolder) {

                    // Builds one column per headVo entry: its title is the entry's value, and its
                    // values are, in row order, each map's value under the entry's key. For
                    // example, key amt with maps {amt:10} and {amt:20, x:y} gives values [10, 20].
                    // A map without the key adds nothing, so columns can differ in length.
                    List<ApprovalDetailHeadList> headLists = new ArrayList<>();

                    List<HeadVoInfo> headVoInfos = detailInfo.getCenterVo().getHeadVo();

                    List<Map<String, String>> maps = detailInfo.getCenterVo().getMaps();

                    for (int i = 0; i < headVoInfos.size(); i++) {
                        ApprovalDetailHeadList headList = new ApprovalDetailHeadList();
                        headList.setTitle(headVoInfos.get(i).getValue());
                        List<String> strList = new ArrayList<>();
                        for (int j = 0; j < maps.size(); j++) {
                            Set<String> keySet = maps.get(j).keySet();
                            for (String key : keySet) {
                                if (headVoInfos.get(i).getKey().equals(key)) {
                                    String str = maps.get(j).get(key);
                                    strList.add(str);
                                }
                            }

                        }
                        headList.setValues(strList);
                        headLists.add(headList);
                    }
                    CCProcessBaseInfoHeadViewHolder viewHolder = (CCProcessBaseInfoHeadViewHolder) holder;
                    // The columns scroll sideways; a new adapter is built on every bind and also
                    // receives the raw headVo and maps alongside the built columns.
                    viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    CCProcessRowViewAdapter adapter = new CCProcessRowViewAdapter(CCProcessBaseInfoFragment.this.mActivity, headVoInfos, maps);
                    viewHolder.recyclerView.setAdapter(adapter);
                    adapter.setList(headLists);

                } else if (holder instanceof CCProcessBaseInfoFooterTitleViewHolder) {
                    CCProcessBaseInfoFooterTitleViewHolder viewHolder = (CCProcessBaseInfoFooterTitleViewHolder) holder;
                    viewHolder.text1.setText("类型");
                    viewHolder.text2.setText("审批人");
                    viewHolder.text3.setText("审批意见");
                    viewHolder.text4.setText("时间");

                    // Grey background and white text mark this row as the header of the log table,
                    // while the log rows keep the layout's own styling.
                    viewHolder.text1.setBackgroundColor(CCProcessBaseInfoFragment.this.getResources().getColor(R.color.color_bfbfbf));
                    viewHolder.text2.setBackgroundColor(CCProcessBaseInfoFragment.this.getResources().getColor(R.color.color_bfbfbf));
                    viewHolder.text3.setBackgroundColor(CCProcessBaseInfoFragment.this.getResources().getColor(R.color.color_bfbfbf));
                    viewHolder.text4.setBackgroundColor(CCProcessBaseInfoFragment.this.getResources().getColor(R.color.color_bfbfbf));

                    viewHolder.text1.setTextColor(CCProcessBaseInfoFragment.this.getResources().getColor(R.color.color_white));
                    viewHolder.text2.setTextColor(CCProcessBaseInfoFragment.this.getResources().getColor(R.color.color_white));
                    viewHolder.text3.setTextColor(CCProcessBaseInfoFragment.this.getResources().getColor(R.color.color_white));
                    viewHolder.text4.setTextColor(CCProcessBaseInfoFragment.this.getResources().getColor(R.color.color_white));

                    // The top margin from Utils.dip2px(16) separates the log table from the rows
                    // above; it is set on this holder's item layout params.
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                    params.topMargin = Utils.dip2px(16);
                    viewHolder.itemView.setLayoutParams(params);
                } else if (holder instanceof CCProcessBaseInfoFooterViewHolder) {
                    CCProcessBaseInfoFooterViewHolder viewHolder = (CCProcessBaseInfoFooterViewHolder) holder;
                    List<ApproveLogsInfo> logsInfos = detailInfo.getBaseVo().getApproveLogs();
                    // Position 3 is the first log, so position minus 3 gives the log index, for
                    // example position 5 reads log 2.
                    viewHolder.text1.setText(logsInfos.get(position - 3).getLogType());
                    viewHolder.text2.setText(logsInfos.get(position - 3).getApprovePerson());
                    viewHolder.text3.setText(logsInfos.get(position - 3).getApproveContent());
                    viewHolder.text4.setText(logsInfos.get(position - 3).getApproveDate());
                }
            }

        }

        class CCProcessBaseInfoTitleViewHolder extends BaseViewHolder {
            /**
             * Field initialisers run after super(itemView) returns, so these lookups depend on
             * BaseViewHolder.findViewById searching the item view that super stored.
             */
            TextView name = (TextView) findViewById(R.id.name);
            TextView time = (TextView) findViewById(R.id.time);

            public CCProcessBaseInfoTitleViewHolder(View itemView) {
                super(itemView);
            }
        }

        class CCProcessBaseInfoHeadViewHolder extends BaseViewHolder {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

            public CCProcessBaseInfoHeadViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Same layout and views as the log row holder; the separate class lets onBindViewHolder
         * bind the header text and colours instead of log data.
         */
        class CCProcessBaseInfoFooterTitleViewHolder extends BaseViewHolder {
            TextView text1 = (TextView) findViewById(R.id.text1);
            TextView text2 = (TextView) findViewById(R.id.text2);
            TextView text3 = (TextView) findViewById(R.id.text3);
            TextView text4 = (TextView) findViewById(R.id.text4);

            public CCProcessBaseInfoFooterTitleViewHolder(View itemView) {
                super(itemView);
            }
        }

        class CCProcessBaseInfoFooterViewHolder extends BaseViewHolder {
            TextView text1 = (TextView) findViewById(R.id.text1);
            TextView text2 = (TextView) findViewById(R.id.text2);
            TextView text3 = (TextView) findViewById(R.id.text3);
            TextView text4 = (TextView) findViewById(R.id.text4);

            public CCProcessBaseInfoFooterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
