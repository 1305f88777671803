/*
 * Adapts an RxJava request to a NetControl.TaskListener. Subscribing hands over the Disposable and
 * starts loading when showLoading is set; each item is checked and ends in netSuccess or the error
 * path, and errors end in netError. A BaseBean reply whose status is not "success" goes to
 * onError(null). onError reads an error message and code left in shared preferences under "err"
 * and "err_code", reacts to them, then clears both keys. The failed flag keeps the stream's final
 * onComplete from also reporting success.
 */
package cc.velnomex.kymeditation.fennotra.http;

import android.app.Activity;
import android.text.TextUtils;

import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.enums.EErrCode;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.utils.NetworkUtils;

import com.lljjcoder.style.citylist.Toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * @desc : 网络请求结果的基础处理
 */
public class BaseNetObserver<T> implements Observer<T> {

    private final NetControl.TaskListener<T> listener;
    private boolean showLoading = true;
    private final int MIN_DELAY_TIME = 600;  // 两次提示间隔不能少于600ms
    /**
     * Time of this observer's last "not connected" toast. Because it starts at 0 the first toast
     * always shows: an error at 10000 ms passes since 10000 − 0 ≥ 600, and a second one at 10400
     * ms is skipped.
     */
    private long lastClickTime;
    private boolean failed;

    public BaseNetObserver(NetControl.TaskListener<T> listener) {
        this.listener = listener;
    }

    public BaseNetObserver(NetControl.TaskListener<T> listener, boolean showLoading) {
        this.listener = listener;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Without a listener whose context is non-null, the Disposable is not handed over and no
        // loading starts.
        if (listener != null && listener.getCxt() != null) {
            if (showLoading)
                listener.netStart(d);
            listener.setDisposable(d);
        }
    }

    @Override
    public void onNext(T jsonElement) {
        if (jsonElement != null && jsonElement instanceof BaseBean) {
            if (TextUtils.equals(((BaseBean) jsonElement).getStatus(), "success")) {
                onComplete(jsonElement);
            } else {
                // With null, only stored error details can be shown. If none were stored nothing
                // is toasted, but failed is still set and netError still runs.
                onError(null);
            }
        } else {
            onComplete(jsonElement);
        }
    }

    @Override
    public void onError(Throwable e) {
        failed = true;

        try {
            String errMsg = SPreferencesUtils.getString("err");
            String errCode = SPreferencesUtils.getString("err_code");
            // 判断有异常码
            if (!TextUtils.isEmpty(errMsg) && !TextUtils.isEmpty(errCode)) {
                // Both preference values must be non-empty. A message without a code, or the
                // reverse, falls through to the generic exception handling.
                isErr(errMsg, errCode);
            } else {
                // 处理未知异常
                if (e != null) {
                    if (NetworkUtils.isConnected()) {
                        ToastUtils.showLongToast(listener.getCxt(), e.getMessage());
                    } else {
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastClickTime >= MIN_DELAY_TIME) {
                            // 此处添加事件
                            lastClickTime = currentTime;
                            ToastUtils.showShortToast(listener.getCxt(), "网络未连接～");
                        }
                    }
                    e.printStackTrace();
                    JLog.d("onErrorMsg:" + e.getStackTrace());
                }
            }

            // Cleared after handling so that details stored for this failure are not reused by a
            // later one.
            SPreferencesUtils.removeByKey("err");
            SPreferencesUtils.removeByKey("err_code");

        } catch (Exception ee) {
            ee.printStackTrace();
        }
        // Outside the try, so the listener hears of the error even when the handling above throws.
        if (listener != null) {
            listener.netError();
        }
    }

    /**
     * 提示错误信息
     *
     * @param errMsg
     * @param errCode
     */
    private void isErr(String errMsg, String errCode) {
        // Codes 700 and 6001, the message 登录状态不存在 and any message containing 已失效 log the user out
        // and open the login screen. Messages mentioning 等待审核 or 删除, or code 1100, finish the
        // screen after 1.6 s. The caller passes non-empty values, because contains and equals are
        // called on them directly.
        if (TextUtils.equals(errCode, "700") || TextUtils.equals(errCode, "6001")) {

            UserCache.getInstance().logout();
            ActivityBridge.toLoginActivity(listener.getCxt(), 1);

        } else if (TextUtils.equals("登录状态不存在", errMsg)) {
            UserCache.getInstance().logout();
            ActivityBridge.toLoginActivity(listener.getCxt(), 1);
        } else if (errMsg.contains("已失效")) {
            UserCache.getInstance().logout();
            ActivityBridge.toLoginActivity(listener.getCxt(), 1);
        } else if (errMsg.contains("等待审核") || errMsg.contains("删除") || errCode.equals("1100")) {
            try {
                Observable.timer(1600, TimeUnit.MILLISECONDS)
                        .compose(CUtils.schedulersTransformer)
                        .subscribe(tick -> {
                            ((Activity) listener.getCxt()).finish();
                        });
            } catch (Exception e) {
            }
        }
        // Runs after whichever branch above was taken, so even a logout redirect still shows the
        // message as a toast.
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtils.showShortToast(listener.getCxt(), errMsg);

            JLog.d("errCode>>>" + errCode);
            // The UN_TOPIC, UN_ARTICLE and BLACK codes close the screen after 2 s, but only when
            // the context is an Activity.
            if (TextUtils.equals(EErrCode.UN_TOPIC.getKey(), errCode) || TextUtils.equals(EErrCode.UN_ARTICLE.getKey(), errCode) || TextUtils.equals(EErrCode.BLACK.getKey(), errCode)) {
                if (listener.getCxt() instanceof Activity) {
                    Observable.timer(2, TimeUnit.SECONDS)
                            .compose(CUtils.schedulersTransformer)
                            .subscribe(tick -> {
                                try {
                                    ((Activity) listener.getCxt()).finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                }
            }
        }
    }

    /**
     * Called from onNext on success. It ignores the value and does not check failed.
     */
    public void onComplete(T jsonElement) {
        if (listener != null && listener.getCxt() != null)
            listener.netSuccess();
    }

    @Override
    public void onComplete() {
        if (!failed && listener != null && listener.getCxt() != null)
            listener.netSuccess();
    }

}
