/*
 * Links a third-party sign-in to the user's account on the server and loads which accounts are
 * bound, reporting results to the security screen given at creation. onThirdLoginSuccess first
 * records the login type in UserCache, then dispatches on the platform string. For WeChat it posts
 * openid, unionid and nickname to the bind endpoint and hands a non-null LoginResult to the screen
 * with type "0". onGetBindStatus fetches the bind status and passes a non-null one to the same
 * screen. Each callback into the screen first checks that the screen reference is not null.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.other.BindStatus;
import cc.velnomex.kymeditation.bean.profile.LoginResult;
import cc.velnomex.kymeditation.business.profile.SecurityActivity;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.QQInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ThirdInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.WBInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.WXInfoEntity;
import cc.velnomex.kymeditation.enmus.LoginType;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 安全 Presenter
 */
public class SecurityPresenter {

    /**
     * Screen that receives every result; it may be null, and each callback checks before using it.
     */
    private SecurityActivity securityActivity;

    private SecurityPresenter(SecurityActivity securityActivity) {
        this.securityActivity = securityActivity;
    }

    /**
     * Builds a new presenter on every call rather than sharing one, so each screen gets its own.
     */
    public static SecurityPresenter getInstance(SecurityActivity securityActivity) {
        return new SecurityPresenter(securityActivity);
    }

    /**
     * The match is exact and case-sensitive; any other platform string leaves the login type and
     * cache unchanged, and a null platform throws from the string switch. The login type is set
     * before any bind request starts.
     */
    public void onThirdLoginSuccess(ThirdInfoEntity thirdInfo) {
        switch (thirdInfo.getPlatform()) {
            case "QQ":
                UserCache.getInstance().setLoginType(LoginType.QQ);
                doThirdBindServerQQ(thirdInfo.getQqInfo());
                break;
            case "WECHAT":
                UserCache.getInstance().setLoginType(LoginType.WX);
                WXInfoEntity wxInfo = thirdInfo.getWxInfo();
                doThirdBindServerWX(wxInfo);
                // WeChat info is cached whatever the bind's outcome, since nothing here waits on
                // or checks the request's result.
                UserCache.getInstance().cacheWxInfoEntity(wxInfo);
                break;
            case "WEIBO":
                UserCache.getInstance().setLoginType(LoginType.WB);
                doThirdBindServerWB(thirdInfo.getWbInfo());
                break;
        }
    }

    private void doThirdBindServerQQ(QQInfoEntity qqInfo) {

    }

    /**
     * With null info no request is sent and the screen hears nothing.
     */
    private void doThirdBindServerWX(WXInfoEntity wxInfo) {
        if (null == wxInfo)
            return;

        String openId = wxInfo.getOpenid();
        String unionId = wxInfo.getUnionid();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("openid", openId);
        paramsMap.put("unionid", unionId);
        // The literal "0" sent here is the same value handed to the screen on success.
        paramsMap.put("type", "0");
        paramsMap.put("nickname", wxInfo.getNickname());
        ApiTransformer.doThirdBind(paramsMap, LoginResult.class)
                .subscribe(new KYBaseObserver<BaseEntity<LoginResult>>() {
                    @Override
                    public void onNext(BaseEntity<LoginResult> entity) {
                        if (null != entity) {
                            // A null response is dropped without notifying the screen.
                            onBindWxSuccess(entity);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        // Only failures not handled centrally reach the user. Any other error ends
                        // here silently.
                        if (callback) {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Unwraps the response; when it carries no LoginResult, the screen is not told.
     */
    private void onBindWxSuccess(BaseEntity<LoginResult> entity) {
        LoginResult loginResult = entity.getEntity();
        if (null != loginResult) {
            LogUtils.e("entity.toString() >> " + loginResult.toString());
            if (null != securityActivity)
                securityActivity.onThirdBindSuccess(loginResult, "0");
        }
    }

    private void doThirdBindServerWB(WBInfoEntity wbInfo) {

    }

    /**
     * Errors are shown as a toast and completion is ignored. The activity hears only about a non-null status.
     */
    public void onGetBindStatus() {
        // A plain Observer is used here, so every error reaches onError, with no callback flag
        // like the bind path has.
        ApiTransformer.getBindStatus(BindStatus.class)
                .subscribe(new Observer<BaseEntity<BindStatus>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<BindStatus> entity) {
                        if (null != entity) {
                            BindStatus status = entity.getEntity();
                            // The status may be null here; onGetBindStatusSuccess filters that
                            // case out.
                            onGetBindStatusSuccess(status);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error's message is shown, with no filtering of centrally handled
                        // errors.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onGetBindStatusSuccess(BindStatus bindStatus) {
        if (null != bindStatus && null != securityActivity) {
            securityActivity.onGetBindStatusSuccess(bindStatus);
        }
    }
}
