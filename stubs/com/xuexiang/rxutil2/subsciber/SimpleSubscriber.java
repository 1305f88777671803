// Stand-in for RxUtil2 (com.xuexiang.rxutil2): an Observer that hands each item to onSuccess and logs errors.
package com.xuexiang.rxutil2.subsciber;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

public abstract class SimpleSubscriber<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        Log.e("SimpleSubscriber", "onError", e);
    }

    @Override
    public void onComplete() {
    }
}
