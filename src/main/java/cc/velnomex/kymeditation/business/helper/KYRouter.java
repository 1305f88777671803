/*
 * Turns in-app link strings into screen navigation. The public jump methods all funnel into
 * onCustomJumpWithCallBack_, which works in a fixed order. Empty links and links starting with
 * "xcx" come first. Then repeated taps are throttled by one shared AntiShake. Links that
 * RouterUtils accepts are handed to it, and the rest are matched by path against a large table of
 * route names. Whatever that table does not claim, plus a few routes that mark themselves
 * unhandled after navigating, pass through a second, smaller table in onWebInceptJumpWithCallBack
 * and finally open as a web page when the link is http(s). The boolean result tells callers
 * whether the link was consumed.
 */
package cc.velnomex.kymeditation.business.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.ky.base.BaseFlutterActivity;
import cc.velnomex.ky.flutter.FlutterJumpUtil;
import cc.velnomex.ky.flutter.FlutterRouter;
import cc.velnomex.ky.flutter.MFlutterAct;
import cc.velnomex.ky.mvp.ui.activity.audio.AudioUtilActivity;
import cc.velnomex.ky.mvp.ui.activity.box.BoxHomeActivity;
import cc.velnomex.ky.mvp.ui.activity.meditation.NewMeditationActivity;
import cc.velnomex.ky.mvp.ui.activity.mood.MoodPublishActivity;
import cc.velnomex.ky.mvp.ui.activity.mood.MoodShareActivity;
import cc.velnomex.ky.mvp.ui.activity.my.view.activity.MyFansActivity;
import cc.velnomex.ky.mvp.ui.activity.plan.PlanHistoryActivity;
import cc.velnomex.ky.mvp.ui.activity.signin.SignInHomeActivity;
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyMainActivity;
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyRefundActivity;
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartySignUpSucActivity;
import cc.velnomex.ky.mvp.ui.activity.teaparty.myteaparty.MyTeapartyModule;
import cc.velnomex.ky.mvp.ui.activity.teaparty.myteaparty.MyTeapartyUtil;
import cc.velnomex.ky.mvp.ui.widget.floatwindow.teaparty.TeaPartyFloatWindow;
import cc.velnomex.kymeditation.business.community.AddMomentActivity;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.business.profile.MineCommunityCollectAct;
import cc.velnomex.kymeditation.business.profile.MinePsychicCollectAct;
import cc.velnomex.kymeditation.business.profile.SubjectCollectionActivity;
import cc.velnomex.kymeditation.business.search.SearchHistoryActivity;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import cc.velnomex.kymeditation.fennotra.utils.Base64Util;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.BillAct;
import cc.velnomex.kymeditation.fennotra.view.activities.ConsumerArchivesAct;
import cc.velnomex.kymeditation.fennotra.view.activities.RechargeAct;
import cc.velnomex.kymeditation.fennotra.view.activities.TopicList210Act;
import cc.velnomex.kymeditation.fennotra.view.activities.VideoPlayAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.chat.ChatCommentAct;
import cc.velnomex.kymeditation.fennotra.view.activities.chat.ChatCommentDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.chat.ChatHistoryAct;
import cc.velnomex.kymeditation.fennotra.view.activities.chat.ChatQuestionAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.CommentDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.CommunityCommentAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.CommunityListAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.DiaryDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.SpaceDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.match.MatchLabelAct;
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationComment2Act;
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationSceneAct;
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MyMeditationAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.BoxCollectAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanCalendarAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanComment2Act;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanMyListAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanQuestionAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanSelTargetAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanUnLockMyListAct;
import cc.velnomex.kymeditation.fennotra.view.activities.teaparty.TeaPartyClockActivity;
import cc.velnomex.kymeditation.fennotra.view.activities.teaparty.TeaPartyEvaluateActivity;
import cc.velnomex.kymeditation.enmus.Pages;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.message.MessageModule;
import cc.velnomex.share.tools.ShareTools;

import com.app.component.app.AppManager;
import com.dalnotra.kotlin.commom.Constant;
import com.dalnotra.kotlin.commom.RouterConstants;
import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.ServerUtil;
import com.dalnotra.kotlin.utils.jumpEnum.PsychoFeatHomeTabType;
import com.dalnotra.kotlin.widget.dialog.TeaAgreeDialog;
import com.velnomex.bridge.router.RouterUtils;
import com.velnomex.kyconsult.common.define.ConsultApiDefine;
import com.velnomex.kyconsult.common.util.KYConsultModule;
import com.kotlin.login.AppCache;
import com.kotlin.net.Urls;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 路由跳转辅助器
 */

public class KYRouter {
    /**
     * Lazily created single instance handed out by getInstance; it stays null until the first
     * call.
     */
    private static KYRouter mKyRouter = null;
    /**
     * Throttle shared by every jump made through this singleton and created on first use inside
     * onCustomJumpWithCallBack_. Empty links and links starting with "xcx" return before it is
     * consulted, so they are never throttled.
     */
    private AntiShake shake;

    /**
     * Hook for routes the router cannot open by itself; the "/category" cases are the only
     * callers, they pass Pages.EXAM_LIST, and they call it only when a non-null callback was
     * supplied.
     */
    public interface OnJumpCallBack {
        void onJump(Pages page);
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private KYRouter() {
    }

    /**
     * Double-checked creation: the unlocked null test skips the class lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static KYRouter getInstance() {
        if (mKyRouter == null) {
            synchronized (KYRouter.class) {
                if (mKyRouter == null) {
                    mKyRouter = new KYRouter();
                }
            }
        }
        return mKyRouter;
    }

    /**
     * webView加载页面
     *
     * @param activity       所在的activity
     * @param view           要加载的webView
     * @param url            Url
     * @param onJumpCallBack 特殊跳转
     * @return 是否路由跳转
     */
    public boolean onWebRouterJump(Activity activity, WebView view,
                                   String url, OnJumpCallBack onJumpCallBack) {
        // A link the router consumes ends here with true; only when routing reports false does the
        // given WebView get the chance to load the url itself.
        if (!onCustomJumpWithCallBack(activity, url, onJumpCallBack)) {
            //非路由规定
            if (StringUtils.startsWith(url, "http:") || StringUtils.startsWith(url, "https:")) {
                //http开头
                HashMap<String, String> hashMap = new HashMap<>();
                // Only the app's own pages are sent the login token.
                if (CUtils.isAppUrl(url)) hashMap.put("KY-AUTH-TOKEN", UserCache.getInstance().getCurrToken());
                // Loads into the caller's WebView instead of opening a new screen; the header map
                // is empty for urls CUtils.isAppUrl rejects, and the same url and map are then
                // passed to JSHookAop.loadUrl.
                view.loadUrl(url, hashMap);
                JSHookAop.loadUrl(view, url, hashMap);


            } else {
                // Neither a route nor an http(s) address, so false tells the caller that nothing
                // was opened or loaded.
                return false;
            }
        }
        // Reached both when routing consumed the link and when the WebView was told to load it.
        return true;
    }

