/*
 * Connects a CallActivity to the server calls a call screen needs: it loads the peer's profile,
 * reports a match, sends a score for the match, opens a question dialog, and checks whether a user
 * has questions set. init stores the activity that receives results. Result handlers skip that
 * activity while it is null, but onShowQuestionDialog reads it directly, so init must come first.
 * Most requests are started and left to a KYBaseObserver. hasSetQuestion instead returns an
 * Observable<Boolean> that starts a new lookup for each subscriber, and onLoadSuccess reduces the
 * returned page to that flag.
 */
package cc.velnomex.kymeditation.business.chats.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.friends.Question;
import cc.velnomex.kymeditation.bean.friends.QuestionPage;
import cc.velnomex.kymeditation.bottomsheets.CheckQuestionDialogFragment;
import cc.velnomex.kymeditation.business.chats.CallActivity;
import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 通话Presenter
 */
public class CallPresenter {
    /**
     * Receiver of results, null until init; the result handlers check it before use.
     */
    private CallActivity callActivity;
    /**
     * Last profile loaded by requestUserInfo, replaced on each successful response.
     */
    private UserInfoModel mUserInfoModel;

    public void init(CallActivity activity) {
        callActivity = activity;
    }

    /**
     * An empty uid returns without a request. On success the entity is kept even when callActivity
     * is null; only errors not handled centrally are toasted.
     */
    public void requestUserInfo(String uid) {
        if (StringUtils.isEmpty(uid)) return;
        Observable<BaseEntity<UserInfoModel>> observer =  ApiTransformer.getBaseUserInfo(uid, UserInfoModel.class);
        observer.subscribe(new KYBaseObserver<BaseEntity<UserInfoModel>>() {
            @Override
            public void onNext(BaseEntity<UserInfoModel> entity) {
                if (entity != null) {
                    mUserInfoModel = entity.getEntity();
                    if (callActivity != null) {
                        callActivity.onRequestUserInfoSuccess(mUserInfoModel);
                    }
                }
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                if (callback) {
                    // The empty-string prefix turns a null message into the text "null" instead of
                    // handing null to the toast.
                    ToastUtils.showShort("" + throwable.getMessage());
                }
            }
        });
    }

    /**
     * Null params are ignored. Success is only logged, and only errors not handled centrally reach
     * the user.
     */
    public void onMatchSuccess(Map<String, Object> params) {
        if (params == null) return;
        Observable<BaseEntity<Result>> observer =  ApiTransformer.notifyMatchSuccess(params, Result.class);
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

    /**
     * Opens the question dialog for name in read-only mode: answering is disabled and the send
     * callback does nothing. The fragment manager comes from callActivity, so init must have run.
     * The class's simple name is used as the fragment tag.
     */
    public void onShowQuestionDialog(String name) {
        CheckQuestionDialogFragment
                .newInstance(name)
                .isAnswerEnable(false)
                .setOnAnswerSendCallback((answer, uids) -> {
                })
                .show(callActivity.getSupportFragmentManager(),
                        CheckQuestionDialogFragment.class.getSimpleName());
    }

    /**
     * Sends score under the key degree for userId. Any successful response calls onScoreSuccess
     * without looking at the entity; errors are toasted only when the callback flag is set.
     */
    public void onMatchScore(String userId, String score){
        Map<String,String>  map = new HashMap<>();
        map.put("user_id",userId);
        map.put("degree",score);
        ApiTransformer.doMatchScore(map, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        if (callActivity != null) callActivity.onScoreSuccess();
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
     * 是否有设置问题
     */
    public Observable<Boolean> hasSetQuestion(String uid) {
        // Never emits an error. A failed lookup toasts, handled centrally or not, then yields false
        // and completes. With an empty uid, no user_id is sent.
        return Observable.create(emitter -> {
            // The map is built inside the create block, so each subscriber triggers its own
            // request.
            Map<String, String> paramsMap = new HashMap<>();
            if (!StringUtils.isEmpty(uid)) paramsMap.put("user_id", uid);
            Observable<BaseEntity<QuestionPage>> observer = ApiTransformer.getMatchTemplate(paramsMap, QuestionPage.class);
            // The request runs on an IO thread and the observer methods run on the main thread, so
            // the toast and the emitter calls happen there.
            observer.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new KYBaseObserver<BaseEntity<QuestionPage>>() {
                        @Override
                        public void onNext(BaseEntity<QuestionPage> entity) {
                            QuestionPage questionPage = entity.getEntity();
                            // The emitted value comes from onLoadSuccess, so a successful lookup
                            // can still yield false when the page holds no questions.
                            emitter.onNext(onLoadSuccess(questionPage));
                            emitter.onComplete();
                        }

                        @Override
                        public void onHandleError(Throwable throwable, boolean callback) {
                            ToastUtils.showShort("" + throwable.getMessage());
                            emitter.onNext(false);
                            emitter.onComplete();
                        }
                    });

        });

    }

    /**
     * True when the page reports a positive count or carries any questions; a null page gives
     * false. For example, count 0 with a two-item list gives true, count 3 with an empty list
     * gives true, and count 0 with an empty list gives false.
     */
    final boolean onLoadSuccess(QuestionPage questionPage) {
        if (questionPage == null) return false;
        List<Question> list = questionPage.getList();
        boolean count = false;
        if (questionPage.getCount() > 0 || !CollectionUtil.isEmpty(list)) {
            count = true;
        }
        return count;
    }

}
