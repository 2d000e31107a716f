/*
 * Lists copied and circulated approval processes for the current position, fetched from
 * tsMobileWorkflowController:findCopyAndCirculationList 20 rows per page and filtered by the
 * search box text. onViewCreated wires the adapter and the pull-to-refresh and load-more
 * listeners. Those listeners, onViewCreated and onResume each set mPage and then call initData.
 * initData replaces mInfos on page 1, appends to it on later pages, and hands it to the inner
 * adapter. Tapping a row opens one of three detail screens, chosen by the record's mode type. The
 * host must be a CCMobileApprovalListActivity, which supplies the progress view, toasts and user
 * info.
 */
package com.biz.sq.activity.mobileapproval.cchand;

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

import java.util.Collection;
import java.util.List;

/**
 * 抄送的未办
 */

public class CCWaitHandleFragment extends Fragment {
    @InjectView(R.id.edit_search)
    EditText editSearch;
    @InjectView(R.id.btn_search)
    AppCompatImageView btnSearch;
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    /**
     * Host activity, set in onAttach; initData uses it for the progress view, toasts and the
     * position id.
     */
    CCMobileApprovalListActivity mActivity;




    /**
     * Page number for the next request; 1 means reload from the start.
     */
    int mPage = 1;
    private CCWaitApprovalAdapter mAdapter;
    /**
     * Rows shown so far; replaced on a first-page load and grown on later pages.
     */
    List<MobileApprovalInfo> mInfos = Lists.newArrayList();
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        mActivity = (CCMobileApprovalListActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates with the container's context; container is dereferenced here, so this view is
        // created with a parent.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.activity_list_search, container, false);
        // Fills the @InjectView fields through the generated injector before onViewCreated uses
        // them.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editSearch.setHint(getString(R.string.text__please_enter_the_process_theme));
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new CCWaitApprovalAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mPage = 1;
        initData(mPage);
        // Pull-to-refresh returns to the first page, so the list is replaced rather than appended.
        mRecyclerView.setRefreshListener(() -> {
            mPage = 1;
            initData(mPage);
        });
        // Load-more advances one page; the results are appended because mPage is then above 1.
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            mPage = mPage + 1;
            initData(mPage);
        }, 20);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1 with the current search text, dropping any appended
        // pages.
        mPage = 1;
        initData(mPage);
    }

    /**
     * The parameter shadows the field: the parameter is sent as the page, while the merge below
     * tests the field this.mPage, which every caller sets to the same value first.
     */
    private void initData(int mPage) {
        mActivity.showProgressView(getString(R.string.loading_data));
        Request.builder().method("tsMobileWorkflowController:findCopyAndCirculationList")
                .addBody("processTitle", editSearch.getText().toString())
                .addBody("positionId", mActivity.getUserInfoEntity().getPosId())
                .addBody("page", mPage)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<MobileApprovalInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(value -> {
                    // Only an effective response touches the list; a null businessObject leaves it
                    // unchanged, and an ineffective response shows the server's message instead.
                    if (value.isEffective()) {
                        if (value.businessObject != null) {
                            if (this.mPage > 1) {
                                // Page 2 onward appends to the rows already held, then sets the
                                // whole list on the adapter again.
                                mInfos.addAll((Collection<MobileApprovalInfo>) value.businessObject);
                                mAdapter.setList(mInfos);
                            } else {
                                // Page 1 takes the returned list object itself as mInfos, so later
                                // pages append to that same list.
                                mInfos = (List<MobileApprovalInfo>) value.businessObject;
                                mAdapter.setList(mInfos);
                            }
                        }
                    } else {
                        mActivity.showToast(value.getMsg());
                    }
                }, throwable -> {
                    // The progress view is closed on error and on completion, not in the value
                    // callback.
                    mActivity.dissmissProgressView();
                    mActivity.showToast(throwable);
                }, () -> {
                    mActivity.dissmissProgressView();
                });
    }

    class CCWaitApprovalViewHolder extends BaseViewHolder {

        TextView text_line_1_left = findViewById(R.id.text_line_1_left);
        TextView text_line_2_left = findViewById(R.id.text_line_2_left);
        TextView text_line_3_left = findViewById(R.id.text_line_3_left);
        TextView text_line_4_left = findViewById(R.id.text_line_4_left);
        TextView text_line_5_left = findViewById(R.id.text_line_5_left);

        TextView text_line_1_right = findViewById(R.id.text_line_1_right);
        TextView text_line_2_right = findViewById(R.id.text_line_2_right);
        TextView text_line_3_right = findViewById(R.id.text_line_3_right);
        TextView text_line_4_right = findViewById(R.id.text_line_4_right);
        TextView text_line_5_right = findViewById(R.id.text_line_5_right);

        public CCWaitApprovalViewHolder(View view) {
            super(view);
            text_line_2_left.setText(getString(R.string.text_process_the_theme));
            text_line_3_left.setText(getString(R.string.text_process_the_name));
            text_line_4_left.setText(getString(R.string.text_process_the_number));
            text_line_5_left.setText(getString(R.string.text_process_the_from));
        }
    }


    class CCWaitApprovalAdapter extends BaseRecyclerViewAdapter<MobileApprovalInfo> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line5_without_checkbox, parent, false);

            return new CCWaitApprovalViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            CCWaitApprovalViewHolder viewHolder = (CCWaitApprovalViewHolder) holder;
            MobileApprovalInfo mobielInfo = getItem(position);
            viewHolder.text_line_1_left.setText(mobielInfo.getShowName());
            viewHolder.text_line_2_right.setText(mobielInfo.getProcessTitle());
            viewHolder.text_line_3_right.setText(mobielInfo.getProcessName());
            viewHolder.text_line_4_right.setText(mobielInfo.getProcessInstanceId());
            viewHolder.text_line_5_right.setText(mobielInfo.getSource());
            // The item is stored as the view tag and read back on click, so the click acts on the
            // item most recently bound to this row.
            viewHolder.itemView.setTag(mobielInfo);
            viewHolder.itemView.setOnClickListener(view -> {
                MobileApprovalInfo mobileApprovalInfo = (MobileApprovalInfo) viewHolder.itemView.getTag();
                // Mode type "2" opens CCProcessActivity, and "3" and "4" open the matching
                // HandProcess screens; any other value does nothing on tap.
                if (mobileApprovalInfo.getModeType().equals("2")) {
                    Intent intent = new Intent(mActivity, CCProcessActivity.class);
                    // Each screen gets the record under its own extra key; for CCProcessActivity
                    // that key is a literal string, not a KEY constant.
                    intent.putExtra("CCProcessActivity", mobileApprovalInfo);
                    startActivity(intent);

                } else if (mobileApprovalInfo.getModeType().equals("3")) {
                    Intent intent = new Intent(mActivity, HandProcess3Activity.class);
                    intent.putExtra(HandProcess3Activity.KEY, mobileApprovalInfo);
                    startActivity(intent);

                } else if (mobileApprovalInfo.getModeType().equals("4")) {
                    Intent intent = new Intent(mActivity, HandProcess4Activity.class);
                    intent.putExtra(HandProcess4Activity.KEY, mobileApprovalInfo);
                    startActivity(intent);

                }

            });
        }
    }

}
