/*
 * Shows the pending approval tasks for the signed-in position as a paged, searchable list inside
 * ApprovalProcessActivity. Every load goes through initData, which posts the search text, position
 * id and page number to the workflow service. A page-1 reply replaces the list and a later page is
 * appended to it. Pull-to-refresh, onResume and the first onViewCreated all restart at page 1,
 * while scrolling near the end raises mPage and fetches the next page. mPage is shared by these
 * callers and the reply handler, which drops any reply whose page no longer matches it. Tapping a
 * row opens HandleProcessActivity or CommunicateProcessActivity according to the item's mode type.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import java.util.List;

/**
 * 待办理流程
 */
public class ApprovalWaitHandleFragment extends Fragment
{

    /**
     * Host activity, set in onAttach; it supplies the progress view, the toasts and the user's
     * position id.
     */
    ApprovalProcessActivity mActivity;

    @InjectView(R.id.edit_search)
    EditText                editSearch;
    @InjectView(R.id.btn_search)
    AppCompatImageView      btnSearch;

    @InjectView(R.id.list)
    SuperRecyclerView       mRecyclerView;
    /**
     * Page most recently requested; it starts at 1 and each reply's page is compared against it to
     * drop stale results.
     */
    int                     mPage = 1;
    /**
     * Rows shown so far; a page-1 reply replaces this list and later pages are added to it with
     * addAll.
     */
    List<MobileApprovalInfo> mInfos = Lists.newArrayList();
    private ApprovalWaitHandleAdapter mAdapter;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        mActivity = (ApprovalProcessActivity) context;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflates from the container's context, so this depends on a non-null container.
        final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.activity_list_search, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        editSearch.setHint(getString(R.string.text__please_enter_the_process_theme));

        mRecyclerView.addItemDecorationShowLastDivider();

        mAdapter = new ApprovalWaitHandleAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // First load on view creation; onResume also starts at page 1, so the first display sends
        // two page-1 requests and the reply that arrives last fills the list.
        mPage = 1;
        initData(mPage);

