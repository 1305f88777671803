/*
 * Builds a WeChat share request from a ShareEntity and sends it through the WeChat open SDK. A
 * Builder collects app ids and keys, and build() copies them into final fields, so later builder
 * changes do not reach an existing helper. shareWX reads the entity's params Bundle and picks an
 * image or a web-page message by the stored type. It attaches a 150-pixel square thumbnail when
 * one decodes, and reports the outcome through the optional callback.
 */
package cc.velnomex.share.socialhelper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cc.velnomex.share.socialhelper.callback.SocialShareCallback;
import cc.velnomex.share.socialhelper.entities.ShareEntity;

/**
 * 第三方分享：按 ShareEntity 组装请求发到微信
 */
public class SocialHelper {
    /**
     * 缩略图边长
     */
    private static final int THUMB_SIZE = 150;

    private final String qqAppId;
    private final String wxAppId;
    private final String wxAppSecret;
    private final String wbAppId;
    private final String wbRedirectUrl;

    private SocialHelper(Builder builder) {
        this.qqAppId = builder.qqAppId;
        this.wxAppId = builder.wxAppId;
        this.wxAppSecret = builder.wxAppSecret;
        this.wbAppId = builder.wbAppId;
        this.wbRedirectUrl = builder.wbRedirectUrl;
    }

    /**
     * 分享到微信好友或朋友圈（ShareEntity 的 type）
     */
    public void shareWX(Activity activity, ShareEntity shareEntity, SocialShareCallback callback) {
        // Registration happens on every call, so the helper keeps no SDK state between shares.
        // When the client is missing, the callback gets an error and nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxAppId, true);
        api.registerApp(wxAppId);
        if (!api.isWXAppInstalled()) {
            if (callback != null) callback.socialError("您未安装微信");
            return;
        }
        Bundle params = shareEntity.params;
        WXMediaMessage msg;
        String transaction;
        // A missing type key reads as 0, which is not TYPE_IMG, so any entity without an explicit
        // image type is shared as a web page.
        if (params.getInt(WXShareEntity.KEY_WX_TYPE) == WXShareEntity.TYPE_IMG) {
            Bitmap bitmap = BitmapFactory.decodeFile(params.getString(WXShareEntity.KEY_WX_LOCAL_IMG));
            // A path that cannot be decoded ends the share here with an error, and no request is
            // sent.
            if (bitmap == null) {
                if (callback != null) callback.socialError("图片不存在");
                return;
            }
            msg = new WXMediaMessage(new WXImageObject(bitmap));
            // The thumbnail is forced to exactly 150 by 150 whatever the source shape: a 600 by
            // 300 image has its width quartered but its height only halved.
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
            transaction = SocialUtils.buildTransaction("img");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = params.getString(WXShareEntity.KEY_WX_WEB_URL);
            msg = new WXMediaMessage(webpage);
            msg.title = params.getString(WXShareEntity.KEY_WX_TITLE);
            msg.description = params.getString(WXShareEntity.KEY_WX_SUMMARY);
            Bitmap thumb;
            String localImg = params.getString(WXShareEntity.KEY_WX_LOCAL_IMG);
            // A local file path wins over a resource id. When neither yields a bitmap, the page is
            // sent without a thumbnail rather than failing.
            if (!TextUtils.isEmpty(localImg)) {
                thumb = BitmapFactory.decodeFile(localImg);
            } else {
                thumb = BitmapFactory.decodeResource(activity.getResources(), params.getInt(WXShareEntity.KEY_WX_IMG_RES));
            }
            if (thumb != null) {
                msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
            }
            transaction = SocialUtils.buildTransaction("webpage");
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        // Only TYPE_WX_TIMELINE goes to the timeline; TYPE_WX and any other type value land in a
        // one-to-one chat.
        req.scene = shareEntity.type == ShareEntity.TYPE_WX_TIMELINE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // shareSuccess fires as soon as sendReq returns true, and nothing here waits for the user
        // to finish in the client.
        if (api.sendReq(req)) {
            if (callback != null) callback.shareSuccess(shareEntity.type);
        } else {
            if (callback != null) callback.socialError("分享失败");
        }
    }

    /**
     * Setters return the builder for chaining. None are required, and unset values stay null in
     * the built helper.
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
