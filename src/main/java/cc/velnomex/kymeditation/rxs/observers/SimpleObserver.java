/*
 * Base RxJava Observer in which subclasses supply only onNext and onError. The subscribe and
 * complete callbacks do nothing, so the Disposable is never kept or disposed.
 */
package cc.velnomex.kymeditation.rxs.observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class SimpleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public abstract void onError(Throwable e);

    @Override
    public abstract void onNext(T o);

    @Override
    public void onComplete() {

    }
}