        mRecyclerView.setRefreshListener(() -> {
            mPage = 1;
            initData(mPage);
        });
        // Scrolling near the end asks for the next page: with mPage at 1, the first trigger loads
        // page 2 and its rows are appended.
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            mPage++;
            initData(mPage);
        }, 20);

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads from page 1 on every resume, so the list is fetched again whenever the fragment
        // comes back to the foreground.
        mPage = 1;
        initData(mPage);
    }

    private void initData(int page)
    {
        // The progress view stays up until the error or completion callback hides it.
        mActivity.showProgressView(getString(R.string.loading_data));
        // Asks for 20 rows per page, filtered by the search box text; the text is read at call
        // time, so refresh and paging use whatever is typed at that moment.
        Request.<GsonResponseBean<List<MobileApprovalInfo>>>builder()
                .method("tsMobileWorkflowController:findMyTaskList")
                .addBody("processTitle", editSearch.getText().toString())
                .addBody("positionId", mActivity.getUserInfoEntity().getPosId())
                .addBody("page", page)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<MobileApprovalInfo>>>()
                {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe((GsonResponseBean<List<MobileApprovalInfo>> response) -> {
                    if (response.isEffective())
                    {
                        // Drops replies for a page that is no longer current. If page 2 is in
                        // flight and a refresh sets mPage back to 1, the late page-2 reply has
                        // page 2, which does not equal mPage 1, so it is ignored instead of being
                        // appended to the fresh results. A null businessObject leaves the list
                        // unchanged.
                        if (response.businessObject != null && page == mPage)
                        {

                            if (page > 1)
                            {
                                mInfos.addAll(response.businessObject);
                                mAdapter.setList(mInfos);
                            }
                            else
                            {
                                // Takes the reply list object itself as mInfos, so later pages
                                // append into that same list.
                                mInfos = response.businessObject;
                                mAdapter.setList(mInfos);
                            }

                        }
                    }
                    else
                    {
                        // The service refused the request: its message is shown and the current
                        // list is kept.
                        mActivity.showToast(response.getMsg());
                    }
                }, (Throwable throwable) -> {
                    mActivity.dissmissProgressView();
                    mActivity.showToast(throwable);
                }, () -> {
                    mActivity.dissmissProgressView();
                });
    }

    /**
     * Adapter over MobileApprovalInfo rows; initData hands the list to it through setList.
     */
    class ApprovalWaitHandleAdapter extends BaseRecyclerViewAdapter<MobileApprovalInfo>
    {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line5_without_checkbox, parent, false);
            return new ApprovalWaitHandleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position)
        {
            final ApprovalWaitHandleViewHolder viewHolder = (ApprovalWaitHandleViewHolder) holder;
            final MobileApprovalInfo info = getItem(position);
            // Only the right-hand texts change per row; the left-hand labels are fixed once in the
            // view holder.
            viewHolder.text_line_1_left.setText(info.getCreateUserName());
            viewHolder.text_line_2_right.setText(info.getProcessTitle());
            viewHolder.text_line_3_right.setText(info.getProcessDefinitionName());
            viewHolder.text_line_4_right.setText(info.getProcessInstanceId());
            viewHolder.text_line_5_right.setText(info.getSource());

            // The item is kept as the row's tag so the click handler reads the item bound at click
            // time, since recycled rows are rebound to other positions.
            viewHolder.itemView.setTag(info);
            viewHolder.itemView.setOnClickListener((View v) -> {
                final MobileApprovalInfo info1 = (MobileApprovalInfo) viewHolder.itemView.getTag();

                // Mode type "0" opens the handling screen and "1" opens the communicate screen;
                // any other value makes the tap do nothing.
                if (info1.getModeType().equals("0"))
                {
                    final Intent intent = new Intent(mActivity, HandleProcessActivity.class);
                    intent.putExtra("HandleProcessActivity", info1);
                    startActivity(intent);
                }
                else if (info1.getModeType().equals("1"))
                {
                    final Intent intent = new Intent(mActivity, CommunicateProcessActivity.class);
                    // CommunicateProcessActivity reads the item under KEY in its initView and uses
                    // an empty MobileApprovalInfo when the extra is missing.
                    intent.putExtra(CommunicateProcessActivity.KEY, info1);
                    startActivity(intent);

                }

            });
        }
    }

    /**
     * Holds the ten text views of the five-line item layout; the left views are labels and the
     * right views take the item values.
     */
    class ApprovalWaitHandleViewHolder extends BaseViewHolder
    {
        TextView text_line_1_left;
        TextView text_line_2_left;
        TextView text_line_3_left;
        TextView text_line_4_left;
        TextView text_line_5_left;

        TextView text_line_1_right;
        TextView text_line_2_right;
        TextView text_line_3_right;
        TextView text_line_4_right;
        TextView text_line_5_right;

        public ApprovalWaitHandleViewHolder(View itemView)
        {
            super(itemView);
            text_line_1_left = (TextView) findViewById(R.id.text_line_1_left);
            text_line_2_left = (TextView) findViewById(R.id.text_line_2_left);
            text_line_3_left = (TextView) findViewById(R.id.text_line_3_left);
            text_line_4_left = (TextView) findViewById(R.id.text_line_4_left);
            text_line_5_left = (TextView) findViewById(R.id.text_line_5_left);

            text_line_1_right = (TextView) findViewById(R.id.text_line_1_right);
            text_line_2_right = (TextView) findViewById(R.id.text_line_2_right);
            text_line_3_right = (TextView) findViewById(R.id.text_line_3_right);
            text_line_4_right = (TextView) findViewById(R.id.text_line_4_right);
            text_line_5_right = (TextView) findViewById(R.id.text_line_5_right);

            // The labels are set once here because they never change between rows; getString comes
            // from the enclosing fragment.
            text_line_1_left.setText(getString(R.string.text_action_name));
            text_line_2_left.setText(getString(R.string.text_process_the_theme));
            text_line_3_left.setText(getString(R.string.text_process_the_name));
            text_line_4_left.setText(getString(R.string.text_process_the_number));
            text_line_5_left.setText(getString(R.string.text_process_the_from));
        }
    }

}
