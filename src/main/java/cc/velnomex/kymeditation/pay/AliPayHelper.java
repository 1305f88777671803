/*
 * Wraps a payment call for an activity as an RxJava Observable. A helper is made per activity
 * through the static factory, and aliPay builds a stream whose work runs on the io scheduler and
 * whose results arrive on the Android main thread.
 */
package cc.velnomex.kymeditation.pay;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AliPayHelper {

    private final AppCompatActivity mActivity;

    /**
     * Private, so instances come only from newInstance; the activity reference is held for the
     * helper's whole lifetime.
     */
    private AliPayHelper(AppCompatActivity activity) {
        mActivity = activity;
    }

    public static AliPayHelper newInstance(AppCompatActivity activity) {
        return new AliPayHelper(activity);
    }

    /**
     * 阿里支付
     *
     * @param orderInfo 阿里支付的 orderString
     * @return 在 io 线程订阅、主线程回调的 Observable
     */
    public Observable<Map<String, String>> aliPay(String orderInfo) {
        return Observable
                // 支付未接入，这里不会发出任何结果
                .create((ObservableOnSubscribe<Map<String, String>>) e -> {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
