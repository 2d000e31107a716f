/*
 * Shows a paged, searchable list of notices for the user's position. initView wires
 * pull-to-refresh, load-more and the search button to initData. initData posts a page request and
 * then replaces or appends to mInfos, depending on mPage. mPage is shared state: refresh and
 * search reset it to 1, load-more increments it, and a failed request decrements it. Tapping a row
 * opens the detail screen and marks that row read locally.
 */
package com.biz.sq.activity.announcement;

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
import com.biz.crm.widget.SpaceItemDecoration;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.sq.bean.NoticeInfo;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;

/**
 * 公告
 */

public class AnnouncementActivity extends BaseTitleActivity {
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
    private AnnouncementAdapter mAdapter;
    /**
     * Backing list for the adapter. Page 1 replaces it wholesale, and later pages append to it.
     */
    private List<NoticeInfo> mInfos = Lists.newArrayList();
    /**
     * The request body takes its page number from this field, starting at 1.
     */
    private int mPage = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);
        mEditSearch.setHint(R.string.hint_product_name);
        setToolbarTitle(getString(R.string.information));
        mAdapter = new AnnouncementAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(10)));
        swipeToLoadLayout.setRefreshEnabled(true);
        // Starts the refresh indicator before the first load. Both response handlers switch it off
        // again.
        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnRefreshListener(() -> {
            mPage = 1;
            // Refresh reuses the current search text, so a filtered list stays filtered.
            initData(mEditSearch.getText().toString(), mPage);
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            // Incremented before the request so that the append branch runs. If the request fails,
            // it is rolled back.
            mPage++;
            initData(mEditSearch.getText().toString(), mPage);
        });
        mRecyclerView.setAdapter(mAdapter);
        addViewClick(llSearch, v -> {
            mPage = 1;
            // An empty search box sends a null title, the same as the initial load.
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
        // Asks for 20 rows per page. The success handler clears both swipe indicators first, so
        // neither keeps spinning whatever the result.
        Request.<GsonResponseBean<List<NoticeInfo>>>builder()
                .method("tsNoticeController:findNoticeList")
                .actionType(ActionType.myCustomers)
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("page", mPage)
                .addBody("rows", 20)
                .addBody("noticeTitle", noticeTitle)
                .toJsonType(new TypeToken<GsonResponseBean<List<NoticeInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // From page 2 on, results are appended. For example, 20 rows already
                            // shown plus 20 returned gives 40 in mInfos.
                            if (mPage > 1) {
                                mInfos.addAll(b.businessObject);
                                mAdapter.setList(mInfos);
                            } else {
                                // Page 1 replaces the field with the response list itself, so
                                // later appends go into that list.
                                mInfos = b.businessObject;
                                mAdapter.setList(mInfos);
                            }
                            // A full page of 20 keeps load-more on. A short page, say 7 rows,
                            // turns it off until a refresh returns a full page again.
                            swipeToLoadLayout.setLoadMoreEnabled(b.businessObject.size() == 20);
                        }
                    } else {
                        // Undoes the page step, so the next load-more asks for the same page
                        // again.
                        mPage--;
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    mPage--;
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> dissmissProgressView());
    }

    /**
     * Renders each notice as a card with its title, time, HTML-rendered content, creator and a
     * read label. A tap on a card opens the notice details.
     */
    private class AnnouncementAdapter extends BaseRecyclerViewAdapter<NoticeInfo> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_cardview, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            NoticeInfo info = getItem(position);
            holder.setTextView(R.id.txtTitle, Utils.getText(info.getNoticeTitle()));
            holder.setTextView(R.id.txtTime, Utils.getText(info.getCreateDate()));
            // Html.fromHtml runs only on non-empty content. Null or empty content shows an empty
            // string.
            if (!TextUtils.isEmpty(info.getNoticeContent())) {
                holder.setTextView(R.id.txt, Html.fromHtml(info.getNoticeContent()));
            } else {
                holder.setTextView(R.id.txt, "");
            }
            if (TextUtils.equals(info.getRead(), getString(R.string.text_read))) {
                holder.setTextView(R.id.status, Utils.getText(info.getRead()));
                holder.itemView.findViewById(R.id.status).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so read and unread rows line
                // up.
                holder.itemView.findViewById(R.id.status).setVisibility(View.INVISIBLE);
            }
            holder.setTextView(R.id.txtUser, getString(R.string.format_push_user, Utils.getText(info.getCreateName())));
            // The bound notice is stored as the row tag, so the click handler reads the item bound
            // at click time.
            holder.itemView.setTag(info);
            holder.itemView.setOnClickListener(view -> {
                NoticeInfo i = (NoticeInfo) view.getTag();
                Intent intent = new Intent(AnnouncementActivity.this, AnnouncementDetailsActivity.class);
                intent.putExtra("announcement_detail", i);
                startActivity(intent);
                clickPosition = holder.getLayoutPosition();
                // Marks the item read in the adapter's list and redraws that row, so the label
                // shows on return without a reload.
                getItem(holder.getLayoutPosition()).setRead(getString(R.string.text_read));
                notifyItemChanged(holder.getLayoutPosition());
            });
        }
    }

    /**
     * Layout position of the last tapped row. It is -1 until a row is tapped.
     */
    int clickPosition = -1;
}
