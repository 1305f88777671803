/*
 * Sends match requests on behalf of a MatchActivity and tells the server when a match succeeds.
 * doMatch packs the location and filter values into a map and posts it under the given action. It
 * passes the MatchResult back to the activity's onMatchCheck, or any error to its onMatchError.
 * init must be called to attach that activity; results are dropped while it is null, and match
 * results are also dropped once it is destroyed. notifyMatchSuccess reports a completed match
 * together with its filters, and requestUserInfo fetches a public profile.
 */
package cc.velnomex.kymeditation.business.chats.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.MatchResult;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.chat.Filters;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.chats.MatchActivity;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 匹配Presenter
 */
public class MatchPresenter  {
    /**
     * Receiver of match results and errors; null until init.
     */
    private MatchActivity matchActivity;

    public void init(MatchActivity activity) {
        matchActivity = activity;
    }

    /**
     * 匹配
     */
    public void doMatch(final String action, String lat, String lon, String sex, String ageStart, String ageEnd, String type, String index) {
        // lat and lon are added only as a pair, and only when both are non-empty. The other values
        // go in as given; a null one is left out of the JSON body.
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lon)) {
            params.put("lat", lat);
            params.put("lon", lon);
        }
        params.put("page_index", index);
        params.put("sex", sex);
        params.put("age_begin", ageStart);
        params.put("age_end", ageEnd);
        params.put("type", type);
        // Only logs whether a call is in progress; the request is sent either way.
        LogUtils.e(" UserCache.getInstance().isCalling() : "+UserCache.getInstance().isCalling());
        Observable<BaseEntity<MatchResult>> observer = ApiTransformer.doChatMatch(action, params, MatchResult.class);
        observer.subscribe(new KYBaseObserver<BaseEntity<MatchResult>>() {
            @Override
            public void onNext(BaseEntity<MatchResult> entity) {
                if (entity != null) {
                    MatchResult result = entity.getEntity();
                    // Results that arrive after the activity is destroyed are dropped, so the
                    // closed screen is never updated.
                    if (matchActivity != null && !matchActivity.isDestroyed()) matchActivity.onMatchCheck(result);
                }
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                // Unlike the success path, errors are forwarded together with the callback flag
                // and without a destroyed check.
                if (matchActivity != null ) matchActivity.onMatchError(throwable,callback);
            }
        });
    }

    /**
     * An empty uid returns early; only errors not handled centrally are toasted.
     */
    public void requestUserInfo(String uid) {
        if (StringUtils.isEmpty(uid)) return;
        Observable<BaseEntity<PubUser>> observer =  ApiTransformer.getBaseUserInfo(uid, PubUser.class);
        observer.subscribe(new KYBaseObserver<BaseEntity<PubUser>>() {
            @Override
            public void onNext(BaseEntity<PubUser> entity) {
                if (entity != null) {
                    PubUser userInfoModel = entity.getEntity();
                }
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                if (callback) {
                    ToastUtils.showShort("" + throwable.getMessage());
                }
            }
        });
    }

    /**
     * 匹配成功通知服务器
     */
    public void notifyMatchSuccess(String id, String us, String uid, String source, Filters hint) {
        // type takes us, user_id takes uid and match_time takes source, while chat_time is sent as
        // "0" here. filters holds the Filters object itself, which is why the map is typed Object.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", us);
        params.put("user_id", uid);
        params.put("chat_time", "0");
        params.put("match_time", source);
        params.put("filters", hint);
        Observable<BaseEntity<Result>> observer =  ApiTransformer.notifyMatchSuccess(params, Result.class);
        // Success is only logged; only errors not handled centrally are toasted.
        observer.subscribe(new KYBaseObserver<BaseEntity<Result>>() {
            @Override
            public void onNext(BaseEntity<Result> entity) {
                if (entity != null) {
                    LogUtils.e("通知匹配成功");
                }
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                if (callback) {
                    ToastUtils.showShort("" + throwable.getMessage());
                }
            }
        });
    }
}
