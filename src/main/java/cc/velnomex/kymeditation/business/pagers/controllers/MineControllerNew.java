/*
 * Handles user actions on the Mine page: it opens the account, order, collection, exam, personal,
 * feedback and subject screens, and loads the current user's profile. onToAccount, onToCommunity,
 * onToCollection and onToExam subscribe to LoginManager.hasLogin and navigate in onNext.
 * onToConsult, onToHelpFeedback and onToSubject navigate directly, and onToPersonal checks
 * UserCache synchronously instead. onReQuestInfo fetches the user home data and passes it to
 * onRequestUserInfoSuccess, which caches it as a PubUser before updating the pager. Every
 * navigation method returns early when it is given a null activity.
 */
package cc.velnomex.kymeditation.business.pagers.controllers;

import android.app.Activity;

import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.LoginManager;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.business.pagers.MinePagerNew;
import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.BeanTransUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Mine页面的控制器
 *
 */
public class MineControllerNew {

    /**
     * May be null; every pager call in this class is guarded by a null check.
     */
    private MinePagerNew minePagerNew;

    private MineControllerNew(MinePagerNew mpn) {
        this.minePagerNew = mpn;
    }

    // 创建实例 ============================================================================================================================ start
    public static MineControllerNew newInstance(MinePagerNew mpn) {
        return new MineControllerNew(mpn);
    }
    // 创建实例 ============================================================================================================================ end

    public void onRequestBannerData() {
    }

    // 处理页面跳转 ============================================================================================================================ start

    public void onToAccount(final HomeActivity homeActivity) {
        if (homeActivity == null) return;
        // The emitted Boolean is not inspected, so any onNext opens the account screen; whether
        // navigation happens depends only on whether hasLogin emits.
        LoginManager.getInstance().hasLogin(homeActivity).subscribe(new KYBaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean isLogin) {
                ActivityBridge.toAccountActivity(homeActivity);
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                // Only errors not handled centrally are shown and logged. Other failures end with
                // no feedback.
                if (callback) {
                    ToastUtils.showShort(""+e.getMessage());
                    LogUtils.e("请求失败 >> "+e.getMessage());
                }
            }
        });

    }

    public void onToConsult(HomeActivity homeActivity) {
        if (homeActivity == null) return;
        ActivityBridge.toOrderActivity(homeActivity);
    }

    /**
     * Opens the same collection screen, with the same argument 0, as onToCollection; the only
     * difference is that it accepts just a HomeActivity.
     */
    public void onToCommunity(HomeActivity homeActivity) {
        if (homeActivity == null) return;
        LoginManager.getInstance().hasLogin(homeActivity).subscribe(new KYBaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean isLogin) {
                ActivityBridge.toCollectionActivity(homeActivity,0);
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback) {
                    ToastUtils.showShort(""+e.getMessage());
                    LogUtils.e("请求失败 >> "+e.getMessage());
                }
            }
        });

    }

    /**
     * Takes any Activity, so pages other than HomeActivity can use it.
     */
    public void onToCollection(Activity homeActivity) {
        if (homeActivity == null) return;
        LoginManager.getInstance().hasLogin(homeActivity).subscribe(new KYBaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean isLogin) {
                ActivityBridge.toCollectionActivity(homeActivity,0);
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback) {
                    ToastUtils.showShort(""+e.getMessage());
                    LogUtils.e("请求失败 >> "+e.getMessage());
                }
            }
        });

    }

    public void onToExam(Activity homeActivity) {
        if (homeActivity == null) return;
        LoginManager.getInstance().hasLogin(homeActivity).subscribe(new KYBaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean isLogin) {
                ActivityBridge.toMineExamActivity(homeActivity);
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                // Unlike the other login-gated methods, a failure here is shown as a toast but not
                // logged.
                if (callback) {
                    ToastUtils.showShort("" + e.getMessage());
                }
            }
        });
    }

    public void onToPersonal(BaseActivity activity) {
        if (activity == null) return;
        // Login is read synchronously from UserCache; when the user is not logged in, the call
        // does nothing and shows no prompt.
        if (UserCache.getInstance().isLogin()) {
            // The current user id is passed to the personal screen in its String.valueOf form.
            ActivityBridge.toPersonalActivity(activity, String.valueOf(UserCache.getInstance().getCurrUserId()));
        }
    }

    public void onToHelpFeedback(Activity homeActivity) {
        if (homeActivity == null) return;
        ActivityBridge.toFeedbackActivity(homeActivity);
    }

    public void onToSubject(BaseActivity homeActivity) {
        if (homeActivity == null) return;
        // The fixed argument 41 is passed through to the subject collection screen unchanged.
        ActivityBridge.toSubjectCollectionActivity(homeActivity,41);
    }

    // MineController请求个人信息
    public void onReQuestInfo() {
        // Sends no query parameters; the response is unwrapped with getEntity rather than
        // getResult.
        ApiTransformer.getUserHome(new HashMap<String, String>(), UserInfoModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<UserInfoModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                       super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseEntity<UserInfoModel> userInfoModelBaseEntity) {
                        // A null envelope is skipped without any feedback. A null entity inside it
                        // is still passed on and is then ignored by onRequestUserInfoSuccess.
                        if (userInfoModelBaseEntity != null) {
                            UserInfoModel response = userInfoModelBaseEntity.getEntity();
                            onRequestUserInfoSuccess(response);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            // Failures here are only logged; no toast is shown to the user.
                            LogUtils.e("请求失败 >> " + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Tells the pager the request ended only when the stream completes
                        // normally.
                        if (minePagerNew != null){
                            minePagerNew.onRequestComplete();
                        }
                    }
                });
    }

    /*
     * 处理个人信息请求
     */
    public void onRequestUserInfoSuccess(UserInfoModel info) {
        // A null model changes neither the cache nor the pager.
        if (info == null) return;
        // 缓存用户信息
        PubUser userModel = BeanTransUtils.toPubUserModel(info);
        // The cache is updated before the pager, so anything that reads UserCache while
        // updateUserInfo runs already sees the new user.
        UserCache.getInstance().cacheLoginUser(userModel);
        if (minePagerNew != null) {
            minePagerNew.updateUserInfo(info);
        }
    }

    // 处理页面跳转 ============================================================================================================================ end
}
