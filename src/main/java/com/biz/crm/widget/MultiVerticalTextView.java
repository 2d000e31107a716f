/*
 * Vertically scrolling two-line ticker built on a ViewSwitcher: each tick shows one list item and
 * the item after it, sliding the new pair in from below. setAnimTime installs the view factory and
 * slide animations, setTextStillTime creates the Handler that drives the loop, and setTextList
 * replaces the data and restarts the counter. Each tick posts the next one after the given delay
 * until a stop message clears the pending ones. Both setAnimTime and setTextStillTime must run
 * before startAutoScroll, because the views and the handler exist only after them.
 */
package com.biz.crm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;

import java.util.ArrayList;

public class MultiVerticalTextView extends ViewSwitcher implements ViewSwitcher.ViewFactory {
    private ArrayList<String> textList;
    /**
     * Count of ticks shown since the last setTextList. -1 means nothing has been shown yet, so the
     * first tick moves it to 0, and both click handlers ignore clicks until then.
     */
    private int currentId = -1;
    private Context mContext;
    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;

    public MultiVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        textList = new ArrayList<>();
    }

    public MultiVerticalTextView(Context context) {
        this(context, null);
        mContext = context;
    }

    /**
     * Must run before any tick. setFactory makes the switcher inflate its children through
     * makeView, and getNextView in setViewText relies on them. The in animation starts 200 px
     * below and the out animation ends 200 px above, and both last animDuration.
     */
    public void setAnimTime(long animDuration) {
        setFactory(this);
        // 设置动画效果
        Animation in = new TranslateAnimation(0, 0, 200, 0);
        in.setDuration(animDuration);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(0, 0, 0, -200);
        out.setDuration(animDuration);
        out.setInterpolator(new AccelerateInterpolator());

        setInAnimation(in);
        setOutAnimation(out);
    }

    @SuppressLint("HandlerLeak")
    public void setTextStillTime(final long time) {
        // The handler exists only after this call, so startAutoScroll and stopAutoScroll need it
        // first. time is the pause between ticks.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        // With an empty list no text is set, but the next tick is still scheduled,
                        // so the loop keeps running until stopped.
                        if (textList.size() > 0) {
                            currentId++;
                            // Example with three items: currentId 2 gives index 2 and nextIndex 3,
                            // which wraps to 0, so the last item is shown above the first.
                            int index = currentId % textList.size();
                            int nextIndex = index + 1;
                            if (nextIndex == textList.size()) {
                                nextIndex = 0;
                            }
                            setViewText(index, nextIndex);
                        }
                        handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, time);
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
                        break;
                }
            }
        };
    }

    /**
     * Fills the off-screen child rather than the visible one, then showNext swaps it in with the
     * slide animations. The second line is hidden when the list holds exactly one item.
     */
    public void setViewText(int index, int nextIndex) {
        View buttonPlaceView = getNextView();
        TextView button = (TextView) buttonPlaceView.findViewById(R.id.text);
        TextView nextButton = (TextView) buttonPlaceView.findViewById(R.id.next_text);
        if (Lists.isEmpty(textList)) {
            button.setText("暂无数据");
            nextButton.setVisibility(View.GONE);
        } else if (textList.size() == 1) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
        button.setText(textList.get(index));
        nextButton.setText(textList.get(nextIndex));
        showNext();
    }

    /**
     * Copies titles into the list this view owns and resets currentId, so the next tick starts
     * again from item 0.
     */
    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        textList.addAll(titles);
        currentId = -1;
    }

    private Handler handler;

    /**
     * Removing pending ticks first keeps repeated calls from running two loops at once.
     */
    public void startAutoScroll() {
        handler.removeMessages(FLAG_START_AUTO_SCROLL);
        handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
    }

    /**
     * Sent as a message rather than cleared directly. A tick already queued ahead of it can still
     * run and schedule one more, and the stop message then removes that one.
     */
    public void stopAutoScroll() {
        handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public View makeView() {
        // Called by the switcher for each of its children. The visibility set here reflects the
        // list at inflation time, and setViewText updates it on every tick.
        View button = LayoutInflater.from(mContext).inflate(R.layout.scroll_text_item, null, false);
        TextView textView = (TextView) button.findViewById(R.id.text);
        TextView nextButton = (TextView) button.findViewById(R.id.next_text);
        if (Lists.isEmpty(textList)) {
            textView.setText("暂无数据");
            nextButton.setVisibility(View.GONE);
        } else if (textList.size() == 1) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
        // Both lines compute their position from currentId at click time, so they match the pair
        // shown most recently.
        RxUtil.clickQuick(textView).subscribe(event -> {
            if (itemClickListener != null && textList.size() > 0 && currentId >= 0) {
                int index = currentId % textList.size();
                itemClickListener.onItemClick(index);
            }
        });
        RxUtil.clickQuick(nextButton).subscribe(event -> {
            if (itemClickListener != null && textList.size() > 0 && currentId >= 0) {
                int index = currentId % textList.size();
                int nextIndex = index + 1;
                if (nextIndex == textList.size()) {
                    nextIndex = 0;
                }
                itemClickListener.onItemClick(nextIndex);
            }
        });
        return button;
    }

    /**
     * Typed as VerticalTextView's listener, not as the OnItemClickListener declared below.
     */
    private VerticalTextView.OnItemClickListener itemClickListener;

    public void setOnItemClickListener(VerticalTextView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
