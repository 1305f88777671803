/*
 * Handles a social login result. On success it stores the returned info on loginPre and in
 * UserCache, sets the login type to WX and passes the WX part to loginPre.doThirdLoginServerWX. On
 * error it logs the message and shows a short toast.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback.SocialLoginCallback;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ThirdInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.WXInfoEntity;
import cc.velnomex.kymeditation.enmus.LoginType;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import org.apache.commons.lang3.StringUtils;

class WXLoginCallback implements SocialLoginCallback {
    final  LoginPre   loginPre;

    WXLoginCallback(LoginPre loginPre) {
        this.loginPre = loginPre;
    }

    @Override
    public void loginSuccess(ThirdInfoEntity info) {
        loginPre.thirdInfoEntity = info;
        LogUtils.e("info.toString() >> " + info.toString());
        UserCache.getInstance().setThirdInfoEntity(info);
        WXInfoEntity wxInfoEntity = info.getWxInfo();
        UserCache.getInstance().setLoginType(LoginType.WX);
        loginPre.doThirdLoginServerWX(wxInfoEntity);
        // The WX entity is cached only after doThirdLoginServerWX has been called with it.
        UserCache.getInstance().cacheWxInfoEntity(wxInfoEntity);

    }



    @Override
    public void socialError(String msg) {
        LogUtils.e("msg" + msg);
        // StringUtils.isEmpty treats null and empty the same, so either one shows the fixed
        // fallback text instead of an empty toast.
        ToastUtils.showShort(StringUtils.isEmpty(msg) ? "登录失败" : msg);
    }
}
