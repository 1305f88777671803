/*
 * Asks the server whether a user is banned from commenting and reports the answer through
 * OnGetUserStatusCallBack. An empty user id is answered at once with false and no request.
 * Otherwise the status request is subscribed to, and the ban flag from the response entity goes to
 * the callback.
 */
package cc.velnomex.kymeditation.business.community.helpr;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.network.ApiTransformer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.apache.commons.lang3.StringUtils;

public class CommentHelper {

    public interface OnGetUserStatusCallBack {
        void onResult(boolean isForbid);
    }

    /**
     * 检查用户的禁言状态
     *
     * @param userId
     * @param callBack
     */
    public static void onPreForbid(String userId, final OnGetUserStatusCallBack callBack) {
        // An empty or null id short-circuits to "not banned" synchronously, before any network
        // call.
        if (StringUtils.isEmpty(userId)) {
            if (callBack != null) {
                callBack.onResult(false);
            }
            return;
        }

        ApiTransformer.getUserStatus(userId, Result.class)
                .subscribe(new Observer<BaseEntity<Result>>() {
                    // The Disposable is not kept, so this helper has no handle to cancel the
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<Result> result) {
                        // The callback fires only here. On error, or when no value is emitted, the
                        // caller never hears back, so callers should not wait on it.
                        if (result != null) {
                            boolean isForbit = result.getEntity().isBan();
                            if (callBack != null) {
                                callBack.onResult(isForbit);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
