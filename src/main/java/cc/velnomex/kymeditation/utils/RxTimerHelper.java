/*
 * One-shot delay timers, in seconds or milliseconds, that call back on the main thread. Each
 * instance holds at most one pending timer, and getInstance returns a new instance each call.
 */
package cc.velnomex.kymeditation.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 说明：用rxjava代替timer
 */

public class RxTimerHelper {
    private RxTimerHelper() {
    }

    private Disposable disposable;

    public static RxTimerHelper getInstance() {
        return new RxTimerHelper();
    }

    /**
     * @param delay   延迟 秒
     * @param onNext  到时回调
     */
    public void scheduleOnce(long delay, Consumer<Long> onNext) {
        // Cancelling first means rescheduling replaces the pending callback, so the earlier one
        // never fires.
        cancel();
        disposable = Observable.timer(delay, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }

    /**
     * @param delay   延迟 毫秒
     * @param onNext  到时回调
     */
    public void scheduleOnceMillions(long delay, Consumer<Long> onNext) {
        cancel();
        // Same as scheduleOnce except the delay is in milliseconds; onNext receives the single
        // value 0L.
        disposable = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }

    public void cancel() {
        // Does nothing when no timer was scheduled or when it has already fired or been cancelled.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();

    }
}
