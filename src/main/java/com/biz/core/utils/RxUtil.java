package com.biz.core.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Rx 辅助：控件事件转 Observable，以及绑定 Activity 生命周期的线程切换。
 */
public class RxUtil {

    /**
     * 连续点击的最短间隔
     */
    private static final long CLICK_INTERVAL_MS = 500;

    /**
     * Emits the view on each click. Subscribing replaces the view's click listener, and
     * unsubscribing removes it.
     */
    public static Observable<Object> click(final View view) {
        return Observable.create(subscriber -> {
            view.setOnClickListener(v -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(v);
                }
            });
            subscriber.add(Subscriptions.create(() -> view.setOnClickListener(null)));
        });
    }

    /**
     * Like click, but drops clicks that follow the previous one within 500 ms.
     */
    public static Observable<Object> clickQuick(View view) {
        return click(view).throttleFirst(CLICK_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * Emits the current text on subscribe and then after every change.
     */
    public static Observable<CharSequence> textChanges(final TextView view) {
        return Observable.create(subscriber -> {
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            subscriber.add(Subscriptions.create(() -> view.removeTextChangedListener(watcher)));
            subscriber.onNext(view.getText());
        });
    }

    /**
     * Delivers on the main thread only while the activity is not finishing. Must be called on the
     * main thread.
     */
    public static <T> Observable<T> bind(Activity activity, Observable<T> observable) {
        return AppObservable.bindActivity(activity, observable);
    }

    /**
     * Runs the source on a new thread and delivers on the main thread while the activity is not
     * finishing. Must be called on the main thread.
     */
    public static <T> Observable<T> bindNewThreadSendMainThread(Activity activity, Observable<T> observable) {
        return bind(activity, observable.subscribeOn(Schedulers.newThread()));
    }
}
