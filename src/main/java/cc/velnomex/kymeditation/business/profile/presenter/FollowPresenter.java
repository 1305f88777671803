/*
 * Loads pages of a follows list into FollowsActivity, and follows or unfollows users from it. init
 * sets the activity that every success callback targets. requestFollows and onFollow use a plain
 * Observer and only log errors. onUnFollow uses KYBaseObserver and toasts flagged errors, so the
 * three differ in what a failure shows.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.users.FansModel;
import cc.velnomex.kymeditation.business.profile.FollowsActivity;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowPresenter {

    private FollowsActivity followsActivity;

    public void init(FollowsActivity followsActivity) {

        this.followsActivity = followsActivity;

    }

    /**
     * When type is 37, paramData is sent as user_id; otherwise only offset is sent. For example,
     * type 37 with "12" and offset 20 gives user_id="12" and offset="20".
     */
    public void requestFollows(int type, boolean isRefresh, String paramData, int offset) {

        Map<String, String> map = new HashMap<>();

        if (type == 37) {
            map.put("user_id", paramData);
        }

        map.put("offset", String.valueOf(offset));

        ApiTransformer.getFollowsList(map, FansModel.class)
                .subscribe(new Observer<BaseEntity<FansModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity<FansModel> entity) {

                        // A null entity gives no callback. Otherwise the page list and the
                        // unchanged isRefresh flag go to the activity.
                        if (entity != null) {
                            FansModel fansModel = entity.getEntity();

                            List<UserBean> followList = fansModel.getList();
                            followsActivity.onRequestDataFinish(isRefresh, followList);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The error is only logged, and the activity receives no callback on
                        // failure.
                        LogUtils.e("" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public void onFollow(UserBean user, int position) {

        // Failures here are only logged. onUnFollow, which uses KYBaseObserver, toasts errors not
        // handled centrally instead.
        ApiTransformer.starOther("" + user.getId(), String.class)
                .subscribe(new Observer<BaseEntity<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<String> entity) {

                        // Any onNext counts as success. The same user and position are passed
                        // back, so the activity can update that row.
                        if (followsActivity != null) {
                            followsActivity.onFollowSuccess(user, position);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        LogUtils.e(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public void onUnFollow(UserBean user, int position) {

        // Same id formatting as onFollow, against the unstarOther endpoint.
        ApiTransformer.unstarOther("" + user.getId(), String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {

                    @Override
                    public void onNext(BaseEntity<String> entity) {

                        // Success is reported whatever the entity holds.
                        if (followsActivity != null) {
                            followsActivity.onUnFollowSuccess(user, position);
                        }

                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Only errors not handled centrally show a toast. Other failures are silent
                        // here.
                        if (callback) {

                            ToastUtils.showShort("" + e.getMessage());

                        }
                    }
                });
    }
}
