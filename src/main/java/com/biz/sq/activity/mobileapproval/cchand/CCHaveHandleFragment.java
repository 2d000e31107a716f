/*
 * Lists the copy-and-circulation items already handled for the user's position inside
 * CCMobileApprovalListActivity, 20 rows per page, filtered by the title, name and person fields.
 * onViewCreated wires up the adapter, pull-to-refresh, load-more and the submit button; each of
 * these sets mPage and calls initData. onResume also reloads page 1, so the first display sends
 * two page-1 requests. initData posts the filters and the page number, and its success callback
 * either replaces or extends mInfos before giving it to the adapter. Tapping a row opens a process
 * screen chosen by the item's mode type.
 */
package com.biz.sq.activity.mobileapproval.cchand;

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

import java.util.Collection;
import java.util.List;

public class CCHaveHandleFragment extends Fragment {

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

    CCMobileApprovalListActivity mActivity;

    private String startTime;
    private String endTime;
    private int startYear;
    private int startMonth;
    private int startDay;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a CCMobileApprovalListActivity; initData reads the position id from it
        // and uses its progress and toast helpers.
        mActivity = (CCMobileApprovalListActivity) context;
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
        mAdapter = new CCHaveApprovalAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Refresh, submit and the initial load all restart at page 1, so the success callback
        // replaces the list instead of appending to it.
        mRecyclerView.setRefreshListener(() -> {
            mPage = 1;
            initData(mPage);
        });
        // Load-more increments mPage before requesting, so mPage names the newest page asked for.
        // For example, with two pages shown, the next call asks for page 3.
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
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
        // Each resume reloads only page 1. Returning from a process screen opened by a row tap
        // therefore replaces any later pages that were already loaded.
        mPage = 1;
        initData(mPage);
    }

    /**
     * Rows handed to the adapter; replaced by the page-1 response and appended to for later pages.
     */
    List<MobileApprovalInfo> mInfos = Lists.newArrayList();
    /**
     * Most recently requested page, compared in the success callback against the page a response
     * belongs to.
     */
    int mPage = 1;

    CCHaveApprovalAdapter mAdapter;

    private void initData(int page) {
        mActivity.showProgressView(getString(R.string.loading_data));
        // The filter text is read from the three fields at call time, so it applies to refresh,
        // load-more and submit alike; empty fields send empty strings.
        Request.builder()
                .method("tsMobileWorkflowController:findHandedCopyAndCirculationList")
                .addBody("positionId", mActivity.getUserInfoEntity().getPosId())
                .addBody("processTitle",title.getText().toString())
                .addBody("processName",name.getText().toString())
                .addBody("showName",person.getText().toString())
                .addBody("page",page)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<MobileApprovalInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        // The page == mPage check drops stale answers. If load-more asked for page
                        // 3 and a refresh then reset mPage to 1, the late page-3 response is
                        // ignored.
                        if (b.businessObject != null && page == mPage) {
                            // Pages after the first are appended to the existing rows, while page
                            // 1 makes the response list itself the new mInfos.
                            if (mPage > 1) {
                                mInfos.addAll((Collection) b.businessObject);
                                mAdapter.setList(mInfos);
                            } else {
                                mInfos = (List) b.businessObject;
                                mAdapter.setList(mInfos);
                            }
                        }
                    } else {
                        mActivity.showToast(b.getMsg());
                    }
                }, throwable -> {
                    // On failure the progress view is dismissed here; on success the completion
                    // callback dismisses it.
                    mActivity.dissmissProgressView();
                    mActivity.showToast(throwable);
                }, () -> {
                    mActivity.dissmissProgressView();
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Holds the ten text views of a five-line row. The field initializers run right after
     * super(itemView) returns and before the constructor body writes the five left-hand labels.
     */
    class CCHaveApprovalViewHolder extends BaseViewHolder {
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

        public CCHaveApprovalViewHolder(View itemView) {
            super(itemView);
            text_line_1_left.setText(CCHaveHandleFragment.this.getString(R.string.text_action_name));
            text_line_2_left.setText(CCHaveHandleFragment.this.getString(R.string.text_process_the_theme));
            text_line_3_left.setText(CCHaveHandleFragment.this.getString(R.string.text_process_the_name));
            text_line_4_left.setText(CCHaveHandleFragment.this.getString(R.string.text_process_the_number));
            text_line_5_left.setText(CCHaveHandleFragment.this.getString(R.string.text_process_the_from));
        }
    }

    class CCHaveApprovalAdapter extends BaseRecyclerViewAdapter<MobileApprovalInfo> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line5_without_checkbox, parent, false);
            return new CCHaveApprovalViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            CCHaveApprovalViewHolder viewHolder = (CCHaveApprovalViewHolder) holder;
            MobileApprovalInfo info = getItem(position);
            viewHolder.text_line_1_left.setText(info.getShowName());
            viewHolder.text_line_2_right.setText(info.getProcessTitle());
            viewHolder.text_line_3_right.setText(info.getProcessName());
            viewHolder.text_line_4_right.setText(info.getProcessInstanceId());
            viewHolder.text_line_5_right.setText(info.getSource());
            viewHolder.text_line_5_left.setVisibility(View.GONE);
            viewHolder.text_line_5_right.setVisibility(View.GONE);
            // The item is stored as the tag and read back at click time, so a recycled row opens
            // the item it was most recently bound to.
            viewHolder.itemView.setTag(info);
            viewHolder.itemView.setOnClickListener(v -> {
                MobileApprovalInfo info1 = (MobileApprovalInfo) viewHolder.itemView.getTag();
                // the mode type picks which process screen opens the item
                if (info1.getModeType().equals("2")) {
                    Intent intent = new Intent(mActivity, CCProcessActivity.class);
                    intent.putExtra("CCProcessActivity", info1);
                    intent.putExtra("CCProcessActivity_key_from", 21336);
                    startActivity(intent);
                } else if (info1.getModeType().equals("3")) {
                    Intent intent = new Intent(mActivity, HandProcess3Activity.class);
                    intent.putExtra("HandProcess3Activity", info1);
                    intent.putExtra("HandProcess3Activity_key_from", 21337);
                    startActivity(intent);
                } else if (info1.getModeType().equals("4")) {
                    Intent intent = new Intent(mActivity, HandProcess4Activity.class);
                    intent.putExtra("HandProcess4Activity", info1);
                    intent.putExtra("HandProcess4Activity_key_from", 21338);
                    startActivity(intent);
                }
            });
        }
    }
}
