// Stand-in for the SwipeToLoadLayout library (com.aspsine), which no Maven registry here serves.
// Written from this app's callers: only the members they use.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Wraps a scrolling child (the one with id swipe_target, else the first child). Pulling it down at
 * its top starts a refresh, pulling it up at its bottom starts a load-more; setRefreshing(true) and
 * setLoadingMore(true) start them from code. Each start calls its listener once; the caller ends it
 * with setRefreshing(false) / setLoadingMore(false). A spinner shows above or below the target
 * while one runs.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private View mTarget;
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    private final int mTouchSlop;
    private final int mTriggerOffset;
    private boolean mDragging;
    private boolean mPullDown;
    private float mDownY;
    private int mDragOffset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerOffset = (int) (64 * getResources().getDisplayMetrics().density);
        mHeader = new ProgressBar(context);
        mFooter = new ProgressBar(context);
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
        addView(mHeader);
        addView(mFooter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing == mRefreshing || (refreshing && !mRefreshEnabled)) {
            return;
        }
        mRefreshing = refreshing;
        mHeader.setVisibility(refreshing ? VISIBLE : GONE);
        requestLayout();
        if (refreshing) {
            // As in the library, the listener hears of the refresh once it has started (after
            // this message), so a listener set just after setRefreshing(true) is called too.
            post(() -> {
                if (mRefreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            });
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == mLoadingMore || (loadingMore && !mLoadMoreEnabled)) {
            return;
        }
        mLoadingMore = loadingMore;
        mFooter.setVisibility(loadingMore ? VISIBLE : GONE);
        requestLayout();
        if (loadingMore && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    private View target() {
        if (mTarget == null) {
            int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeader && child != mFooter && (mTarget == null || (id != 0 && child.getId() == id))) {
                    mTarget = child;
                }
            }
        }
        return mTarget;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mTarget) {
            mTarget = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader || child == mFooter) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else if (child == target()) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = mDragging ? mDragOffset
                : mRefreshing ? mHeader.getMeasuredHeight()
                : mLoadingMore ? -mFooter.getMeasuredHeight() : 0;
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        View target = target();
        int targetHeight = 0;
        if (target != null) {
            targetHeight = target.getMeasuredHeight();
            target.layout(left, top, left + target.getMeasuredWidth(), top + targetHeight);
        }
        int center = (r - l) / 2;
        int hw = mHeader.getMeasuredWidth();
        int hh = mHeader.getMeasuredHeight();
        mHeader.layout(center - hw / 2, top - hh, center - hw / 2 + hw, top);
        int fw = mFooter.getMeasuredWidth();
        int fh = mFooter.getMeasuredHeight();
        mFooter.layout(center - fw / 2, top + targetHeight, center - fw / 2 + fw, top + targetHeight + fh);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = startsDrag(ev.getY() - mDownY);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    private boolean startsDrag(float dy) {
        View target = target();
        if (target == null || mRefreshing || mLoadingMore) {
            return false;
        }
        mPullDown = dy > 0;
        if (dy > mTouchSlop) {
            return mRefreshEnabled && mRefreshListener != null && !target.canScrollVertically(-1);
        }
        if (dy < -mTouchSlop) {
            return mLoadMoreEnabled && mLoadMoreListener != null && !target.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = startsDrag(ev.getY() - mDownY);
                }
                if (mDragging) {
                    int dy = (int) ((ev.getY() - mDownY) / 2);
                    mDragOffset = mPullDown ? Math.max(dy, 0) : Math.min(dy, 0);
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    int offset = mDragOffset;
                    mDragging = false;
                    mDragOffset = 0;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (offset >= mTriggerOffset) {
                            setRefreshing(true);
                        } else if (offset <= -mTriggerOffset) {
                            setLoadingMore(true);
                        }
                    }
                    requestLayout();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
