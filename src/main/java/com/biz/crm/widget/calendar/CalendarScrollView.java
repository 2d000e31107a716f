/*
 * Lays out a calendar grid (child 0) above a CalendarListView (child 1) and lets the user drag
 * between a month mode, where the whole grid shows, and a week mode, where the grid is shifted up
 * so only row weekNum shows and the list covers the rest. onInterceptTouchEvent feeds events to a
 * GestureDetector whose onScroll decides when to take over; onTouchEvent then moves the children
 * by hand through a six-state machine. On release moveToDest starts a Scroller animation that
 * computeScroll advances frame by frame until a rest state is reached. The grid is treated as six
 * equal rows of view1_H / 6.
 */
package com.biz.crm.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 日历滑动布局
 * */
public class CalendarScrollView extends ViewGroup implements GestureDetector.OnGestureListener
{
    private StateChangeListener stateChangeListener;

    private View view1;
    private CalendarListView view2;
    /**
     * Measured grid height, read in onLayout; one sixth of it is the row height behind every
     * offset.
     */
    private int view1_H;
    private GestureDetector gestureDetector;
    private Scroller scroller;
    /**
     * Half a row (view1_H / 12); on release, a grid drag shorter than this springs back.
     */
    private int threshold;
    /**
     * NONE and UNNONE are the month and week rest states; the other four are drag phases: View1_UP
     * and View1_DOWN move the grid together with the list, view2_UP and View2_Down move the list
     * alone.
     */
    private final int NONE = 0;
    private final int View1_UP = 1;
    private final int view2_UP = 2;
    private final int UNNONE = 3;
    private final int View1_DOWN = 4;
    private final int View2_Down = 5;
    private int state = NONE;
    /**
     * Zero-based index of the week row shown in week mode.
     */
    private int weekNum = 0;
    /**
     * True while a Scroller animation runs; touch moves are ignored then and computeScroll does
     * the work.
     */
    private boolean isScroll = false;
    private boolean isWeek = false;

    /**
     * Previous touch position; onTouchEvent turns the difference into per-event deltas.
     */
    float downX;
    float downY;