    /**
     * 跳转
     *
     * @param activity       当前页面的Activity
     * @param url            跳转的url
     * @param onJumpCallBack 回调特殊跳转
     * @return 设置是否跳转成功
     */
    public boolean onUniverseJumpWithCallback(FragmentActivity activity,
                                              String url, OnJumpCallBack onJumpCallBack) {
        // Passes straight through, so the behaviour equals the private route with no params map,
        // no artId and type 1.
        return onCustomJumpWithCallBack(activity, url, onJumpCallBack);
    }

    /**
     * 跳转路由
     *
     * @param activity 当前页面的Activity
     * @param url      跳转的url
     * @return 设置是否跳转成功
     */
    public boolean onUniversityRouterJump(Activity activity, String url) {
        // Goes the same way as onUniverseJumpWithCallback but with no callback, so a "/category"
        // link opens nothing yet still reports true.
        return onCustomJump(activity, url);
    }

    /**
     * The type is forwarded unchanged with no map, callback or artId. A type of 2 sends the link
     * straight to the video player; any other value follows normal routing.
     */
    public boolean onUniversityRouterJump(Activity activity, String url, int type) {
        return onCustomJumpWithCallBack_(activity, url, null, null , null, type);
    }

    /**
     * 跳转路由
     *
     * @param activity 当前页面的Activity
     * @param url      跳转的url
     * @return 设置是否跳转成功
     */
    private boolean onCustomJump(Activity activity, String url) {
        // Supplies a null callback to the three-argument overload.
        return onCustomJumpWithCallBack(activity, url, null);
    }

    /**
     * 跳转路由
     *
     * @param activity       当前页面的Activity
     * @param url            跳转的url
     * @param data           需要跳转的参数
     * @param onJumpCallBack 回调特殊跳转
     * @return 设置是否跳转成功
     */
    public boolean onCustomJumpWithCallBack(FragmentActivity activity, String url,
                                            Map<String, String> data, OnJumpCallBack onJumpCallBack, String artId) {
        // A non-null data map replaces the params parsed from the url, so route handlers read ids
        // and flags from the map instead of the query string. The type is fixed at 1.
        return onCustomJumpWithCallBack_(activity, url ,data, onJumpCallBack, artId, 1);
    }

    private boolean onCustomJumpWithCallBack(Activity activity, String url,
                                             OnJumpCallBack onJumpCallBack) {
        // Always routes with type 1 and no params map, so params come from the url's own query.
        return onCustomJumpWithCallBack_(activity, url, null, onJumpCallBack, null, 1);
    }

