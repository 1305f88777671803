/*
 * Sends share content through SocialHelper.shareWX and picks the payload from the inputs. An empty
 * image URL gives a web page with a bundled icon. Empty title and description give an image-only
 * share. Otherwise the result is a web page with the image as its thumbnail. Bridge beans go to a
 * mini-program or H5 share. The static doShare/doH5Share entry points choose a path, and the
 * private on* helpers build a ShareEntity with WXShareEntity and attach a callback that shows a
 * success or failure toast. The onShowOperation methods open a BottomOpeDialog, report the chosen
 * item to the optional Back listener, then call doShare. Remote images are fetched asynchronously
 * with Glide, so the share itself happens later, in the download callback.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.OperationHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.WXShareEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback.SocialShareCallback;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ShareBean;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ShareEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.fennotra.view.activities.chat.ChatPosterAct;
import cc.velnomex.kymeditation.fennotra.view.activities.chat.PlanPosterAct;
import cc.velnomex.kymeditation.dialogs.BottomOpeDialog;
import cc.velnomex.kymeditation.utils.ClipboardUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.share.KYParams;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.dalnotra.kotlin.utils.Storage;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.more.Operation;
import com.dalnotra.kotlin.utils.record.RecordUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Most members are static; only the two onShowOperation methods need an instance, because they
 * read the back field.
 */
public class ShareUtils {

    /**
     * Only onShowOperation calls these. wxClick or pyqClick fires just before the matching
     * doShare, and cancelShare fires when the dialog reports a null operation.
     */
    public interface Back {
        void cancelShare();
        void wxClick();
        void pyqClick();
    }

    /**
     * Optional; null means no notifications. The dialog lambdas read it when an item is picked,
     * not when the dialog is built, so a setBack after show still applies to the open dialog.
     */
    private Back back;

    public void setBack(Back back) {
        this.back = back;
    }

