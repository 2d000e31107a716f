/*
 * Shows one approval detail as a single scrolling list and lets the user post a circulation status
 * update for it. onViewCreated builds the adapter and, when a MobileApprovalInfo was supplied,
 * initData fetches the detail and stores it as the only element of detailInfos, the same list the
 * adapter then reads. The adapter shows fixed rows (title, header table, a read-only
 * fill-and-submit row unless keyFrom is 21338, and a log heading), followed by one row per
 * approval log. The row's submit button calls submit, which closes the host activity on success.
 * The floating button opens ProcessContactsActivity for the loaded process instance.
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
import android.widget.EditText;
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
import com.biz.sq.bean.CirculationsInfo;
import com.biz.sq.bean.HeadVoInfo;
import com.biz.sq.bean.MobileApprovalInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 抄送-已阅-详情Fragment
 */
@SuppressLint("ValidFragment")
public class HandProcessBaseInfo4Fragment extends Fragment {
     @InjectView(R.id.list)
     SuperRecyclerView mRecyclerView;
     @InjectView(R.id.fab)
     FloatingActionButton fab;

     /**
      * Request parameters for the detail call; only the two-argument constructor sets it, and
      * while it is null no request is made.
      */
     private MobileApprovalInfo mInfo;
     /**
      * Chooses the row layout: 21338 drops the fill-and-submit row, and any other value keeps it.
      */
     private int keyFrom;
     /**
      * Holds at most one detail; the adapter is given this same list, and the fab and submit read
      * its first element.
      */
     private List<ApprovalDetailInfo> detailInfos = new ArrayList<>();
     /**
      * Set in onAttach and used for the progress view, toasts, the user's position id and
      * finishing the screen.
      */
     private HandProcess4Activity mActivity;
     private HandProcessBaseInfoAdapter mAdapter;

     public HandProcessBaseInfo4Fragment(MobileApprovalInfo mInfo, int keyFrom) {
          this.mInfo = mInfo;
          this.keyFrom = keyFrom;
     }

     public HandProcessBaseInfo4Fragment() {
     }

     @Override
     public void onAttach(Context context) {
          super.onAttach(context);
          // The host must be a HandProcess4Activity, otherwise this cast throws ClassCastException
          // when the fragment is attached.
          mActivity = (HandProcess4Activity) context;
     }