    public CalendarScrollView(Context context) {
        super(context);
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), this);
    }

    /**
     * scroller and gestureDetector are created in every constructor, and the touch and
     * animation code use both.
     */
    public CalendarScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), this);
    }

    public CalendarScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), this);
    }

    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    public boolean isWeek()
    {
        return this.isWeek;
    }

    public void setIsWeek(boolean isWeek)
    {
        this.isWeek = isWeek;
    }

    public int getWeekNum()
    {
        // weekNum is stored zero-based but exposed one-based, so setWeekNum(3) stores 2 and shifts
        // the grid up two rows in week mode.
        return this.weekNum + 1;
    }

    public void setWeekNum(int num)
    {
        this.weekNum = num - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Sizes are taken from the specs whatever their mode, so this view takes all the space its
        // parent offers.
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        //计算子视图尺寸
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        //设置当前视图尺寸
        setMeasuredDimension(sizeWidth, sizeHeight);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        view1 = getChildAt(0);
        view2 = (CalendarListView) getChildAt(1);
        view1_H = view1.getMeasuredHeight();
        threshold = view1_H / 12;
        // Each layout pass re-places both children from isWeek and weekNum and resets state to the
        // matching rest state, so any drag offset in progress is lost.
        if(isWeek)
        {
            // Example with view1_H 600 and weekNum 2: the grid spans -200 to 400, putting its
            // third row at 0 to 100, and the list starts at 100 just below it.
            view1.layout(0, -weekNum * view1_H / 6, getWidth(), view1_H - weekNum * view1_H / 6);
            view2.layout(0, view1_H / 6, getWidth(), getHeight());
            state = 3;
        }
        else
        {
            view1.layout(0, 0, getWidth(), view1_H);
            // The list's bottom is extended by five rows so its height, getHeight() minus one row,
            // equals its week-mode height; Move2By keeps that height fixed.
            view2.layout(0, view1_H, getWidth(), getHeight() + view1_H * 5 / 6);
            state = 0;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        // GestureDetector returns true only when a listener callback does, which in this class is
        // onScroll, so a gesture is intercepted once onScroll approves it.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Touches are swallowed without effect while an animation runs.
        if (!isScroll)
        {
            float distanceY = 0;
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // distanceY here is current minus previous y, so a positive value means the
                    // finger moved down, the opposite sign of onScroll's distanceY.
                    distanceY = event.getY() - downY;
                    downX = event.getX();
                    downY = event.getY();
                    switch (state)
                    {
                        case View1_UP:
                            LayoutViewTo(distanceY);
                            Move2To(distanceY);
                            // Grid and list move together until the grid reaches its week offset,
                            // after which the list moves alone; dragging back past the top returns
                            // to month rest.
                            if (view1.getTop() < -weekNum * view1_H / 6)//6行
                            {
                                LayoutViewBy(-weekNum * view1_H / 6);
                                state = view2_UP;
                            }
                            else if (view1.getTop() > 0)
                            {
                                LayoutViewBy(0);
                                Move2By(view1_H);
                                state = NONE;
                                isWeek = false;
                            }
                            break;
                        case view2_UP:
                            LayoutViewTo(0);
                            Move2To(distanceY);
                            // Once the list reaches one row from the top, week mode is complete;
                            // pulling it back past the selected row's bottom hands control to the
                            // grid again, which for view1_H 600 and weekNum 2 is at 400.
                            if (view2.getTop() < view1_H / 6)
                            {
                                Move2By(view1_H / 6);
                                state = UNNONE;
                                isWeek = true;
                                if(stateChangeListener != null)
                                    stateChangeListener.stateChange(isWeek);
                            }
                            else if (view2.getTop() > view1_H - weekNum * view1_H / 6)
                            {
                                Move2By(view1_H - weekNum * view1_H / 6);//周几 数字*行高
                                state = View1_UP;

                            }
                            break;
                        case View1_DOWN:
                            LayoutViewTo(distanceY);
                            Move2To(distanceY);
                            // The grid moves down with the list until its top reaches 0, after
                            // which only the list moves.
                            if (view1.getTop() > 0)
                            {
                                LayoutViewBy(0);
                                state = View2_Down;
                            }
                            else if (view1.getTop() < -weekNum * view1_H / 6)
                            {
                                LayoutViewBy(-weekNum * view1_H / 6);
                                Move2By(view1_H / 6);
                                state = UNNONE;
                                isWeek = true;
                            }
                            break;
                        case View2_Down:
                            LayoutViewTo(0);
                            Move2To(distanceY);
                            // (weekNum + 1) rows is the bottom of the selected row when the grid
                            // sits at 0, the highest the list may go before control returns to the
                            // grid.
                            if (view2.getTop() > view1_H)
                            {
                                Move2By(view1_H);
                                state = NONE;
                                isWeek = false;
                                if(stateChangeListener != null)
                                    stateChangeListener.stateChange(isWeek);
                            }
                            else if (view2.getTop() < view1_H * (weekNum + 1) / 6)//几行就是加一
                            {
                                Move2By(view1_H * (weekNum + 1) / 6);
                                state = View1_DOWN;
                            }
                            break;
                        case NONE:
                            // The first move only picks the state; nothing moves until the next
                            // move event.
                            if (distanceY < 0)
                            {
                                state = View1_UP;
                            }
                            else if (distanceY > 0)
                            {
                                state = NONE;
                                isWeek = false;
                            }
                            LayoutViewTo(0);
                            Move2To(0);
                            break;
                        case UNNONE:
                            if (distanceY < 0)
                            {
                                state = UNNONE;
                                isWeek = true;
                            }
                            else if (distanceY > 0)
                            {
                                state = View1_DOWN;
                            }
                            LayoutViewTo(0);
                            Move2To(0);
                            break;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    moveToDest();
                    break;
            }
        }
        // Always consumed, so later move and up events keep arriving here.
        return true;
    }

    private void moveToDest()
    {
        int top1 = view1.getTop();
        int top2 = view2.getTop();
        // Grid offset of the selected week, e.g. 200 for view1_H 600 and weekNum 2.
        int weekH = view1_H * weekNum / 6;
        switch (state)
        {
            case NONE:
                isWeek = false;
                break;
            case View1_UP:
                // Example with view1_H 600, weekNum 2, threshold 50: top1 -30 scrolls back by 30
                // to 0, and top1 -80 scrolls on by -120 to -200.
                if (-top1 < threshold)
                {
                    startScroll(0, top1, 0, -top1);
                }
                else
                {
                    startScroll(0, top1, 0, -weekH - top1);
                }
                break;
            case view2_UP:
                startScroll(0, top2, 0, -top2 + view1_H / 6);
                break;
            case UNNONE:
                isWeek = true;
                break;
            case View1_DOWN:
                // weekH + top1 is how far the grid has come down from its week offset; less than
                // half a row sends it back there.
                if (weekH + top1 < threshold)
                {
                    startScroll(0, top1, 0, -weekH - top1);
                }
                else
                {
                    startScroll(0, top1, 0, -top1);
                }

                break;
            case View2_Down:
                startScroll(0, top2, 0, view1_H - top2);
                break;
        }
        invalidate();
    }

    private void ViewScroll()
    {
        if (isScroll)
        {
            int top2 = view2.getTop();
            // top2 is read before this frame moves anything, so the end checks below use the list
            // position from the previous frame.
            switch (state)
            {
                case NONE:
                    isWeek = false;
                    isScroll = false;
                    break;
                case UNNONE:
                    isScroll = false;
                    isWeek = true;
                    break;
                case View1_UP:
                    if (scroller.computeScrollOffset())
                    {
                        // The Scroller's Y is the grid's top; the list is kept directly under the
                        // full grid at view1_H + currY.
                        int currY = scroller.getCurrY();
                        LayoutViewBy(currY);
                        Move2By(view1_H + currY);
                    }
                    else
                    {
                        isScroll = false;
                        // A finished grid animation either settles in month mode or chains a
                        // second animation that slides the list up to one row from the top.
                        if (top2 >= view1_H)
                        {
                            state = NONE;
                            isWeek = false;
                        }
                        else
                        {
                            state = view2_UP;
                            startScroll(0, top2, 0, -top2 + view1_H / 6);
                        }
                    }
                    postInvalidate();
                    break;
                case view2_UP:
                    if (scroller.computeScrollOffset())
                    {
                        int currY = scroller.getCurrY();
                        Move2By(currY);
                        postInvalidate();
                    }
                    else
                    {
                        isScroll = false;
                        state = UNNONE;
                        isWeek = true;
                        if(stateChangeListener != null)
                            stateChangeListener.stateChange(isWeek);
                    }
                    break;
                case View1_DOWN:
                    if (scroller.computeScrollOffset())
                    {
                        int currY = scroller.getCurrY();
                        LayoutViewBy(currY);
                        // Here the list follows the bottom of the selected row, (weekNum + 1) rows
                        // below the grid's top.
                        Move2By(currY + view1_H * (weekNum + 1) / 6);
                    }
                    else
                    {
                        isScroll = false;
                        // If the grid went back to its week offset, the list sits at one row and
                        // week mode is restored; otherwise the list is animated down to view1_H.
                        if (top2 <= view1_H / 6)
                        {
                            state = UNNONE;
                            isWeek = true;
                        }
                        else
                        {
                            state = View2_Down;
                            startScroll(0, top2, 0, view1_H - top2);
                        }
                    }
                    postInvalidate();
                    break;
                case View2_Down:
                    if (scroller.computeScrollOffset())
                    {
                        int currY = scroller.getCurrY();
                        Move2By(currY);
                        postInvalidate();
                    }
                    else
                    {
                        isScroll = false;
                        state = NONE;
                        isWeek = false;
                        if(stateChangeListener != null)
                            stateChangeListener.stateChange(isWeek);
                    }
                    break;
            }
        }
    }

    private void startScroll(int startX, int StartY, int dx, int dy) {
        isScroll = true;
        // Every settle animation lasts 200 ms and reuses the one Scroller, replacing any animation
        // in progress.
        scroller.startScroll(startX, StartY, dx, dy, 200);
    }

    @Override
    public void computeScroll() {
        // Called by the framework while drawing; the postInvalidate calls in ViewScroll keep
        // frames coming until the animation ends.
        ViewScroll();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) { }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean b = true;
        // GestureDetector reports distanceY as previous minus current y, so a negative value means
        // the finger moved down. Vertical scrolls are always taken in month mode; in week mode
        // they are taken only when moving down while view2.isTop() is true. Horizontal scrolls are
        // taken only in week mode.
        if (Math.abs(distanceY) >= Math.abs(distanceX))
        {
            // In week mode only an upward scroll while the list is at its top is intercepted
            if (isWeek == true && (!(distanceY < 0) || view2.isTop() == false))
            {
                b = false;
            }
        }
        else
        {
            if (isWeek == false)
            {
                b = false;
            }
        }
        return b;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    private void LayoutViewTo(float y)
    {
        // Shifts the grid by y pixels; the int cast drops any fraction.
        view1.layout(view1.getLeft(), view1.getTop() + (int) y, view1.getRight(), view1.getBottom() + (int) y);
    }

    private void LayoutViewBy(float y)
    {
        // Places the grid's top at y, keeping its current height.
        view1.layout(view1.getLeft(), (int) y, view1.getRight(), (int) (view1.getHeight() + y));
    }

    private void Move2To(float y) {
        // Shifts the list by y pixels, like LayoutViewTo does for the grid.
        view2.layout(view2.getLeft(), view2.getTop() + (int) y, view2.getRight(), view2.getBottom() + (int) y);
    }

    private void Move2By(float y)
    {
        // Places the list's top at y, keeping its current height.
        view2.layout(view2.getLeft(), (int) y, view2.getRight(), (int) (view2.getHeight() + y));
    }

    public void setStateChangeListener(StateChangeListener stateChangeListener)
    {
        this.stateChangeListener = stateChangeListener;
    }

    /**
     * 状态改变接口
     * */
    public interface StateChangeListener
    {
        void stateChange(boolean isWeek);
    }
}