    /**
     * 跳转路由
     *
     * @param activity       当前页面的Activity
     * @param url            跳转的url
     * @param data           需要跳转的参数
     * @param onJumpCallBack 回调特殊跳转
     * @param type           为2时直接跳转视频播放页
     * @return 设置是否跳转成功
     */
    private boolean onCustomJumpWithCallBack_(Activity activity, String url,
                                              Map<String, String> data, OnJumpCallBack onJumpCallBack, String artId, int type) {
        // TextUtils.isEmpty covers null too, so a null or empty link counts as handled while
        // nothing opens.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        // Checked before the throttle and before any route table, so these links bypass both.
        if (url.startsWith("xcx")) {
            try {
                Uri uri = Uri.parse(url);
                // The appid and path values are read from the parsed query; a key missing from the
                // map yields null, which is passed on as is.
                Map<String, String> queryParam = KYStringUtils.getURiParams(uri.getQuery());
                String appid = queryParam.get("appid");
                String path = queryParam.get("path");
                ShareTools.INSTANCE.shareWechatXCX(appid, path, AppManager.INSTANCE.getAppContext());
                return true;
            } catch (Exception e) {
                // Any exception while parsing or sharing reports false, and the link goes no
                // further: no route table and no web fallback is tried.
                return false;
            }
        }
        if (shake == null) {
            shake = new AntiShake();
        }
        // When the throttle treats this as a repeated tap, false is returned before any parsing,
        // so the link counts as not consumed and no fallback runs.
        if (shake.check(activity)) {
            //重复点击 直接跳过
            return false;
        }
        String path;
        // Starts true; every route that cannot or should not finish here sets it false. That later
        // sends the url through onWebInceptJumpWithCallBack and the web fallback.
        boolean jumpResult = true;
        Uri.parse(url);
        //解析uri
        Uri uri = Uri.parse(url.startsWith("http") ? "" : url);
        //解析参数
        Map<String, String> params = data == null ? KYStringUtils.getURiParams(uri) : data;
        //获取路由路径
        try {
            // For links starting with "http", the Uri was built from an empty string, so this path
            // comes from that empty Uri and not from the web address. Trimming strips surrounding
            // spaces, and any exception leaves path null, which skips the route switch below.
            path = KYStringUtils.getPathFromUri(uri).trim();
        } catch (Exception e) {
            e.printStackTrace();
            path = null;
        }
        // Debug logs of the resolved path and the raw link, useful for seeing which case a link
        // lands in.
        JLog.d("path>>>" + path);
        JLog.d("linkUrl>>>" + url);

        //视频教程则直接跳转播放页面
        if (type == 2) {
            // Type 2 skips RouterUtils and every route table. The whole link, not a parsed part,
            // is passed under the "url" extra.
            Intent intent = new Intent(activity, VideoPlayAct.class);
            intent.putExtra("url", url);
            ToActUtils.toAct(activity, intent);
            return true;
        }

        // RouterUtils sees the raw url first, so any link it accepts never reaches the table
        // below, even when its path also appears there.
        if (RouterUtils.INSTANCE.canRoute(url)) {
            RouterUtils.INSTANCE.route(url);
            return true;
        }

        // Paths are compared exactly, leading slash and letter case included. For example,
        // "me/edit/name" and "/me/edit/name" open different screens, and "fl/home/evaluation" and
        // "/fl/home/evaluation" are separate labels.
        if (!StringUtils.isEmpty(path)) {
            switch (path) {
                case "/home/plan":
                case "/home/practice":
                case "/home/practice_pkg":
                    ToActUtils.toHomePlanAct(activity);
                    break;
                case "/home/exam":
                case "/home/explore":
                case "fl/home/cbt":
                    ToActUtils.toHomeExploreExamAct(activity);
                    break;
                case "/home/subject":
                    ToActUtils.toHomeTopicAct(activity);
                    break;
                case "/home/relax":
                    ToActUtils.toHomeAct(activity);
                    break;
                // Opens home the same way "/home/relax" does, but then marks the link unhandled,
                // so it also runs through onWebInceptJumpWithCallBack, whose table has no such
                // path.
                case "/home/moon":
                    ToActUtils.toHomeAct(activity);
                    jumpResult = false;
                    break;
                case "/home/consult":
                    // The only home-tab route here that is called without the activity.
                    ToActUtils.toHomeConsultAct();
                    break;
                case "/home/teaparty":
                    ToActUtils.toHomeTeaAct(activity);
                    break;
                case "/home/mine":
                    ToActUtils.toHomeMineAct(activity);
                    break;
                case "/home/plaza":
                    ToActUtils.toHomeRecommendAct(activity);
                    break;
                case "/home/focus":
                    ToActUtils.toHomeFollowAct(activity);
                    break;
                case "/my/article":
                    ActivityBridge.toMineArticleActivity(activity);
                    break;

                case "/community/group":
                    ActivityBridge.toGroupDetailActivity(activity, params.get("id"));
                    break;
                case "/community/topic":
                    // A type of "1" opens ArticleDetailAct for the id; anything else, including a
                    // missing type, opens the dynamic detail screen with -1 and false. Example:
                    // type=1&id=5 opens ArticleDetailAct for "5".
                    String topicId = params.get("id");
                    if (StringUtils.equals("1", params.get(RouterConstants.TYPE))) {
                        ToActUtils.toAct(activity, ArticleDetailAct.class, topicId);
                    } else {
                        ToActUtils.toDynamicDetailAct(activity, topicId, -1, false);
                    }
                    break;

                case "/community/topic/publish":
                    ActivityBridge.toAddMomentActivityGroupId(activity, params.get("id"), 17);
                    break;
                case "/community/space":
                    //空间详情
                    ToActUtils.toAct(activity, SpaceDetailAct.class, params.get("id"));
                    break;
                case "/community/list":
                    ActivityBridge.toMineCircleActivity(activity, params.get("id"));
                    break;
                case "/profile/dynamic":
                    ToActUtils.toActAlphaEnter(activity, CommunityListAct.class);
                    break;
                case "/mine/collect":
                    //动态收藏
                    ToActUtils.toAct(activity, MineCommunityCollectAct.class);
                    break;
                case "/consult/archive":
                    ToActUtils.toAct(activity, ConsumerArchivesAct.class);
                    break;
                case "/chat":
                    String chatTargetId = params.get(RouterConstants.TARGET_ID);
                    String chatType = params.get(RouterConstants.TYPE);
                    if (chatType != null) {
                        switch (chatType) {
                            case "1":
                                break;
                            case "2":
                                break;
                            default:
                                break;

                        }
                    }
                    // The chat screen receives only the target id read under
                    // RouterConstants.TARGET_ID, plus the fixed 15.
                    ActivityBridge.toChatActivity(activity, chatTargetId, 15);
                    break;
                // Both login paths make the identical call.
                case "/login/code":
                    //重新登录
                    ActivityBridge.toLoginActivity(activity, 1);
                    break;

                case "/login":
                    ActivityBridge.toLoginActivity(activity, 1);
                    break;
                case "/blind/box":
                    //盲盒首页
                    ToActUtils.toAct(activity, BoxHomeActivity.class);
                    break;
                case "/blind/collect":
                    //我的盲盒
                    ToActUtils.toAct(activity, BoxCollectAct.class);
                    break;
                case "/daily/sign":
                    //每日签到
                    ToActUtils.toAct(activity, SignInHomeActivity.class);
                    break;
                case "/practice/guide":
                    //计划引导页
                    ToActUtils.toAct(activity, PlanQuestionAct.class);
                    break;
                case "/party/chat":
                    // The extras carry whether the tea party float window is currently showing and
                    // the raw party_id query value under "teaparty_id".
                    Intent intentChat = new Intent(activity, TeaPartyMainActivity.class);
                    intentChat.putExtra("COME_FROM_MIN", TeaPartyFloatWindow.getInstance(activity).getHasShowFloat());
                    intentChat.putExtra("teaparty_id", params.get("party_id"));
                    ToActUtils.toAct(activity, intentChat);
                    break;

                case "/meditation":
                    //冥想
                    ActivityBridge.toCourseActivity(activity, params.get("id"));
                    break;
                case "/meditation/detail":
                    ToActUtils.toAct(activity, MeditationDetailAct.class, params.get("id"));
                    break;
                case "/meditation/scene":
                    ToActUtils.toAct(activity, MeditationSceneAct.class, params.get("id"), "场景冥想");
                    break;

                case "/consult/comment":
                    ToActUtils.toAct(activity, ChatCommentAct.class, params.get("id"));
                    break;
                case "/consult/comment/detail":
                    //评论
                    ToActUtils.toAct(activity, ChatCommentDetailAct.class, params.get("id"));
                    break;
                case "/consult/input":
                    ToActUtils.toAct(activity, ChatQuestionAct.class);
                    break;

                // These paths are accepted without navigating anywhere. jumpResult stays true, so
                // they neither open a screen nor reach the fallback steps.
                case "/match/voice":
                case "/bottle/chat":
                case "/meditation/play":
                case "/match/home":
                case "/user/ntfcenter/system":
                case "/mine/company":
                case "/mine/consult":
                case "/my/community":
                case "/voip":
                case "/heo/room":
                case "/talkpartner/home":
                case "/city_selector":
                case "/user/setting/password":
                case "/dp/intro_animation":
                case "/matching":
                case "/consult":
                case "/party/list":
                case "/consult/home":
                case "/talkpartner/profile":
                case "/spaceStation/home":
                    //无需处理
                    break;

                case "/me/consult/orderlist":
                    //跳转到预约列表
                    ActivityBridge.toOrderActivity(activity);
                    break;
                // The order id is wrapped in braces inside the route string. For example, id=12
                // and type=1 give "consult/chat/comment?KEY_ORDER_ID={12}&KEY_COMMENT_TYPE=1". The
                // link is then marked unhandled, so the fallback steps also run.
                case "/counselling/order/comment":
                    //跳转到评论列表
                    RouterUtils.INSTANCE.route("consult/chat/comment?KEY_ORDER_ID={" + params.get("id") + "}&KEY_COMMENT_TYPE=" + params.get("type"));
                    jumpResult = false;
                    break;
                case "/consult/orders":
                    //我的订单
                    ToActUtils.toAct(activity, ChatHistoryAct.class);
                    break;

                case "fl/home/meditation":
                case "fl/tab/train":
                case "/fl/home/evaluation":
                case "fl/exam/easily":
                case "fl/home/evaluation":
                    // A leading slash is removed before calling FlutterJumpUtil, so
                    // "/fl/home/evaluation" and "fl/home/evaluation" reach the same Flutter page
                    // name. No params map is sent.
                    FlutterJumpUtil.jump(activity, path.indexOf("/") == 0 ? path.substring(1) : path, null);
                    break;
                case "/fl/my/order/chat/detail":
                    // The id must be a decimal number that fits a long. Long.parseLong throws for
                    // a missing or non-numeric value, and this case does not catch it.
                    String mId = params.get("id");
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("id", Long.parseLong(mId));
                    // The map carries the id as a Long, and the page name loses its leading slash,
                    // becoming "fl/my/order/chat/detail", hosted in MFlutterAct.
                    FlutterRouter.toPage2(activity, path.indexOf("/") == 0 ? path.substring(1) : path, paramsMap, MFlutterAct.class);
                    break;
                case "/fl/teaParty/detail":
                    String mTeaDetId = params.get("id");
                    HashMap<String, Object> paramsTeaMap = new HashMap<>();
                    paramsTeaMap.put("id", Long.parseLong(mTeaDetId));
                    // Same pattern as the chat order detail: the id is converted to a Long and the
                    // page name becomes "fl/teaParty/detail".
                    FlutterRouter.toPage2(activity, path.indexOf("/") == 0 ? path.substring(1) : path, paramsTeaMap, MFlutterAct.class);
                    break;
                case "/fl/my/order":
                    // Unlike the other Flutter cases, the path keeps its leading slash here. The
                    // link is then marked unhandled, so the fallback steps run as well.
                    FlutterRouter.toPage(activity, path, null, MFlutterAct.class);
                    jumpResult = false;
                    break;

                case "/party/protocol":
                    //跳转到茶会弹窗
                    boolean showBtn = Boolean.parseBoolean(params.get("showBtn"));
                    String partyId = params.get("party_id");
                    // The dialog is blurred over the activity's decor view. Tapping agree calls
                    // onAgreeTea with the party_id captured just above.
                    TeaAgreeDialog.showBlurDialog(activity, activity.getWindow().getDecorView(), showBtn, new TeaAgreeDialog.CallBack() {
                        @Override
                        public void agree() {
                            onAgreeTea(partyId);
                        }
                    }).show();
                    break;
                case "/party/detail":
                    //跳转到茶会详情
                    HashMap<String, Object> teaParams = new HashMap<>();
                    // The id is converted with Integer.parseInt, unlike the Long used for
                    // "/fl/teaParty/detail", and then sent to that same Flutter page name.
                    teaParams.put("id", Integer.parseInt(params.get("id")));
                    FlutterJumpUtil.jump(activity, "fl/teaParty/detail", teaParams);
                    break;

                case "/tparty/id":
                    // Each missing key defaults to "0". Only party_id is converted to an int;
                    // order_id and from travel as strings.
                    String party_id = params.containsKey("party_id") ? params.get("party_id") : "0";
                    String orderId = params.containsKey("order_id") ? params.get("order_id") : "0";
                    String from = params.containsKey("from") ? params.get("from") : "0";
                    Intent intent = new Intent(activity, TeaPartySignUpSucActivity.class);
                    intent.putExtra("partyId", Integer.parseInt(party_id));
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("from", from);
                    // The callback is installed on MyTeapartyUtil before the sign-up screen
                    // starts. It forwards the activity and id it receives to
                    // goTeaPartyConversation and returns Unit, as the Kotlin function type
                    // requires.
                    MyTeapartyUtil.Companion.setCreateIdentitySuccess((appCompatActivity, id) -> {

                        MyTeapartyUtil.Companion.goTeaPartyConversation(appCompatActivity, id);

                        return Unit.INSTANCE;
                    });

                    JumpUtil.jump(activity, intent);
                    break;

                case "/tools/unzip/bubble":
                    //解压气泡
                    JumpUtil.jump(activity, "cc.velnomex.ky.mvp.ui.activity.play.TouchPaoPaoActivity");
                    break;
                case "/tools/meditation":
                    String meditateType = params.get("type");
                    Intent meditateIntent = new Intent();
                    // An empty or missing type leaves the extra unset. Otherwise the value must
                    // parse as an int for NewMeditationActivity's KEY_TYPE.
                    if (!TextUtils.isEmpty(meditateType)) {
                        meditateIntent.putExtra(NewMeditationActivity.Companion.getKEY_TYPE(), Integer.parseInt(meditateType));
                    }
                    meditateIntent.setClass(activity, NewMeditationActivity.class);
                    ToActUtils.toAct(activity, meditateIntent);
                    break;

                case "/home/meditation":
                    String recommeditateType = params.get("type");
                    Intent recommeditateIntent = new Intent();
                    // Same handling as "/tools/meditation": the same screen and the same optional
                    // int type extra.
                    if (!TextUtils.isEmpty(recommeditateType)) {
                        recommeditateIntent.putExtra(NewMeditationActivity.Companion.getKEY_TYPE(), Integer.parseInt(recommeditateType));
                    }
                    recommeditateIntent.setClass(activity, NewMeditationActivity.class);
                    ToActUtils.toAct(activity, recommeditateIntent);
                    break;

                case "/mine/plan":
                    //跳转到任务计划
                case "/mine/daily":
                    ToActUtils.toAct(activity, PlanMyListAct.class);
                    break;
                case "/plan/detail":
                    //任务详情父级
                    Intent plaIntent = new Intent(activity, PlanDetailAct.class);
                    String action = params.get("action");
                    String plaId = params.get("id");
                    String childId = params.get("child_id");
                    // Only id and action reach PlanDetailAct, both as raw strings that may be
                    // null.
                    plaIntent.putExtra("id", plaId);
                    plaIntent.putExtra("action", action);

                    ToActUtils.toAct(activity, plaIntent);
                    break;
                case "/plan/filter":
                    ToActUtils.toAct(activity, PlanSelTargetAct.class);
                    break;

                case "/meditation/list":
                    //三分钟冥想列表
                    ActivityBridge.toMeditationActivity(activity);
                    break;
                case "/cbt/hist/detail":
                    //CBT计划历史
                    Intent intentCBTHis = new Intent(activity, PlanHistoryActivity.class);
                    String plan_title = params.get("name");
                    String plan_history_id = params.get("id");
                    String plan_is_cbt = params.get("iscbt");
                    String plan_id = params.get("planid");
                    intentCBTHis.putExtra(PlanHistoryActivity.Companion.getKEY_PLAN_TITLE(), plan_title);
                    // iscbt gives false for anything but "true" in any case. The name, history id
                    // and plan id are passed as strings and may be null.
                    intentCBTHis.putExtra(PlanHistoryActivity.Companion.getKEY_PLAN_CBT(), Boolean.parseBoolean(plan_is_cbt));
                    intentCBTHis.putExtra(PlanHistoryActivity.Companion.getKEY_HISTORY_ID(), plan_history_id);
                    intentCBTHis.putExtra(PlanHistoryActivity.Companion.getKEY_PLAN_ID(), plan_id);
                    ToActUtils.toAct(activity, intentCBTHis);
                    break;
                case "/test/list":
                    ActivityBridge.toExamActivity(activity);
                    break;
                case "/exam/home":
                    //测评首页
                    ActivityBridge.toMainExamActivity(activity);
                    break;
                case "/exam":
                    //跳转到测评详情
                    ActivityBridge.toExamDetailActivity(activity, params.get("id"));
                    break;
                case "/my/test":
                    //我的测试
                    if (LoginHelper.isLogin(activity)) {
                        ActivityBridge.toMineExamActivity(activity);
                    } else {
                        jumpResult = false;
                    }
                    break;
                case "/category":
                    //测评分类
                    if (onJumpCallBack != null) {
                        onJumpCallBack.onJump(Pages.EXAM_LIST);
                    }
                    break;
                case "/me/edit/name":
                    // The slash-led form opens the profile-edit web page at Urls.EDIT_PROFILE,
                    // while the slashless "me/edit/name" below opens the nickname screen.
                    JumpUtil.jumpWeb(activity, WebViewAct.class.getName(), Urls.EDIT_PROFILE);
                    break;
                case "me/edit/name":
                    //修改昵称
                    ActivityBridge.toNickNameActivity(activity, "", 10001);
                    break;
                case "/mine/account":
                case "/mine/wallte":
                    //跳转到我的钱包
                    ToActUtils.toAct(activity, RechargeAct.class);
                    break;


                case "/me/edit/sign":
                    //修改签名
                    ActivityBridge.toSignatureActivity(activity, "");
                    break;
                case "cmu/fans":
                    //我的粉丝
                    if (AppCache.getInstance().isLogin()) {
                        Intent intentFan = new Intent();
                        intentFan.putExtra(MyFansActivity.Companion.getKEY_USER_ID(), AppCache.getInstance().getUserId());
                        JumpUtil.jump(activity, MyFansActivity.class, intentFan);
                    }
                    break;
                case "/me/openinfo":
                    ActivityBridge.toManagerActivity(activity);
                    break;
                case "/user/setting/info":
                    // 编辑个人资料
                    ActivityBridge.toProfileActivity(activity, null, 33);
                    break;
                case "/my/privacy":
                    //隐私协议
                    ActivityBridge.toPrivacyActivity(activity);
                    break;
                case "/community/subject/list":
                    //社区话题列表
                    ToActUtils.toHomeTopicAct(activity);
                    break;
                case "/mine/focus/subject":
                    ToActUtils.toAct(activity, SubjectCollectionActivity.class);
                    break;
                case "/subject/list":
                    //话题频道大列表
                    ToActUtils.toAct(activity, TopicList210Act.class);
                    break;
                case "/app/about":
                    ActivityBridge.toAboutActivity(activity);
                    break;
                case "/mine/mood/edit":
                    //心情编辑发布
                    ToActUtils.toAct(activity, MoodPublishActivity.class);
                    break;
                case "/mine/mood/share":
                    //分享
                    Intent intentShare = new Intent(activity, MoodShareActivity.class);
                    // A failure while reading, parsing or opening the image value is caught and
                    // marks the link unhandled, so the fallback steps run.
                    try {
                        String shareUrl = params.get("image");
                        intentShare.setData(Uri.parse(shareUrl));
                        ToActUtils.toAct(activity, intentShare);
                    } catch (Exception e) {
                        jumpResult = false;
                    }
                    break;
                case "/community/post/publish":
                    ToActUtils.toAct(activity, AddMomentActivity.class);
                    break;

                case "/practice/rate":
                    // Delegates to toPraticeRate; an unknown type opens nothing, yet the link
                    // still counts as handled.
                    toPraticeRate(activity, params);
                    break;
                case "sounds/collect":
                    // The slashless "sounds/collect" uses JumpUtil, while
                    // "/meditation/sounds/collect" below uses ToActUtils for the same screen.
                    JumpUtil.jump(activity, MinePsychicCollectAct.class);
                    break;
                case "/meditation/sounds/collect":
                    ToActUtils.toAct(activity, MinePsychicCollectAct.class);
                    break;
                case "/party/date":
                    ToActUtils.toAct(activity, TeaPartyClockActivity.class);
                    break;

                case "/party/introduce":
                    // 茶会介绍
                    JumpUtil.jumpWeb(activity, WebViewAct.class.getName(), Constant.INSTANCE.getTEA_PARTY_INFO());
                    break;
                case "/party/order":
                    //跳转到我的茶会
                    MyTeapartyModule.INSTANCE.toMyTeapartyActivity(activity);
                    break;
                case "/party/evaluation":
                    //茶会评价
                    Intent intentEval = new Intent(activity, TeaPartyEvaluateActivity.class);
                    String orderIdd = params.get("order_id");
                    String orderPid = params.get("order_pid");
                    String teaparty_id = params.get("party_id");

                    // The order id goes in under "TEAPARTY_ORDER_ID" as a string here, whereas
                    // "/party/refund" puts it in as an int.
                    intentEval.putExtra("TEAPARTY_ORDER_ID", orderIdd);
                    intentEval.putExtra("teaparty_id", teaparty_id);

                    ToActUtils.toAct(activity, intentEval);
                    break;
                case "/party/refund":
                    //跳转到退款
                    String refundOrderId = params.get("order_id");
                    Intent refundIntent = new Intent(activity, TeaPartyRefundActivity.class);
                    // order_id must parse as an int. This screen is started with startActivity
                    // directly rather than through ToActUtils.
                    refundIntent.putExtra("TEAPARTY_ORDER_ID", Integer.parseInt(refundOrderId));
                    activity.startActivity(refundIntent);
                    break;

                case "/plan/calendar":
                    //计划日历
                    Intent intentc = new Intent(activity, PlanCalendarAct.class);
                    String iscbt = params.get("iscbt");
                    // IS_CBT is true only for "true" in any letter case; a missing iscbt gives
                    // false.
                    intentc.putExtra("IS_CBT", Boolean.parseBoolean(iscbt));
                    ToActUtils.toAct(activity, intentc);
                    break;
                case "/me/blacklist":
                    //黑名单列表
                    ActivityBridge.toBlackListActivity(activity);
                    break;
                case "/help":
                    //意见反馈
                    ActivityBridge.toFeedbackActivity(activity);
                    break;
                case "/consulter/report":
                    //咨询报告
                    try {
                        String tType = params.get("type");
                        if (tType != null) {
                            // A type of 0 or 2 opens the report as video; any other number opens
                            // it as non-video. A missing type opens nothing, and a non-numeric
                            // type throws inside the try and is only logged. In every case the
                            // link is marked unhandled afterwards.
                            int type2Int = Integer.parseInt(tType);
                            boolean isVideo = type2Int == 0 || type2Int == 2;
                            KYConsultModule.INSTANCE.toConsultReportActivity(isVideo, params.get("order_id"), params.get("service_id"), params.get("call_id"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    jumpResult = false;
                    break;
                case "/consult/history_detail":
                    // The raw id is appended directly to NetApi.CHAT_MAIL_DETAIL; a missing id
                    // appends the text "null".
                    ToActUtils.toWebAct(activity, WebViewAct.class, NetApi.CHAT_MAIL_DETAIL + params.get("id"));
                    break;
                case "/article/themes":
                    //资讯主题
                    ActivityBridge.toNewsThemeActivity(activity);
                    break;
                case "/news/reply":
                    String sn = params.get(RouterConstants.SN);
                    // The reply id and sn are read under RouterConstants keys and passed in that
                    // order.
                    ActivityBridge.toArticleReplyActivity(activity, params.get(RouterConstants.REPLY_ID), sn);
                    break;
                case "/article/detail":
                    //资讯详情
                    ActivityBridge.toTopicDetailActivity(activity, params.get("id"), 31);
                    break;
                case "/redirect":
                    //重定向
                    String query = Uri.parse(url).getEncodedQuery();
                    // A query that Base64Util accepts is decoded and opened in the exam web
                    // screen.
                    if (query != null && Base64Util.isBase64(query)) {
                        //base64
                        ActivityBridge.toWebExamActivity(activity, Base64Util.decode(query));

                    } else {
                        // Otherwise the query must split into exactly two parts on "=". For
                        // example, "url=a%20b" decodes as UTF-8 to "a b" and opens as a web page.
                        // A missing query, no "=", or more than one "=" (as with two parameters)
                        // marks the link unhandled.
                        String[] split = query == null ? null : query.split("=");
                        if (split != null && split.length == 2) {
                            try {
                                ActivityBridge.toWebActivity(activity, URLDecoder.decode(split[1], "UTF-8"));
                            } catch (Exception e) {
                                jumpResult = false;
                            }

                        } else {
                            jumpResult = false;
                        }

                    }
                    break;
                case "/meditation/audio_player":
                    // 冥想
                    String _lessonId = params.get("lessonid");
                    if (TextUtils.isEmpty(_lessonId)) {
                        _lessonId = params.get("lessonId");
                    }
                    String _courseId = params.get("courseid");
                    if (TextUtils.isEmpty(_courseId)) {
                        _courseId = params.get("courseId");
                    }
                    // Defaults are single loop on and scene off. isScene=true gives mSingleLoop
                    // false and isScene true, while isScene=false or a missing value keeps the
                    // defaults.
                    boolean mSingleLoop = true;
                    boolean isScene = false;
                    try {
                        String _isScene = params.get("isScene");
                        // A missing course id is passed as an empty string instead of null.
                        if (_courseId == null) {
                            _courseId = "";
                        }
                        if (!TextUtils.isEmpty(_isScene)) {
                            mSingleLoop = !Boolean.parseBoolean(_isScene);
                            isScene = Boolean.parseBoolean(_isScene);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // A missing or empty lesson id likewise becomes ""; the fourth argument to
                    // toPlayAudioAct is always "".
                    String lessonId = !TextUtils.isEmpty(_lessonId) ? _lessonId : "";
                    JumpTargetUtil.INSTANCE.toPlayAudioAct(activity, _courseId, lessonId, "", mSingleLoop, isScene);

                    break;
                case "/tools/noise":
                    // 白噪音
                    Bundle bundle = new Bundle();
                    String selectedIndex = params.get("selectedIndex");
                    // selectedIndex is kept as a string in the Bundle and is null when absent.
                    bundle.putString("selectedIndex", selectedIndex);
                    ToActUtils.toAct(activity, new Intent(activity, AudioUtilActivity.class).putExtras(bundle));
                    break;

                case "/refund/application":
                    // 退款申请
                    String applyOrderId = params.get("order_id");
                    String dotRefund = params.get("dot_refund");
                    String isRmb = params.get("is_rmb");
                    String useCoupon = params.get("use_coupon");
                    // order_id must parse as a long and dot_refund as an int. is_rmb and
                    // use_coupon are true only when exactly "1".
                    KYConsultModule.INSTANCE.toConsultRefundActivity(Long.parseLong(applyOrderId),
                            Integer.parseInt(dotRefund), "1".equals(isRmb), "1".equals(useCoupon));
                    break;
                case "/activity/gifts":
                    // 跳转到领取奖励
                    RouterUtils.INSTANCE.route("activity/gifts");
                    break;

                case "/dp/unlocked":
                    //已解锁任务
                    ToActUtils.toAct(activity, PlanUnLockMyListAct.class);
                    break;

                case "/search":
                    ToActUtils.toAct(activity, SearchHistoryActivity.class);
                    break;
                case "/user/account/security":
                    ActivityBridge.toAccountSecurityActivity(activity);
                    break;
                case "/meditation/home":
                    // type must parse as an int: 0 selects the Meditation tab, 1 WhiteNoise and 2
                    // Breath. Any other number opens nothing but still counts as handled.
                    int homeType = Integer.parseInt(params.get("type"));
                    if (homeType == 0) {
                        JumpTargetUtil.INSTANCE.toPsychoFeatHomeAct(activity, PsychoFeatHomeTabType.Meditation);
                    } else if (homeType == 1) {
                        JumpTargetUtil.INSTANCE.toPsychoFeatHomeAct(activity, PsychoFeatHomeTabType.WhiteNoise);
                    } else if (homeType == 2) {
                        JumpTargetUtil.INSTANCE.toPsychoFeatHomeAct(activity, PsychoFeatHomeTabType.Breath);
                    }
                    break;
                case "/space/create":
                    // Opens space creation, then marks the link unhandled so the fallback steps
                    // run too.
                    JumpTargetUtil.INSTANCE.toSpaceCreateAct(activity);
                    jumpResult = false;
                    break;
                case "/artiche/theme":
                    // The theme id is whatever follows the last "=" in the whole link. For
                    // example, a link ending in "?id=7" gives "7". The link is then marked
                    // unhandled.
                    ActivityBridge.toNewsListActivity(activity, url.substring(url.lastIndexOf("=") + 1));
                    jumpResult = false;
                    break;
                case "/space/selected":
                    JumpUtil.jump(activity, "cc.velnomex.ky.mvp.ui.activity.space.activity.SpaceCategorySelectActivity");
                    break;
                case "/circle/selector":
                    ActivityBridge.toCircleListActivity(activity, 29, 4);
                    break;
                case "/mine/letterbox":
                    if (AppCache.getInstance().isLogin()) {
                        Intent letterIntent = new Intent();
                        letterIntent.putExtra("index", params.get("index"));
                        // Only for logged-in users. The index value travels in the extras of an
                        // otherwise empty Intent, and when logged out nothing opens though the
                        // link still counts as handled.
                        JumpUtil.jump(activity, "cc.velnomex.message.MessageActivity", letterIntent.getExtras());
                    }
                    break;
                case "/mine/meditation":
                    ToActUtils.toAct(activity, MyMeditationAct.class);
                    break;
                case "/dynamic/edit":
                    Intent dynamicIntent = new Intent(activity, AddDynamicAct.class);
                    // addType is fixed at 1, and the screen is started with startActivity
                    // directly.
                    dynamicIntent.putExtra("addType", 1);
                    activity.startActivity(dynamicIntent);
                    break;
                case "/fl/healer/order/detail":
                    Map<String, Object> healerMap = new HashMap<>();
                    // A missing id or one Long.parseLong rejects marks the link unhandled instead
                    // of throwing. This page uses BaseFlutterActivity as its host, not
                    // MFlutterAct.
                    try {
                        String healerOrderId = params.get("id");
                        if (healerOrderId == null) {
                            jumpResult = false;
                        } else {
                            healerMap.put("id", Long.parseLong(healerOrderId));
                            FlutterRouter.toPage2(activity, "fl/healer/order/detail", healerMap, BaseFlutterActivity.class);
                        }
                    } catch (Exception e) {
                        jumpResult = false;
                    }
                    break;
                case "/diary/detail":
                    Intent diaryIntent = new Intent(activity, DiaryDetailAct.class);
                    diaryIntent.putExtra("id", params.get("id"));
                    ToActUtils.toAct(activity, diaryIntent);
                    break;
                case "/mine/check":
                    ToActUtils.toAct(activity, BillAct.class);
                    break;
                case "/me/moneyAccount":
                    ActivityBridge.toAccountActivity(activity);
                    break;
                case "/app/setting":
                    ActivityBridge.toSettingActivity(activity);
                    break;
                case "/community/reply":
                    String replyTopicId = params.get("topicid");
                    String replyId = params.get("id");
                    // CommentDetailAct gets the reply id, the topic id under "id", position 0 and
                    // a fixed title, and is started through toResultAct.
                    Intent replyIntent = new Intent(activity, CommentDetailAct.class);
                    replyIntent.putExtra("title", "评论详情");
                    replyIntent.putExtra("replyId", replyId);
                    replyIntent.putExtra("id", replyTopicId);
                    replyIntent.putExtra("pos", 0);
                    ToActUtils.toResultAct(activity, replyIntent);
                    break;
                case "/consult/ratedetail":
                    ActivityBridge.toEvaluateDetailActivity(activity, params.get("id"));
                    break;
                case "/community/subject":
                    ActivityBridge.toSubjectActivity(activity, params.get("id"));
                    break;
                case "/consult/doctor/list":
                    // The whole url, not the path, is handed to RouterUtils.
                    RouterUtils.INSTANCE.route(url);
                    break;
                case "/webview":
                    // Opens whatever the url query value holds in WebViewAct; a missing value
                    // passes null.
                    ToActUtils.toWebAct(activity, WebViewAct.class, params.get("url"));
                    break;
                case "/plan/plan/target":
                    ToActUtils.toAct(activity, PlanSelTargetAct.class);
                    break;
                case "/consult/rate":
                    String rateTitle = params.get("title");
                    String rateId = params.get("id");
                    String rateType = params.get(RouterConstants.TYPE);
                    String doctorName = params.get("doctor_name");
                    String doctorId = params.get("doctor_id");
                    // The title value is read, but only id, type, doctor id and doctor name are
                    // passed, in that order.
                    KYConsultModule.INSTANCE.toNewConsultCommentActivity(rateId, rateType, doctorId, doctorName);
                    break;
                case "/consult_chat":
                    // A failure opening the consult chat is caught and marks the link unhandled.
                    try {
                        String toUserId = params.get("to_user_id");
                        KYConsultModule.INSTANCE.toConsultChatActivity(toUserId);
                    } catch (Exception e) {
                        jumpResult = false;
                    }
                    break;
                case "/report":
                    String reportId = params.get("id");
                    String reportType = params.get(RouterConstants.TYPE);
                    int reportKind;
                    // "1", "2" and "3" map to the same number; "4", any other text or a missing
                    // type give 4.
                    if (reportType != null) {
                        switch (reportType) {
                            case "1":
                                reportKind = 1;
                                break;
                            case "2":
                                reportKind = 2;
                                break;
                            case "3":
                                reportKind = 3;
                                break;
                            case "4":
                            default:
                                reportKind = 4;
                                break;
                        }
                    } else {
                        reportKind = 4;
                    }
                    ActivityBridge.toReportActivity(activity, reportId, reportKind);
                    break;

                default:
                    //未拦截
                    jumpResult = false;
                    break;
            }
        } else if (StringUtils.startsWith(url, "http:") || StringUtils.startsWith(url, "https:")) {
            ActivityBridge.toWebActivity(activity, url);
        } else if (StringUtils.contains(url, getChatHelpPath())) {
            //客服会话
            MessageModule.INSTANCE.toConversationActivity(activity, ConsultApiDefine.INSTANCE.getKEFU_ID());
        } else {
            // With no path, not http(s) and not containing the support chat string, the link goes
            // to the fallback steps.
            jumpResult = false;
        }

        // Fallback stage: a second path table runs on the same url without the caller's callback,
        // then a plain web page opens for http(s) links. The report-web screen is chosen when the
        // url contains "report/report".
        if (!jumpResult) {
            //进入拦截器
            jumpResult = onWebInceptJumpWithCallBack(activity, url, null);
            if (!jumpResult) {
                //再次进入web
                if (StringUtils.startsWith(url, "http:") || StringUtils.startsWith(url, "https:")) {
                    if (url.contains("report/report")) {
                        ActivityBridge.toWebReportActivity(activity, url);
                    } else {
                        ActivityBridge.toWebActivity(activity, url);
                    }
                    // Any http(s) link that gets this far ends as handled, whatever happened
                    // earlier.
                    jumpResult = true;
                }
            }
        }
        return jumpResult;
    }

    /**
     * ServerUtil.isDebug picks one of two fixed strings. Callers search for it inside a link with
     * contains, so it is matched as text, not as a parsed path.
     */
    public static String getChatHelpPath() {
        if (ServerUtil.INSTANCE.isDebug()) {
            return "/chat?type=3&targetId=1656400197051946";
        } else {
            return "/chat?type=3&targetId=1631873628077136";
        }
    }

    /**
     * Dispatches on type: "3" opens the meditation comment, "4" the community comment and "1" the
     * plan comment. Any other or missing type opens nothing, while the caller still reports
     * handled.
     */
    private void toPraticeRate(Activity activity, Map<String, String> params) {

        String type = params.get("type");
        String name = params.get("name");
        String id = params.get("id");
        Intent intentRate = new Intent();
        if ("3".equals(type)) {//冥想
            intentRate.setClass(activity, MeditationComment2Act.class);
            intentRate.putExtra("id", id);
            intentRate.putExtra("name", name);
            ToActUtils.toAct(activity, intentRate);
        } else if ("4".equals(type)) {//社群点评
            // The community screen takes its arguments as a string map, with order_pid stored
            // under Params.ORDER_ID.
            HashMap<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put(Params.ORDER_ID, params.get("order_pid"));
            map.put("name", name);
            ToActUtils.toAct(activity, CommunityCommentAct.class, map);
        } else if ("1".equals(type)) {//计划
            intentRate.setClass(activity, PlanComment2Act.class);
            intentRate.putExtra("id", id);
            // The plan comment also receives order_pid, under Params.ORDER_ID.
            intentRate.putExtra(Params.ORDER_ID, params.get("order_pid"));
            intentRate.putExtra("name", name);
            ToActUtils.toAct(activity, intentRate);
        }
    }

    /**
     * Posts CommitToTeaParty with the party id on the default EventBus; whatever subscriber is
     * registered for that event does the work.
     */
    private void onAgreeTea(String id) {
        EventBus.getDefault().post(new Event.CommitToTeaParty(id));
    }

    /**
     * 自定义拦截
     *
     * @param activity       当前页面的Activity
     * @param url            跳转的url
     * @param onJumpCallBack 回调特殊跳转
     * @return 是否已处理
     */
    private boolean onWebInceptJumpWithCallBack(Activity activity, String url, OnJumpCallBack onJumpCallBack) {

        // Starts false; each matched case sets it true, so an unknown path reports unhandled.
        boolean jumpResult = false;
        // The url is parsed as is, and unlike the main method getPathFromUri is not wrapped in a
        // try here.
        Uri uri = Uri.parse(url);
        String path;
        //解析参数
        Map<String, String> params = KYStringUtils.getURiParams(uri);
        //获取路由路径
        path = KYStringUtils.getPathFromUri(uri);

        // With no path, only http(s) links are opened, as a web page; anything else stays
        // unhandled.
        if (StringUtils.isEmpty(path)) {
            if (StringUtils.startsWith(url, "http:") || StringUtils.startsWith(url, "https:")) {
                //http开头
                ActivityBridge.toWebActivity(activity, url);
                jumpResult = true;
            }
        } else {
            switch (path) {
                case "/exam":
                    //跳转到测评详情
                    ActivityBridge.toExamDetailActivity(activity, params.get("id"));
                    jumpResult = true;
                    break;
                case "/user/profile":
                    String uid = params.get("uid");
                    String pos = params.get("pos");
                    // The uid is wrapped in braces. For example, uid=9 and pos=2 give
                    // "user/detail?id={9}&pos=2".
                    RouterUtils.INSTANCE.route("user/detail?id={" + uid + "}&pos=" + pos);
                    jumpResult = true;
                    break;
                case "/test/list":
                    ActivityBridge.toExamActivity(activity);
                    jumpResult = true;
                    break;

                case "/me/edit/sign":
                    //修改签名
                    ActivityBridge.toSignatureActivity(activity, "");
                    jumpResult = true;
                    break;
                case "/me/openinfo":
                    ActivityBridge.toManagerActivity(activity);
                    jumpResult = true;
                    break;
                case "/user/ntfcenter":
                    MessageModule.toMessageActivity(activity);
                    jumpResult = true;
                    break;
                case "/user/setting/info":
                    // 编辑个人资料
                    ActivityBridge.toProfileActivity(activity, null, 33);
                    jumpResult = true;
                    break;
                case "/my/privacy":
                    //隐私协议
                    ActivityBridge.toPrivacyActivity(activity);
                    jumpResult = true;
                    break;
                case "/meditation/play":
                case "/circle/selector":
                case "/voip":
                case "/city_selector":
                case "/user/setting/password":
                case "/matching":
                case "/consult":
                    //无需处理

                    jumpResult = true;
                    // These paths open nothing yet still count as handled, which keeps them out of
                    // the final web fallback.
                    break;
                case "/app/about":
                    ActivityBridge.toAboutActivity(activity);
                    jumpResult = true;
                    break;
                case "/login/code":
                    //重新登录
                    ActivityBridge.toLoginActivity(activity, 1);
                    jumpResult = true;
                    break;
                case "/login":
                    ActivityBridge.toLoginActivity(activity, 1);
                    jumpResult = true;
                    break;

                case "me/edit/name":
                    //修改昵称
                    ActivityBridge.toNickNameActivity(activity, "", 10001);

                    jumpResult = true;
                    break;

                case "/consult/ratedetail":
                    ActivityBridge.toEvaluateDetailActivity(activity, params.get("id"));
                    jumpResult = true;
                    break;

                case "/meditation/list":
                    //三分钟冥想列表
                    ActivityBridge.toMeditationActivity(activity);
                    jumpResult = true;
                    break;
                case "/news/reply":
                    //新闻评论
                    String sn = params.get(RouterConstants.SN);
                    ActivityBridge.toArticleReplyActivity(activity, params.get(RouterConstants.REPLY_ID), sn);
                    jumpResult = true;
                    break;
                case "/article/detail":
                    //资讯详情
                    ActivityBridge.toTopicDetailActivity(activity, params.get("id"), 31);
                    jumpResult = true;
                    break;

                case "/community/topic":
                    String topicId = params.get("id");
                    if (StringUtils.equals("1", params.get(RouterConstants.TYPE))) {
                        // Both branches open the same topic detail and differ only in the number
                        // passed: 31 for type "1", 30 otherwise.
                        ActivityBridge.toTopicDetailActivity(activity, topicId, 31);
                    } else {
                        ActivityBridge.toTopicDetailActivity(activity, topicId, 30);
                    }
                    jumpResult = true;
                    break;
                case "/community/group":
                    ActivityBridge.toGroupDetailActivity(activity, params.get("id"));
                    jumpResult = true;
                    break;
                case "/community/reply":
                    ActivityBridge.toReplyDetailActivity(activity, params.get("topicid"), params.get("id"));
                    jumpResult = true;
                    break;

                case "/help":
                    //意见反馈
                    ActivityBridge.toFeedbackActivity(activity);
                    jumpResult = true;
                    break;
                case "/app/setting":
                    //设置
                    ActivityBridge.toSettingActivity(activity);
                    jumpResult = true;
                    break;
                case "/me/moneyAccount":
                    ActivityBridge.toAccountActivity(activity);
                    jumpResult = true;
                    break;
                case "/me/blacklist":
                    //黑名单列表
                    ActivityBridge.toBlackListActivity(activity);
                    jumpResult = true;
                    break;

                case "/community/topic/publish":
                    //发布话题
                    ActivityBridge.toAddMomentActivityGroupId(activity, params.get("id"), 17);
                    jumpResult = true;
                    break;

                case "/community/list":
                    ActivityBridge.toMineCircleActivity(activity, params.get("id"));
                    jumpResult = true;
                    break;

                case "/category":
                    //测评分类
                    if (onJumpCallBack != null) {
                        // The main method calls this with a null callback, so on that route this
                        // case opens nothing yet reports handled.
                        onJumpCallBack.onJump(Pages.EXAM_LIST);
                    }
                    jumpResult = true;
                    break;
                case "/me/consult/orderlist":
                    ActivityBridge.toOrderActivity(activity);
                    jumpResult = true;
                    break;

                case "/meditation":
                    ActivityBridge.toCourseActivity(activity, params.get("id"));
                    jumpResult = true;
                    break;

                case "/my/article":
                    ActivityBridge.toMineArticleActivity(activity);
                    jumpResult = true;
                    break;

                case "/mine/tag_setting":
                    ToActUtils.toAct(activity, MatchLabelAct.class);
                    jumpResult = true;
                    break;
                case "/chat":
                    String uId = params.get(RouterConstants.TARGET_ID);
                    String type = params.get(RouterConstants.TYPE);
                    if (type != null) {
                        switch (type) {
                            case "1":
                                break;
                            case "2":
                                break;
                            default:
                                break;

                        }
                    }
                    // As in the main table, only the target id and the fixed 15 reach the chat
                    // screen.
                    ActivityBridge.toChatActivity(activity, uId, 15);
                    jumpResult = true;
                    break;

                case "/article/tag":
                    ActivityBridge.toArticleTagListAct(activity, params.get("name"), params.get("id"));
                    jumpResult = true;
                    break;
                case "/user/account/security":
                    ActivityBridge.toAccountSecurityActivity(activity);
                    jumpResult = true;
                    break;
                case "/community/subject":
                    ActivityBridge.toSubjectActivity(activity, params.get("id"));
                    jumpResult = true;
                    break;
                case "/report":
                    String reportId = params.get("id");
                    String reportType = params.get(RouterConstants.TYPE);
                    // Starts at 3, so an explicit "3" keeps 3; "1" and "2" map to themselves,
                    // while "4", other text and a missing type give 4. This is the same mapping as
                    // the main table, written differently.
                    int reportKind = 3;
                    if (reportType != null) {
                        switch (reportType) {
                            case "1":
                                reportKind = 1;
                                break;
                            case "2":
                                reportKind = 2;
                                break;
                            case "3":
                                break;
                            case "4":
                            default:
                                reportKind = 4;
                                break;
                        }
                    } else {
                        reportKind = 4;
                    }
                    ActivityBridge.toReportActivity(activity, reportId, reportKind);
                    jumpResult = true;
                    break;

                default:
                    // Unknown paths report unhandled, leaving the caller to try a web page for
                    // http(s) links.
                    jumpResult = false;
                    break;

            }
        }
        return jumpResult;
    }


}
