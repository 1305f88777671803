/*
 * Centralizes screen navigation. Each static helper builds an Intent, often with "id", "title",
 * "pos" or image-list extras, and starts it through ActivityUtils, startActivityForResult,
 * JumpUtil or FlutterRouter. It then applies one of three overridePendingTransition pairs. The
 * toHome* helpers follow one pattern: if a HomeActivity is alive, they post a ToHomeActEvent
 * naming a tab and sub-index, then finish every other screen after a short delay; otherwise they
 * launch HomeActivity in a new task with matching "type"/"type2" extras. The answer flow asks
 * CommunityModel whether the user already replied before it opens the Flutter editor.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cc.velnomex.ky.flutter.FLPostCreateFlutterActivity;
import cc.velnomex.ky.flutter.FLPostEditFlutterActivity;
import cc.velnomex.ky.flutter.FLPostFlutterActivity;
import cc.velnomex.ky.flutter.FLPostReplyFlutterActivity;
import cc.velnomex.ky.flutter.FlutterRouter;
import cc.velnomex.ky.mvp.ui.activity.community.view.activity.KYDynamicActivity;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.QuestionReplyBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.PicViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.PicViewAddAct;
import cc.velnomex.kymeditation.fennotra.view.activities.TopicListSel210Act;
import cc.velnomex.kymeditation.fennotra.view.activities.TopicListSel215Act;
import cc.velnomex.kymeditation.fennotra.view.activities.TopicListSelSearch215Act;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.help.HelpChatAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.FollowUserAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ReportAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ReportTopicAct;
import com.blankj.utilcode.util.ActivityUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.SimpleObserver;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ToActUtils {
    /**
     * Shared by every call of toAnswerAct; it is created once when the class loads and never
     * reassigned.
     */
    private static final CommunityModel communityModel = new CommunityModel();

    /**
     * Starts cli with no extras and plays the slide-in-left / fade-out pair. The override comes
     * right after the start because Android applies it only to the transition just requested.
     */
    public static void toAct(Activity activity, Class cli) {
        ActivityUtils.startActivity(new Intent(activity, cli));
        overridePendingFadeEnter(activity);
    }

    /**
     * Opens the topic picker for a result with the fixed request code 1, so the caller's
     * onActivityResult must check for 1. The alpha pair is written inline but uses the same
     * animations as overridePendingAlphaEnter.
     */
    public static void toTopicListSel210Act(Activity activity) {
        activity.startActivityForResult(new Intent(activity, TopicListSel210Act.class), 1);
        activity.overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    /**
     * Same as toTopicListSel210Act, but tId goes along as the "id" string extra; the request code
     * is still 1.
     */
    public static void toTopicListSel215Act(Activity activity, String tId) {
        Intent intent = new Intent(activity, TopicListSel215Act.class);
        intent.putExtra("id", tId);
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    public static void toTopicListSelSearch215Act(Activity activity) {
        activity.startActivityForResult(new Intent(activity, TopicListSelSearch215Act.class), 1);
        activity.overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    /**
     * picList must really be an ArrayList, because it is cast, not copied, before being stored as
     * the IMAGES string-list extra; pos is the index passed under "pos".
     */
    public static void toPicAddView(Activity activity, int pos, List<String> picList) {
        ArrayList<String> picArr = (ArrayList<String>) picList;
        Intent intent = new Intent(activity, PicViewAddAct.class);
        intent.putStringArrayListExtra(Params.IMAGES, picArr);
        intent.putExtra("pos", pos);
        toActAlphaEnter(activity, intent);
    }

    /**
     * Slides the new screen up like an action sheet using the actionsheet_dialog_in/out pair.
     */
    public static void toActBottomToTop(Activity activity, Class cli) {
        ActivityUtils.startActivity(new Intent(activity, cli));
        activity.overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
    }

    public static void toActBottomToTop(Activity activity, Intent intent) {
        ActivityUtils.startActivity(intent);
        activity.overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
    }
    
    /**
     * setFlags replaces any flags with just FLAG_ACTIVITY_NEW_TASK, and no URL extra is attached
     * here.
     */
    public static void toActBottomToTopH5(Activity mActivity) {
        //调用到WebViewAct
        Intent intent = new Intent(mActivity, WebViewAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.actionsheet_dialog_in,R.anim.actionsheet_dialog_out);
    }

    /**
     * Same launch as toActBottomToTopH5, but it keeps the default transition because no override
     * is applied.
     */
    public static void toTaskActH5(Activity mActivity) {
        //调用到WebViewAct
        Intent intent = new Intent(mActivity, WebViewAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }

    public static void toAct(Activity activity, Intent intent) {
        ActivityUtils.startActivity(intent);
        overridePendingFadeEnter(activity);
    }

    /**
     * Alpha cross-fade (enter_alpha/exit_alpha), which every picture-viewer helper below goes
     * through.
     */
    public static void toActAlphaEnter(Activity activity, Intent intent) {
        ActivityUtils.startActivity(intent);
        overridePendingAlphaEnter(activity);
    }

    public static void toActAlphaEnter(Activity activity, Class cls, String id) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
        overridePendingAlphaEnter(activity);
    }

    public static void toActAlphaEnter(Activity activity, Class cli) {
        ActivityUtils.startActivity(new Intent(activity, cli));
        overridePendingAlphaEnter(activity);
    }

    /**
     * The payload travels as a String extra under the "str" key.
     */
    public static void toActPutJson(Activity activity, Class cls, String json) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("str", json);
        ActivityUtils.startActivity(intent);
        overridePendingFadeEnter(activity);
    }

    /**
     * map带参跳转，不带返回回调
     *
     * @param activity
     * @param cls
     * @param map
     */
    public static void toAct(Activity activity, Class cls, Map<String, String> map) {
        // A null map sends no extras. Each entry becomes a String extra under its own key; for
        // example {"id":"7"} lets the target read getStringExtra("id") as "7".
        Intent intent = new Intent(activity, cls);
        if (map != null) {
            for (String key : map.keySet()) intent.putExtra(key, map.get(key));
        }
        ActivityUtils.startActivity(intent);
        overridePendingFadeEnter(activity);
    }

    /**
     * id参数 不带返回onResult回调
     *
     * @param activity
     * @param cls
     * @param id
     */
    public static void toAct(Activity activity, Class cls, String id) {
        // The id travels as a String extra named "id", so the target must read it with
        // getStringExtra, not as an int.
        Intent intent = new Intent(activity, cls);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
        overridePendingFadeEnter(activity);
    }

    public static void toAct(Activity activity, Class cls, String id, String title) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        ActivityUtils.startActivity(intent);
        overridePendingFadeEnter(activity);
    }

    /**
     * Adds the boolean IS_MINI_DAY extra next to the "id" string.
     */
    public static void toAct(Activity activity, Class cls, String id, boolean isMiniDay) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("id", id);
        intent.putExtra("IS_MINI_DAY", isMiniDay);
        ActivityUtils.startActivity(intent);
        overridePendingFadeEnter(activity);
    }

    public static void toActTitle(Activity activity, Class cls, String title) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("title", title);
        ActivityUtils.startActivity(intent);
        overridePendingFadeEnter(activity);
    }

    // 带intent参数，带返回onResult回调
    public static void toResultAct(Activity activity, Intent intent) {
        // Always uses request code 1; callers that launch more than one screen for a result can
        // use the overload that takes requestCode.
        activity.startActivityForResult(intent, 1);
        overridePendingFadeEnter(activity);
    }

    // 带intent参数，带返回onResult回调
    public static void toResultAct(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
        overridePendingFadeEnter(activity);
    }

    // 带返回onResult回调
    public static void toResultAct(Activity activity, Class cls) {
        activity.startActivityForResult(new Intent(activity, cls), 1);
        overridePendingFadeEnter(activity);
    }

    public static void toResultAct(Activity activity, Class cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
        overridePendingFadeEnter(activity);
    }

    /**
     * query is stored under Params.QUERY.
     */
    public static void toActQuery(Activity activity, Class cls, String query) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(Params.QUERY, query);
        ActivityUtils.startActivity(intent);
        overridePendingFadeEnter(activity);
    }

    /**
     * query here is the page address, stored under Params.URL.
     */
    public static void toWebAct(Activity activity, Class cls, String query) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(Params.URL, query);
        ActivityUtils.startActivity(intent);
        overridePendingFadeEnter(activity);
    }
    /**
     * Accepts any Context. A non-Activity context cannot start an Activity without
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case. The transition override is
     * skipped then too, because only an Activity has overridePendingTransition.
     */
    public static void toWebAct(Context context, Class cls, String query) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(Params.URL, query);
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityUtils.startActivity(intent);
        if (isActivity) {
            overridePendingFadeEnter((Activity) context);
        }
    }

    /**
     * Goes through ActivityUtils.startActivityForResult with request code 1, so the result comes
     * back to activity's onActivityResult.
     */
    public static void toWebResultAct(Activity activity, Class cls, String url) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(Params.URL, url);
        ActivityUtils.startActivityForResult(activity, intent, 1);
        overridePendingFadeEnter(activity);
    }

    /**
     * Both report helpers share report(). They differ only in the target screen: ReportAct for
     * replies and ReportTopicAct for topics.
     */
    public static void toReportReply(Activity activity, String topicName, String topicId) {
        report(activity, new Intent(activity, ReportAct.class), topicName, topicId);
    }

    public static void toReportTopic(Activity activity, String topicName, String topicId) {
        report(activity, new Intent(activity, ReportTopicAct.class), topicName, topicId);
    }

    /**
     * The caller's intent gets the "name" and "id" extras, then goes through toAct for the
     * slide/fade transition.
     */
    public static void report(Activity activity, Intent intent, String topicName, String topicId) {
        intent.putExtra("name", topicName);
        intent.putExtra("id", topicId);
        toAct(activity, intent);
    }

    /**
     * An empty or null questionId returns silently. Any other value must be a decimal integer,
     * since Integer.parseInt throws NumberFormatException otherwise; for example "42" sends the
     * int 42 under KEY_DYNAMIC_ID.
     */
    public static void toDynamicDetailAct(Activity activity, String questionId, int pos, boolean z) {
        if (TextUtils.isEmpty(questionId)) return;
        Intent intent = new Intent(activity, KYDynamicActivity.class);
        intent.putExtra("KEY_DYNAMIC_ID", Integer.parseInt(questionId));
        JumpUtil.jump(activity, intent);
    }

    /**
     * dynamicId is parsed as the integer dynamic id. The same empty check and
     * NumberFormatException rule apply as in the overload above.
     */
    public static void toDynamicDetailAct(Activity activity, String dynamicId) {
        if (TextUtils.isEmpty(dynamicId)) return;
        Intent intent = new Intent(activity, KYDynamicActivity.class);
        intent.putExtra("KEY_DYNAMIC_ID", Integer.parseInt(dynamicId));
        JumpUtil.jump(activity, intent);
    }


    /**
     * picUrl must be an ArrayList because of the cast; the viewer receives the start index under
     * "pos".
     */
    public static void toPicView(Activity activity, int pos, List<String> picUrl) {
        ArrayList<String> picArr = (ArrayList<String>) picUrl;
        Intent intent = new Intent(activity, PicViewAct.class);
        intent.putStringArrayListExtra(Params.IMAGES, picArr);
        intent.putExtra("pos", pos);
        toActAlphaEnter(activity, intent);
    }

    /**
     * Also passes isShowTitle under Params.IS_SHOW_TITLE.
     */
    public static void toPicView(Activity activity, int pos, List<String> picUrl, boolean isShowTitle) {
        ArrayList<String> picArr = (ArrayList<String>) picUrl;
        Intent intent = new Intent(activity, PicViewAct.class);
        intent.putStringArrayListExtra(Params.IMAGES, picArr);
        intent.putExtra(Params.IS_SHOW_TITLE, isShowTitle);
        intent.putExtra("pos", pos);
        toActAlphaEnter(activity, intent);
    }

    public static void toPicView(Activity activity, int pos, ArrayList<String> picList) {
        Intent intent = new Intent(activity, PicViewAct.class);
        intent.putStringArrayListExtra(Params.IMAGES, picList);
        intent.putExtra("pos", pos);
        toActAlphaEnter(activity, intent);
    }

    /**
     * A single image goes under Params.IMAGE, not under the IMAGES list key.
     */
    public static void toPicView(Activity activity, int pos, String picUrl) {
        Intent intent = new Intent(activity, PicViewAct.class);
        intent.putExtra(Params.IMAGE, picUrl);
        intent.putExtra("pos", pos);
        toActAlphaEnter(activity, intent);
    }

    /**
     * Single-image shortcut that fixes "pos" at 0.
     */
    public static void toPicView(Activity activity, String picUrl) {
        Intent intent = new Intent(activity, PicViewAct.class);
        intent.putExtra(Params.IMAGE, picUrl);
        intent.putExtra("pos", 0);
        toActAlphaEnter(activity, intent);
    }

    // 延时关闭除HomeActivity以外的所有页面
    private static void finishAct() {
        // Waits 400 ms on an RxJava timer, then walks every activity ActivityManager tracks and
        // finishes each one whose simple class name is not "HomeActivity". Because the match is by
        // simple name only, a class with that name in any package is kept.
        Observable.timer(400, TimeUnit.MILLISECONDS).subscribe(tick -> {
            // The activity list is read once, when the timer fires; screens opened after that
            // moment are not finished.
            Observable.fromIterable(ActivityManager.getInstance().getAllActivity())
                    .compose(CUtils.schedulersTransformer)
                    .subscribe(new SimpleObserver<Activity>() {
                        @Override
                        public void onNext(Activity value) {
                            if (!TextUtils.equals(value.getClass().getSimpleName(),
                                    "HomeActivity")) {
                                value.finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        });
    }

    //指定到HomeAct
    public static void toHomeFollowAct(Activity activity) {
        // When HomeActivity is alive, this posts tab "community" with sub-index 0 and closes the
        // rest after the delay. Otherwise it starts HomeActivity in a new task with type
        // "community" and type2 0, so the same tab opens on a cold start.
        if (ActivityManager.getInstance().existAct(HomeActivity.class)) {
            EventBus.getDefault().post(new Event.ToHomeActEvent("community", 0));
            finishAct();
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("type", "community");
            intent.putExtra("type2", 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ToActUtils.toAct(activity, intent);
        }
    }

    /**
     * Same flow as toHomeFollowAct with sub-index 1.
     */
    public static void toHomeRecommendAct(Activity activity) {
        if (ActivityManager.getInstance().existAct(HomeActivity.class)) {
            EventBus.getDefault().post(new Event.ToHomeActEvent("community", 1));
            finishAct();
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("type", "community");
            intent.putExtra("type2", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ToActUtils.toAct(activity, intent);
        }
    }

    /**
     * Same flow with sub-index 2.
     */
    public static void toHomeHelpAct(Activity activity) {
        if (ActivityManager.getInstance().existAct(HomeActivity.class)) {
            EventBus.getDefault().post(new Event.ToHomeActEvent("community", 2));
            finishAct();
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("type", "community");
            intent.putExtra("type2", 2);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ToActUtils.toAct(activity, intent);
        }
    }

    /**
     * Same flow with sub-index 3.
     */
    public static void toHomeTopicAct(Activity activity) {
        if (ActivityManager.getInstance().existAct(HomeActivity.class)) {
            EventBus.getDefault().post(new Event.ToHomeActEvent("community", 3));
            finishAct();
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("type", "community");
            intent.putExtra("type2", 3);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ToActUtils.toAct(activity, intent);
        }
    }

    public static void toHomeAct(Activity activity) {

        toHomeAct_(activity, null);
    }

    /**
     * routerUrl reaches HomeActivity only on the cold-start path, inside a Bundle stored under
     * "ky_bundle_extra" with the key "ky_router_url". When HomeActivity is already running, the
     * event carries "home" and 0 and the url is not passed on. A null routerUrl stores a null
     * string in the bundle.
     */
    public static void toHomeAct_(Activity activity, String routerUrl) {
        if (ActivityManager.getInstance().existAct(HomeActivity.class)) {
            EventBus.getDefault().post(new Event.ToHomeActEvent("home", 0));
            finishAct();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("ky_router_url",routerUrl);
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("type", "community");
            intent.putExtra("type2", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("ky_bundle_extra",bundle);
            ToActUtils.toAct(activity, intent);
        }
    }
    public static void toHomeAct(Activity activity,String routerUrl) {
        toHomeAct_(activity, routerUrl);
    }

    /**
     * Plan tab. The event carries sub-index 0, while the cold-start Intent sends no type2.
     */
    public static void toHomePlanAct(Activity activity) {
        if (ActivityManager.getInstance().existAct(HomeActivity.class)) {
            EventBus.getDefault().post(new Event.ToHomeActEvent("plan", 0));
            finishAct();
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("type", "plan");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ToActUtils.toAct(activity, intent);
        }
    }

    /**
     * Mine tab. The event carries index 4, while the cold-start Intent sends no type2.
     */
    public static void toHomeMineAct(Activity activity) {
        if (ActivityManager.getInstance().existAct(HomeActivity.class)) {
            EventBus.getDefault().post(new Event.ToHomeActEvent("mine", 4));
            finishAct();
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("type", "mine");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ToActUtils.toAct(activity, intent);
        }
    }

    /**
     * Chat tab. The event carries index 2, while the cold-start Intent sends no type2.
     */
    public static void toHomeChatAct(Activity activity) {
        if (ActivityManager.getInstance().existAct(HomeActivity.class)) {
            EventBus.getDefault().post(new Event.ToHomeActEvent("chat", 2));
            finishAct();
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("type", "chat");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ToActUtils.toAct(activity, intent);
        }
    }

    /**
     * Tea tab. The event carries index 1, while the cold-start Intent sends no type2.
     */
    public static void toHomeTeaAct(Activity activity) {
        if (ActivityManager.getInstance().existAct(HomeActivity.class)) {
            EventBus.getDefault().post(new Event.ToHomeActEvent("tea", 1));
            finishAct();
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("type", "tea");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ToActUtils.toAct(activity, intent);
        }
    }

    /**
     * Needs no Activity. It always posts the event and finishes all other activities at once by
     * fully qualified class name, with no delay and no check that HomeActivity exists.
     */
    public static void toHomeConsultAct() {
        EventBus.getDefault().post(new Event.ToHomeActEvent("consult", 0));
        ActivityManager.getInstance().finishOtherActivity("cc.velnomex.kymeditation.business.home.HomeActivity");
    }

    /**
     * Plan tab with sub-index 2, sent both in the event and as type2 on a cold start.
     */
    public static void toHomeMeditationHomeAct(Activity activity) {
        if (ActivityManager.getInstance().existAct(HomeActivity.class)) {
            EventBus.getDefault().post(new Event.ToHomeActEvent("plan", 2));
            finishAct();
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("type", "plan");
            intent.putExtra("type2", 2);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ToActUtils.toAct(activity, intent);
        }
    }

    /**
     * Plan tab with sub-index 1, sent both in the event and as type2 on a cold start.
     */
    public static void toHomeExploreExamAct(Activity activity) {
        if (ActivityManager.getInstance().existAct(HomeActivity.class)) {
            EventBus.getDefault().post(new Event.ToHomeActEvent("plan", 1));
            finishAct();
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("type", "plan");
            intent.putExtra("type2", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ToActUtils.toAct(activity, intent);
        }
    }

    /**
     * The new screen slides in from the left while the old one fades out.
     */
    public static void overridePendingFadeEnter(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_left,
                R.anim.exit_fade_out);
    }

    public static void overridePendingAlphaEnter(Activity activity) {
        activity.overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    /**
     * Plays exit_fade_in for the screen that appears and exit_fade_out for the one that leaves.
     */
    public static void overridePendingFadeExit(Activity activity) {
        activity.overridePendingTransition(R.anim.exit_fade_in, R.anim.exit_fade_out);
    }

    /**
     * 回答
     *
     * @param context
     * @param questionId
     * @param questionTitle
     */
    public static void toAnswerAct(Activity context, String questionId, String questionTitle,
                                   NetControl.TaskListener listener) {
        // Returns silently when LoginHelper reports no login, so no network call is made.
        if (!LoginHelper.isLogin(context)) return;//未登录
        // Asks the server whether the user already replied to questionId. The override calls
        // super.onComplete first, so NetObserver's own handling runs before the branch below.
        communityModel.questionReply(questionId)
                .subscribe(new NetObserver<QuestionReplyBean>(listener, true) {
                    @Override
                    public void onComplete(QuestionReplyBean result) {
                        super.onComplete(result);
                        // Nothing happens when isSuc() is false. Otherwise, an earlier reply shows
                        // a toast, and no reply opens the Flutter reply-create page with request
                        // code 10002, where addQuestionAct uses 10001.
                        if (result.isSuc()) {
                            if (result.getResult().isIs_replyed()) {
                                ToastUtils.showShort("你已回答该问题");
                            } else {
                                FlutterRouter.toPageResult(context,
                                        "fl/reply/create",
                                        FlutterRouter.createReplyQuestionParam(
                                                questionId, questionTitle),
                                        FLPostCreateFlutterActivity.class, 10002);
                            }
                        }
                    }
                });
    }

    /**
     * 添加提问
     */
    public static void addQuestionAct(Activity activity) {
        // Opens the Flutter post editor with null params and request code 10001, behind the same
        // login guard as toAnswerAct.
        if (!LoginHelper.isLogin(activity)) return;//未登录
        FlutterRouter.toPageResult(activity, "fl/post/edit", null,
                FLPostEditFlutterActivity.class, 10001);
    }

    /**
     * 关注/粉丝列表；type is "star" for the users followed and "fan" for the followers.
     */
    public static void toFollowAct(Activity activity, String userId, String type) {
        // userId is sent under "id" and type under "type".
        Intent intent = new Intent(activity, FollowUserAct.class);
        intent.putExtra("id", userId);
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
        overridePendingFadeEnter(activity);
    }

    /**
     * 帮帮聊天室; the room id is sent as the "id" string extra, its title as "title".
     */
    public static void toHelpChatAct(Activity activity, String id, String title) {
        toAct(activity, HelpChatAct.class, id, title);
    }

    /**
     * An int id is turned into its decimal string, so 15 becomes "15" and both overloads send the
     * same String extra.
     */
    public static void toHelpChatAct(Activity activity, int id, String title) {
        toHelpChatAct(activity, String.valueOf(id), title);
    }

    /**
     * 问题详情
     */
    public static void toHelpDetailAct(Context context, String questionId) {
        // Needs only a Context; the route name and the params built by
        // FlutterRouter.createQuestionParam select the post page.
        FlutterRouter.toPage(context, "fl/post",
                FlutterRouter.createQuestionParam(questionId),
                FLPostFlutterActivity.class);
    }

    /**
     * 回答详情
     */
    public static void toReplyDetailAct(Context context, String questionId) {
        // Uses the same params as toHelpDetailAct, but the reply route and
        // FLPostReplyFlutterActivity.
        FlutterRouter.toPage(context, "fl/post/reply",
                FlutterRouter.createQuestionParam(questionId),
                FLPostReplyFlutterActivity.class);
    }

    /**
     * 用户详情
     *
     * @param activity   Activity
     * @param topicModel TopicDetailModel
     */
    public static void toUserAct(Activity activity, TopicDetailModel topicModel) {
        // The checks run in order. A user with status "0" gets the deregistered-account toast; a
        // null user or id 0 returns silently; otherwise the id is turned into a string, so 1024
        // becomes "1024", and handed to JumpTargetUtil.
        UserBean u = topicModel.getUser();
        if (u != null && TextUtils.equals(u.getStatus(), "0")) {
            ToastUtils.showShort("此账号已注销");
            return;
        }
        if (u == null || u.getId() == 0) {
            return;
        }
        JumpTargetUtil.INSTANCE.toUserDetailAct(activity, u.getId() + "");
    }
}
