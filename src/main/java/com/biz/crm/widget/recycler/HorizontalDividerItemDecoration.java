package com.biz.crm.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of size px in one colour under every item, inset by margin px on both sides. The
 * line under the last item is drawn only with showLastDivider.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final int margin;
    private final boolean showLastDivider;

    private HorizontalDividerItemDecoration(int size, int color, int margin, boolean showLastDivider) {
        this.size = size;
        this.margin = margin;
        this.showLastDivider = showLastDivider;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param margin   左右缩进(px)
     * @param size     线高(px)
     * @param colorRes 颜色资源id
     */
    public static HorizontalDividerItemDecoration getDefaultDecoration(Context context, int margin, int size, int colorRes, boolean showLastDivider) {
        return new HorizontalDividerItemDecoration(size, context.getResources().getColor(colorRes), margin, showLastDivider);
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return showLastDivider || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(view, parent)) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
            c.drawRect(child.getLeft() + margin, top, child.getRight() - margin, top + size, paint);
        }
    }

    public static class Builder {
        private int size = 1;
        private int color = 0xFFEFEFEF;

        public Builder(Context context) {
        }

        /**
         * 线高(px)
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /**
         * 颜色值(非资源id)
         */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(size, color, 0, false);
        }
    }
}
