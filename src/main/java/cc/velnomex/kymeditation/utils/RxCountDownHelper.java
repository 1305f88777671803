/*
 * Wraps one RxJava counting subscription so a screen can run numbered ticks on the main thread and
 * stop them later. getInstance returns a new helper each call, so dispose must be called on the
 * same instance that started countDown.
 */
package cc.velnomex.kymeditation.utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RxCountDownHelper {
    private Disposable disposable;
    private RxCountDownHelper() {
    }
    public static RxCountDownHelper getInstance() {
        return new RxCountDownHelper();
    }

    /**
     * 使用rxjava 从 0 开始计数，共 count 个数字 (0, 1, 2 ... count - 1)，1 秒后开始
     *
     * @param count           总共计数的数字
     * @param delayStartCount 每次计数的间隔（秒）
     * @param consumer        数字接收处理回调
     * @param action          完成回调
     */
    public void countDown(long count, long delayStartCount, Consumer<Long> consumer, Action action) {
        // Emits count values from 0, the first after 1 second and then one every delayStartCount
        // seconds. With count 3 and period 1, it gives 0, 1, 2 at 1s, 2s, 3s, then runs action.
        disposable = Flowable.intervalRange(0, count, 1, delayStartCount, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(consumer)
                .doOnComplete(action)
                .subscribe();
    }

    public void dispose() {
        // Does nothing before countDown has run or once the subscription is already disposed.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
