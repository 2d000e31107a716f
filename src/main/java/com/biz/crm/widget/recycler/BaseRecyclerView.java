package com.biz.crm.widget.recycler;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * RecyclerView wrapped in a SwipeRefreshLayout, with a small progress bar at the bottom for
 * load-more. Pull-to-refresh is enabled only once a refresh listener is set. Load-more is asked
 * once when a swipe brings the last item into view, and is asked again only after the adapter
 * data changes or stopLoadMore is called.
 */
public class BaseRecyclerView extends FrameLayout {

    protected RecyclerView mRecycler;
    protected SwipeRefreshLayout mSwipeRefresh;
    protected ProgressBar mMoreProgress;

    private OnMoreListener mOnMoreListener;
    private int mItemsBeforeMore;
    private boolean isLoadingMore;

    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSwipeRefresh = new SwipeRefreshLayout(context);
        mSwipeRefresh.setEnabled(false);
        mRecycler = new RecyclerView(context);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefresh.addView(mRecycler, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mSwipeRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mMoreProgress = new ProgressBar(context);
        mMoreProgress.setVisibility(View.GONE);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        addView(mMoreProgress, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // only a real upward swipe asks for more; layout passes report dy 0
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    private void onDataChanged() {
        isLoadingMore = false;
        mSwipeRefresh.setRefreshing(false);
        mMoreProgress.setVisibility(View.GONE);
    }

    private void checkLoadMore() {
        RecyclerView.Adapter adapter = mRecycler.getAdapter();
        if (mOnMoreListener == null || isLoadingMore || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int lastVisible = getLastVisiblePosition();
        if (lastVisible >= adapter.getItemCount() - 1) {
            isLoadingMore = true;
            mMoreProgress.setVisibility(View.VISIBLE);
            mOnMoreListener.onMoreAsked(adapter.getItemCount(), mItemsBeforeMore, lastVisible);
        }
    }

    private int getLastVisiblePosition() {
        RecyclerView.LayoutManager lm = mRecycler.getLayoutManager();
        // GridLayoutManager is a LinearLayoutManager too
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findLastVisibleItemPosition() : RecyclerView.NO_POSITION;
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mRecycler.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mDataObserver);
        }
        mRecycler.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        onDataChanged();
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecycler.getAdapter();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecycler.setItemAnimator(animator);
    }

    /**
     * 设置下拉刷新，设置后才可下拉
     */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeRefresh.setEnabled(true);
        mSwipeRefresh.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        mSwipeRefresh.setRefreshing(refreshing);
    }

    /**
     * 设置加载更多
     *
     * @param max 回调里作为 itemsBeforeMore 传回（一般是每页条数）
     */
    public void setupMoreListener(OnMoreListener onMoreListener, int max) {
        mOnMoreListener = onMoreListener;
        mItemsBeforeMore = max;
    }

    public void hideMoreProgress() {
        mMoreProgress.setVisibility(View.GONE);
    }

    /**
     * 结束本次加载（更多/刷新），之后滑到底部会再次回调加载更多
     */
    public void stopLoadMore() {
        isLoadingMore = false;
        mSwipeRefresh.setRefreshing(false);
        mMoreProgress.setVisibility(View.GONE);
    }
}
