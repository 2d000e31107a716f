/*
 * Shows a paged, searchable list of dealers fetched from the server and hands the tapped dealer
 * back through the EventBus. initView builds the list and wires pull-to-refresh, which resets the
 * page to 1, and load-more, which moves to the next page, and then starts a refresh. Both paths
 * call initData, which requests one page of 20 rows filtered by the search text. Page 1 replaces
 * the adapter contents and later pages are appended. Tapping a row posts a NewCustomerEvent
 * carrying that dealer and closes the activity.
 */
package com.biz.sq.activity.customer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.PreferenceHelper;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.SpaceItemDecoration;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.sq.bean.DealerInfo;
import com.biz.sq.event.NewCustomerEvent;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 经销商选择
 */
public class DealerListActivity extends BaseTitleActivity {

    @InjectView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @InjectView(R.id.ll_search)
    LinearLayout mLlSearch;
    private List<DealerInfo> mInfos;
    /**
     * 1-based page number sent with each request. A refresh resets it to 1, and load-more raises
     * it before the request goes out.
     */
    private int currentPage = 1;
    private CustomerListAdapter mAdapter;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.customer_list));
        // The layout must be set before ButterKnife.inject, because inject looks up the annotated
        // views in it.
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);
        mEditSearch.setHint(getString(R.string.hint_key));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.px2dip(getActivity(), 2.0F)));
        mAdapter = new CustomerListAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        swipeToLoadLayout.setRefreshEnabled(true);
        // A pull-down reloads from the first page using the current search text.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            currentPage = 1;
            initData(mEditSearch.getText().toString());
        });

        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            // Paging example: after page 1 has loaded, a load-more sends page 2 with rows 20, so
            // the server should return items 21 to 40.
            currentPage++;
            initData(mEditSearch.getText().toString());
        });

        // Tapping the search bar only starts a refresh, so the typed text is searched through the
        // refresh listener starting from page 1.
        addViewClick(mLlSearch, v -> swipeToLoadLayout.setRefreshing(true));
        // Starting a refresh on open triggers the first load through the refresh listener.
        swipeToLoadLayout.setRefreshing(true);
    }

    /**
     * The search text goes out as customerName. An empty box sends an empty string, not null.
     */
    private void initData(String serach) {
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tmTerminalForSfaController:findCustomerByUserid")
                .actionType(ActionType.myCustomers)
                .addBody("customerName", serach)
                .addBody("userName", PreferenceHelper.readUserName(this, ""))
                .addBody("userId", getUser_2().getUserID())
                .addBody("positionId", getUserInfoEntity().getPosId())
                .addBody("userType", 0)
                .addBody("page", currentPage)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<DealerInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        // Both indicators are stopped on any effective response, whichever gesture
                        // started the request.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        if (b.businessObject != null) {
                            mInfos = (List<DealerInfo>) b.businessObject;
                            // Pages after the first are appended to the rows already shown. Page 1
                            // replaces them, so a refresh or a new search starts a fresh list.
                            if (currentPage > 1) {
                                mAdapter.addList(mInfos);
                            } else {
                                mAdapter.setList(mInfos);
                            }
                            // Load-more stays enabled only when a full page came back. For
                            // example, 20 rows leaves it on, while 7 rows marks the last page and
                            // turns it off.
                            swipeToLoadLayout.setLoadMoreEnabled(((List<DealerInfo>) b.businessObject).size() == 20);
                        }
                    } else {
                        // A non-effective response only shows the server's message and leaves the
                        // adapter unchanged.
                        showToast(b.getMsg());
                    }
                }, t -> {

                    // On a failed request the progress view is hidden and both indicators are
                    // stopped, so the list can be pulled again.
                    dissmissProgressView();
                    showToast(t);
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }, () -> {
                    // The completion callback also hides the progress view and stops both
                    // indicators.
                    dissmissProgressView();
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                });
    }


    /**
     * One text row per dealer, showing only the customer name.
     */
    private class CustomerListAdapter extends BaseRecyclerViewAdapter<DealerInfo> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.text_layout, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            DealerInfo info = getItem(position);
            holder.setTextView(R.id.text_line_1_left, info.getCustomerName());
            // The tag is reset on every bind, so a recycled row's click always reads the dealer it
            // currently shows.
            holder.itemView.setTag(info);
            holder.itemView.setOnClickListener(v -> {
                DealerInfo info1 = (DealerInfo) v.getTag();
                // The chosen dealer goes to EventBus subscribers, and finish() then returns to the
                // previous screen.
                EventBus.getDefault().post(new NewCustomerEvent(info1));
                finish();
            });
        }
    }

}
