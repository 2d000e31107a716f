/*
 * Shows one approval item that is waiting for a communicate reply, and lets the user send that
 * reply. When the view is created, initData posts the item's identifiers from mInfo to the server.
 * It stores the returned detail as the only element of detailInfos and hands that list to the
 * inner adapter. The adapter lays out fixed leading rows (title, a horizontal table of form
 * fields, an optional reply row and a log header), followed by one row per approval log; keyFrom
 * decides whether the reply row is present. The reply row's button calls submit, which posts the
 * typed comment and finishes the host activity on success. The floating button opens the process
 * contacts screen for the loaded process instance.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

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
import com.biz.sq.activity.mobileapproval.cchand.CCProcessRowViewAdapter;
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

/**
 *   @desc : 审批流程基本信息
 */
@SuppressLint("ValidFragment")
public class CommunicateProcessBaseInfoFragment extends Fragment {
    /**
     * Injected in onCreateView and nulled in onDestroyView, so this view and fab can be used only
     * between those calls.
     */
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Set in onAttach; supplies the progress view, toasts, the user's position id and the finish
     * call.
     */
    private CommunicateProcessActivity mActivity;
    private HandProcessBaseInfoAdapter mAdapter;
    /**
     * Empty until a load succeeds; afterwards it holds exactly the one detail from the latest
     * successful load.
     */
    private List<ApprovalDetailInfo> detailInfos = new ArrayList<>();
    /**
     * Given only through the argument constructor; while it is null, initData sends no request.
     */
    private MobileApprovalInfo mInfo;
    /**
     * The adapter compares this with 21335 to choose between three and four fixed rows ahead of
     * the log rows.
     */
    int keyFrom;

    /**
     * Leaves mInfo null and keyFrom 0, so a fragment made this way loads nothing and its layout
     * includes the reply row.
     */
    public CommunicateProcessBaseInfoFragment() {
    }

