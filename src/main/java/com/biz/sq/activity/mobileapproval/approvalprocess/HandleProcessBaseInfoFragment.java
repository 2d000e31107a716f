/*
 * Shows the base-info tab of an approval task: it loads the task's detail from the workflow
 * service and lays it out in one RecyclerView as a title row, a horizontal data table, an opinion
 * form and one row per approval log entry. initData stores the single returned ApprovalDetailInfo
 * in detailInfos and hands that list to the inner adapter. The adapter's row count and row types
 * depend on keyFrom and on the size of the approval log. The form's buttons call complete or
 * rejectPerson, which post the typed comment and finish the host activity on success, or they open
 * the reject-node or contacts screens. detailInfos is shared by the fragment, the floating button
 * and the adapter's click handlers, and each of them reads only its first element.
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
import android.widget.ImageView;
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
import com.biz.sq.bean.CirculationsInfo;
import com.biz.sq.bean.HeadVoInfo;
import com.biz.sq.bean.MobileApprovalInfo;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**审批处理的审批流程的基础信息的tab页面*/
@SuppressLint("ValidFragment")
public class HandleProcessBaseInfoFragment extends Fragment {

    /**
     * Both views are filled by the generated ViewInjector during onCreateView and nulled by
     * ButterKnife.reset in onDestroyView, so they hold views only between those two calls.
     */
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Set in onAttach and used by every request for the progress view, toasts, the user's position
     * id and finishing the screen.
     */
    private HandleProcessActivity mActivity;
    /**
     * Task chosen by the user; the no-arg constructor leaves it null, and then initData returns
     * before any request is made.
     */
    private MobileApprovalInfo mInfo;
    /**
     * Holds at most one element, the last loaded detail, and is the same list object the adapter
     * receives through setList.
     */
    private List<ApprovalDetailInfo> detailInfos = new ArrayList<>();
    /**
     * Chooses the row layout: 21334 drops the opinion form and hides the file icon, and any other
     * value, including the default 0, keeps both.
     */
    private int keyFrom;

    private HandProcessBaseInfoAdapter mAdapter;

    public HandleProcessBaseInfoFragment() {
    }

    /**
     * Stores the task and entry code that initData and the adapter read later.
     */
    public HandleProcessBaseInfoFragment(MobileApprovalInfo info, int keyFrom){
        this.mInfo = info;
        this.keyFrom = keyFrom;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any other host, because the fragment calls
        // HandleProcessActivity methods throughout.
        mActivity = (HandleProcessActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_hand_process_base_info_layout, container, false);
        // Fills mRecyclerView and fab through the generated ViewInjector; onViewCreated relies on
        // both being set.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fab.setVisibility(View.VISIBLE);
        mRecyclerView.addItemDecorationShowLastDivider();
        // The adapter is created before initData so that the success callback has an adapter to
        // hand the loaded list to.
        mAdapter = new HandProcessBaseInfoAdapter(mActivity);

        initData();
        mRecyclerView.setAdapter(mAdapter);

        fab.setOnClickListener(v ->{
            //进入联系人页面
            if (detailInfos.isEmpty()) {
                return;
            }
            Intent intent = new Intent(mActivity, ProcessContactsActivity.class);
            // detailInfos is empty until initData succeeds. A tap before then does
            // nothing.
            intent.putExtra("ProcessContactsActivity_KEY_HAND", detailInfos.get(0).getBaseVo().getProcessInstranceId());
            startActivity(intent);

        });

    }

