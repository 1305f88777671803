package cc.velnomex.kymeditation.rxs.observers;

import cc.velnomex.kymeditation.utils.LogUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Subclasses override the callbacks they need; an error is only logged.
 */
public abstract class MyObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("MyObserver onError : " + e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
