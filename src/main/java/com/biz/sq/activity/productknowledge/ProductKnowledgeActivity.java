/*
 * Shows a paged, searchable list of product-knowledge notices and opens a detail screen when one
 * is tapped. initView wires pull-to-refresh, load-more and the search row to initData. initData
 * posts the search text and the page counter mPage to the backend and fills mInfos. Refresh and
 * search reset mPage to 1, while load-more increments it before the call; a rejected or failed
 * request steps it back. ProductKnowledgeAdapter binds each NoticeInfo to a card and marks it read
 * locally once it is opened.
 */
package com.biz.sq.activity.productknowledge;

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

import java.util.List;

/**
 * 产品知识
 */

public class ProductKnowledgeActivity extends BaseTitleActivity {

    /**
     * Shows mInfos. setList is called again after every successful page.
     */
    private ProductKnowledgeAdapter mAdapter;
    @InjectView(R.id.ll_search)
    LinearLayout llSearch;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @InjectView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @InjectView(R.id.layout)
    LinearLayout layout;

    /**
     * Accumulated rows. A first-page result replaces this list, and later pages are appended to
     * it.
     */
    private List<NoticeInfo> mInfos = Lists.newArrayList();

    /**
     * 1-based page counter shared by refresh, load-more, search and the request body.
     */
    private int mPage = 1;

    /**
     * Layout position of the last tapped card, or -1 before any tap.
     */
    int clickPosition = -1;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview_search);
        ButterKnife.inject(this);
        mEditSearch.setHint(R.string.hint_product_name);
        setToolbarTitle(getString(R.string.product_knowledge));

        mAdapter = new ProductKnowledgeAdapter();

        //设置RecyclerView属性
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(10)));

        //设置SwipeToloadLayout属性
        swipeToLoadLayout.setRefreshEnabled(true);
        // Shows the refresh indicator right away, because the first load below starts without a
        // user gesture.
        swipeToLoadLayout.setRefreshing(true);
        // Pull-to-refresh restarts at page 1 and keeps the current search text.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            mPage = 1;
            initData(mEditSearch.getText().toString(), mPage);
        });

        // Load-more asks for the next page, e.g. page 2 after the first 20 rows.
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            mPage++;
            initData(mEditSearch.getText().toString(), mPage);
        });

        mRecyclerView.setAdapter(mAdapter);

        // Search restarts at page 1. An empty box sends null as the title so the request is not
        // filtered.
        addViewClick(llSearch, v -> {
            mPage = 1;
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                initData(mEditSearch.getText().toString(), mPage);
            } else {
                initData(null, mPage);
            }
        });

        // Initial load: first page with no title filter.
        initData(null, mPage);
    }

    /**
     * Requests 20 notices for the current position, sending mPage as the page number and
     * noticeTitile as the title filter. On a valid response the rows are merged into mInfos, and
     * load-more stays on only when a full page came back.
     */
    private void initData(String noticeTitile, int page) {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<NoticeInfo>>>builder()
                .method("tsProductKnowledgeController:findNoticeList")
                .actionType(ActionType.myCustomers)
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("page", mPage)
                .addBody("rows", 20)
                .addBody("noticeTitle",noticeTitile)
                .toJsonType(new TypeToken<GsonResponseBean<List<NoticeInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(
                        response -> {
                            // Both indicators are stopped on every answer, whichever gesture
                            // started the request.
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                            if (response.isEffective()) {
                                if (response.businessObject != null) {
                                    // Pages after the first are appended; page 1 replaces the
                                    // whole list, so a refresh or search drops older rows.
                                    if(mPage>1){
                                        mInfos.addAll(response.businessObject);
                                        mAdapter.setList(mInfos);
                                    }else{
                                        mInfos=response.businessObject;
                                        mAdapter.setList(mInfos);
                                    }
                                    // Twenty rows per request: a full page of 20 keeps load-more
                                    // on, while e.g. 7 rows means the end was reached and
                                    // load-more is turned off. A null body leaves the setting
                                    // unchanged.
                                    swipeToLoadLayout.setLoadMoreEnabled(response.businessObject.size() == 20);
                                }
                            } else {
                                // Undoes the page step so the same page is asked for again. After
                                // a rejected first page mPage drops to 0, so the next load-more
                                // asks for page 1.
                                mPage--;
                                showToast(response.getMsg());
                            }
                        }, throwable -> {
                            // The error path stops the indicators and dismisses the progress view
                            // itself. The third handler passed to subscribe does that only on
                            // normal completion.
                            mPage--;
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                            dissmissProgressView();
                            showToast(throwable);
                        },
                        this::dissmissProgressView);
    }

    /**
     * Binds a NoticeInfo to item_cardview with title, date, HTML-rendered content, read badge and
     * sender line.
     */
    private class ProductKnowledgeAdapter
            extends BaseRecyclerViewAdapter<NoticeInfo> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_cardview, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            NoticeInfo info = getItem(position);
            holder.setTextView(R.id.txtTitle, Utils.getText(info.getNoticeTitle()));
            holder.setTextView(R.id.txtTime, Utils.getText(info.getCreateDate()));
            if (!TextUtils.isEmpty(info.getNoticeContent())) {
                // Content is treated as HTML markup and rendered as styled text. Empty content
                // clears the view, so a recycled row shows no old text.
                holder.setTextView(R.id.txt, Html.fromHtml(info.getNoticeContent()));
            } else {
                holder.setTextView(R.id.txt, "");
            }
            // The status badge is shown only when the read flag equals the text_read string. Any
            // other value hides it but keeps its space.
            if(TextUtils.equals(info.getRead(),getString(R.string.text_read))){
                holder.setTextView(R.id.status, Utils.getText(info.getRead()));
                holder.itemView.findViewById(R.id.status).setVisibility(View.VISIBLE);
            }else {
                holder.itemView.findViewById(R.id.status).setVisibility(View.INVISIBLE);
            }

            holder.setTextView(R.id.txtUser, getString(R.string.format_push_user,Utils.getText(info.getCreateName())));

            holder.itemView.setTag(info);
            // The notice is stored as the row's tag, and the click reads it back from there to
            // pass it as the detail screen's KEY extra.
            holder.itemView.setOnClickListener(view -> {
                NoticeInfo info1 = (NoticeInfo) view.getTag();
                Intent intent = new Intent(ProductKnowledgeActivity.this, ProductKnowledgeDetailActivity.class);
                intent.putExtra(ProductKnowledgeDetailActivity.KEY, info1);
                startActivity(intent);
                clickPosition=holder.getLayoutPosition();
                // Marks the tapped row read in the local list and redraws it, so the badge appears
                // without reloading from the server.
                getItem(holder.getLayoutPosition()).setRead(getString(R.string.text_read));
                notifyItemChanged(holder.getLayoutPosition());
            });
        }

    }
}
