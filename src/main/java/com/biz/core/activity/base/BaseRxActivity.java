/*
 * Base activity that ties Rx work to its lifetime. Each subscribe overload moves the observable's
 * subscription to the io scheduler and binds it to this activity with AppObservable.bindActivity.
 * The result goes into one shared CompositeSubscription, which onDestroy clears.
 */
package com.biz.core.activity.base;

import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BaseRxActivity extends AppCompatActivity {
    /**
     * Holds every subscription started through subscribe; public, so other code can add to it too.
     */
    public final CompositeSubscription subscription = new CompositeSubscription();


    /**
     * 注意拿到数据后需要  .subscribeOn(Schedulers.io())
     * .observeOn(AndroidSchedulers.mainThread()) 不然会被rx 再次封装成异步
     *
     * <p/>
     * <p/>
     * 也就是说在加载数据前不用设置
     * subscribe(all ->{},th ->{}) 太切换线程
     *
     * @param observable
     * @param onNext
     * @param onError
     * @param onCompleted
     * @param <T>
     */
    public <T> void subscribe(Observable<T> observable, Action1<? super T> onNext, Action1<Throwable> onError, Action0 onCompleted) {
        // Only subscribeOn is set here; the callback thread is left to bindActivity.
        subscription.add(AppObservable.bindActivity(this, observable.subscribeOn(Schedulers.io())).subscribe(onNext, onError, onCompleted));
    }

    public <T> void subscribe(Observable<T> observable, Action1<? super T> onNext, Action1<Throwable> onError) {
        subscription.add(AppObservable.bindActivity(this, observable.subscribeOn(Schedulers.io())).subscribe(onNext, onError));

    }

    public <T> void subscribe(Observable<T> observable, Action1<? super T> onNext) {
        BaseRxActivity activity = this;

        // With no error handler given, the error message is shown as a short toast.
        subscription.add(AppObservable.bindActivity(this, observable.subscribeOn(Schedulers.io())).subscribe(onNext, throwable -> Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show()));
    }


    /**
     * 在进行Activity进行 destory
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear unsubscribes everything started through subscribe but leaves the composite usable.
        subscription.clear();
    }

}
