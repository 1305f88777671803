/*
 * Loads pages of a fans list into FansActivity, and follows or unfollows a user from that list.
 * init must set the activity first. Each request builds its parameters and subscribes through
 * KYBaseObserver. On success it passes the caller's user and position back, so the activity can
 * update that row. Errors reach the user only when the observer flags them for callback.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.users.FansModel;
import cc.velnomex.kymeditation.business.profile.FansActivity;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansPresenter {
    private FansActivity fansActivity;

    public void init(FansActivity fansActivity) {

        this.fansActivity = fansActivity;

    }

    /**
     * When type is 35, paramData is sent as user_id; for any other type only offset is sent. For
     * example, type 35 with paramData "7" and offset 0 gives user_id="7" and offset="0".
     */
    public void requestFansList(int type, boolean isRefresh, String paramData, int offset) {

        Map<String, String> map = new HashMap<>();

        if (type == 35) {
            map.put("user_id", paramData);
        }

        map.put("offset", String.valueOf(offset));

        ApiTransformer.getFansList(map, FansModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<FansModel>>() {

                    @Override
                    public void onNext(BaseEntity<FansModel> entity) {

                        // The activity receives the page's list together with the unchanged
                        // isRefresh flag. A null entity produces no callback.
                        if (entity != null) {
                            FansModel fansModel = entity.getEntity();

                            List<UserBean> fansList = fansModel.getList();
                            fansActivity.onRequestDataFinish(isRefresh, fansList);

                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Only errors not handled centrally reach the activity. Other error kinds
                        // produce no callback from this presenter.
                        if (callback) {

                            if (fansActivity != null) {

                                // Prefixing "" turns a null message into the text "null" for the
                                // log.
                                LogUtils.e("" + e.getMessage());
                                fansActivity.onRequestError();
                            }

                        }
                    }
                });

    }


    /**
     * Sends the user's id as a string. On success the same user and position go back to the
     * activity.
     */
    public void onFollow(UserBean user, int position) {

        ApiTransformer.starOther("" + user.getId(), String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {

                    @Override
                    public void onNext(BaseEntity<String> entity) {

                        // Any onNext counts as a successful follow, whatever the entity contains.
                        LogUtils.e("关注成功～");
                        if (fansActivity != null) {
                            fansActivity.onFollowSuccess(user, position);
                        }

                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Only errors not handled centrally show a toast. Other failures are silent
                        // here.
                        if (callback) {
                            // Concatenating with "" means a null message shows as "null" in the
                            // toast.
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });

    }


    /**
     * This mirrors onFollow: a success callback on any onNext, and a toast only for errors not
     * handled centrally.
     */
    public void onUnFollow(UserBean user, int position) {

        // Uses the unstarOther endpoint, with the same id formatting as onFollow.
        ApiTransformer.unstarOther("" + user.getId(), String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {

                    @Override
                    public void onNext(BaseEntity<String> entity) {

                        LogUtils.e("取消关注成功～");

                        if (fansActivity != null) {
                            fansActivity.onUnFollowSuccess(user, position);
                        }

                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });

    }
}
