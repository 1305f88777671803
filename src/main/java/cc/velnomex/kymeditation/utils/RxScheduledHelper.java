/*
 * Repeating millisecond timer whose ticks arrive on the main thread; each instance keeps one
 * subscription, and getInstance returns a new instance each call.
 */
package cc.velnomex.kymeditation.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 说明：毫秒级定时器，轮询的时候可以使用。
 */

public class RxScheduledHelper {
    private static final String TAG = "RxScheduledHelper";
    public static RxScheduledHelper getInstance() {
        return new RxScheduledHelper();
    }
    private Disposable disposable;
    private RxScheduledHelper() {
    }

    public void interval(long millisechond, Consumer<Long> consumer) {
        // Disposing first makes a second interval call replace the running timer instead of adding
        // another.
        dispose();
        // The first tick comes after one period, e.g. 500 gives 0 at 500 ms and 1 at 1000 ms, and
        // ticks continue until dispose.
        disposable = Observable.interval(millisechond, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    public void dispose() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();

    }
}
