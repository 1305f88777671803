/*
 * Base RxJava Observer whose onSubscribe and onComplete do nothing, so subclasses implement only
 * onNext and onError; the Disposable is not kept.
 */
package com.velnomex.lib_base.common;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public abstract void onNext(T result);

    @Override
    public abstract void onError(Throwable e);
}
