/*
 * Starts WeChat sign-in and WeChat sharing through the WeChat open SDK, using the app id given to
 * the Builder. A login stores either a SocialLoginCallback or a LoginListener, sends an
 * authorization request and registers this object with the WeChatLogin singleton. The singleton
 * later delivers the user info, which is converted to WXInfoEntity and handed to whichever
 * callback is waiting; then both are cleared. processAuthError and clear drop the pending
 * callback, and clear also unregisters from the singleton. Sharing builds an image or webpage
 * message from the ShareEntity bundle and reports only whether the SDK accepted the request.
 */
package cc.velnomex.kymeditation.fennotra.utils.socialhelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.kotlin.login.data.WechatUserInfoData;
import com.kotlin.login.otherlogin.WeChatLogin;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback.SocialLoginCallback;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback.SocialShareCallback;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ShareEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ThirdInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.WXInfoEntity;

/**
 * 第三方登录与分享：按 ShareEntity 组装请求发到微信，登录发起微信授权
 */
public class SocialHelper implements WeChatLogin.WechatLoginListener {
    /**
     * 缩略图边长
     */
    private static final int THUMB_SIZE = 150;

    private final String qqAppId;
    private final String wxAppId;
    private final String wxAppSecret;
    private final String wbAppId;
    private final String wbRedirectUrl;

    /**
     * The login waiting for WeChat's answer; dropped by processAuthError and clear.
     */
    private SocialLoginCallback loginCallback;
    private LoginListener loginListener;

    /**
     * Reachable only through Builder.build; values never set on the builder stay null.
     */
    private SocialHelper(Builder builder) {
        this.qqAppId = builder.qqAppId;
        this.wxAppId = builder.wxAppId;
        this.wxAppSecret = builder.wxAppSecret;
        this.wbAppId = builder.wbAppId;
        this.wbRedirectUrl = builder.wbRedirectUrl;
    }

