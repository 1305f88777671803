/*
 * Base RxJava observer that checks connectivity when a subscription starts and sorts errors before
 * subclasses see them. onError first runs onHandleException; HTTP errors, unknown-host errors and
 * KYException codes 700 or 6001 count as handled, and onHandleError then receives callback=false.
 * Any other error reaches onHandleError with callback=true. Subclasses supply onNext and
 * onHandleError.
 */
package cc.velnomex.kymeditation.rxs.observers;

import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.exception.KYException;
import cc.velnomex.kymeditation.network.ApiHelper;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.NetworkUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public abstract class KYBaseObserver<T> implements Observer<T> {
    public KYBaseObserver() {
    }

    public void onSubscribe(Disposable d) {
        // Without a network the subscription is dropped right away
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showShort("似乎已经断开与互联网的连接～");
            d.dispose();
            // The disposed stream sends no terminal event, so calling onComplete here gives
            // subclasses that override it an end signal.
            this.onComplete();
        }

    }

    public abstract void onNext(T value);

    public abstract void onHandleError(Throwable e, boolean callback);

    public void onComplete() {
    }

    public void onError(Throwable e) {
        // callback is true only when onHandleException did not handle the error; for example, a
        // 404 HttpException returns true there, so callback is false.
        boolean callback = !this.onHandleException(e);
        this.onHandleError(e, callback);
    }

    /**
     * Returns true when the error was handled here.
     */
    private boolean onHandleException(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Only a 403 starts the time-difference check. Any other HTTP code is still reported
            // as handled, without further action.
            if (httpException.code() == 403) {
                ApiHelper.getInstance().onCheckTimeDiff();
            }

            return true;
        } else if (e instanceof UnknownHostException) {
            LogUtils.e("" + ((UnknownHostException) e).getMessage());
            // The toast appears only when the device really has no network, not for every
            // unresolved host.
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.showShort("似乎已经断开与互联网的连接～");
            }

            return true;
        } else {
            if (e instanceof KYException) {
                KYException ex = (KYException) e;
                int errorCode = ex.getCode();
                // Codes 700 and 6001 post a login event; onError then calls onHandleError with
                // false.
                if (errorCode == 700 || errorCode == 6001) {
                    EventBus.getDefault().post(new Event.ToLoginAct());
                    return true;
                }
            }

            return false;
        }
    }
}
