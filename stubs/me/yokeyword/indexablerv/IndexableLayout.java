// Stand-in for the IndexableRecyclerView library's IndexableLayout (me.yokeyword), which no Maven
// registry here serves. Written from this app's callers: only the members they use.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * A list of IndexableAdapter rows with a bar of the index letters along the right edge. Touching a
 * letter scrolls its group to the top and shows the letter large in the middle.
 */
public class IndexableLayout extends FrameLayout {

    private final RecyclerView mRecyclerView;
    private final LinearLayout mIndexBar;
    private final TextView mOverlay;
    private IndexableAdapter<?> mAdapter;
    private int mCompareMode;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshIndexBar();
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        mIndexBar.setGravity(Gravity.CENTER);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        mIndexBar.setOnTouchListener((v, event) -> {
            onIndexTouch(event);
            return true;
        });

        int size = dp(72);
        mOverlay = new TextView(context);
        mOverlay.setGravity(Gravity.CENTER);
        mOverlay.setTextColor(Color.WHITE);
        mOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        mOverlay.setVisibility(GONE);
        addView(mOverlay, new LayoutParams(size, size, Gravity.CENTER));
        setOverlayStyle_MaterialDesign(Color.GRAY);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(mObserver);
        adapter.setCompareMode(mCompareMode);
        mRecyclerView.setAdapter(adapter);
        refreshIndexBar();
    }

    /**
     * Background colour of the large letter shown while the index bar is touched.
     */
    public void setOverlayStyle_MaterialDesign(int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        mOverlay.setBackground(circle);
    }

    /**
     * 1: each letter group is sorted by the whole pinyin; other values keep the data order.
     */
    public void setCompareMode(int mode) {
        mCompareMode = mode;
        if (mAdapter != null) {
            mAdapter.setCompareMode(mode);
        }
    }

    private void refreshIndexBar() {
        mIndexBar.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (String index : mAdapter.getIndexTitles()) {
            TextView letter = new TextView(getContext());
            letter.setText(index);
            letter.setGravity(Gravity.CENTER);
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            letter.setPadding(dp(6), dp(1), dp(6), dp(1));
            mIndexBar.addView(letter);
        }
    }

    private void onIndexTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mOverlay.setVisibility(GONE);
            return;
        }
        int count = mIndexBar.getChildCount();
        if (count == 0 || mAdapter == null) {
            return;
        }
        TextView letter = null;
        for (int i = 0; i < count && letter == null; i++) {
            if (event.getY() < mIndexBar.getChildAt(i).getBottom() || i == count - 1) {
                letter = (TextView) mIndexBar.getChildAt(i);
            }
        }
        String index = letter.getText().toString();
        mOverlay.setText(index);
        mOverlay.setVisibility(VISIBLE);
        int position = mAdapter.getTitlePosition(index);
        if (position >= 0) {
            RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
            } else {
                mRecyclerView.scrollToPosition(position);
            }
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