    /**
     * Requests the workflow detail for mInfo's task, identified by the user's position id, mode
     * type, task id and process instance id.
     */
    private void initData() {
        if (mInfo == null) {
            return;
        }

        // The progress view is hidden either in the error callback or in the completion callback;
        // a response that is not effective only shows the server's message.
        mActivity.showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<ApprovalDetailInfo>>builder()
                .method("tsMobileWorkflowController:getWorkFlowApprove")
                .addBody("positionId", mActivity.getUserInfoEntity().getPosId())
                .addBody("modeType", mInfo.getModeType())
                .addBody("taskId", mInfo.getTaskId())
                .addBody("processInstanceId", mInfo.getProcessInstanceId())
                .toJsonType(new TypeToken<GsonResponseBean<ApprovalDetailInfo>>(){}.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(response -> {
                    // The result replaces the previous detail, and every reader uses index 0.
                    if (response.isEffective()) {

                        // A null business object leaves the earlier detail and the adapter
                        // unchanged.
                        if(response.businessObject != null){
                            detailInfos.clear();
                            detailInfos.add(response.businessObject);
                            mAdapter.setList(detailInfos);
                        }

                    } else {
                        mActivity.showToast(response.getMsg());
                    }
                }, throwable -> {
                    mActivity.dissmissProgressView();
                    mActivity.showToast(throwable);

                }, () ->{
                    //完成后回调
                    mActivity.dissmissProgressView();
                });


    }

    /**
     * 点击完成，进行任务回传
     */
    private void complete(String comment) {

        // Posts the loaded task's process instance id and task id with the comment as passed, with
        // no emptiness check; the buttons that call it get listeners only when the adapter's list
        // is non-null.
        mActivity.showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tsMobileWorkflowController:complete")
                .addBody("processInstanceId", detailInfos.get(0).getBaseVo().getProcessInstranceId())
                .addBody("taskId", detailInfos.get(0).getBaseVo().getTaskId())
                .addBody("comment", comment)
                .addBody("positionId", Global.getUser().getUserInfoEntity().getPosId())
                .toJsonType(new TypeToken<GsonResponseBean<Object>>(){}.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(response -> {
                    if (response.isEffective()) {

                          // On success the host activity closes, so nothing after this refreshes
                          // the tab.
                          mActivity.finish();


                    } else {
                        // On failure the screen stays open with the form still in place, so the
                        // user can try again.
                        mActivity.showToast(response.getMsg());
                    }
                }, throwable -> {
                    mActivity.dissmissProgressView();
                    mActivity.showToast(throwable);
                }, () -> mActivity.dissmissProgressView());
    }

    /**
     * 驳回发起人
     */
    private void rejectPerson(String comment) {

        // A null or empty comment stops here with a toast and sends nothing; the click handler
        // clears the field afterwards in either case.
        if(comment == null || comment.isEmpty()){
            Toast.makeText(mActivity, "审批意见不能为空！",Toast.LENGTH_LONG).show();
        } else {
            mActivity.showProgressView(getString(R.string.loading_data));
            // Posts to the reject-start endpoint with the same task identifiers as complete, and
            // closes the host activity on success.
            Request.builder()
                    .method("tsMobileWorkflowController:rejectStart")
                    .addBody("processInstanceId", detailInfos.get(0).getBaseVo().getProcessInstranceId())
                    .addBody("taskId", detailInfos.get(0).getBaseVo().getTaskId())
                    .addBody("positionId", Global.getUser().getUserInfoEntity().getPosId())
                    .addBody("comment", comment)
                    .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                    }.getType())
                    .priorityType(PriorityType.immediate)
                    .requestPI(getActivity())
                    .subscribe(response -> {
                        if (response.isEffective()) {
                            mActivity.finish();


                        } else {
                            mActivity.showToast(response.getMsg());
                        }
                    }, throwable -> {
                        mActivity.dissmissProgressView();
                        mActivity.showToast(throwable);
                    }, () -> mActivity.dissmissProgressView());
        }
    }


