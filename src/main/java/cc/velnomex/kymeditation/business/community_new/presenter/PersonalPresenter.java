/*
 * Drives a user profile screen for a PersonalActivity: loading the user's own profile or another
 * user's, following and unfollowing, sharing a profile card to WeChat, reporting a user, and
 * adding or removing a blacklist entry. Blacklisting runs as a chain: a bottom menu leads to a
 * confirmation dialog, then a server request, and only after the server succeeds does a ChatHelper
 * call update the chat layer. Only a true result from ChatHelper then shows a toast, logs an
 * analytics event and asks the activity to reload. The other results go back to activity callbacks
 * or are shown as toasts.
 */
package cc.velnomex.kymeditation.business.community_new.presenter;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bottomsheets.BottomMenuDialog;
import cc.velnomex.kymeditation.bottomsheets.SheetItem;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.ApiResHelper;
import cc.velnomex.kymeditation.business.helper.ChatHelper;
import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;
import cc.velnomex.kymeditation.business.profile.PersonalActivity;
import cc.velnomex.kymeditation.business.profile.other.PersonalDialogHelper;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.WXShareEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback.SocialShareCallback;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ShareEntity;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import cc.velnomex.kymeditation.interfaces.OnShareListener;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PersonalPresenter {

    /**
     * The screen that receives every result and hosts the dialogs.
     */
    private final PersonalActivity personalActivity;

    /**
     * Used only by doShare; when it is null, sharing silently does nothing.
     */
    private final SocialHelper socialHelper;

    private PersonalPresenter(PersonalActivity personalActivity, SocialHelper socialHelper) {
        this.personalActivity = personalActivity;
        this.socialHelper = socialHelper;
    }

    public static PersonalPresenter newInstance(PersonalActivity personalActivity, SocialHelper socialHelper) {
        return new PersonalPresenter(personalActivity, socialHelper);
    }

    /**
     * 请求用户个人信息
     *
     * @param currUserId
     * @param currType
     */
    public void requestUserInfo(String currUserId, int currType) {

        // A type of 8 selects the user's own profile and ignores the id, so requestUserInfo("123",
        // 8) loads the user's own data; any other type loads the profile for currUserId.
        if (currType == 8) {
            onRequestUserInfoMine();
        } else {
            onRequestUserInfoOther(currUserId);
        }

    }

    /**
     * 显示更多按钮
     */
    public void onShowShareBlackDialog(final String userId, final boolean blackStatus) {
        if (null == personalActivity) {
            return;
        }
        List<SheetItem> sheetItems = new ArrayList<>();
        SheetItem sheetItem1 = new SheetItem.Builder().id(R.id.bottom_sheet_one).desc("分享个人名片").isLast(false).build();
        // The second item's label follows the current blacklist state: "remove from blacklist"
        // when blackStatus is true, "add to blacklist" otherwise.
        SheetItem sheetItem2 = blackStatus ? (new SheetItem.Builder().id(R.id.bottom_sheet_two).desc("移除黑名单").isLast(false).build())
                : (new SheetItem.Builder().id(R.id.bottom_sheet_two).desc("加入黑名单").isLast(false).build());
        SheetItem sheetItem3 = new SheetItem.Builder().id(R.id.bottom_sheet_thr).desc("举报").color(personalActivity.getResources().getColor(R.color.c_FB4363)).isLast(false).build();
        sheetItems.add(sheetItem1);
        sheetItems.add(sheetItem2);
        sheetItems.add(sheetItem3);
        BottomMenuDialog bottomMenuDialog = BottomMenuDialog.create(personalActivity);
        // The second item opens a different dialog depending on blackStatus, and each dialog maps
        // its flag to the server's request type.
        bottomMenuDialog.setSheetItems(sheetItems).setOnSheetItemClick(id -> {
            switch (id) {
                case R.id.bottom_sheet_one:
                    showShareDialog();
                    break;
                case R.id.bottom_sheet_two:
                    if (blackStatus) {
                        // Here blackStatus is true, so the remove dialog receives isCancel true
                        // and sends type 2.
                        showRemoveBlackCOnfirmDialog(userId, blackStatus);
                    } else {
                        // Here blackStatus is false, so the add dialog receives isAdd false and
                        // sends type 1.
                        showConfirmDialog(userId, blackStatus);
                    }
                    break;
                case R.id.bottom_sheet_thr:
                    onUserReport(userId);
                    break;
            }
        });
        bottomMenuDialog.show();
    }

    /**
     * 跳转举报
     *
     * @param userId
     */
    private void onUserReport(String userId) {
        // A null or empty id opens no report screen.
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        ActivityBridge.toReportActivity(personalActivity, userId, 4);
    }

    /**
     * 显示加入小黑屋提示框
     */
    public void showConfirmDialog(final String userId, final boolean isAdd) {
        // Cancelling sends nothing; only confirming starts the server request.
        PersonalDialogHelper.onShowAddBlackConfirmDialog(personalActivity, new PersonalDialogHelper.OnConfrimCallback() {
            @Override
            public void onConfirm() {
                // 2: remove from blacklist, 1: add to blacklist
                int requestType = isAdd ? 2 : 1;
                onAddOrCancelBlackServer(userId, requestType);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 移除黑名单提示框
     */
    public void showRemoveBlackCOnfirmDialog(final String userId, final boolean isCancel) {
        PersonalDialogHelper.onShowRemoveBlackConfirmDialog(personalActivity, new PersonalDialogHelper.OnConfrimCallback() {
            @Override
            public void onConfirm() {
                // The menu always passes true here, so confirming sends type 2; a false flag would
                // send type 1.
                int requestType = isCancel ? 2 : 1;
                onAddOrCancelBlackServer(userId, requestType);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 显示分享按钮
     */
    public void onShowShareDialog(String userId) {
        if (null == personalActivity) {
            return;
        }
        List<SheetItem> sheetItems = new ArrayList<>();
        // A share-only variant of the menu, with its single item marked as the last one.
        SheetItem sheetItem1 = new SheetItem.Builder().id(R.id.bottom_sheet_one).desc("分享个人名片").isLast(true).build();
        sheetItems.add(sheetItem1);
        BottomMenuDialog bottomMenuDialog = BottomMenuDialog.create(personalActivity);
        bottomMenuDialog.setSheetItems(sheetItems).setOnSheetItemClick(id -> {
            if (id == R.id.bottom_sheet_one) {
                showShareDialog();
            }
        });
        bottomMenuDialog.show();
    }

    /**
     * 显示分享dialog
     */
    public void showShareDialog() {
        // Both options log an analytics event labelled with the chosen target, then call doShare;
        // only the moments option passes true.
        ShareDialog
                .create(personalActivity.getSupportFragmentManager())
                .setCancelOutside(true)
                .setOnShareListener(new OnShareListener() {
                    @Override
                    public void onShareWeChat() {
                        UMUtils.getInstance().onEvent(personalActivity, UMParams.v1_clk_ppsubject_share,
                                UMUtils.getInstance().getMap("share", "微信好友"));
                        doShare(false);
                    }

                    @Override
                    public void onShareTimeLine() {
                        UMUtils.getInstance().onEvent(personalActivity, UMParams.v1_clk_ppsubject_share,
                                UMUtils.getInstance().getMap("share", "微信朋友圈"));
                        doShare(true);
                    }
                })
                .show();
    }

    /**
     * Builds a web-page share from the common share URL, the app icon and the shared title and
     * description strings, so no user id goes into it. A timeLine of true targets moments; false
     * targets a friend chat.
     */
    private void doShare(boolean timeLine) {
        if (null == personalActivity || null == socialHelper) {
            return;
        }
        ShareEntity shareEntity = WXShareEntity.createWebPageInfo(timeLine, NetApi.getInstance().SHARE_COMMON_URL,
                R.mipmap.icon_ky, personalActivity.getResources().getString(R.string.txt_common_share_title),
                personalActivity.getResources().getString(R.string.txt_common_share_desc));
        socialHelper.shareWX(personalActivity, shareEntity, new SocialShareCallback() {
            // Success needs no action; only a failure is shown to the user.
            @Override
            public void shareSuccess(int type) {

            }

            @Override
            public void socialError(String errMsg) {
                ToastUtils.showShort("分享失败");
            }
        });
    }

    /**
     * 设置黑名单
     **/
    private void onAddOrCancelBlackRongYun(String userId, int requestType) {
        // Type 1 sets the block and type 2 removes it; any other value does nothing.
        if (requestType == 1) {
            ChatHelper.getInstance().onSetBlackRongYun(userId)
                    .filter(success -> success)
                    .subscribe(new KYBaseObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean success) {
                            ToastUtils.showShort("加入黑名单成功");
                            UMUtils.getInstance().onEvent(personalActivity, UMParams.v1_clk_ppsubject_remove,
                                    UMUtils.getInstance().getMap(UMParams.status, "拉黑"));
                            if (null != personalActivity) {
                                // Asks the activity to reload its data so the screen reflects the
                                // new blacklist state.
                                personalActivity.onRequestData();
                            }
                        }

                        @Override
                        public void onHandleError(Throwable throwable, boolean callback) {
                        }
                    });
        } else if (requestType == 2) {
            ChatHelper.getInstance().onRemoveBlackRongYun(userId)
                    .filter(success -> success)
                    .subscribe(new KYBaseObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean success) {
                            ToastUtils.showShort("移除黑名单成功");
                            UMUtils.getInstance().onEvent(personalActivity, UMParams.v1_clk_ppsubject_remove,
                                    UMUtils.getInstance().getMap(UMParams.status, "移除黑名单"));
                            if (null != personalActivity) {
                                personalActivity.onRequestData();
                            }
                        }

                        @Override
                        public void onHandleError(Throwable throwable, boolean callback) {
                        }
                    });
        }
    }

    /**
     * The values are Object because type is an int while user_id is a string. Errors are ignored,
     * so when the server call fails the chat layer is never updated.
     */
    private void onAddOrCancelBlackServer(final String userId, final int requestType) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("type", requestType);
        ApiTransformer.onAddOrCancelBlack(map, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {

                    @Override
                    public void onNext(BaseEntity<Result> result) {
                        // The chat-side change runs only after the server request succeeds,
                        // whatever the response body holds.
                        onAddOrCancelBlackRongYun(userId, requestType);
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                    }

                });
    }

    /**
     * 融云sdk检测用户状态
     */
    public void onGetBlackStatus(String userId) {
        // Asks the chat layer whether this user is blacklisted and passes the boolean to the
        // activity; failures are ignored.
        ChatHelper.getInstance().onCheckBlackStatus(userId)
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isInBlack) {
                        if (null != personalActivity) {
                            personalActivity.onGetBlackStatusSuccess(isInBlack);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                    }
                });
    }

    /**
     * 请求数据-自己
     */
    public void onRequestUserInfoMine() {
        // Sends empty parameters: no user_id, which is what separates this request from the
        // other-user request.
        ApiTransformer.getUserHome(new HashMap<>(), UserInfoModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<UserInfoModel>>() {

                    @Override
                    public void onNext(BaseEntity<UserInfoModel> baseEntity) {
                        if (null != baseEntity) {
                            UserInfoModel userInfoModel = baseEntity.getEntity();
                            personalActivity.onRequestUserInfoSuccess(userInfoModel);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(throwable.getMessage() + "");
                        }
                    }

                });
    }

    /**
     * 请求信息-他人
     */
    private void onRequestUserInfoOther(String currUserId) {
        // A null or empty id sends no request and gives no feedback.
        if (StringUtils.isEmpty(currUserId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        LogUtils.e("currUserId >> " + currUserId);
        params.put("user_id", currUserId);
        ApiTransformer.getUserHome(params, UserInfoModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<UserInfoModel>>() {

                    @Override
                    public void onNext(BaseEntity<UserInfoModel> baseEntity) {
                        if (null != baseEntity) {
                            UserInfoModel userInfoModel = baseEntity.getEntity();
                            if (null != personalActivity) {
                                personalActivity.onRequestUserInfoSuccess(userInfoModel);
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            // The raw message goes to the toast here, without the "" appended in
                            // the own-profile request.
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }

                });
    }

    /**
     * 跳转编辑个人信息页
     * 点击编辑按钮
     *
     * @param activity
     * @param userInfoModel
     */
    public void onToProfileActivity(AppCompatActivity activity, UserInfoModel userInfoModel) {
        // A null activity opens nothing; the user model is passed on as given.
        if (null == activity) {
            return;
        }
        ActivityBridge.toProfileActivity(activity, userInfoModel, 32);
    }

    /***
     * 关注
     **/
    public void onFollow(final String userId) {
        // The id is sent as given, with no empty check. Errors go to ApiResHelper's black-list
        // handler when the callback flag is set.
        ApiTransformer.starOther(userId, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {

                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        LogUtils.e("关注成功～");
                        if (null != personalActivity) {
                            personalActivity.onFollowSuccess();
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            ApiResHelper.getInstance().onHandleBlackError(throwable);
                        }
                    }

                });
    }

    /**
     * 取消关注
     **/
    public void onUnFollow(String userId) {
        // Unlike onFollow, errors not handled centrally here are shown directly as a toast.
        ApiTransformer.unstarOther(userId, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {

                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        LogUtils.e("关注成功～");
                        if (null != personalActivity) {
                            // Success only tells the activity; no counts are changed here.
                            personalActivity.onUnFollowSuccess();
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(throwable.getMessage() + "");
                        }
                    }

                });
    }

}
