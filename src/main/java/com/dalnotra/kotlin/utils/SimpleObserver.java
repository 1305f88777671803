/*
 * Lets subclasses implement only onNext and onError of an RxJava Observer; onSubscribe drops the
 * Disposable and onComplete does nothing.
 */
package com.dalnotra.kotlin.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class SimpleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public abstract void onNext(T t);

    @Override
    public abstract void onError(Throwable e);

    @Override
    public void onComplete() {

    }
}