    /**
     * Unlike doShare, the image URL is passed on as-is and never downloaded. Example: title "",
     * desc "", imgUrl "a.png" gives onShareImage(act, helper, timeLine, "a.png"), an image-only
     * share. Both StringUtils.isEmpty and TextUtils.isEmpty treat null and "" as empty.
     */
    public static void doShareH5(Activity act, boolean timeLine, String title, String desc, String imgUrl, String link) {
        // The helper comes from the SocialUtil singleton on every call, so no helper is kept in
        // this class.
        SocialHelper socialHelper = SocialUtil.INSTANCE.socialHelper;
        if (StringUtils.isEmpty(imgUrl)) {
            onShareNoImage(act, socialHelper, timeLine, title, desc, link);
        } else {
            // Both onShareImage and onShareWithImage delete any existing file at the image path
            // after a successful share. Passing a local file path here therefore removes that
            // file.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(desc)) {
                onShareImage(act, socialHelper, timeLine, imgUrl);
            } else {
                // Exceptions thrown while building or sending are only printed, so the caller gets
                // no failure signal and no toast.
                try {
                    onShareWithImage(act, socialHelper, timeLine, title, desc, link, imgUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns at once when imgUrl is non-empty; the share is sent later from downloadImage's
     * callback. If the download fails, nothing is shared and no toast appears.
     */
    public static void doShare(Activity act, boolean timeLine, String title, String desc, String imgUrl, String link) {
        SocialHelper socialHelper = SocialUtil.INSTANCE.socialHelper;
        if (StringUtils.isEmpty(imgUrl)) {
            onShareNoImage(act, socialHelper, timeLine, title, desc, link);
        } else {
            downloadImage(act, socialHelper, timeLine, title, desc, link, imgUrl);
        }
    }

    /**
     * Always a web page share with the bundled icon as thumbnail, whatever content is shared.
     */
    public static void doShare(Activity act, boolean timeLine, String title, String desc, String link) {
        SocialHelper socialHelper = SocialUtil.INSTANCE.socialHelper;
        onShareNoImage(act, socialHelper, timeLine, title, desc, link);
    }

    /**
     * The fifth string is the link and res is a drawable used as the thumbnail. Callers that pass
     * an image URL in that position make it the shared page's link.
     */
    public static void doShare(Activity act, boolean timeLine, String title, String desc, String link, int res) {
        SocialHelper socialHelper = SocialUtil.INSTANCE.socialHelper;
        onShareImage(act, socialHelper, timeLine, title, desc, link, res);
    }

    /**
     * shareBean must not be null, since its content type is read first. Mini-app content is passed
     * whole to WXShareEntity.shareMiniProgram; all other content types go to onShareH5Image.
     */
    public static void doH5Share(Activity act, boolean timeLine, String title, String desc, String link, String url, ShareBean shareBean) {
        if (shareBean.getContentType() == KYParams.KMJSBridgePopMenuContentType_miniApp) {
            WXShareEntity.shareMiniProgram(timeLine, act, shareBean);
        } else {
            SocialHelper socialHelper = SocialUtil.INSTANCE.socialHelper;
            onShareH5Image(act, socialHelper, timeLine, title, desc, link, url, shareBean);
        }
    }

    /**
     * For image content, desc (the bean's content in the callers here) is handed to addThumb,
     * which supplies a local image path through its callback. Every other content type gets a page
     * entity from createH5.
     */
    private static void onShareH5Image(Activity act, SocialHelper socialHelper, boolean timeLine, String title, String desc, String link, String url, ShareBean shareBean) {
        if (shareBean.getContentType() == KYParams.KMJSBridgePopMenuContentType_image) {
            ShareEntity shareEntity = new ShareEntity(timeLine ? ShareEntity.TYPE_WX_TIMELINE : ShareEntity.TYPE_WX);
            // The image type and local path are added inside the callback because the path exists
            // only there. Sharing before this point would send an entity with no image.
            WXShareEntity.addThumb(act, shareEntity, desc, imgPath -> {
                ShareEntity.addParams(shareEntity.params, "key_wx_type", WXShareEntity.TYPE_IMG);
                ShareEntity.addParams(shareEntity.params, "key_wx_local_img", imgPath);
                socialHelper.shareWX(act, shareEntity, new SocialShareCallback() {
                    @Override
                    public void shareSuccess(int socialType) {
                        ToastUtils.showShort("分享成功");
                    }

                    @Override
                    public void socialError(String errMessage) {
                        ToastUtils.showShort("分享失败");
                    }
                });
            });
        } else {
            // The content type is passed through so createH5 can shape the entity; the share is
            // sent only once the ready entity comes back.
            WXShareEntity.createH5(act, timeLine, link, url, title, desc, shareBean.getContentType(), readyEntity ->
                    socialHelper.shareWX(act, readyEntity, new SocialShareCallback() {
                        @Override
                        public void shareSuccess(int socialType) {
                            ToastUtils.showShort("分享成功");
                        }

                        @Override
                        public void socialError(String errMessage) {
                            ToastUtils.showShort("分享失败");
                        }
                    }));
        }
    }

    /**
     * The R.mipmap.icon_ky resource is always the thumbnail, so the share never depends on a
     * download.
     */
    private static void onShareNoImage(Activity act, SocialHelper socialHelper, boolean timeLine, String title, String desc, String link) {
        socialHelper.shareWX(act,
                WXShareEntity.createWebPageInfo(
                        timeLine, link, R.mipmap.icon_ky, title, desc
                ), new SocialShareCallback() {
                    @Override
                    public void shareSuccess(int socialType) {
                        ToastUtils.showShort("分享成功");
                    }

                    @Override
                    public void socialError(String errMessage) {
                        ToastUtils.showShort("分享失败");
                    }
                });
    }

    /**
     * Same as onShareNoImage, except the caller supplies the thumbnail resource.
     */
    private static void onShareImage(Activity act, SocialHelper socialHelper, boolean timeLine, String title, String desc, String link, int res) {
        socialHelper.shareWX(act,
                WXShareEntity.createWebPageInfo(
                        timeLine, link, res, title, desc
                ), new SocialShareCallback() {
                    @Override
                    public void shareSuccess(int socialType) {
                        ToastUtils.showShort("分享成功");
                    }

                    @Override
                    public void socialError(String errMessage) {
                        ToastUtils.showShort("分享失败");
                    }
                });
    }

    /**
     * image may be a URL or a local path. downloadImage passes Glide's downloaded file, so on
     * success that file is deleted; on failure it is left in place.
     */
    public static void onShareWithImage(Activity act, SocialHelper socialHelper, boolean timeLine, String title, String desc,
                                        String link, String image) {

        socialHelper.shareWX(act,
                WXShareEntity.createWebPageInfo(
                        timeLine, link, image, title, desc
                ), new SocialShareCallback() {
                    @Override
                    public void shareSuccess(int socialType) {
                        // new File(null) throws NullPointerException, so this check also keeps a
                        // null image from failing inside the success callback.
                        if (!TextUtils.isEmpty(image)) {
                            File cacheFile = new File(image);
                            if(cacheFile.exists()){
                                cacheFile.delete();
                            }
                        }
                        ToastUtils.showShort("分享成功");
                    }

                    @Override
                    public void socialError(String errMessage) {
                        ToastUtils.showShort("分享失败");
                    }
                });
    }

    /**
     * createImageInfo sends only the picture; the deletion after success mirrors onShareWithImage,
     * including for paths passed straight from doShareH5.
     */
    public static void onShareImage(Activity act, SocialHelper socialHelper, boolean timeLine, String image) {
        socialHelper.shareWX(act,
                WXShareEntity.createImageInfo(timeLine, image), new SocialShareCallback() {
                    @Override
                    public void shareSuccess(int socialType) {
                        if (!TextUtils.isEmpty(image)) {
                            File cacheFile = new File(image);
                            if(cacheFile.exists()){
                                cacheFile.delete();
                            }
                        }
                        ToastUtils.showShort("分享成功");
                    }

                    @Override
                    public void socialError(String errMessage) {
                        ToastUtils.showShort("分享失败");
                    }
                });
    }

    /**
     * Makes the same title/desc choice as doShareH5, but on the downloaded local file rather than
     * the URL. Example: title "T", desc "" means a web page share with the cached file as
     * thumbnail.
     */
    private static void downloadImage(Activity act, SocialHelper socialHelper, boolean timeLine, String title, String desc, String link, String imgUrl) {
        // downloadOnly yields a File rather than a decoded image. Glide.with(act) ties the request
        // to the activity's lifecycle.
        RequestBuilder<File> fileRequestBuilder = Glide.with(act).downloadOnly();
        fileRequestBuilder.load(imgUrl);
        fileRequestBuilder.listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // Returning false lets Glide's normal failure handling run; no share and no toast
                // follow.
                return false;
            }

            @Override
            public boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                if (TextUtils.isEmpty(title) && TextUtils.isEmpty(desc)) {
                    onShareImage(act, socialHelper, timeLine, file.getAbsolutePath());
                } else {
                    try {
                        onShareWithImage(act, socialHelper, timeLine, title, desc, link, file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning false lets the target also receive the file after the share has been
                // started.
                return false;
            }
        });
        // preload starts the fetch without a view target, so the listener is the only consumer of
        // the result.
        fileRequestBuilder.preload();
    }

    private static void downloadImage2(Activity act, SocialHelper socialHelper, boolean timeLine, String title, String desc, String link, String imgUrl) {
        ImageLoader.getBitmap(act, imgUrl, 200, new ImageLoader.LoadImageCallBack() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                File file = new File(Storage.getInstance().getChachImageFile(), "share.png");
                CUtils.saveBitmapToLocal(file, bitmap);
                try {
                    onShareWithImage(act, socialHelper, timeLine, title, desc, link, file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Offers only the two share items. Example: tapping the timeline item calls back.pyqClick()
     * and then doShare(act, true, title, desc, imgUrl, link). Other operations fall through the
     * switch and do nothing.
     */
    public void onShowOperation(FragmentActivity act, String title, String desc, String imgUrl, String link) {
        OperationHelper operationHelper = OperationHelper.newInstance();
        operationHelper.add(Operation.SHARE_WX);
        operationHelper.add(Operation.SHARE_TIMELINE);
        BottomOpeDialog.create(act.getSupportFragmentManager())
                .setShareItems(operationHelper.getOperationItemsShare())
                .setOnOperationListener(operation -> {
                    if (operation != null)
                        switch (operation) {
                            case SHARE_WX:
                                if (back != null) {
                                    back.wxClick();
                                }
                                doShare(act, false, title, desc, imgUrl, link);
                                break;
                            case SHARE_TIMELINE:
                                if (back != null) {
                                    back.pyqClick();
                                }
                                doShare(act, true, title, desc, imgUrl, link);
                                break;
                        }
                    else {
                        if (back != null) {
                            back.cancelShare();
                        }
                    }
                }).show();
    }

    /**
     * Like the five-argument variant, but the timeline item shares title2 with an empty
     * description. Example: title "A", desc "B", title2 "C" sends A/B to the first item and C/""
     * to the timeline. If title2 is also empty and imgUrl is set, the timeline share becomes
     * image-only.
     */
    public void onShowOperation(FragmentActivity act, String title, String desc, String title2, String imgUrl, String link) {
        OperationHelper operationHelper = OperationHelper.newInstance();
        operationHelper.add(Operation.SHARE_WX);
        operationHelper.add(Operation.SHARE_TIMELINE);
        BottomOpeDialog.create(act.getSupportFragmentManager())
                .setShareItems(operationHelper.getOperationItemsShare())
                .setOnOperationListener(operation -> {
                    if (operation != null)
                        switch (operation) {
                            case SHARE_WX:
                                if (back != null) {
                                    back.wxClick();
                                }
                                doShare(act, false, title, desc, imgUrl, link);
                                break;
                            case SHARE_TIMELINE:
                                if (back != null) {
                                    back.pyqClick();
                                }
                                doShare(act, true, title2, "", imgUrl, link);
                                break;
                        }
                    else {
                        if (back != null) {
                            back.cancelShare();
                        }
                    }
                }).show();
    }

    /**
     * Each item first logs a UMUtils counseling-share event with its button type, then acts; a
     * null operation is ignored here. Both shares use the int-resource doShare, so imgUrl becomes
     * the page link and consult_share_image the thumbnail.
     */
    public static void onChatShowOperation(FragmentActivity act, String imgUrl) {
        OperationHelper operationHelper = OperationHelper.newInstance();
        operationHelper.add(Operation.SHARE_WX);
        operationHelper.add(Operation.SHARE_TIMELINE);
        operationHelper.add(Operation.POSTER);
        BottomOpeDialog.create(act.getSupportFragmentManager())
                .setShareItems(operationHelper.getOperationItemsShare())
                .setOnOperationListener(operation -> {
                    if (operation != null)
                        switch (operation) {
                            case SHARE_WX:
                                UMUtils.event(new RecordUtils.V3ClkMineCounselingShare(Records.PTShareButtonType.WeiXin));
                                doShare(act, false, "来月食APP“聊愈”一下", "心事无人倾听？情绪无处安放？困惑不得开解？", imgUrl, R.mipmap.consult_share_image);
                                break;
                            case SHARE_TIMELINE:
                                UMUtils.event(new RecordUtils.V3ClkMineCounselingShare(Records.PTShareButtonType.PengYouQuan));
                                doShare(act, true, "我在月食APP倾诉心事……", "", imgUrl, R.mipmap.consult_share_image);
                                break;
                            // The poster item opens ChatPosterAct instead of sharing.
                            case POSTER:
                                UMUtils.event(new RecordUtils.V3ClkMineCounselingShare(Records.PTShareButtonType.BaoCunTuPian));
                                ToActUtils.toAct(act, ChatPosterAct.class);
                                break;
                        }
                }).show();
    }

    /**
     * Same layout as onChatShowOperation without event logging; the poster item opens
     * PlanPosterAct.
     */
    public static void onPlanShowOperation(FragmentActivity act, String imgUrl) {
        OperationHelper operationHelper = OperationHelper.newInstance();
        operationHelper.add(Operation.SHARE_WX);
        operationHelper.add(Operation.SHARE_TIMELINE);
        operationHelper.add(Operation.POSTER);
        BottomOpeDialog.create(act.getSupportFragmentManager())
                .setShareItems(operationHelper.getOperationItemsShare())
                .setOnOperationListener(operation -> {
                    if (operation != null)
                        switch (operation) {
                            case SHARE_WX:
                                doShare(act, false, "每天只要15分钟，获得更好的身心状态", "免费体验全球领先的心理自助产品", imgUrl, R.mipmap.consult_share_image);
                                break;
                            case SHARE_TIMELINE:
                                doShare(act, true, "低自尊、失恋、焦虑、睡不好、拖延……怎么办？每天只要15分钟，获得更好的身心状态", "", imgUrl, R.mipmap.consult_share_image);
                                break;
                            case POSTER:
                                ToActUtils.toAct(act, PlanPosterAct.class);
                                break;
                        }
                }).show();
    }
    /**
     * Observable.fromIterable with no scheduler emits on the calling thread, so every onNext runs
     * before onComplete builds the dialog. A bean with an unlisted type adds no item.
     */
    public static void onShareShowOperation(FragmentActivity act, List<ShareBean> shareBeans) {
        final OperationHelper operationHelper = OperationHelper.newInstance();
        //0 微信分享 1朋友圈分享 2保存图片 3复制地址 4复制文案
        Observable.fromIterable(shareBeans).subscribe(new SimpleObserver<ShareBean>() {
            @Override
            public void onNext(ShareBean shareBean) {
                // setData is called once per bean, in list order.
                operationHelper.setData(shareBean);
                switch (shareBean.getType()) {
                    case KYParams.KMJSBridgePopMenuType_weChat: operationHelper.add(Operation.SHARE_WX);break;
                    case KYParams.KMJSBridgePopMenuType_moment: operationHelper.add(Operation.SHARE_TIMELINE);break;
                    case KYParams.KMJSBridgePopMenuType_saveImage: operationHelper.add(Operation.SAVE_PIC);break;
                    case KYParams.KMJSBridgePopMenuType_copyLink: operationHelper.add(Operation.COPY_ADDRESS);break;
                    case KYParams.KMJSBridgePopMenuType_copyContent: operationHelper.add(Operation.SHAE_CONTENT);break;
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
                BottomOpeDialog.create(act.getSupportFragmentManager())
                        .setShareItems(operationHelper.getOperationItemsShare())
                        .setOnOperationListener(operation -> {
                            // Lookups use the literal types 0–4 from the comment above, so they
                            // find beans only while the KYParams menu-type constants keep those
                            // values.
                            if (operation != null)
                                switch (operation) {
                                    case SHARE_WX:
                                        // The first bean of the matching type is used; a null
                                        // result skips the share.
                                        ShareBean bean = getShareBean(shareBeans, 0);
                                        if (bean != null) ShareUtils.doH5Share(act, false, bean.getTitle(), bean.getContent(), bean.getLink(), bean.getThumb(), bean);
                                        break;
                                    case SHARE_TIMELINE:
                                        ShareBean bean1 = getShareBean(shareBeans, 1);
                                        if (bean1 != null) ShareUtils.doH5Share(act, true, bean1.getTitle(), bean1.getContent(), bean1.getLink(), bean1.getThumb(), bean1);
                                        break;
                                    case SAVE_PIC:
                                        // The save item treats the bean's content as a base64
                                        // image for SavePicUtil.
                                        SavePicUtil util = new SavePicUtil(act);
                                        ShareBean bean2 = getShareBean(shareBeans, 2);
                                        if (bean2 != null) util.onSaveBase64Image(bean2.getContent());
                                        break;
                                    case COPY_ADDRESS:
                                        ShareBean bean3 = getShareBean(shareBeans, 3);
                                        if (bean3 != null) ClipboardUtils.copyText(bean3.getLink());
                                        ToastUtils.showShort("复制成功");
                                        break;
                                    case SHAE_CONTENT:
                                        ShareBean bean4 = getShareBean(shareBeans, 4);
                                        if (bean4 != null) ClipboardUtils.copyText(bean4.getContent());
                                        ToastUtils.showShort("复制成功");
                                        break;
                                }
                        }).show();
            }
            @Override
            public void onError(Throwable e) {}
        });
    }

    /**
     * Acts on a single bean at once, without a dialog; a type outside the five cases does nothing.
     */
    public static void onShareShowOperation(FragmentActivity activity, ShareBean shareBean) {
        //0 微信分享 1朋友圈分享 2保存图片 3复制地址 4复制文案
        switch (shareBean.getType()) {
            case KYParams.KMJSBridgePopMenuType_weChat: if (shareBean != null) doH5Share(activity, false, shareBean.getTitle(), shareBean.getContent(), shareBean.getLink(), shareBean.getThumb(), shareBean); break;
            case KYParams.KMJSBridgePopMenuType_moment: if (shareBean != null) doH5Share(activity, true, shareBean.getTitle(), shareBean.getContent(), shareBean.getLink(), shareBean.getThumb(), shareBean); break;
            case KYParams.KMJSBridgePopMenuType_saveImage: SavePicUtil util = new SavePicUtil(activity); if (shareBean != null) util.onSaveBase64Image(shareBean.getContent()); break;
            case KYParams.KMJSBridgePopMenuType_copyLink: if (shareBean != null) ClipboardUtils.copyText(shareBean.getLink()); ToastUtils.showShort("复制成功"); break;
            case KYParams.KMJSBridgePopMenuType_copyContent: if (shareBean != null) ClipboardUtils.copyText(shareBean.getContent()); ToastUtils.showShort("复制成功"); break;
        }
    }

    /**
     * Linear scan that returns the first bean whose type equals type, or null for an empty list or
     * no match. Example: types [1, 0, 0] with type 0 returns the bean at index 1.
     */
    private static ShareBean getShareBean(List<ShareBean> shareBeans, int type) {
        int size = shareBeans.size();
        for (int i = 0; i < size; i++) {
            ShareBean bean = shareBeans.get(i);
            if (bean.getType() == type) return bean;
        }
        return null;
    }
}
