/*
 * Connects a MakeFriendActivity to two network calls: fetching the match-home configuration and
 * switching the user's match status. Each call subscribes a KYBaseObserver to an ApiTransformer
 * stream. Successful results go either back to the activity's onRequestMatchDetailSuccess or into
 * a short toast. Errors become a toast only when the observer passes showMsg. The activity
 * reference is the only state, set at construction and replaceable through init.
 */
package cc.velnomex.kymeditation.business.msg.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.other.MatchDetail;
import cc.velnomex.kymeditation.business.msg.ui.MakeFriendActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FriendsPresenter {
    /**
     * requestMatchDetail calls back into this reference when the response arrives, so it must
     * point at a live activity by then.
     */
    private MakeFriendActivity makeFriendActivity;


    private FriendsPresenter(MakeFriendActivity activity) {
        this.makeFriendActivity = activity;
    }

    /**
     * Builds a new presenter on every call instead of sharing one, so each caller owns its own
     * instance.
     */
    public static FriendsPresenter getInstance(MakeFriendActivity activity) {
        return new FriendsPresenter(activity);
    }

    public void init(MakeFriendActivity activity) {
        makeFriendActivity = activity;
    }


    /**
     * 交友首页配置
     */
    public void requestMatchDetail() {
        ApiTransformer.getMatchDetail(MatchDetail.class)
                .subscribe(new KYBaseObserver<BaseEntity<MatchDetail>>() {
                    @Override
                    public void onNext(BaseEntity<MatchDetail> moodBaseEntity) {
                        // A null envelope is dropped silently. A non-null envelope is forwarded
                        // even when its entity is null, and the activity checks for that itself.
                        if (moodBaseEntity != null) {
                            MatchDetail matchDetail = moodBaseEntity.getEntity();
                            makeFriendActivity.onRequestMatchDetailSuccess(matchDetail);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean showMsg) {
                        if (showMsg) {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 切换交友状态
     */
    public void switchMatchStatus(final boolean isChatMode) {
        // Encodes the flag as the string the request carries: true gives "1", false gives "0".
        String status = isChatMode ? "1" : "0";
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        ApiTransformer.switchMatchStatus(params, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> baseEntity) {
                        if (baseEntity != null) {
                            // The confirmation text comes from the captured isChatMode, the
                            // requested state, not from anything read out of the response.
                            ToastUtils.showShort(isChatMode ? "您开启了匹配功能～" : "您已关闭匹配功能～");
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean showMsg) {
                        if (showMsg) {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }
                });
    }

}