    /**
     * 微信请求的唯一标识：类型加时间戳
     */
    static String buildTransaction(String type) {
        // For example, type "img" at millis 123 gives "img123"; a null type gives just the millis.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 微信登录回调
     */
    public interface LoginListener {
        void onBack(WXInfoEntity data);

        void onFail(String error);
    }

    /**
     * 微信登录，结果回到 SocialLoginCallback
     */
    public void loginWX(Activity activity, SocialLoginCallback callback) {
        // Each login clears the other kind of callback, so only the most recent login request is
        // answered.
        this.loginCallback = callback;
        this.loginListener = null;
        String error = sendAuth(activity);
        if (error != null) {
            // If the request never went out, the pending callback is dropped before the error is
            // reported, so a later user-info delivery cannot reach it.
            loginCallback = null;
            if (callback != null) callback.socialError(error);
        }
    }

    /**
     * 微信登录，结果回到 LoginListener
     */
    public void loginWX(Activity activity, LoginListener listener) {
        this.loginListener = listener;
        this.loginCallback = null;
        String error = sendAuth(activity);
        if (error != null) {
            loginListener = null;
            if (listener != null) listener.onFail(error);
        }
    }

    /**
     * Asks WeChat for an authorization code; answers the reason when the request can't go out.
     */
    private String sendAuth(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxAppId, true);
        // The app id is registered with the SDK before the install check and the request.
        api.registerApp(wxAppId);
        if (!api.isWXAppInstalled()) {
            return "您未安装微信";
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for a code that allows reading the user's profile, not only
        // the openid.
        req.scope = "snsapi_userinfo";
        // WeChat returns state along with its answer; here it is "login" followed by the current
        // millis.
        req.state = buildTransaction("login");
        if (!api.sendReq(req)) {
            return "登录失败";
        }
        // WXEntryActivity hands WeChat's code to the WeChat login, whose user info answers here.
        WeChatLogin.INSTANCE.removeWechatLoginListener(this);
        // Removing first keeps this helper registered only once, even after repeated logins.
        WeChatLogin.INSTANCE.addWechatLoginListener(this);
        return null;
    }

    /**
     * The WeChat user for the code WeChat sent back: answers the login waiting for it, if any
     * (sex "1" male, "2" female, else unknown).
     */
    @Override
    public void onGetWechatUserInfoData(WechatUserInfoData userInfo) {
        // Both callbacks are copied and cleared before anything is called, so a callback that
        // starts a new login is not wiped afterwards, and a repeated delivery finds nothing
        // waiting.
        SocialLoginCallback callback = loginCallback;
        LoginListener listener = loginListener;
        loginCallback = null;
        loginListener = null;
        WXInfoEntity wxInfo = new WXInfoEntity();
        wxInfo.setOpenid(userInfo.getOpenid());
        wxInfo.setUnionid(userInfo.getUnionid());
        wxInfo.setNickname(userInfo.getNickname());
        wxInfo.setSex("1".equals(userInfo.getSex()) ? 1 : "2".equals(userInfo.getSex()) ? 2 : 0);
        if (callback != null) {
            ThirdInfoEntity info = new ThirdInfoEntity();
            // Only the SocialLoginCallback route gets the platform wrapper; a LoginListener
            // receives the bare WXInfoEntity.
            info.setPlatform("WECHAT");
            info.setWxInfo(wxInfo);
            callback.loginSuccess(info);
        }
        if (listener != null) listener.onBack(wxInfo);
    }

    /**
     * WeChat answers through its own entry activity, not through activity results, so nothing
     * here waits on one.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 授权失败：放弃等待中的登录
     */
    public void processAuthError() {
        // The WeChatLogin registration stays, so a later user-info delivery is converted but
        // reaches no callback.
        loginCallback = null;
        loginListener = null;
    }

    /**
     * 页面销毁时释放回调
     */
    public void clear() {
        loginCallback = null;
        loginListener = null;
        // Unregistering stops the singleton from calling this helper once the screen is gone.
        WeChatLogin.INSTANCE.removeWechatLoginListener(this);
    }

    /**
     * 分享到微信好友或朋友圈（ShareEntity 的 type）
     */
    public void shareWX(Activity activity, ShareEntity shareEntity, SocialShareCallback callback) {
        // The SDK is set up again for each share, as in sendAuth.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxAppId, true);
        api.registerApp(wxAppId);
        if (!api.isWXAppInstalled()) {
            if (callback != null) callback.socialError("您未安装微信");
            return;
        }
        Bundle params = shareEntity.params;
        WXMediaMessage msg;
        String transaction;
        // Any type other than TYPE_IMG is sent as a webpage.
        if (params.getInt(WXShareEntity.KEY_WX_TYPE) == WXShareEntity.TYPE_IMG) {
            // An image share needs a readable local file; the full bitmap becomes the message
            // body.
            Bitmap bitmap = BitmapFactory.decodeFile(params.getString(WXShareEntity.KEY_WX_LOCAL_IMG));
            if (bitmap == null) {
                if (callback != null) callback.socialError("图片不存在");
                return;
            }
            msg = new WXMediaMessage(new WXImageObject(bitmap));
            // The thumbnail is scaled to exactly 150x150, so an image that is not square is
            // stretched.
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
            transaction = buildTransaction("img");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = params.getString(WXShareEntity.KEY_WX_WEB_URL);
            msg = new WXMediaMessage(webpage);
            msg.title = params.getString(WXShareEntity.KEY_WX_TITLE);
            msg.description = params.getString(WXShareEntity.KEY_WX_SUMMARY);
            Bitmap thumb;
            String localImg = params.getString(WXShareEntity.KEY_WX_LOCAL_IMG);
            // Without a local image path, the thumbnail comes from the drawable resource id in the
            // bundle; if decoding yields null, the share goes out with no thumbnail.
            if (!TextUtils.isEmpty(localImg)) {
                thumb = BitmapFactory.decodeFile(localImg);
            } else {
                thumb = BitmapFactory.decodeResource(activity.getResources(), params.getInt(WXShareEntity.KEY_WX_IMG_RES));
            }
            if (thumb != null) {
                msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
            }
            transaction = buildTransaction("webpage");
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        // TYPE_WX_TIMELINE goes to Moments; every other type goes to a chat session.
        req.scene = shareEntity.type == ShareEntity.TYPE_WX_TIMELINE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // sendReq only tells whether the request was handed to WeChat, so shareSuccess fires
        // before the user has actually shared or cancelled.
        if (api.sendReq(req)) {
            if (callback != null) callback.shareSuccess(shareEntity.type);
        } else {
            if (callback != null) callback.socialError("分享失败");
        }
    }

    /**
     * The setters return the builder for chaining; build copies the values it holds at that
     * moment, so later setter calls don't change a helper already built.
     */
    public static class Builder {
        private String qqAppId;
        private String wxAppId;
        private String wxAppSecret;
        private String wbAppId;
        private String wbRedirectUrl;

        public Builder setQqAppId(String qqAppId) {
            this.qqAppId = qqAppId;
            return this;
        }

        public Builder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public Builder setWxAppSecret(String wxAppSecret) {
            this.wxAppSecret = wxAppSecret;
            return this;
        }

        public Builder setWbAppId(String wbAppId) {
            this.wbAppId = wbAppId;
            return this;
        }

        public Builder setWbRedirectUrl(String wbRedirectUrl) {
            this.wbRedirectUrl = wbRedirectUrl;
            return this;
        }

        public SocialHelper build() {
            return new SocialHelper(this);
        }
    }
}
