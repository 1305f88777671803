/*
 * Loads pages of a friends list into FriendsActivity and unfollows a friend. init must set the
 * activity first. Paging sends only an offset, and passes the list and the refresh flag back.
 * Unfollowing clears the user's star field itself, then asks the activity to redraw that position.
 * Errors on either path are only logged.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.users.FansModel;
import cc.velnomex.kymeditation.business.profile.FriendsActivity;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好友列表
 */
public class FriendsPresenter {

    private FriendsActivity friendsActivity;

    public void init(FriendsActivity friendsActivity) {

        this.friendsActivity = friendsActivity;

    }

    public void requestData(boolean isRefresh, int offset) {

        Map<String, String> map = new HashMap<>();
        // Only offset is sent; unlike the fans and follows lists, there is no user_id parameter.
        map.put("offset", String.valueOf(offset));

        ApiTransformer.getFriendsList(map, FansModel.class)
                .subscribe(new Observer<BaseEntity<FansModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity<FansModel> entity) {

                        // A null entity produces no callback. Otherwise the list and the unchanged
                        // isRefresh flag go to the activity.
                        if (entity != null) {
                            FansModel fansModel = entity.getEntity();

                            List<UserBean> friendsList = fansModel.getList();
                            friendsActivity.onRequestDataFinish(isRefresh, friendsList);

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


    public void onUnFollow(UserBean user, int position) {

        ApiTransformer.unstarOther("" + user.getId(), String.class)
                .subscribe(new Observer<BaseEntity<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<String> entity) {

                        LogUtils.e("取消关注成功～");

                        // The user is changed only when an activity is set. The UserBean is marked
                        // not starred first, so the redraw of that position shows the new state.
                        if (friendsActivity != null) {

                            user.setIs_stars(0);
                            friendsActivity.notifyItemChange(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failures are only logged, and the row keeps its starred state.
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }



}
