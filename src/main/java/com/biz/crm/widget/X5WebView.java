package com.biz.crm.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 WebView that opens links inside itself and reports when a page has finished loading. After
 * setNeedClearHistory(true) the history is cleared once the next page finishes, so back does not
 * return to the pages before it.
 */
public class X5WebView extends WebView {

    public interface OnLoadingFinishedListener {
        void onLoadingFinished(String url);
    }

    private OnLoadingFinishedListener onLoadingFinishedListener;
    private boolean needClearHistory;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (needClearHistory) {
                    needClearHistory = false;
                    clearHistory();
                }
                if (onLoadingFinishedListener != null) {
                    onLoadingFinishedListener.onLoadingFinished(url);
                }
            }
        });
    }

    public void setOnLoadingFinishedListener(OnLoadingFinishedListener listener) {
        this.onLoadingFinishedListener = listener;
    }

    public void setNeedClearHistory(boolean needClearHistory) {
        this.needClearHistory = needClearHistory;
    }
}
