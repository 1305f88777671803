/*
 * Sends WeChat shares for web pages, images and mini programs, and carries out the actions chosen
 * from a share menu. Every share made through SocialHelper uses the one helper held by
 * SocialUtil.INSTANCE. Its shareWX call reports back through a SocialShareCallback whose only job
 * is to toast success or failure. The doShare overloads differ in where the thumbnail comes from:
 * the app icon, a given drawable resource, or an image fetched by Glide, with the icon used as a
 * fallback when that fetch fails. doH5Share and onShareShowOperation take a ShareBean from a web
 * page menu and route it by its type and content type.
 */
package cc.velnomex.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.share.enums.ShareChannel;
import cc.velnomex.share.socialhelper.SocialHelper;
import cc.velnomex.share.socialhelper.WXShareEntity;
import cc.velnomex.share.socialhelper.callback.SocialShareCallback;
import cc.velnomex.share.socialhelper.entities.ShareBean;
import cc.velnomex.share.socialhelper.entities.ShareEntity;
import cc.velnomex.share.socialhelper.social.SocialUtil;
import cc.velnomex.share.tools.ShareTools;

import com.blankj.utilcode.util.ClipboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.kotlin.net.NetToast;

import java.io.File;
import java.util.List;

public class ShareUtils {

    /**
     * An empty or null imgUrl shares at once with the app icon. Any other value makes the share
     * wait for Glide's download, so the share happens after this method has returned.
     */
    public static void doShare(Activity context, boolean isWx, String title, String content, String imgUrl, String link) {
        SocialHelper socialHelper = SocialUtil.INSTANCE.socialHelper;
        if (TextUtils.isEmpty(imgUrl)) {
            onShareNoImage(context, socialHelper, isWx, title, content,  link);
        } else {
            downloadImage(context, socialHelper, isWx, title, content,  link, imgUrl);
        }
    }

    /**
     * Always uses the app icon as the thumbnail, the same path doShare takes when imgUrl is empty.
     */
    public static void doShare(Activity context, boolean isWx, String title, String content, String link) {
        SocialHelper socialHelper = SocialUtil.INSTANCE.socialHelper;
        onShareNoImage(context, socialHelper, isWx, title, content,  link);
    }

    /**
     * srcId is a drawable resource id that is passed straight to createWebPageInfo as the
     * thumbnail.
     */
    public static void doShare(Activity context, boolean isWx, String title, String content, String link,int srcId) {
        SocialHelper socialHelper = SocialUtil.INSTANCE.socialHelper;
        onShareImage(context, socialHelper, isWx, title, content,  link, srcId);
    }

    /**
     * Mini-program content skips SocialHelper and hands the whole bean to
     * WXShareEntity.shareMiniProgram. Any other content type goes to onShareH5Image.
     */
    public static void doH5Share(Activity context, boolean isWx,
                                 String title, String content, String link,String imageThumb, ShareBean shareBean) {
        if (shareBean.getContentType() == KYParams.KMJSBridgePopMenuContentType_miniApp) {
            WXShareEntity.shareMiniProgram(isWx, context, shareBean);
        } else {
            SocialHelper socialHelper = SocialUtil.INSTANCE.socialHelper;
            onShareH5Image(context, socialHelper, isWx, title, content,link, imageThumb, shareBean);
        }
    }

    /**
     * For image content, the content string, not imageThumb, is handed to addThumb. The share
     * starts only inside its callback, once a local path exists; that path is stored under
     * key_wx_local_img, with key_wx_type set to the image type. Every other content type is built
     * by createH5, which also returns the entity through a callback, from link, imageThumb, title
     * and content.
     */
    private static void onShareH5Image(Activity context, final SocialHelper socialHelper, boolean isWx, String title, String content,String link, String imageThumb, ShareBean bean) {
        if (bean.getContentType() == KYParams.KMJSBridgePopMenuContentType_image) {
            // share type 3 when posting to moments, otherwise 2
            ShareEntity shareEntity = new ShareEntity(isWx ? ShareEntity.TYPE_WX_TIMELINE : ShareEntity.TYPE_WX);
            WXShareEntity.addThumb(context, shareEntity, content, path -> {
                ShareEntity.addParams(shareEntity.params, "key_wx_type", WXShareEntity.TYPE_IMG);
                ShareEntity.addParams(shareEntity.params, "key_wx_local_img", path);
                socialHelper.shareWX(context, shareEntity, new SocialShareCallback() {
                    @Override
                    public void shareSuccess(int type) {
                        NetToast.Companion.showToast("分享成功");
                    }
                    @Override
                    public void socialError(String socialError) {
                        NetToast.Companion.showToast("分享失败");
                    }
                });
            });
        } else {
            WXShareEntity.createH5(context, isWx, link, imageThumb, title, content, bean.getContentType(), shareEntity -> {
                socialHelper.shareWX(context, shareEntity, new SocialShareCallback() {
                    @Override
                    public void shareSuccess(int type) {
                        NetToast.Companion.showToast("分享成功");
                    }
                    @Override
                    public void socialError(String socialError) {
                        NetToast.Companion.showToast("分享失败");
                    }
                });
            });
        }
    }