    /**
     * 提交传阅的审批意见
     */
    private void submit(String comment){

        // Same empty-comment check as rejectPerson, using a string resource for the message.
        if(comment == null || comment.isEmpty()){

            Toast.makeText(mActivity, getString(R.string.text_opinion_no_null),Toast.LENGTH_LONG).show();

        }  else {
            mActivity.showProgressView(getString(R.string.loading_data));
            // The record is identified by the first circulation entry's id, process instance id
            // and content id, so the loaded detail needs at least one circulation.
            Request.builder()
                    .method("tsMobileWorkflowController:circulation")
                    .addBody("id", detailInfos.get(0).getBaseVo().getCirculations().get(0).getId())
                    .addBody("processInstanceId", detailInfos.get(0).getBaseVo().getCirculations().get(0).getProcessInstanceId())
                    .addBody("contentId", detailInfos.get(0).getBaseVo().getCirculations().get(0).getContentId())
                    .addBody("positionId", Global.getUser().getUserInfoEntity().getPosId())
                    .addBody("comment", comment)
                    .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                    }.getType())
                    .priorityType(PriorityType.immediate)
                    .requestPI(getActivity())
                    .subscribe(response -> {
                        if (response.isEffective()) {
                            //完成后回调

                                mActivity.finish();



                        } else {
                            mActivity.showToast(response.getMsg());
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
        // Nulls the injected views so the fragment keeps no references into the destroyed view
        // hierarchy.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * 基础信息列表的Adapter
     */
    class HandProcessBaseInfoAdapter extends BaseRecyclerViewAdapter<ApprovalDetailInfo> {

        /**
         * View-type codes returned by getItemViewType and matched in onCreateViewHolder; the code
         * relies only on their being distinct.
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
         * Fixed rows plus one row per approval log entry. For example, with 2 log entries the
         * count is 2 + 4 = 6, or 2 + 3 = 5 when keyFrom is 21334, because that mode has no opinion
         * form.
         */
        @Override
        public int getItemCount() {
            //最终列表的长度
            int length = 0;
            if (keyFrom == 21334){//点击是抄送

                // Before a detail is loaded, only the fixed rows are counted, and onBindViewHolder
                // leaves them unbound.
                if(mList == null){
                    length = 3;
                } else {
                    length = mList.get(0).getBaseVo().getApproveLogs().size() + 3;
                }
            } else {//点击的是其他
                if(mList == null){

                    length = 4;

                } else {
                    length = mList.get(0).getBaseVo().getApproveLogs().size() + 4;
                }
            }
            return length;
        }

        /**
         * Maps positions to row kinds: 0 title, 1 data table, then the opinion form at 2 unless
         * keyFrom is 21334, then the log header, and every later position is a log row.
         */
        @Override
        public int getItemViewType(int position) {

            int type = 0;
            if(keyFrom == 21334){//点击的是抄送
                switch (position){
                    case 0:
                        type = TITLE;
                        break;
                    case 1:
                        type = HEAD;
                        break;
                    case 2:
                        type = FOOTER_TITLE;
                        break;
                    default:
                        type = FOOTER;
                        break;
                }
            } else {//点击的是其他
                switch (position){
                    case 0:
                        type = TITLE;
                        break;
                    case 1:
                        type = HEAD;
                        break;
                    case 2:
                        type = FILL_AND_SUBMISSION;
                        break;
                    case 3:
                        type = FOOTER_TITLE;
                        break;
                    default:
                        type = FOOTER;
                        break;
                }

            }

            return type;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The null start is never returned for types from this adapter, because
            // getItemViewType yields only the five codes handled below.
            BaseViewHolder holder = null;

            if(TITLE == viewType) {//标题

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_handle_process_title_layout, parent, false);
                holder = new HandleProcessBaseInfoTitleViewHolder(view);
            } else if(HEAD == viewType){//头部

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycerview_layout, parent, false);
                holder = new HandleProcessBaseInfoHeadViewHolder(view);

            } else if(FILL_AND_SUBMISSION == viewType){//填写审批意见header

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_handle_layout, parent, false);
                holder = new HandleProcessBaseInfoSubmitViewHolder(view);

            } else if(FOOTER_TITLE == viewType){//进度审批列表的抬头

                // The log header and the log rows share one layout; only their holder classes
                // differ, so onBindViewHolder can style the header grey.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_footer_layout, parent, false);
                holder = new HandleProcessBaseInfoFooterTitleViewHolder(view);

            } else if(FOOTER == viewType){//进度审批列表的item

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_footer_layout, parent, false);
                holder = new HandleProcessBaseInfoFooterViewHolder(view);

            }
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {

            // With no detail loaded, every row stays as inflated and no click listener is
            // attached.
            if(mList != null) {
                // Every row binds from the same single detail at index 0.
                ApprovalDetailInfo info = mList.get(0);
                if (holder instanceof HandleProcessBaseInfoTitleViewHolder) {
                    HandleProcessBaseInfoTitleViewHolder mHolder = (HandleProcessBaseInfoTitleViewHolder) holder;

                    // headVo needs at least two entries: the null checks guard only against null
                    // elements, not a shorter list.
                    if (info.getHeadVo().get(0) != null) {
                        mHolder.name.setText("申请人：" + info.getHeadVo().get(0).getValue());
                    }

                    if (info.getHeadVo().get(1) != null) {
                        mHolder.time.setText("提交时间：" + info.getHeadVo().get(1).getValue());
                    }

                    //判断如果有附件，点击有效,进入文件列表页面
                    mHolder.btnFile.setOnClickListener(v -> {

                        // A null or empty attachment list shows a toast instead of opening the
                        // file list.
                        if (info.getBaseVo().getFiels() == null || info.getBaseVo().getFiels().size() == 0) {
                            Toast.makeText(mActivity, "没有文件!", Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(mActivity, ProcessFileActivity.class);
                            // The whole detail travels in the intent under the key
                            // ProcessFileActivity.
                            intent.putExtra("ProcessFileActivity", info);
                            startActivity(intent);
                        }
                    });


                } else if (holder instanceof HandleProcessBaseInfoHeadViewHolder) {

                    //点击任务列表item，携带的内容的赋值处理
                    List<ApprovalDetailHeadList> mDetailHeadLists = new ArrayList<>();

                    // Builds one column per head: its title is the head's value, and its values
                    // are taken from every map holding that head's key. For example, heads [{key
                    // a, value Name}] and maps [{a: x}, {b: z}, {a: y}] give one column Name with
                    // values [x, y]; maps without the key add nothing, so columns can differ in
                    // length.
                    List<HeadVoInfo> mHeads = info.getCenterVo().getHeadVo();
                    List<Map<String, String>> mMaps = info.getCenterVo().getMaps();

                    for (int i = 0; i < mHeads.size(); i++) {

                        ApprovalDetailHeadList mDetailHeadList = new ApprovalDetailHeadList();
                        mDetailHeadList.setTitle(mHeads.get(i).getValue());

                        List<String> strings = new ArrayList<>();
                        for (int j = 0; j < mMaps.size(); j++) {

                            for (String key : mMaps.get(j).keySet()) {

                                if (mHeads.get(i).getKey().equals(key)) {
                                    String str = mMaps.get(j).get(key);
                                    strings.add(str);
                                }
                            }

                        }
                        mDetailHeadList.setValues(strings);

                        mDetailHeadLists.add(mDetailHeadList);
                    }

                    //横向滚动条和adapter设置
                    HandleProcessBaseInfoHeadViewHolder mHolder = (HandleProcessBaseInfoHeadViewHolder) holder;
                    // The layout manager and row adapter are created again each time this row is
                    // bound.
                    mHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    // The row adapter receives the raw heads and maps as well as the columns built
                    // above.
                    CCProcessRowViewAdapter mAdapter = new CCProcessRowViewAdapter(mActivity, mHeads, mMaps);
                    mHolder.recyclerView.setAdapter(mAdapter);
                    mAdapter.setList(mDetailHeadLists);


                } else if (holder instanceof HandleProcessBaseInfoSubmitViewHolder) {


                    HandleProcessBaseInfoSubmitViewHolder mHolder = (HandleProcessBaseInfoSubmitViewHolder) holder;
                    mHolder.edit.setHint("请填写审批意见");

                    // A one-element array lets the TextWatcher and the click lambdas share a
                    // mutable value, because captured locals must be effectively final. It starts
                    // from any text already in the field, else null, so rejectPerson and submit see
                    // null and show a toast, while complete sends it as it is.
                    final String[] comment = new String[]{mHolder.edit.length() > 0 ? mHolder.edit.getText().toString() : null};
                    // Only afterTextChanged does work: it keeps comment[0] equal to the field's
                    // current text.
                    mHolder.edit.addTextChangedListener(new TextWatcher() {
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
                    });


                    mHolder.btnRejectPoint.setOnClickListener(v -> {

                        // A hasRejectNodes of "0" gives the toast explaining that no earlier node
                        // allows rejection.
                        if(!info.getBaseVo().getHasRejectNodes().equals("0")){//存在可驳回的节点
                            Intent intent = new Intent(mActivity, RejectPointActivity.class);
                            intent.putExtra("RejectPointActivity", info);

                            // Reads the field directly rather than comment[0]; clearing it
                            // afterwards also resets comment[0] to "" through the watcher.
                            String reject = mHolder.edit.getText().toString();
                            intent.putExtra("RejectPointActivity_String",reject);

                            startActivity(intent);

                            mHolder.edit.setText("");

                        }else {
                            Toast.makeText(mActivity, "前面任务节点，都没有配置驳回，不能进行驳回上一级操作", Toast.LENGTH_LONG).show();
                        }
                    });
                    //点击沟通，进入联系人页面
                    mHolder.btnCommunicate.setOnClickListener(v -> {
                        Intent intent = new Intent(mActivity, ProcessContactsActivity.class);
                        // Sends entry code 328922 and the loaded task id, then finishes the host
                        // activity right after starting the contacts screen.
                        intent.putExtra("ProcessContactsActivity_Key_From", 328922);
                        intent.putExtra("ProcessContactsActivity", detailInfos.get(0).getBaseVo().getTaskId());
                        startActivity(intent);

                        mActivity.finish();
                    });


                    //驳回发起人
                    mHolder.btnRejectPerson.setOnClickListener(v -> {
                        rejectPerson(comment[0]);
                        // setText("") fires afterTextChanged, so comment[0] becomes "" rather than
                        // null; a later tap without typing makes rejectPerson show its toast,
                        // while complete sends the empty string.
                        mHolder.edit.setText("");

                    });

                    //点击完成
                    mHolder.btnThrough.setOnClickListener(v -> {

                        complete(comment[0]);
                        // Clears the field right away while the request is still pending; on
                        // failure the user has to type the opinion again.
                        mHolder.edit.setText("");

                    });


                } else if (holder instanceof HandleProcessBaseInfoFooterTitleViewHolder) {

                    HandleProcessBaseInfoFooterTitleViewHolder mHolder = (HandleProcessBaseInfoFooterTitleViewHolder) holder;

                    // Column labels for the log table, in the same order that log rows fill text1
                    // to text4.
                    mHolder.text1.setText("类型");
                    mHolder.text2.setText("审批人");
                    mHolder.text3.setText("审批意见");
                    mHolder.text4.setText("时间");

                    // The header gets a grey background and white text so it stands apart from the
                    // log rows that use the same layout.
                    mHolder.text1.setBackgroundColor(HandleProcessBaseInfoFragment.this.getResources().getColor(R.color.color_bfbfbf));
                    mHolder.text2.setBackgroundColor(HandleProcessBaseInfoFragment.this.getResources().getColor(R.color.color_bfbfbf));
                    mHolder.text3.setBackgroundColor(HandleProcessBaseInfoFragment.this.getResources().getColor(R.color.color_bfbfbf));
                    mHolder.text4.setBackgroundColor(HandleProcessBaseInfoFragment.this.getResources().getColor(R.color.color_bfbfbf));

                    mHolder.text1.setTextColor(HandleProcessBaseInfoFragment.this.getResources().getColor(R.color.color_white));
                    mHolder.text2.setTextColor(HandleProcessBaseInfoFragment.this.getResources().getColor(R.color.color_white));
                    mHolder.text3.setTextColor(HandleProcessBaseInfoFragment.this.getResources().getColor(R.color.color_white));
                    mHolder.text4.setTextColor(HandleProcessBaseInfoFragment.this.getResources().getColor(R.color.color_white));


                    // Inflating with the RecyclerView as parent gives itemView
                    // RecyclerView.LayoutParams, so the cast holds; the 16dp top margin, converted
                    // to pixels, separates the log table from the rows above it.
                    RecyclerView.LayoutParams layout = (RecyclerView.LayoutParams) mHolder.itemView.getLayoutParams();
                    layout.topMargin = Utils.dip2px(16f);
                    mHolder.itemView.setLayoutParams(layout);


                } else if (holder instanceof HandleProcessBaseInfoFooterViewHolder) {

                    HandleProcessBaseInfoFooterViewHolder mHolder = (HandleProcessBaseInfoFooterViewHolder) holder;

                    // Shifts the position by the number of fixed rows to index the log. For
                    // example, without 21334 position 4 reads entry 0 and position 5 reads entry
                    // 1; with 21334 position 3 reads entry 0.
                    List<ApproveLogsInfo> logList = info.getBaseVo().getApproveLogs();

                    if (keyFrom == 21334){//点击是抄送

                        mHolder.text1.setText(logList.get(position - 3).getLogType());
                        mHolder.text2.setText(logList.get(position - 3).getApprovePerson());
                        mHolder.text3.setText(logList.get(position - 3).getApproveContent());
                        mHolder.text4.setText(logList.get(position - 3).getApproveDate());
                    } else {
                        mHolder.text1.setText(logList.get(position - 4).getLogType());
                        mHolder.text2.setText(logList.get(position - 4).getApprovePerson());
                        mHolder.text3.setText(logList.get(position - 4).getApproveContent());
                        mHolder.text4.setText(logList.get(position - 4).getApproveDate());
                    }

                }
            }
        }

        /**
         * ----------------holder的部分----------------
         */

        class HandleProcessBaseInfoFooterViewHolder extends BaseViewHolder {

            /**
             * Columns of one log row: type, approver, opinion and date.
             */
            TextView text1;
            TextView text2;
            TextView text3;
            TextView text4;

            public HandleProcessBaseInfoFooterViewHolder(View itemView) {
                super(itemView);
                text1 = (TextView) this.findViewById(R.id.text1);
                text2 = (TextView) this.findViewById(R.id.text2);
                text3 = (TextView) this.findViewById(R.id.text3);
                text4 = (TextView) this.findViewById(R.id.text4);

            }
        }

        /**
         * Same four columns as a log row, filled with fixed labels and grey styling in
         * onBindViewHolder.
         */
        class HandleProcessBaseInfoFooterTitleViewHolder extends BaseViewHolder {
            TextView text1;
            TextView text2;
            TextView text3;
            TextView text4;


            public HandleProcessBaseInfoFooterTitleViewHolder(View itemView) {
                super(itemView);

                text1 = (TextView) this.findViewById(R.id.text1);
                text2 = (TextView) this.findViewById(R.id.text2);
                text3 = (TextView) this.findViewById(R.id.text3);
                text4 = (TextView) this.findViewById(R.id.text4);

            }
        }

        /**
         * Holds the opinion field and the four action buttons whose click handlers are set in
         * onBindViewHolder.
         */
        class HandleProcessBaseInfoSubmitViewHolder extends BaseViewHolder {
            EditText edit;
            Button btnRejectPoint;
            Button btnCommunicate;
            Button btnRejectPerson;
            Button btnThrough;

            public HandleProcessBaseInfoSubmitViewHolder(View itemView) {
                super(itemView);

                edit = (EditText) this.findViewById(R.id.edit);
                btnRejectPoint = (Button) this.findViewById(R.id.btnRejectPoint);
                btnCommunicate = (Button) this.findViewById(R.id.btnCommunicate);
                btnRejectPerson = (Button) this.findViewById(R.id.btnRejectPerson);
                btnThrough = (Button) this.findViewById(R.id.btnThrough);

                // Labels are set in code, so they do not depend on the layout's default text.
                btnRejectPoint.setText("驳回指定节点");
                btnCommunicate.setText("沟通");
                btnRejectPerson.setText("驳回发起人");
                btnThrough.setText("审批通过");

            }
        }

        class HandleProcessBaseInfoHeadViewHolder extends BaseViewHolder {

            /**
             * Horizontal list that shows the columns built from centerVo in onBindViewHolder.
             */
            RecyclerView recyclerView;

            public HandleProcessBaseInfoHeadViewHolder(View itemView) {
                super(itemView);
                recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
            }
        }

        class HandleProcessBaseInfoTitleViewHolder extends BaseViewHolder {

            TextView name;
            TextView time;
            ImageView btnFile;

            public HandleProcessBaseInfoTitleViewHolder(View itemView) {
                super(itemView);
                name = (TextView) this.findViewById(R.id.name);
                time = (TextView) this.findViewById(R.id.time);
                btnFile = (ImageView) this.findViewById(R.id.btn_file);

                // With keyFrom 21334 the attachment icon is hidden, so its click handler cannot be
                // reached.
                if (keyFrom == 21334) {//点击是抄送
                    btnFile.setVisibility(View.GONE);//隐藏文件图标
                }
            }
        }
    }
}
