/*
 * Builds ShareEntity objects describing a WeChat share, and sends mini-program shares directly
 * through the WeChat SDK. The create methods choose the chat or timeline type from isTimeLine.
 * They fill the params Bundle under the KEY_WX_ constants, and KEY_WX_TYPE tells web pages from
 * images. createH5 and addThumb answer through listeners. createH5 first downloads the thumbnail
 * with Glide and falls back to the app icon. addThumb writes a Base64 image to the cache
 * directory.
 */
package cc.velnomex.kymeditation.fennotra.utils.socialhelper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ShareBean;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ShareBean2;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ShareEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;

/**
 * 组装微信分享的 ShareEntity
 */
public class WXShareEntity {
    /**
     * Keys into ShareEntity.params: KEY_WX_TYPE and KEY_WX_IMG_RES hold ints, the others hold
     * strings.
     */
    public static final String KEY_WX_TYPE = "key_wx_type";
    public static final String KEY_WX_TITLE = "key_wx_title";
    public static final String KEY_WX_SUMMARY = "key_wx_summary";
    public static final String KEY_WX_WEB_URL = "key_wx_web_url";
    public static final String KEY_WX_IMG_RES = "key_wx_img_res";
    public static final String KEY_WX_LOCAL_IMG = "key_wx_local_img";

    /**
     * key_wx_type：图片
     */
    public static final int TYPE_IMG = 1;
    /**
     * key_wx_type：网页
     */
    public static final int TYPE_WEB = 2;

    /**
     * Called only when decoding and writing both succeed, and on the caller's thread.
     */
    public interface OnThumbListener {
        void onThumb(String path);
    }

    public interface OnEntityListener {
        void onEntity(ShareEntity shareEntity);
    }

    /**
     * The type is TYPE_WX_TIMELINE (3) when isTimeLine is true, else TYPE_WX (2). addParams skips
     * nulls, so a null url, title or summary leaves its key out of the Bundle.
     */
    private static ShareEntity createWebPage(boolean isTimeLine, String webUrl, String title, String summary) {
        ShareEntity shareEntity = new ShareEntity(isTimeLine ? ShareEntity.TYPE_WX_TIMELINE : ShareEntity.TYPE_WX);
        ShareEntity.addParams(shareEntity.params, KEY_WX_TYPE, TYPE_WEB);
        ShareEntity.addParams(shareEntity.params, KEY_WX_WEB_URL, webUrl);
        ShareEntity.addParams(shareEntity.params, KEY_WX_TITLE, title);
        ShareEntity.addParams(shareEntity.params, KEY_WX_SUMMARY, summary);
        return shareEntity;
    }

    /**
     * 网页分享，缩略图为资源图片
     */
    public static ShareEntity createWebPageInfo(boolean isTimeLine, String webUrl, int imgRes, String title, String summary) {
        ShareEntity shareEntity = createWebPage(isTimeLine, webUrl, title, summary);
        // imgRes is boxed to Integer, so addParams stores it with putInt rather than as a string.
        ShareEntity.addParams(shareEntity.params, KEY_WX_IMG_RES, imgRes);
        return shareEntity;
    }

    /**
     * 网页分享，缩略图为本地图片
     */
    public static ShareEntity createWebPageInfo(boolean isTimeLine, String webUrl, String localImg, String title, String summary) {
        ShareEntity shareEntity = createWebPage(isTimeLine, webUrl, title, summary);
        ShareEntity.addParams(shareEntity.params, KEY_WX_LOCAL_IMG, localImg);
        return shareEntity;
    }

    /**
     * 图片分享，图片为本地文件
     */
    public static ShareEntity createImageInfo(boolean isTimeLine, String localImg) {
        ShareEntity shareEntity = new ShareEntity(isTimeLine ? ShareEntity.TYPE_WX_TIMELINE : ShareEntity.TYPE_WX);
        ShareEntity.addParams(shareEntity.params, KEY_WX_TYPE, TYPE_IMG);
        ShareEntity.addParams(shareEntity.params, KEY_WX_LOCAL_IMG, localImg);
        return shareEntity;
    }

    /**
     * H5 网页分享：先下载缩略图，下载不成功时用应用图标
     */
    public static void createH5(Activity activity, boolean isTimeLine, String link, String imageThumb, String title,
                                String content, int contentType, OnEntityListener listener) {
        // A null or empty url skips the download and calls back at once, on the calling thread,
        // with the app icon as thumbnail.
        if (TextUtils.isEmpty(imageThumb)) {
            listener.onEntity(createWebPageInfo(isTimeLine, link, R.mipmap.icon_ky, title, content));
            return;
        }
        // downloadOnly fetches the image as a File in Glide's cache, and preload starts the
        // request without a view. The application context keeps the request off this activity's
        // lifecycle.
        Glide.with(activity.getApplicationContext()).downloadOnly().load(imageThumb).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // Glide may call back off the main thread, so onEntity is posted with
                // runOnUiThread. A failed download falls back to the app icon, just like an empty
                // url.
                activity.runOnUiThread(() -> listener.onEntity(createWebPageInfo(isTimeLine, link, R.mipmap.icon_ky, title, content)));
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // The thumbnail path is the downloaded file in Glide's cache.
                activity.runOnUiThread(() -> listener.onEntity(createWebPageInfo(isTimeLine, link, resource.getAbsolutePath(), title, content)));
                return false;
            }
        }).preload();
    }

    /**
     * base64 图片写入缓存目录，写好后回调文件路径
     */
    public static void addThumb(Activity activity, ShareEntity shareEntity, String base64, OnThumbListener listener) {
        if (TextUtils.isEmpty(base64)) {
            return;
        }
        // Drops a data-URI prefix: for "data:image/jpeg;base64,AAAA", only "AAAA" after the first
        // comma is decoded. Input without a comma is decoded whole.
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes;
        try {
            // Malformed Base64 throws IllegalArgumentException, which ends the call without a
            // callback.
            bytes = Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return;
        }
        // The file is named by the current time in milliseconds and always gets .jpg, whatever the
        // image format. Two calls in the same millisecond share a name.
        File file = new File(activity.getCacheDir(), "share_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream either way, and a write error ends the call without
        // a callback.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        listener.onThumb(file.getAbsolutePath());
    }

    /**
     * 分享小程序（只能分享给微信好友）
     */
    public static void shareMiniProgram(boolean isTimeLine, Activity activity, ShareBean shareBean) {
        // Both public overloads unpack link, userName, path, title and content into the private
        // method, which always sends to a single chat.
        shareMiniProgram(activity, shareBean.getLink(), shareBean.getUserName(), shareBean.getPath(),
                shareBean.getTitle(), shareBean.getContent());
    }

    /**
     * 分享小程序（H5 新分享逻辑）
     */
    public static void shareMiniProgram(boolean isTimeLine, Activity activity, ShareBean2 shareBean) {
        shareMiniProgram(activity, shareBean.getLink(), shareBean.getUserName(), shareBean.getPath(),
                shareBean.getTitle(), shareBean.getContent());
    }

    private static void shareMiniProgram(Activity activity, String link, String userName, String path,
                                         String title, String content) {
        // A new IWXAPI is made for each send, with SocialUtil.id as the app id.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, SocialUtil.id);
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = link;
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = userName;
        miniProgramObj.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = content;
        // decodeResource returns null when the icon can't be decoded, and the message is then sent
        // without a thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_ky);
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = SocialHelper.buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