     @Nullable
     @Override
     public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
          // Inflates with container's context, so this fragment must be added to a parent view; a
          // null container would throw here.
          View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_hand_process_base_info_layout, container, false);
          ButterKnife.inject(this, view);
          return view;
     }

     @Override
     public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
          super.onViewCreated(view, savedInstanceState);
          fab.setVisibility(View.VISIBLE);
          // The adapter is created before initData so the response callback can hand it the loaded
          // list.
          mRecyclerView.addItemDecorationShowLastDivider();
          mAdapter = new HandProcessBaseInfoAdapter(mActivity);
          // Without mInfo no request is sent, and the list shows only its fixed rows with nothing
          // bound in them.
          if (mInfo != null)
               initData();
          mRecyclerView.setAdapter(mAdapter);
          fab.setOnClickListener(v -> {
               // Ignores taps until a detail has loaded, because the intent needs the first
               // detail's process instance id.
               if (detailInfos.isEmpty())
                    return;
               Intent intent = new Intent(mActivity, ProcessContactsActivity.class);
               intent.putExtra("ProcessContactsActivity_KEY_HAND", detailInfos.get(0).getBaseVo().getProcessInstranceId());
               startActivity(intent);
          });
     }


     /**
      * 获取详情数据
      */
     private void initData() {
          // Shows the progress view; the error or completion callback hides it again.
          mActivity.showProgressView(getString(R.string.loading_data));
          // Posts the item's identifying fields and the user's position id, and parses the reply
          // as GsonResponseBean<ApprovalDetailInfo>.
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
                       // A response with no businessObject adds nothing and does not update the
                       // adapter, so only the unbound fixed rows are shown. Each successful call
                       // replaces the detail in detailInfos, and rows always read the first element.
                       if (b.isEffective()) {
                            if (b.businessObject != null) {
                                 detailInfos.clear();
                                 detailInfos.add(b.businessObject);
                                 mAdapter.setList(detailInfos);
                            }
                       } else
                            mActivity.showToast(b.getMsg());
                  }, throwable -> {
                       // On a failed request the progress view is hidden and the throwable is
                       // passed to the activity's toast.
                       mActivity.dissmissProgressView();
                       mActivity.showToast(throwable);
                  }, () -> {
                       mActivity.dissmissProgressView();
                  });
     }

     /**
      * 提交
      */
     private void submit() {
          // Sends the contentId of the first circulation of the loaded detail. It is reached only
          // from the bound fill-and-submit row, which exists only once detailInfos holds a detail.
          mActivity.showProgressView(getString(R.string.loading_data));
          Request.builder()
                  .method("tsMobileWorkflowController:updateCirculationStatus")
                  .addBody("contentId", detailInfos.get(0).getBaseVo().getCirculations().get(0).getContentId())
                  .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                  }.getType())
                  .priorityType(PriorityType.immediate)
                  .requestPI(getActivity())
                  .subscribe(b -> {
                       // An effective reply closes the host activity; otherwise the server message
                       // is shown and the screen stays open.
                       if (b.isEffective()) {
                            mActivity.finish();//关闭当前页面
                       } else
                            mActivity.showToast(b.getMsg());
                  }, throwable -> {
                       mActivity.dissmissProgressView();
                       mActivity.showToast(throwable);
                  }, () -> {
                       mActivity.dissmissProgressView();
                  });
     }


     /**
      * Adapter whose rows are mostly fixed sections; only the log rows come from list data, and
      * every row reads mList.get(0).
      */
     class HandProcessBaseInfoAdapter extends BaseRecyclerViewAdapter<ApprovalDetailInfo> {
          /**
           * View type ids returned by getItemViewType; onCreateViewHolder picks the layout and
           * holder from them.
           */
          public static final int FOOTER_TITLE = 32677;//附加信息_标题
          public static final int FOOTER = 32678;//附加信息
          public static final int FILL_AND_SUBMISSION = 32676;//填写 + 提交
          public static final int TITLE = 32674;//标题
          public static final int HEAD = 32675;//表头
          public HandProcessBaseInfoAdapter(Context context) {
               super(context);
          }

          @Override
          public int getItemCount() {
               // Counts fixed rows plus logs. With keyFrom 21338 and 5 logs this gives 2 + 5 + 1 =
               // 8 (title, head, log heading, 5 log rows); otherwise 3 + 5 + 1 = 9, adding the
               // fill-and-submit row. With no list yet it returns 3 or 4, the fixed rows alone.
               return keyFrom == 21338 ? (mList == null ? 3 :
                       (2 + mList.get(0).getBaseVo().getApproveLogs().size() + 1))
                       : (mList == null ? 4 : (3 + mList.get(0).getBaseVo().getApproveLogs().size() + 1));
          }

          @Override
          public int getItemViewType(int position) {
               // Positions 0 and 1 are always TITLE and HEAD. With keyFrom 21338, position 2 is
               // FOOTER_TITLE and each later position is FOOTER; otherwise position 2 is
               // FILL_AND_SUBMISSION, 3 is FOOTER_TITLE and 4 onward is FOOTER.
               return keyFrom == 21338 ?
                       (position == 0 ? TITLE :
                               (1 == position ? HEAD : (2 == position ? FOOTER_TITLE : FOOTER)))
                       :
                       (position == 0 ? TITLE :
                               (1 == position ? HEAD : (2 == position ? FILL_AND_SUBMISSION : (3 == position ? FOOTER_TITLE : FOOTER))));
          }

          @Override
          public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
               // The two footer types inflate the same four-column layout and differ only in how
               // they are bound.
               BaseViewHolder holder = null;
               View view;
               if (TITLE == viewType) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cc_process_title_layout, parent, false);
                    holder = new HandProcessBaseInfoTitleViewHolder4(view);
               } else if (HEAD == viewType) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycerview_layout, parent, false);
                    holder = new HandProcessBaseInfoHeadViewHolder4(view);
               } else if (FILL_AND_SUBMISSION == viewType) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fill_and_submit_layout, parent, false);
                    holder = new HandProcessBaseInfoFillAndSubmitViewHolder4(view);
               } else if (FOOTER_TITLE == viewType) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_footer_layout, parent, false);
                    holder = new HandProcessBaseInfoFooterTitleViewHolder4(view);
               } else if (FOOTER == viewType) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_footer_layout, parent, false);
                    holder = new HandProcessBaseInfoFooterViewHolder4(view);
               }
               return holder;
          }

          @Override
          public void onBindViewHolder(BaseViewHolder holder, int position) {
               // Before the detail has loaded, holders are left unbound.
               if (mList != null) {
                    ApprovalDetailInfo detailInfo = mList.get(0);
                    if (holder instanceof HandProcessBaseInfoTitleViewHolder4) {
                         HandProcessBaseInfoTitleViewHolder4 viewHolder = (HandProcessBaseInfoTitleViewHolder4) holder;
                         // The first two head values fill the applicant and submission time lines.
                         if (detailInfo.getHeadVo().get(0) != null)
                              viewHolder.name.setText("申请人：" + detailInfo.getHeadVo().get(0).getValue());
                         if (detailInfo.getHeadVo().get(1) != null)
                              viewHolder.time.setText("提交时间：" + detailInfo.getHeadVo().get(1).getValue());
                    } else if (holder instanceof HandProcessBaseInfoHeadViewHolder4) {
                         // Builds one column per head entry, collecting every map value whose key
                         // equals that entry's key. For example, head keys a and b with maps {a:1,
                         // b:2} and {a:3} give column a with values 1 and 3, and column b with the
                         // single value 2.
                         List<ApprovalDetailHeadList> headLists = new ArrayList<>();
                         List<HeadVoInfo> headVoInfos = detailInfo.getCenterVo().getHeadVo();
                         List<Map<String, String>> maps = detailInfo.getCenterVo().getMaps();
                         for (int i = 0; i < headVoInfos.size(); i++) {
                              ApprovalDetailHeadList headList = new ApprovalDetailHeadList();
                              headList.setTitle(headVoInfos.get(i).getValue());
                              List<String> strList = new ArrayList<>();
                              for (int j = 0; j < maps.size(); j++) {
                                   // 遍历map中的键
                                   for (String key : maps.get(j).keySet()) {
                                        if (headVoInfos.get(i).getKey().equals(key)) {
                                             String str = maps.get(j).get(key);
                                             strList.add(str);
                                        }
                                   }
                              }
                              headList.setValues(strList);
                              headLists.add(headList);
                         }
                         HandProcessBaseInfoHeadViewHolder4 viewHolder = (HandProcessBaseInfoHeadViewHolder4) holder;
                         // Each bind sets a new horizontal layout manager and a new row adapter,
                         // so the table is rebuilt from the current detail every time.
                         viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                         CCProcessRowViewAdapter adapter = new CCProcessRowViewAdapter(mActivity, headVoInfos, maps);
                         viewHolder.recyclerView.setAdapter(adapter);
                         adapter.setList(headLists);
                    } else if (holder instanceof HandProcessBaseInfoFillAndSubmitViewHolder4) {
                         HandProcessBaseInfoFillAndSubmitViewHolder4 viewHolder = (HandProcessBaseInfoFillAndSubmitViewHolder4) holder;
                         // Both text fields are disabled and unfocusable, so they only display the
                         // first circulation's content and reply.
                         viewHolder.btnSubmit.setText(getString(R.string.text_tag_have_read));
                         viewHolder.etOther.setEnabled(false);
                         viewHolder.etOther.setFocusable(false);
                         viewHolder.etOther.setText(detailInfo.getBaseVo().getCirculations().get(0).getContent());
                         viewHolder.etMine.setEnabled(false);
                         viewHolder.etMine.setFocusable(false);
                         viewHolder.etMine.setText(detailInfo.getBaseVo().getCirculations().get(0).getReciveContent());
                         // Binding again replaces the listener, so one tap triggers one submit
                         // call.
                         viewHolder.btnSubmit.setOnClickListener(v -> submit());// 提交
                    } else if (holder instanceof HandProcessBaseInfoFooterTitleViewHolder4) {
                         HandProcessBaseInfoFooterTitleViewHolder4 viewHolder = (HandProcessBaseInfoFooterTitleViewHolder4) holder;
                         // Fixed column headings in white text on a grey background, matching the
                         // four columns of each log row.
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
                         // Adds a 16dp top margin, converted to pixels, to separate the log table
                         // from the rows above it.
                         RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                         params.topMargin = Utils.dip2px(16);
                         viewHolder.itemView.setLayoutParams(params);
                    } else if (holder instanceof HandProcessBaseInfoFooterViewHolder4) {
                         HandProcessBaseInfoFooterViewHolder4 viewHolder = (HandProcessBaseInfoFooterViewHolder4) holder;
                         List<ApproveLogsInfo> logsInfos = detailInfo.getBaseVo().getApproveLogs();
                         // Converts the adapter position to a log index by subtracting the number
                         // of fixed rows before the first log: 3 when keyFrom is 21338, otherwise
                         // 4. For example, position 4 with 4 fixed rows reads log 0.
                         if (keyFrom == 21338) {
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
          }

          /**
           * The view holders below look up their child views in field initializers, once for each
           * inflated row.
           */
          class HandProcessBaseInfoTitleViewHolder4 extends BaseViewHolder {
               TextView name = (TextView) findViewById(R.id.name);
               TextView time = (TextView) findViewById(R.id.time);

               public HandProcessBaseInfoTitleViewHolder4(View itemView) {
                    super(itemView);
               }
          }

          class HandProcessBaseInfoHeadViewHolder4 extends BaseViewHolder {
               RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

               public HandProcessBaseInfoHeadViewHolder4(View itemView) {
                    super(itemView);
               }
          }

          class HandProcessBaseInfoFillAndSubmitViewHolder4 extends BaseViewHolder {
               EditText etOther = (EditText) findViewById(R.id.et_other);
               EditText etMine = (EditText) findViewById(R.id.et_mine);
               Button btnSubmit = (Button) findViewById(R.id.btnSubmit);//提交

               public HandProcessBaseInfoFillAndSubmitViewHolder4(View itemView) {
                    super(itemView);
               }
          }

          class HandProcessBaseInfoFooterTitleViewHolder4 extends BaseViewHolder {
               TextView text1 = (TextView) findViewById(R.id.text1);
               TextView text2 = (TextView) findViewById(R.id.text2);
               TextView text3 = (TextView) findViewById(R.id.text3);
               TextView text4 = (TextView) findViewById(R.id.text4);

               public HandProcessBaseInfoFooterTitleViewHolder4(View itemView) {
                    super(itemView);
               }
          }

          class HandProcessBaseInfoFooterViewHolder4 extends BaseViewHolder {
               TextView text1 = (TextView) findViewById(R.id.text1);
               TextView text2 = (TextView) findViewById(R.id.text2);
               TextView text3 = (TextView) findViewById(R.id.text3);
               TextView text4 = (TextView) findViewById(R.id.text4);

               public HandProcessBaseInfoFooterViewHolder4(View itemView) {
                    super(itemView);
               }
          }
     }

     @Override
     public void onDestroyView() {
          super.onDestroyView();
          // Clears the injected fields through the view injector's reset, so mRecyclerView and fab
          // are null after this point.
          ButterKnife.reset(this);
     }
}