    /**
     * R.mipmap.icon_ky supplies the thumbnail, so this path calls shareWX directly without waiting
     * on any download.
     */
    private static void onShareNoImage(Activity context, final SocialHelper socialHelper, boolean isWx, String title, String content, String link) {
        ShareEntity shareEntity = WXShareEntity.createWebPageInfo(isWx, link, R.mipmap.icon_ky, title, content);
        socialHelper.shareWX(context, shareEntity, new SocialShareCallback() {
            @Override
            public void shareSuccess(int type) {
                NetToast.Companion.showToast("分享成功");
            }
            @Override
            public void socialError(String socialError) {
                NetToast.Companion.showToast("分享失败");
            }
        });
    }


    private static void onShareImage(Activity context, final SocialHelper socialHelper, boolean isWx, String title, String content, String link,int srcId) {
        ShareEntity shareEntity = WXShareEntity.createWebPageInfo(isWx, link, srcId, title, content);
        socialHelper.shareWX(context, shareEntity, new SocialShareCallback() {
            @Override
            public void shareSuccess(int type) {
                NetToast.Companion.showToast("分享成功");
            }
            @Override
            public void socialError(String socialError) {
                NetToast.Companion.showToast("分享失败");
            }
        });
    }

    /**
     * image is a local file path, and that file is deleted after a successful share, so it must be
     * a copy that can be thrown away, like the one downloadImage passes. On failure the file is
     * left in place.
     */
    public static void onShareWithImage(Activity context, final SocialHelper socialHelper,boolean isWx, String title, String content, String link,String image) {
        ShareEntity shareEntity = WXShareEntity.createWebPageInfo(isWx, link, image, title, content);
        socialHelper.shareWX(context, shareEntity, new SocialShareCallback() {
            @Override
            public void shareSuccess(int type) {
                if (!TextUtils.isEmpty(image)) {
                    File file = new File(image);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                NetToast.Companion.showToast("分享成功");
            }
            @Override
            public void socialError(String socialError) {
                NetToast.Companion.showToast("分享失败");
            }
        });
    }
    /**
     * Unlike the methods above, this one ignores socialHelper and sends a decoded bitmap through
     * ShareTools. isWx true picks the moments channel and false the wechat channel, matching how
     * onShareShowOperation maps its two share menu types.
     */
    public static void onShareImage(Activity context, final SocialHelper socialHelper, boolean isWx, String pathName){
        ShareChannel channel= ShareChannel.wechat;
        if(isWx){
            channel=ShareChannel.moments;
        }
        // Decodes the whole file at full size with no sampling.
        Bitmap bitmap = BitmapFactory.decodeFile(pathName);
        ShareTools.INSTANCE.shareImage(context,bitmap,channel);
    }

    public static void downloadImage(Activity act, final SocialHelper socialHelper,boolean isWx, String title, String content, String link, String imgUrl ) {
        // The request is built on the application context, so it is tied to the app rather than to
        // the activity's lifecycle. downloadOnly yields a File on disk instead of a decoded image.
        RequestBuilder<File> load = Glide.with(act.getApplicationContext()).downloadOnly().load(imgUrl);
        load.listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                try {
                    onShareNoImage(act, socialHelper, isWx, title, content, link);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    NetToast.Companion.showToast("分享失败");
                }
                // Returning false lets Glide go on to notify the target as usual.
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    // Passes the downloaded file's absolute path, which onShareWithImage deletes
                    // after a successful share.
                    onShareWithImage(act, socialHelper,isWx, title, content, link, resource.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // preload() starts the request without a view target; the share itself happens in the
        // listener above.
        load.preload();
    }

    /**
     * Maps the menu type to one action. weChat and moment share through doH5Share with isWx false
     * and true. saveImage hands the bean's content to SavePicUtil as a Base64 image. The two copy
     * types put the link or the content on the clipboard and toast that the copy worked. Any other
     * type does nothing.
     */
    public static void onShareShowOperation(FragmentActivity ctx, ShareBean shareBean) {
        int shareType = shareBean.getType();
        switch (shareType) {
            case KYParams.KMJSBridgePopMenuType_weChat:
                if (shareBean != null) {
                    doH5Share(ctx, false, shareBean.getTitle(), shareBean.getContent(),
                            shareBean.getLink(), shareBean.getThumb(), shareBean);
                }
                break;
            case KYParams.KMJSBridgePopMenuType_moment:
                if (shareBean != null)
                    doH5Share(ctx, true, shareBean.getTitle(), shareBean.getContent(),
                            shareBean.getLink(), shareBean.getThumb(), shareBean);
                break;
            case KYParams.KMJSBridgePopMenuType_saveImage: {
                SavePicUtil savePicUtil = new SavePicUtil(ctx);
                if (shareBean != null)
                    savePicUtil.onSaveBase64Image(shareBean.getContent());
            }
            break;
            case KYParams.KMJSBridgePopMenuType_copyLink: {
                if (shareBean != null)
                    ClipboardUtils.copyText(shareBean.getLink());
                com.kotlin.net.NetToast.Companion.showToast("复制成功");
            }
            break;
            case KYParams.KMJSBridgePopMenuType_copyContent: {
                if (shareBean != null)
                    ClipboardUtils.copyText(shareBean.getContent());
                NetToast.Companion.showToast("复制成功");
            }
            break;
        }
    }

    /**
     * Linear search that returns the first bean whose type equals type, so with duplicates the
     * earliest entry wins. An empty list or no match returns null.
     */
    private static ShareBean getShareBean(List<ShareBean> list, int type) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ShareBean bean = list.get(i);
            if (bean.getType() == type) {
                return bean;
            }
        }
        return null;
    }

}
