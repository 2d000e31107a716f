/*
 * Lists business-dynamics items in pages of 20, with pull-to-refresh, load-more and a title
 * search, and opens the detail screen when a row is tapped. The first load, refresh, load-more and
 * the search button all call initData, which requests the page held in the shared mPage field.
 * Page 1 replaces the shown list and later pages are added to it. Tapping a row marks it read on
 * the spot so its status label shows before the list is loaded again.
 */
package com.biz.sq.activity.bizdynamicInfo;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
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
import com.biz.core.utils.Lists;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.DynamicInfo;
import com.biz.crm.widget.SpaceItemDecoration;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BizDynamicListActivity extends BaseTitleActivity {

    @InjectView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @InjectView(R.id.layout)
    LinearLayout layout;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;

    @InjectView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * On page 1 this is replaced by the response list; on later pages the response is appended to
     * it.
     */
    private List<DynamicInfo> mInfos = Lists.newArrayList();

    private BizDynamicAdapter mAdapter;
    /**
     * The page counter starts at 1. Load-more raises it before requesting, and a failed request
     * lowers it again.
     */
    private int mPage = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);
        mEditSearch.setHint(R.string.hint_product_name);
        setToolbarTitle(getString(R.string.business_dynamics));
        mAdapter = new BizDynamicAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(10)));
        swipeToLoadLayout.setRefreshEnabled(true);
        // Shows the refresh indicator for the first load; initData's response or error turns it
        // off.
        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnRefreshListener(() -> {
            mPage = 1;
            // Refresh sends the search text as it is, so an empty box sends "" rather than the
            // null the search button sends.
            initData(mEditSearch.getText().toString(), mPage);
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            mPage++;
            initData(mEditSearch.getText().toString(), mPage);
        });
        mRecyclerView.setAdapter(mAdapter);
        addViewClick(llSearch, v -> {
            mPage = 1;
            // An empty search box sends a null title, so the request has no title filter.
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                initData(mEditSearch.getText().toString(), mPage);
            } else {
                initData(null, mPage);
            }
        });
        initData(null, mPage);
    }

    private void initData(String noticeTitle, int page) {
        showProgressView(getString(R.string.loading_data));
        // The request body carries the mPage field, 20 rows and the title filter.
        Request.<GsonResponseBean<List<DynamicInfo>>>builder()
                .method("tsBusinessDynamicsController:findBusinessDynamicsList")
                .actionType(ActionType.myCustomers)
                .addBody("page", mPage)
                .addBody("rows", 20)
                .addBody("busTitle", noticeTitle)
                .toJsonType(new TypeToken<GsonResponseBean<List<DynamicInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    if (b.isEffective()) {
                        // A null list returns without touching the shown items or the load-more
                        // state; completion still closes the progress view.
                        if (null == b.businessObject) return;
                        if (mPage > 1) {
                            mInfos.addAll(b.businessObject);
                            mAdapter.setList(mInfos);
                        } else {
                            mInfos = b.businessObject;
                            mAdapter.setList(mInfos);
                        }
                        // Load-more stays on only after a full page. For example, 20 items means
                        // more may follow, while 7 items marks the last page.
                        swipeToLoadLayout.setLoadMoreEnabled(b.businessObject.size() == 20);
                    } else {
                        mPage--;
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    mPage--;
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

    int clickPosition = -1;

    /**
     * Builds each row from item_download_doc's counterpart item_cardview and sends a tap to the
     * detail screen.
     */
    private class BizDynamicAdapter extends BaseRecyclerViewAdapter<DynamicInfo> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_cardview, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            DynamicInfo info = getItem(position);
            holder.setTextView(R.id.txtTitle, Utils.getText(info.getBusTitle()));
            holder.setTextView(R.id.txtTime, Utils.getText(info.getPushDate()));
            // The body is rendered as styled HTML text; empty content gives a blank line.
            if (!TextUtils.isEmpty(info.getBusContent()))
                holder.setTextView(R.id.txt, Html.fromHtml(info.getBusContent()));
            else
                holder.setTextView(R.id.txt, "");
            // Only a read value of "1" shows the "已读" label. INVISIBLE keeps the label's space, so
            // rows keep the same layout.
            if (TextUtils.equals(info.getRead(), "1")) {
                holder.itemView.findViewById(R.id.status).setVisibility(View.VISIBLE);
                holder.setTextView(R.id.status, "已读");
            } else {
                holder.itemView.findViewById(R.id.status).setVisibility(View.INVISIBLE);
            }
            holder.setTextView(R.id.txtUser, getString(R.string.format_push_user, Utils.getText(info.getCreateName())));
            // The click handler reads the item back from the tag instead of from the binding
            // position.
            holder.itemView.setTag(info);
            holder.itemView.setOnClickListener(v -> {
                DynamicInfo tag = (DynamicInfo) v.getTag();
                Intent intent = new Intent(getActivity(), BizDynamicDetailActivity.class);
                intent.putExtra(BizDynamicDetailActivity.KEY, tag);
                startActivity(intent);
                clickPosition = holder.getLayoutPosition();
                // Sets the item read locally and rebinds that row so the label appears right away.
                getItem(holder.getLayoutPosition()).setRead("1");
                notifyItemChanged(holder.getLayoutPosition());
            });
        }
    }

}
