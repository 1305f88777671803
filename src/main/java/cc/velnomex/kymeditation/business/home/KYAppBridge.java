/*
 * Wires the app's own routing, storage, dialogs and network calls into the message, consult and
 * pay modules. It first loads the sensitive-word data, then passes lambdas to each module's
 * setters. Every lambda returns Unit.INSTANCE because the hooks are Kotlin function types
 * implemented from Java. The lambdas run only when a module later calls them, so initData itself
 * navigates nowhere and shows nothing.
 */
package cc.velnomex.kymeditation.business.home;

import android.content.Intent;
import android.text.TextUtils;

import cc.velnomex.ky.KYAppModule;
import cc.velnomex.ky.flutter.FlutterJumpUtil;
import cc.velnomex.ky.flutter.FlutterRouter;
import cc.velnomex.ky.flutter.MFlutterAct;
import cc.velnomex.ky.mvp.ui.activity.space.SpaceModule;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.business.helper.UserHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.community.MoodDetailActivity;
import cc.velnomex.kymeditation.fennotra.view.activities.community.mood.CommentDetailAct2;
import cc.velnomex.kymeditation.datebases.model.CacheUser;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.message.MessageModule;
import cc.velnomex.message.bean.PrivateLetterUserData;

import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.dao.DbUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.utils.wordsfilter.WordsFilterUtil;
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper;
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener;
import com.velnomex.kyconsult.common.define.ConsultApiDefine;
import com.velnomex.kyconsult.common.util.KYConsultModule;
import com.bralevex.biz_kit.pay.KYPayModule;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class KYAppBridge {
    public static void initData() {
        //初始化敏感词汇
        WordsFilterUtil.getInstance().loadSensitiveData();

        // Both modules send jump URLs through the same KYRouter entry point, so a link behaves the
        // same wherever it is tapped.
        MessageModule.INSTANCE.setJumpUrl((context, jumpUrl) -> {
            KYRouter.getInstance().onUniversityRouterJump(context, jumpUrl);
            return Unit.INSTANCE;
        });
        KYConsultModule.INSTANCE.setJumpUrl((context, jumpUrl) -> {
            KYRouter.getInstance().onUniversityRouterJump(context, jumpUrl);
            return Unit.INSTANCE;
        });


        // Both modules open the same picture view with the given URL, always passing 0 as the
        // second argument.
        MessageModule.INSTANCE.setShowPic((context, jumpUrl) -> {
            ToActUtils.toPicView(context, 0, jumpUrl);
            return Unit.INSTANCE;
        });
        KYConsultModule.INSTANCE.setShowPic((context, jumpUrl) -> {
            ToActUtils.toPicView(context, 0, jumpUrl);
            return Unit.INSTANCE;
        });


        //获取聊天用户信息
        MessageModule.INSTANCE.setQueryUser((userId, block) -> {
            UserHelper.getInstance().getCacheUser(userId).subscribe(new KYBaseObserver<CacheUser>() {
                @Override
                public void onNext(CacheUser cacheUser) {
                    if (null != cacheUser) {
                        PrivateLetterUserData privateLetterUserData = new PrivateLetterUserData();
                        //显示注销用户
                        String userState = SPreferencesUtils.getString(userId + Params.ADD_USER_STATUS);
                        if (TextUtils.equals(userState, "0")) {
                            privateLetterUserData.setName("已注销");
                        } else {
                            privateLetterUserData.setName(cacheUser.getName());
                        }
                        privateLetterUserData.setAvatar(cacheUser.getAvatar());
                        privateLetterUserData.setVipIcon(cacheUser.getVipIcon());
                        privateLetterUserData.setUserId(userId);
                        block.invoke(privateLetterUserData);
                    }
                }

                @Override
                public void onHandleError(Throwable throwable, boolean callback) {
                    // Failures are only logged. The module is not told, as block is not called.
                    LogUtils.e("" + throwable.getMessage());
                }
            });

            return Unit.INSTANCE;
        });

        //跳转评论详情
        MessageModule.INSTANCE.setShowCommentDetail((ctx, parentId, id, nid) -> {
            // parentId is sent under "replyId" and nid under "nId", and pos is always 0. The title
            // extra is the fixed label for comment details.
            Intent intent = new Intent(ctx, CommentDetailAct2.class);
            intent.putExtra("title", "评论详情");
            intent.putExtra("replyId", parentId);
            intent.putExtra("id", id);
            intent.putExtra("pos", 0);
            intent.putExtra("nId", nid);
            ctx.startActivity(intent);
            return Unit.INSTANCE;
        });

        //跳转心情详情
        MessageModule.showMoodDetail = (ctx, moodId) -> {
            Intent intent = new Intent(ctx, MoodDetailActivity.class);
            intent.putExtra("id", moodId);
            intent.putExtra("toComment", false);
            ToActUtils.toAct(ctx, intent);
            return Unit.INSTANCE;
        };


        /**
         * 删除私信
         */
        MessageModule.INSTANCE.setDeleteRecord((userId) -> {
            // Deleting a conversation clears three places for that user: the stored chat messages,
            // the preference entry keyed by userId + Params.MATCH_USER, and the in-memory match
            // user in UserCache.
            DbUtils.delChatMsg(userId);
            SPreferencesUtils.removeByUserKey(userId + Params.MATCH_USER);
            //更新matchUser为空
            UserCache.getInstance().delMatchUser(userId);
            return Unit.INSTANCE;
        });


        //跳转搜索页面
        MessageModule.INSTANCE.setGotoSpaceFindPage(context -> {
            SpaceModule.INSTANCE.toSpaceCategorySelectActivity(context);
            return Unit.INSTANCE;
        });

        //跳转社区
        MessageModule.INSTANCE.setGotoCommunity(() -> {
            // Switching to the community tab is requested through an event on the default
            // EventBus. Whatever subscribes to ToHomeActEvent performs the switch.
            EventBus.getDefault().post(new Event.ToHomeActEvent("community", 1));
            return Unit.INSTANCE;
        });


        MessageModule.INSTANCE.setShowConfirmDialog((context, callback) -> {
            // The right button ("确定") invokes callback(true) and the left button ("取消") invokes
            // callback(false). The callback runs only after one of them is pressed.
            DialogHelper.INSTANCE.showIosDoubleButtonDialog(context, "是否删除对话框并清除聊天记录", null, "取消", "确定", new OnOptionListener() {
                @Override
                public void onRight() {
                    callback.invoke(true);
                }

                @Override
                public void onLeft() {
                    callback.invoke(false);
                }
            });
            return Unit.INSTANCE;
        });

        MessageModule.INSTANCE.setRecoverPrivateLetter(() -> {
            // The reply's reload_count decides the toast. Above 0, it says the messages were
            // recovered and take effect after restarting the app; 0 or less says nothing was lost.
            new CommunityModel().postChatReload().subscribe(new NetObserver<MResultBean>(null) {
                @Override
                public void onComplete(MResultBean mResultBean) {
                    super.onComplete(mResultBean);
                    if (mResultBean.getResult().getReload_count() > 0) {
                        ToastUtils.showShort("你的私信已恢复，重启app生效");
                    } else {
                        ToastUtils.showShort("你没有丢失任何私信哦");
                    }
                }
            });
            return Unit.INSTANCE;
        });


        //kyconsult
        KYConsultModule.INSTANCE.setGotoConsultHelperChat(context -> {
            //进入帮助聊天
            MessageModule.INSTANCE.toConversationActivity(context, ConsultApiDefine.INSTANCE.getKEFU_ID());
            return Unit.INSTANCE;
        });


        //进入私信消息页面
        KYConsultModule.INSTANCE.setGotoMessageModule(context -> {

            // The entrance click is recorded with the LiaoYu page name before the message screen
            // opens.
            RecordUtils.InformEntranceClick entranceClick = new RecordUtils.InformEntranceClick(Records.PTInformationEntrancePageName.LiaoYu);
            UMUtils.event(entranceClick);

            MessageModule.toMessageActivity(context);
            return Unit.INSTANCE;
        });

        //进入FlutterPage
        KYConsultModule.INSTANCE.setGotoFlutterPage((activity, page, params) -> {
            // Flutter pages requested by the consult module are hosted in MFlutterAct, with page
            // and params passed through unchanged.
            FlutterRouter.toPage2(activity, page, params, MFlutterAct.class);
            return Unit.INSTANCE;
        });


        KYPayModule.INSTANCE.setGotoFlutterExam(context -> {
            // A fixed Flutter route with no parameters.
            FlutterJumpUtil.jump(context, "fl/home/evaluation", null);
            return Unit.INSTANCE;
        });
        KYPayModule.INSTANCE.setGotoExamHomeAct(context -> {
            // The context is not forwarded: gotoExamHomeAct takes none.
            KYAppModule.INSTANCE.gotoExamHomeAct();
            return Unit.INSTANCE;
        });


    }

}