    /**
     * A constructor with arguments, which the ValidFragment lint suppression on the class allows.
     */
    public CommunicateProcessBaseInfoFragment(MobileApprovalInfo mInfo, int keyFrom) {
        this.mInfo = mInfo;
        this.keyFrom = keyFrom;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a CommunicateProcessActivity; any other host makes this cast throw
        // ClassCastException.
        mActivity = (CommunicateProcessActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the container's context, so this expects a non-null container.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_hand_process_base_info_layout, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fab.setVisibility(View.VISIBLE);
        mRecyclerView.addItemDecorationShowLastDivider();
        // The adapter exists before initData starts, so the load's success callback always has an
        // adapter to hand the list to.
        mAdapter = new HandProcessBaseInfoAdapter(mActivity);
        initData();
        mRecyclerView.setAdapter(mAdapter);
        // Reads detailInfos.get(0), so this needs a completed load; with an empty list the click
        // does nothing.
        fab.setOnClickListener(v -> {
            if (detailInfos.isEmpty()) return;
            Intent intent = new Intent(mActivity, ProcessContactsActivity.class);
            intent.putExtra("ProcessContactsActivity_KEY_HAND", detailInfos.get(0).getBaseVo().getProcessInstranceId());
            startActivity(intent);
        });
    }

    private void initData() {
        if (mInfo == null) {
            return;
        }
        // The progress view is dismissed only in the error and completion callbacks below.
        mActivity.showProgressView(getString(R.string.loading_data));
        // Sends every identifier of the selected item along with the user's position id, and
        // parses the response body as one ApprovalDetailInfo.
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
                .requestPI(getActivity()).subscribe(b -> {
            if (b.isEffective()) {
                if (b.businessObject != null) {
                    // Replaces the previous detail, so the list holds at most one element.
                    detailInfos.clear();
                    detailInfos.add(b.businessObject);
                    mAdapter.setList(detailInfos);
                }
            } else {
                // A non-effective response leaves detailInfos and the adapter's list unchanged.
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
     * Renders the single detail held at index 0 of mList as a column of rows: the fixed rows
     * first, then one row per approve log.
     */
    class HandProcessBaseInfoAdapter extends BaseRecyclerViewAdapter<ApprovalDetailInfo> {
        /**
         * View-type codes returned by getItemViewType and matched in onCreateViewHolder; this code
         * only compares them for equality.
         */
        public static final int TITLE = 32674;
        public static final int HEAD = 32675;
        public static final int FILL_AND_SUBMISSION = 32676;
        public static final int FOOTER_TITLE = 32677;
        public static final int FOOTER = 32678;

        public HandProcessBaseInfoAdapter(Context context) {
            super(context);
        }

        /**
         * Example: with 2 approve logs this returns 5 when keyFrom is 21335 and 6 otherwise.
         * Before any list is set it still reports the fixed rows, which onBindViewHolder leaves
         * unbound.
         */
        @Override
        public int getItemCount() {
            // 21335: opened without the fill-and-submit row
            if (keyFrom == 21335) {
                return mList == null ? 3 : mList.get(0).getBaseVo().getApproveLogs().size() + 3;
            } else {
                return mList == null ? 4 : mList.get(0).getBaseVo().getApproveLogs().size() + 4;
            }
        }

        /**
         * Position 0 is the title and 1 the form table. Then comes either 2 as the log header, or
         * 2 as the reply row and 3 as the log header; every later position is a log row. Example:
         * with keyFrom not 21335, position 5 is FOOTER.
         */
        @Override
        public int getItemViewType(int position) {
            int type;
            if (keyFrom == 21335) {
                if (position == 0) type = TITLE;
                else if (1 == position) type = HEAD;
                else if (2 == position) type = FOOTER_TITLE;
                else type = FOOTER;
            } else {
                if (position == 0) type = TITLE;
                else if (1 == position) type = HEAD;
                else if (2 == position) type = FILL_AND_SUBMISSION;
                else if (3 == position) type = FOOTER_TITLE;
                else type = FOOTER;
            }
            return type;

        }

        /**
         * FOOTER_TITLE and FOOTER inflate the same layout and differ only in how onBindViewHolder
         * fills it; an unmatched type returns a null holder.
         */
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder holder = null;
            View view;
            if (TITLE == viewType) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cc_process_title_layout, parent, false);
                holder = new CommunicateProcessBaseInfoTitleViewHolder(view);
            } else if (HEAD == viewType) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycerview_layout, parent, false);
                holder = new CommunicateProcessBaseInfoHeadViewHolder(view);
            } else if (FILL_AND_SUBMISSION == viewType) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fill_and_submit_layout, parent, false);
                holder = new CommunicateProcessBaseInfoFillAndSubmitViewHolder(view);
            } else if (FOOTER_TITLE == viewType) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_footer_layout, parent, false);
                holder = new CommunicateProcessBaseInfoFooterTitleViewHolder(view);
            } else if (FOOTER == viewType) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_footer_layout, parent, false);
                holder = new CommunicateProcessBaseInfoFooterViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Rows requested before a list is set stay unbound.
            if (mList == null) return;
            // Every row reads this same detail; the position matters only for log rows.
            ApprovalDetailInfo detailInfo = mList.get(0);
            if (holder instanceof CommunicateProcessBaseInfoTitleViewHolder) {
                CommunicateProcessBaseInfoTitleViewHolder viewHolder = (CommunicateProcessBaseInfoTitleViewHolder) holder;
                // Entries 0 and 1 of the head list are read as applicant and submit time, so the
                // list must hold at least two entries.
                if (detailInfo.getHeadVo().get(0) != null) {
                    viewHolder.name.setText("申请人：" + detailInfo.getHeadVo().get(0).getValue());
                }
                if (detailInfo.getHeadVo().get(1) != null) {
                    viewHolder.time.setText("提交时间：" + detailInfo.getHeadVo().get(1).getValue());
                }
            } else if (holder instanceof CommunicateProcessBaseInfoHeadViewHolder) {
                // Turns the column list and row maps into one entry per column: the title is the
                // column's value, and the values come from every map key equal to the column key,
                // in map order. Example: keys a and b with maps {a=1,b=2} and {a=3} give a with
                // [1, 3] and b with [2].
                List<ApprovalDetailHeadList> headLists = new ArrayList<>();
                List<HeadVoInfo> headVoInfos = detailInfo.getCenterVo().getHeadVo();
                List<Map<String, String>> maps = detailInfo.getCenterVo().getMaps();
                for (int i = 0; i < headVoInfos.size(); i++) {
                    ApprovalDetailHeadList headList = new ApprovalDetailHeadList();
                    headList.setTitle(headVoInfos.get(i).getValue());
                    List<String> strList = new ArrayList<>();
                    for (int j = 0; j < maps.size(); j++) {
                        Set<String> keys = maps.get(j).keySet();
                        for (String key : keys) {
                            if (headVoInfos.get(i).getKey().equals(key)) {
                                String str = maps.get(j).get(key);
                                strList.add(str);
                            }
                        }
                    }
                    headList.setValues(strList);
                    headLists.add(headList);
                }
                CommunicateProcessBaseInfoHeadViewHolder viewHolder = (CommunicateProcessBaseInfoHeadViewHolder) holder;
                // A new layout manager and a new adapter are attached on every bind, so a recycled
                // holder never keeps the table of an earlier bind.
                viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                CCProcessRowViewAdapter adapter = new CCProcessRowViewAdapter(mActivity, headVoInfos, maps);
                viewHolder.recyclerView.setAdapter(adapter);
                adapter.setList(headLists);
            } else if (holder instanceof CommunicateProcessBaseInfoFillAndSubmitViewHolder) {
                CommunicateProcessBaseInfoFillAndSubmitViewHolder viewHolder = (CommunicateProcessBaseInfoFillAndSubmitViewHolder) holder;
                // The other party's content is shown read-only; only etMine accepts input.
                viewHolder.btnSubmit.setText(getString(R.string.text_confirm_communicate));
                viewHolder.etOther.setEnabled(false);
                viewHolder.etOther.setFocusable(false);
                viewHolder.etOther.setText(detailInfo.getBaseVo().getCommunicateVo().getCommunicateContent());
                viewHolder.etMine.setHint(getString(R.string.text_fill_communicate_opinion));
                // A one-element array lets the click lambda below read the text that
                // afterTextChanged last stored. It starts with the field's current text, so an
                // empty field is refused.
                final String[] comment = {viewHolder.etMine.getText().toString()};
                // A recycled holder still carries the watcher from its previous bind. Removing it
                // keeps a single watcher on the field, so edits update only this bind's comment
                // array.
                if (viewHolder.watcher != null) {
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
                    public void afterTextChanged(Editable s) {
                        comment[0] = s.toString();
                    }
                };
                viewHolder.etMine.addTextChangedListener(viewHolder.watcher);
                // Submits whatever afterTextChanged last stored, not a fresh read of the field.
                viewHolder.btnSubmit.setOnClickListener(v -> {
                    submit(comment[0]);
                });
            } else if (holder instanceof CommunicateProcessBaseInfoFooterTitleViewHolder) {
                // Fills the log header with fixed column names on a grey background in white text.
                CommunicateProcessBaseInfoFooterTitleViewHolder viewHolder = (CommunicateProcessBaseInfoFooterTitleViewHolder) holder;
                viewHolder.text1.setText("类型");
                viewHolder.text2.setText("审批人");
                viewHolder.text3.setText("审批意见");
                viewHolder.text4.setText("时间");

                viewHolder.text1.setBackgroundColor(getResources().getColor(R.color.color_bfbfbf));
                viewHolder.text2.setBackgroundColor(getResources().getColor(R.color.color_bfbfbf));
                viewHolder.text3.setBackgroundColor(getResources().getColor(R.color.color_bfbfbf));
                viewHolder.text4.setBackgroundColor(getResources().getColor(R.color.color_bfbfbf));

                viewHolder.text1.setTextColor(getResources().getColor(R.color.color_white));
                viewHolder.text2.setTextColor(getResources().getColor(R.color.color_white));
                viewHolder.text3.setTextColor(getResources().getColor(R.color.color_white));
                viewHolder.text4.setTextColor(getResources().getColor(R.color.color_white));

                // itemView sits directly in the RecyclerView, so its params are
                // RecyclerView.LayoutParams. The 16 dp top margin separates the log section from
                // the rows above it.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                params.topMargin = Utils.dip2px(16.0F);
                viewHolder.itemView.setLayoutParams(params);
            } else if (holder instanceof CommunicateProcessBaseInfoFooterViewHolder) {
                CommunicateProcessBaseInfoFooterViewHolder viewHolder = (CommunicateProcessBaseInfoFooterViewHolder) holder;
                // The offset equals the number of fixed rows before the logs, 3 without the reply
                // row and 4 with it, so the first log row shows index 0.
                List<ApproveLogsInfo> logsInfos = detailInfo.getBaseVo().getApproveLogs();
                if (keyFrom == 21335) {
                    viewHolder.text1.setText(logsInfos.get(position - 3).getLogType());
                    viewHolder.text2.setText(logsInfos.get(position - 3).getApprovePerson());
                    viewHolder.text3.setText(logsInfos.get(position - 3).getApproveContent());
                    viewHolder.text4.setText(logsInfos.get(position - 3).getApproveDate());
                } else {
                    viewHolder.text1.setText(logsInfos.get(position - 4).getLogType());
                    viewHolder.text2.setText(logsInfos.get(position - 4).getApprovePerson());
                    viewHolder.text3.setText(logsInfos.get(position - 4).getApproveContent());
                    viewHolder.text4.setText(logsInfos.get(position - 4).getApproveDate());
                }
            }
        }

        class CommunicateProcessBaseInfoTitleViewHolder extends BaseViewHolder {
            TextView name = (TextView) findViewById(R.id.name);
            TextView time = (TextView) findViewById(R.id.time);

            public CommunicateProcessBaseInfoTitleViewHolder(View itemView) {
                super(itemView);
            }
        }

        class CommunicateProcessBaseInfoHeadViewHolder extends BaseViewHolder {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

            public CommunicateProcessBaseInfoHeadViewHolder(View itemView) {
                super(itemView);
            }
        }

        class CommunicateProcessBaseInfoFillAndSubmitViewHolder extends BaseViewHolder {
            EditText etOther = (EditText) findViewById(R.id.et_other);
            EditText etMine = (EditText) findViewById(R.id.et_mine);
            Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
            /**
             * Keeps the listener added in the latest bind so that the next bind can remove it.
             */
            TextWatcher watcher;

            public CommunicateProcessBaseInfoFillAndSubmitViewHolder(View itemView) {
                super(itemView);
            }
        }

        class CommunicateProcessBaseInfoFooterTitleViewHolder extends BaseViewHolder {
            TextView text1 = (TextView) findViewById(R.id.text1);
            TextView text2 = (TextView) findViewById(R.id.text2);
            TextView text3 = (TextView) findViewById(R.id.text3);
            TextView text4 = (TextView) findViewById(R.id.text4);

            public CommunicateProcessBaseInfoFooterTitleViewHolder(View itemView) {
                super(itemView);
            }
        }

        class CommunicateProcessBaseInfoFooterViewHolder extends BaseViewHolder {
            TextView text1 = (TextView) findViewById(R.id.text1);
            TextView text2 = (TextView) findViewById(R.id.text2);
            TextView text3 = (TextView) findViewById(R.id.text3);
            TextView text4 = (TextView) findViewById(R.id.text4);

            public CommunicateProcessBaseInfoFooterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * A null or empty comment only shows a toast, and no request is sent.
     */
    private void submit(String comment) {
        if (comment == null || comment.isEmpty()) {
            Toast.makeText(mActivity, getString(R.string.text_opinion_no_null), Toast.LENGTH_LONG).show();
        } else {
            mActivity.showProgressView(getString(R.string.loading_data));
            // The id comes from the communicate record of the loaded detail, so detailInfos must
            // already hold the element stored by initData. This position id is read from Global's
            // user rather than from the host activity as in initData.
            Request.builder().method("tsMobileWorkflowController:communicate")
                    .addBody("id", detailInfos.get(0).getBaseVo().getCommunicateVo().getId())
                    .addBody("positionId", Global.getUser().getUserInfoEntity().getPosId())
                    .addBody("comment", comment)
                    .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                    }.getType())
                    .priorityType(PriorityType.immediate)
                    .requestPI(getActivity()).subscribe(b -> {
                if (b.isEffective()) {
                    // Success finishes the whole host activity rather than refreshing this screen.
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRecyclerView and fab through the injector's reset.
        ButterKnife.reset(this);
    }
}
