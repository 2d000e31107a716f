/*
 * Lists the workflow tasks the current position has already handled, 20 rows per page, filtered by
 * the text in the name, title and person inputs. Pull-to-refresh, the submit button, view creation
 * and every resume load page 1, while scrolling near the end loads the next page, and mPage tracks
 * the last page asked for. The adapter binds each task into a row and, on tap, opens a handle or
 * communicate detail screen chosen by the task's mode type. The host ApprovalProcessActivity
 * supplies the user, the progress view and toasts.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.MobileApprovalInfo;
import com.google.gson.reflect.TypeToken;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;

public class ApprovalHaveHandleFragment extends Fragment {

    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.name)
    MaterialEditText name;
    @InjectView(R.id.title)
    MaterialEditText title;
    @InjectView(R.id.person)
    MaterialEditText person;
    @InjectView(R.id.submit)
    Button submit;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because of this cast, the fragment can only be attached to an ApprovalProcessActivity;
        // any other host throws ClassCastException before a view exists.
        mActivity = (ApprovalProcessActivity) context;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_cc_have_handle_layout, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new ApprovalHaveHandleAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setRefreshListener(() -> {
            mPage = 1;
            initData(mPage);
        });
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            // mPage is raised before the request so that its response passes the page == mPage
            // check in initData.
            mPage++;
            initData(mPage);
        }, 20);

        submit.setOnClickListener(v -> {
            mPage = 1;
            initData(mPage);
        });

        mPage = 1;
        initData(mPage);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On first display both onViewCreated and onResume run, so page 1 is requested twice; each
        // response that still matches mPage replaces the list.
        mPage = 1;
        initData(mPage);
    }

    List<MobileApprovalInfo> mInfos = Lists.newArrayList();
    /**
     * Last page requested: refresh sets it to 1, load-more raises it, and the error handler can
     * lower it again.
     */
    int mPage = 1;

    /**
     * Page 1 replaces mInfos with the response list itself. Later pages append to it. For example,
     * after page 2 returns 20 rows, the list grows from 20 to 40. The choice follows page, and a
     * response whose page no longer equals mPage is dropped.
     */
    private void initData(int page) {
        // The progress view is closed only in the error and completion callbacks, not in the
        // success callback.
        mActivity.showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<MobileApprovalInfo>>>builder()
                .method("tsMobileWorkflowController:findHandledTaskList")
                .addBody("positionId", mActivity.getUserInfoEntity().getPosId())
                .addBody("processDefinitionName", name.getText().toString())
                .addBody("processTitle", title.getText().toString())
                .addBody("currentTaskName", person.getText().toString())
                .addBody("page", page)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<MobileApprovalInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        // A null business object leaves the list unchanged, just like a late
                        // response for a page other than the current one.
                        if (b.businessObject != null && page == mPage) {
                            if (page > 1) {
                                mInfos.addAll(b.businessObject);
                                mAdapter.setList(mInfos);
                            } else {
                                mInfos = b.businessObject;
                                mAdapter.setList(mInfos);
                            }
                        }
                    } else {
                        mActivity.showToast(b.getMsg());
                    }
                }, throwable -> {
                    mActivity.dissmissProgressView();
                    // Stepping mPage back makes the next load-more ask for the failed page again;
                    // for example, if page 3 fails, mPage returns to 2 and the next scroll
                    // requests 3 again. A page-1 failure leaves mPage at 1.
                    if (page > 1 && mPage == page) mPage = page - 1;
                    mActivity.showToast(throwable);
                }, () -> {
                    mActivity.dissmissProgressView();
                });
    }


    ApprovalProcessActivity mActivity;
    private ApprovalHaveHandleAdapter mAdapter;

    /**
     * Inflates the five-line row layout and fills it from the MobileApprovalInfo at each position
     * of the list that initData sets.
     */
    class ApprovalHaveHandleAdapter extends BaseRecyclerViewAdapter<MobileApprovalInfo> {
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line5_without_checkbox, parent, false);
            return new ApprovalHaveHandleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            ApprovalHaveHandleViewHolder viewHolder = (ApprovalHaveHandleViewHolder) holder;
            MobileApprovalInfo info = getItem(position);
            viewHolder.text_line_1_left.setText(info.getCreateUserName());
            viewHolder.text_line_2_right.setText(info.getProcessTitle());
            viewHolder.text_line_3_right.setText(info.getProcessDefinitionName());
            viewHolder.text_line_4_right.setText(info.getProcessInstanceId());
            viewHolder.text_line_5_right.setText(info.getSource());

            viewHolder.text_line_5_left.setVisibility(View.GONE);
            viewHolder.text_line_5_right.setVisibility(View.GONE);
            // The click reads the task back from the tag, which each bind overwrites, so a
            // recycled row opens the task it currently shows.
            viewHolder.itemView.setTag(info);
            viewHolder.itemView.setOnClickListener((v) -> {
                Intent intent;
                MobileApprovalInfo info1 = (MobileApprovalInfo) viewHolder.itemView.getTag();
                // Mode type "0" opens HandleProcessActivity and any other value opens
                // CommunicateProcessActivity; each screen gets the task and a from code under keys
                // named after the target class.
                if(info1.getModeType().equals("0")){
                    intent = new Intent(mActivity, HandleProcessActivity.class);
                    intent.putExtra("HandleProcessActivity", info1);
                    intent.putExtra("HandleProcessActivity_key_from", 21334);
                    startActivity(intent);
                }else{
                    intent = new Intent(mActivity, CommunicateProcessActivity.class);
                    intent.putExtra("CommunicateProcessActivity", info1);
                    intent.putExtra("CommunicateProcessActivity_key_from", 21335);
                    startActivity(intent);
                }
            });
        }
    }

    class ApprovalHaveHandleViewHolder extends BaseViewHolder {
        /**
         * These field initializers run after super(itemView) returns, so the lookups search the
         * row passed to the constructor.
         */
        TextView text_line_1_left = (TextView) findViewById(R.id.text_line_1_left);
        TextView text_line_2_left = (TextView) findViewById(R.id.text_line_2_left);
        TextView text_line_3_left = (TextView) findViewById(R.id.text_line_3_left);
        TextView text_line_4_left = (TextView) findViewById(R.id.text_line_4_left);
        TextView text_line_5_left = (TextView) findViewById(R.id.text_line_5_left);
        TextView text_line_1_right = (TextView) findViewById(R.id.text_line_1_right);
        TextView text_line_2_right = (TextView) findViewById(R.id.text_line_2_right);
        TextView text_line_3_right = (TextView) findViewById(R.id.text_line_3_right);
        TextView text_line_4_right = (TextView) findViewById(R.id.text_line_4_right);
        TextView text_line_5_right = (TextView) findViewById(R.id.text_line_5_right);

        public ApprovalHaveHandleViewHolder(View itemView) {
            super(itemView);
            text_line_2_left.setText(getString(R.string.text_process_the_theme));
            text_line_3_left.setText(getString(R.string.text_process_the_name));
            text_line_4_left.setText(getString(R.string.text_process_the_number));
            text_line_5_left.setText(getString(R.string.text_process_the_from));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the bound view fields are null until onCreateView binds a new view.
        ButterKnife.reset(this);
    }
}
