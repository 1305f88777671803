/*
 * Connects a BridgeWebView page to native actions: each registerHandler call installs a handler
 * for one key, and the shared handler body normalizes the page payload and then dispatches by key
 * to analytics, storage, navigation, sharing, payment, media or account actions. Where the page
 * expects a value, the handler replies through the CallBackFunction. One process-wide instance
 * holds the activity, web view and toolbar set by init. Handlers read these fields when they run,
 * not when they are registered. The payment cases pass state through the priceDialog field and a
 * "PTSku" preference, and publishDynamic chains image saves before it opens the editor.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cc.velnomex.ky.flutter.FlutterRouter;
import cc.velnomex.ky.flutter.MFlutterAct;
import cc.velnomex.ky.mvp.ui.activity.box.BoxHomeActivity;
import cc.velnomex.kymeditation.App;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.dialog.PlayVideoWindowManager;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.ChatEditInfoModel;
import cc.velnomex.kymeditation.fennotra.model.bean.AddDynamicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PicShowBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ToH5UserInfoBean;
import cc.velnomex.kymeditation.fennotra.router.WebRouter;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.WXShareEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ShareBean;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ShareBean2;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.VideoAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.CardAct;
import cc.velnomex.kymeditation.fennotra.widgets.CChatPriceDialog;
import cc.velnomex.kymeditation.fennotra.widgets.CStrHintDialog;
import cc.velnomex.kymeditation.fennotra.widgets.jsbridge.BridgeHandler;
import cc.velnomex.kymeditation.fennotra.widgets.jsbridge.BridgeWebView;
import cc.velnomex.kymeditation.fennotra.widgets.jsbridge.CallBackFunction;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import com.kotlin.ui.widget.flowlibrarylib.ViewSizeUtil;
import cc.velnomex.kymeditation.interfaces.OnShareListener;
import cc.velnomex.kymeditation.utils.AppUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.widgets.KYToolbar;
import cc.velnomex.pay.PaymentChannel;
import cc.velnomex.pay.bean.PaymentBean;
import cc.velnomex.share.dialog.CommonShareDialog;

import com.app.component.constant.SpKeyConstant;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.Utils;
import com.dalnotra.kotlin.commom.bean.BoxBean;
import com.dalnotra.kotlin.commom.enums.EShareType;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.dao.DbUtils;
import com.dalnotra.kotlin.notice.AITarotAskTimesUpdated;
import com.dalnotra.kotlin.notice.EnableContainerSlide;
import com.dalnotra.kotlin.notice.FortuneCardUpdated;
import com.dalnotra.kotlin.notice.MoonHomeArchiveChanged;
import com.dalnotra.kotlin.notice.RecordChangeBean;
import com.dalnotra.kotlin.notice.WebViewNeedReload;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils;
import com.dalnotra.kotlin.utils.permission.OverlayPermission;
import com.dalnotra.kotlin.utils.record.RecordBean;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.websocket.util.GsonUtil;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velnomex.kyconsult.module.message.Refresh;
import com.bralevex.biz_kit.common.utils.KYNotificationUtil;
import com.kotlin.login.AppCache;
import com.kotlin.login.LoginModule;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.dalnotra.kotlin.utils.JLog;

/**
 * Lazily created singleton, so every registered handler in the process shares the fields below and
 * sees whatever the latest init call stored.
 */
public class RegisterHandler {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RegisterHandler instance;
    /**
     * Host screen used by most cases; cases such as hideBackBar, backKeyDisable and
     * saveImageToAlbum dereference it without a null check, so they need init to have run first.
     */
    private CBaseAct activity;
    /**
     * Web view set by init; getAuthToken, getToken and getUserInfo read its current URL, and the
     * payment callbacks send close_pay_dialog and payCallBack to it.
     */
    private BridgeWebView wv;
    private KYToolbar mToolbar;
    private CStrHintDialog cHintDialog;
    /**
     * Shared with each CChatPriceDialog, so the dialog and the shake() checks in onImgPreview and
     * show_pay_dialog work against one AntiShake instance.
     */
    private AntiShake shake;
    /**
     * Last docHeight reported by the page through loadCmp, or 0 when the payload has no such
     * field.
     */
    private int docHeight;
    private ChatEditInfoModel chatEditInfoModel;

    /**
     * Returns the height stored by the most recent loadCmp call, or 0 if none has arrived yet.
     */
    public int getDocHeight() {
        return docHeight;
    }

    /**
     * Returns the dialog built by the latest showPriceDialog call; payOrder sets it back to null
     * once payment finishes or fails.
     */
    public CChatPriceDialog getPriceDialog() {
        return priceDialog;
    }

    private CChatPriceDialog priceDialog;
    /**
     * Shared by socialOperation, which takes the activity's instance, and addShareImage, which
     * creates its own if none is set; whichever assigned last receives the next save callback.
     */
    private SavePicUtil savePicUtil;
    /**
     * Local paths of the images saved so far for the pending publishDynamic call; publishDynamic
     * clears it and addShareImage fills it in order.
     */
    private final ArrayList<String> shareImage = new ArrayList<>();
    /**
     * Index into the image list that addShareImage saves next; it advances by one after each
     * successful save.
     */
    private int shareImagePos = 0;
    /**
     * Set while publishDynamic walks the biz items: type 0 fills contentDef and type 1 fills
     * planId, which stays set for later calls.
     */
    private String contentDef,planId;

    private RegisterHandler() {
    }

    public static RegisterHandler getInstance() {
        if (instance == null)
            instance = new RegisterHandler();

        return instance;
    }

    /**
     * Binds the page, its host screen and its toolbar, and replaces the AntiShake instance; this
     * must run before any handler fires, because the handlers read these fields at call time.
     */
    public void init(BridgeWebView wv, CBaseAct activity, KYToolbar mToolbar) {
        this.wv = wv;
        this.activity = activity;
        this.mToolbar = mToolbar;
        shake = new AntiShake();
    }

    /**
     * Returns the payload unchanged if it is "undefined" or parses as a JSON object. Otherwise it
     * wraps the payload as the single string in a JSON array and reads it back, which turns JSON
     * escape sequences into plain characters. For example, the text a\"b becomes a"b. If that read
     * also fails, the payload is returned as it came.
     */
    private String mJsonObject(String data) {
        // The page sends the literal text "undefined" when it passes no argument, and this text is
        // returned without any parsing.
        if (TextUtils.equals(data, "undefined"))
            return data;

        try {
            new JSONObject(data);
        } catch (Exception e) {
            try {
                // The quotes are added around the raw text, so a payload that holds an unescaped
                // quote fails here and falls through to the printStackTrace branch.
                data = new JSONArray("[\"" + data + "\"]").getString(0);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        return data;
    }

    /**
     * Installs the handler for one key, capturing the key, the extra json (returned only by
     * getPlanData) and the web view's context. Each call registers a new handler with the same
     * switch, so only the case matching the captured key ever runs.
     */
    public void registerHandler_(BridgeWebView wv, String key, String json) {
        Context cxt = wv.getContext();
        wv.registerHandler(key, new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                // setTitle is served here with the raw untrimmed data on the UI thread, and it
                // returns before normalization, so the later setTitle case in the switch is never
                // reached.
                if (key.equals("setTitle")) {
                    if (activity == null)
                        return;

                    activity.runOnUiThread(() -> activity.setTitle(data));
                    return;
                }
                // Each two-backslash-plus-n sequence is swapped for a placeholder before
                // mJsonObject unescapes the text. Afterwards the placeholder becomes one backslash
                // followed by n, so a\\nb arrives as a\nb as literal characters, not as a line
                // break.
                String d = data.trim().replaceAll("\\\\\\\\n", "&#@&");
                String finalData = mJsonObject(d).replaceAll("&#@&", "\\\\n");
                JLog.d(">>>>>>>>>>>> data = " + finalData + "<<<<<<<<<<<<< key = " + key);

                switch (key) {
                    case "closeAudio":
                        EventBus.getDefault().post(new Event.CloseAudioEvent());
                        break;
                    case "toPractice":
                        EventBus.getDefault().post(new Event.ToPracticeEvent());
                        break;
                    case "setBarInfo":
                        if (activity instanceof WebViewAct) {
                            ((WebViewAct) activity).setBarInfo(finalData);
                        }
                        break;
                    case "showSharePopup":
                        // Runs on the activity that ActivityManager reports as current, which may
                        // differ from the bound activity field, and the share dialog is attached
                        // to that activity.
                        ActivityManager.getInstance().currentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                share(finalData, ActivityManager.getInstance().currentActivity());
                            }
                        });
                        break;
                    case "onImgPreview"://图片预览
                        // When shake() reports true the call is dropped, so repeated calls in
                        // quick succession open only one preview.
                        if (shake())
                            return;

                        PicShowBean bean = GsonUtils.getInstance().gson().fromJson(finalData, PicShowBean.class);
                        ToActUtils.toPicView(activity, bean.getIndex(), bean.getImages());
                        break;
                    case "agreement":
                        // Records that the user accepted the consent text, notifies listeners
                        // under the consult_order_privacy_agree key, then closes whichever
                        // activity is current.
                        SPUtils.INSTANCE.putBoolean(SpKeyConstant.INSTANCE.getH5_SERVICE_INFORMED_CONSENT(), true);
                        KYNotificationUtil.Companion.getInstance().call("consult_order_privacy_agree");
                        ActivityManager.getInstance().currentActivity().finish();
                        break;
                    case "sendEvent":
                        try {
                            JSONObject jsonObject = new JSONObject(finalData);
                            // optString yields an empty string when eventName is absent, so no
                            // branch below matches and nothing is posted.
                            String eventName = jsonObject.optString("eventName");
                            if (eventName.equals("ProfileUpdated")) {
                                LoginModule.INSTANCE.getProfileUpdated();
                            } else if (eventName.equals("refreshBadge")) {
                                // The badge refresh carries no count; an empty Refresh lambda only
                                // signals subscribers.
                                EventBus.getDefault().post((Refresh) msgNum -> {
                                });
                            } else if ("MoonHomeArchiveChanged".equals(eventName)) {
                                try {
                                    // Parses the payload again to read dataId and the extra
                                    // object; if either is missing the JSONException is swallowed
                                    // and no event is posted.
                                    JSONObject eventData = new JSONObject(finalData);
                                    String dataId = eventData.getString("dataId");
                                    String extra = eventData.getJSONObject("extra").toString();
                                    RecordChangeBean mRecord = new com.google.gson.Gson().fromJson(extra, RecordChangeBean.class);
                                    EventBus.getDefault().post(new MoonHomeArchiveChanged(dataId, mRecord));
                                } catch (JSONException e) {
                                }
                            } else if ("FortuneCardUpdated".equals(eventName)) {
                                EventBus.getDefault().post(new FortuneCardUpdated());
                            } else if ("WebViewNeedReload".equals(eventName)) {
                                try {
                                    JSONObject eventData = new JSONObject(finalData);
                                    String dataId = eventData.getString("dataId");
                                    EventBus.getDefault().post(new WebViewNeedReload(dataId));
                                } catch (JSONException e) {
                                }
                            } else if ("AITarotAskTimesUpdated".equals(eventName)) {
                                EventBus.getDefault().post(new AITarotAskTimesUpdated());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "enableContainerSlide":
                        try {
                            JSONObject jsonObject = new JSONObject(finalData);
                            // getBoolean requires the enable key, so a payload without it posts
                            // nothing.
                            boolean isEnable = jsonObject.getBoolean("enable");
                            EventBus.getDefault().post(new EnableContainerSlide(isEnable));
                        } catch (JSONException e) {
                        }
                        break;
                    case "onTrack"://统计
                        // All backslashes are stripped first, so escaped quotes inside the payload
                        // become plain quotes before Gson parses it into a string map.
                        String toData = finalData.replaceAll("\\\\", "");
                        Map<String, String> m = GsonUtil.INSTANCE.getGson().fromJson(toData, new TypeToken<HashMap<String, String>>() {
                        }.getType());
                        Iterator<String> ite = m.keySet().iterator();
                        RecordBean bean1 = new RecordBean();
                        HashMap<String, Object> mapParams = new HashMap<>();
                        while (ite.hasNext()) {
                            // The id key becomes the event id and every other key becomes a
                            // parameter; {"id":"e1","page":"home"} gives id e1 with params
                            // {page=home}.
                            String kStr = ite.next();//获取key值
                            if (TextUtils.equals(kStr, "id"))
                                bean1.setId("" + m.get("id"));
                            else
                                mapParams.put(kStr, m.get(kStr));
                        }
                        bean1.setHashMap(mapParams);
                        UMUtils.event(bean1);
                        break;
                    case "onTrackV2"://新的统计
                        String v2Data = finalData.replaceAll("\\\\", "");
                        try {
                            JSONObject jsonObject = new JSONObject(v2Data);
                            String id = jsonObject.optString("id");
                            String name = jsonObject.optString("name");
                            // gateway defaults to 1 when absent. attributes is read as a string
                            // and turned into the parameter map by CUtils.JsonToHashMap.
                            int fmid = jsonObject.optInt("gateway", 1);
                            HashMap<String, Object> params = CUtils.JsonToHashMap(jsonObject.optString("attributes"));
                            RecordBean map = new RecordBean();
                            map.setId(id);
                            map.setName(name);
                            map.setGateway(fmid);
                            map.setHashMap(params);
                            UMUtils.event(map);
                        } catch (JSONException e) {
                            // A payload that is not a JSON object leaves this handler as an
                            // unchecked exception instead of being ignored.
                            throw new RuntimeException(e);
                        }
                        break;
                    case "getLocalStorage":

                        JLog.d("getLocalStorage_key:" + finalData);
                        //第一步：先从数据库查询
                        String value = DbUtils.getH5Value(CUtils.getUserId() + finalData);
                        //第二部兼容旧数据
                        if (TextUtils.isEmpty(value)) {
                            value = SPreferencesH5Utils.getStringUserId(finalData);
                        }

                        JLog.d("getLocalStorage_value:" + value);

                        // The page receives the value as found, which may be empty when neither
                        // store holds the key.
                        function.onCallBack(value);


                        break;
                    case "setLocalStorage":
                        try {
                            JSONObject jsonObject = new JSONObject(finalData);
                            // Only the first key the iterator yields is stored, under the same
                            // user-id prefix that getLocalStorage reads; any other keys in the
                            // object are ignored.
                            Iterator<String> it = jsonObject.keys();
                            if (it != null) {
                                if (it.hasNext()) {
                                    String id = it.next();
                                    DbUtils.saveH5(CUtils.getUserId() + id, jsonObject.getString(id));
                                    JLog.d("setLocalStorage_key:" + id);
                                    JLog.d("setLocalStorage_value:" + jsonObject.getString(id));
                                }
                            }
                        } catch (JSONException e) {
                            JLog.d("setLocalStorage_data_err：" + e.getMessage());
                            e.printStackTrace();
                        }
                        break;
                    case "hideBackBar":
                        JLog.d("hideBackBar");
                        // The toolbar can only be changed on the UI thread, while bridge handlers
                        // may run elsewhere, so the change is posted with runOnUiThread.
                        activity.runOnUiThread(() -> mToolbar.showLeftMenus(false));
                        break;
                    case "hideStatusHeight":
                        JLog.d("hideStatusHeight");
                        activity.hideHeader();
                        break;
                    case "backKeyDisable":
                        activity.setIsBack();
                        break;
                    case "getAuthToken":
                        // The token is returned only while the web view shows a URL that
                        // CUtils.isAppUrl accepts; any other page receives an empty string.
                        function.onCallBack(CUtils.isAppUrl(wv.getUrl()) ? CUtils.getToken() : "");
                        break;
                    case "getToken":
                        try {
                            JSONObject jsonObject = new JSONObject();
                            // Both tokens follow the same isAppUrl rule, so a page outside the
                            // app's URLs gets an object with two empty strings.
                            jsonObject.put("token", CUtils.isAppUrl(wv.getUrl()) ? AppCache.getInstance().getToken() : "");
                            jsonObject.put("phpToken", CUtils.isAppUrl(wv.getUrl()) ? AppCache.getInstance().getOldToken() : "");
                            function.onCallBack(jsonObject.toString());
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        break;
                    case "getSystemInfo":
                        // The status bar height is measured in pixels and sent to the page in dp
                        // via px2dip.
                        int statusBarHeight = CUtils.getStatusBarHeight(cxt);
                        int virtualKeysHeight = ViewSizeUtil.getSoftButtonsBarHeight(activity);
                        int statusHeight = CUtils.px2dip(activity, statusBarHeight);
                        virtualKeysHeight = CUtils.px2dip(activity, virtualKeysHeight);
                        virtualKeysHeight = 0;

                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("statusBarHeight", statusHeight);
                        jsonObject.addProperty("virtualKeysHeight", virtualKeysHeight);
                        String bodyJson = CUtils.getBodyJson(jsonObject);

                        JLog.d(bodyJson);
                        function.onCallBack(bodyJson);
                        break;
                    case "showReference"://引用文献
                        // The dialog is created once and reused; a visible one is dismissed first
                        // so builder() starts from a closed dialog.
                        if (cHintDialog == null)
                            cHintDialog = new CStrHintDialog(cxt);
                        if (cHintDialog.isShow())
                            cHintDialog.dismiss();
                        cHintDialog.builder().show(finalData);
                        break;
                    case "getAppVersion":
                        try {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("version", AppUtils.getAppVersionName(cxt));
                            jsonObject1.put("buildNumber", AppUtils.getAppVersionCode(cxt));
                            function.onCallBack(jsonObject1.toString());
                        } catch (JSONException e) {

                        }
                        break;
                    case "popBoxHome":
                        JumpUtil.jump(cxt, BoxHomeActivity.class);
                        break;
                    case "loadCmp":
                        try {
                            //获取webview高度
                            JSONObject jsonObject1 = new JSONObject(finalData);
                            // optInt stores 0 when docHeight is missing, and that 0 is still
                            // forwarded to the listener.
                            docHeight = jsonObject1.optInt("docHeight");
                            if (listener != null) {
                                listener.onLoadFinish(docHeight);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "pushRouter":
                        try {
                            // Backslashes are stripped so that a double-encoded payload parses as
                            // an object. The route name and its data string are both required, or
                            // the push is skipped.
                            String reg = finalData.replaceAll("\\\\", "");
                            JLog.d("pushRouter>>>" + reg);
                            JSONObject jsonObject1 = new JSONObject(reg);
                            String route = jsonObject1.getString("name");
                            String json1 = jsonObject1.getString("data");
                            WebRouter.getInstance().push(activity, route, json1);
                            // Finishing a sub-plan adds side effects on top of the push: a delayed
                            // refresh, caching the certificate, and an analytics event.
                            if (TextUtils.equals(route, "/plan/sub/done")) {
                                // The two refresh events are posted 2000 ms after the push, on the
                                // scheduler chosen by CUtils.schedulersTransformer.
                                Observable.timer(2000L, TimeUnit.MILLISECONDS)
                                        .compose(CUtils.schedulersTransformer)
                                        .subscribe(tick -> {
                                            EventBus.getDefault().post(new Event.RefreshPlanEvent());
                                            EventBus.getDefault().post(new Event.PlanDetailRefreshEvent());
                                        });
                                // If cert, card, plan_id or study_seconds is missing, the
                                // JSONException ends this block after the push and the timer are
                                // already under way.
                                JSONObject json2 = new JSONObject(json1);
                                String cert = json2.getString("cert");
                                JSONObject cardJson = json2.getJSONObject("card");
                                String plan_id = json2.getString("plan_id");
                                String study_seconds = cardJson.getString("study_seconds");
                                // The certificate is kept per plan under the PLAN_CERT_SHOW prefix
                                // plus the plan id.
                                SPreferencesUtils.putUserString(Params.PLAN_CERT_SHOW + plan_id, cert);

                                JSONObject shareJson = json2.optJSONObject("share");
                                if (shareJson != null) {
                                    JSONObject subjectJson = shareJson.getJSONObject("subject");
                                    if (subjectJson != null) {
                                        String id = subjectJson.getString("id");
                                        String title = subjectJson.getString("title");
                                        // Posted as sticky, so a subscriber that registers after
                                        // this point still receives the plan id and title.
                                        EventBus.getDefault().postSticky(new Event.PlanIdAndNameEvent(id, title));
                                    }
                                }
                                //子计划消费时长
                                UMUtils.onEvent(activity, UMParams.v1_Time_SomeDay_ChildPlan, UMUtils.getMap(
                                        UMParams.time, study_seconds,
                                        UMParams.plan_id, plan_id,
                                        UMParams.child_id, SPreferencesUtils.getString(UMParams.child_id)
                                ));

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "pop":
                        //关闭自己
                        ActivityManager.getInstance().currentActivity().finish();
                        break;
                    case "getPlanData"://获取计划详情
                        // Returns the json captured when this key was registered; the overload
                        // without json registers an empty string.
                        function.onCallBack(json);
                        break;
                    case "saveImageToAlbum"://保存到相册
                        // The callback is passed on so the activity can report the save result to
                        // the page.
                        activity.onSaveBase64Image(finalData, function, true, false);
                        break;
                    case "setTitle"://动态设置标题
                        activity.setTitle(finalData);

                        break;
                    case "openUrl":
                        try {
                            JSONObject jsonObject2 = new JSONObject(finalData);
                            boolean isPresent = jsonObject2.optBoolean("isPresent");
                            boolean animation = jsonObject2.optBoolean("animation");
                            String url = jsonObject2.optString("url");
                            // URLs starting with fl open a Flutter page in MFlutterAct, with
                            // parameters parsed from the URL. Any other URL, including an empty
                            // one when url is missing, is posted as a RouterEvent.
                            if (url.startsWith("fl")) {
                                //flutter
                                Map<String, Object> stringObjectMap = cc.velnomex.ky.common.utils.CUtils.INSTANCE.parseRouterParamToMap(url);
                                FlutterRouter.toPage(context, cc.velnomex.ky.common.utils.CUtils.INSTANCE.getRouter(url), stringObjectMap, MFlutterAct.class);
                            } else {
                                EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.RouterEvent(url));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "pop_card_image":
                        Intent cardImmun = new Intent(cxt, CardAct.class);
                        // Backslashes are stripped from the payload before it is passed as the
                        // query.
                        cardImmun.putExtra(Params.QUERY, finalData.replaceAll("\\\\", ""));
                        cardImmun.putExtra(Params.IS_SHOW, true);
                        ToActUtils.toAct(activity, cardImmun);
                        break;
                    case "popVideo":
                        try {
                            JSONObject video = new JSONObject(finalData);
                            final String url = video.optString("url");
                            final Long pos = video.optLong("position");
                            final int status = video.optInt("status");
                            // With overlay permission, a floating player starts at the given
                            // position, and status 1 selects the true flag. Without it, permission
                            // is requested and the result is posted as an event.
                            if (OverlayPermission.getInstance().checkPermission(activity)) {
                                PlayVideoWindowManager.getInstance().showFloatWindow(activity, url, pos, status == 1 ? true : false);
                            } else {
                                OverlayPermission.getInstance().applyPermission(activity, new OverlayPermission.OnPermissionResult() {
                                    @Override
                                    public void onResult(boolean result) {
                                        if (!result) {
                                            // When permission is refused, the page video's status
                                            // and position are posted so that the video can
                                            // continue in the page.
                                            EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.OpenH5VideoEvent(status, pos));
                                        } else {
                                            EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.ApplyPermissionEvent(status, pos, url));
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    case "FullPIP":
                        try {
                            JSONObject video = new JSONObject(finalData);
                            final String url = video.optString("url");
                            final Long pos = video.optLong("position");
                            final int status = video.optInt("status");
                            // Opens the full-screen player with the same url, status and position
                            // fields that popVideo reads.
                            Intent intent = new Intent(activity, VideoAct.class);
                            intent.putExtra("url", url);
                            intent.putExtra("status", status);
                            intent.putExtra("position", pos);
                            ToActUtils.toAct(activity, intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "consult_msg_read"://阅读消息 - 减
                        int chatMsgCount = SPreferencesUtils.getInteger("chatMsgCount", 0);
                        chatMsgCount = chatMsgCount - 1;
                        // The stored count never drops below zero; reading from 0 gives -1, and 0
                        // is stored.
                        SPreferencesUtils.putInteger("chatMsgCount", chatMsgCount < 0 ? 0 : chatMsgCount);
                        EventBus.getDefault().post(new Event.ChatReplyEvent("chatFinish"));
                        break;
                    case "consult_mail_success"://邮件发送成功
                        EventBus.getDefault().post(new Event.ChatMailSuccessEvent());
                        break;
                    case "show_pay_dialog":
                        // Dropped when shake() reports true, so a double tap on pay builds only
                        // one price dialog.
                        if (shake())
                            return;

                        try {
                            String payData = finalData.replaceAll("\\\\", "");
                            JSONObject payJson = new JSONObject(payData);
                            String orderId = payJson.optString("id");
                            String payTitle = payJson.optString("title");
                            String payDesc = payJson.optString("desc");
                            // A description that contains this fixed text also records a
                            // counseling-bill view event.
                            if (payDesc.contains("\u804a\u6108")) {
                                UMUtils.event(new RecordUtils.V3ViewMineCounselingBill());
                            }
                            activity.runOnUiThread(() -> {
                                // Integer division drops the remainder, so a dot of 1999 shows as
                                // 19.
                                int price = payJson.optInt("dot", 0);
                                int userPrice = payJson.optInt("user_dot", 0);
                                // amounts arrive in cents
                                if (userPrice != 0)
                                    userPrice = userPrice / 100;
                                if (price != 0)
                                    price = price / 100;
                                showPriceDialog(activity.dialogLoading, "" + price, "" + userPrice, payTitle, payDesc, orderId);
                                // A user price lower than the price records a ViewCharge event,
                                // otherwise a ViewChargeBuynow event. The chosen record is stored
                                // as JSON under PTSku, which the price dialog's pay click reads
                                // back.
                                if (userPrice < price) {
                                    RecordUtils.ViewCharge charge = new RecordUtils.ViewCharge(Records.PTSkuType.LiaoYu, orderId);
                                    UMUtils.event(charge);
                                    SPUtils.INSTANCE.putString("PTSku", GsonUtils.getInstance().gson().toJson(charge));
                                } else {
                                    RecordUtils.ViewChargeBuynow buynow = new RecordUtils.ViewChargeBuynow(Records.PTSkuType.LiaoYu, orderId);
                                    SPUtils.INSTANCE.putString("PTSku", GsonUtils.getInstance().gson().toJson(buynow));
                                    UMUtils.event(buynow);
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "pop_generate_checklist":
                        activity.popChecklist(finalData.replaceAll("\\\\", ""));
                        // The page is told true right after popChecklist is called, without
                        // waiting for any result from it.
                        function.onCallBack("true");
                        break;
                    case "logout":
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    App.getApplication().outLogin();
                                }
                            });
                        }
                        break;
                    case "login":
                        activity.runOnUiThread(() -> ActivityBridge.toLoginActivity(activity, 1));
                        break;
                    case "publish_dynamic"://社区问答逻辑
                        publishDynamic(finalData);
                        break;
                    case "pop_share_menu"://老分享逻辑
                        try {
                            JSONObject share = new JSONObject(finalData);
                            String title = share.optString("title");
                            String desc = share.optString("desc");
                            String thumb = share.optString("thumb");
                            String url = share.optString("url");
                            onShowShareDialog(title, desc, thumb, url);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "setShareStatus":
                    case "showShareMenu":
                        try {
                            JSONObject shareMenu = new JSONObject(finalData);
                            String title = shareMenu.optString("title");
                            String desc = shareMenu.optString("desc");
                            String thumb = shareMenu.optString("thumb");
                            String url = shareMenu.optString("url");
                            Boolean isShow = shareMenu.optBoolean("isShow");
                            showShareMenu(title, desc, thumb, url, isShow);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "socialOperation"://新分享逻辑
                        ShareBean2 shareBean = GsonUtils.getInstance().gson().fromJson(finalData, ShareBean2.class);
                        // true selects sharing to the moments feed and false sharing to a single
                        // chat; the same flag goes to both share paths below.
                        boolean shareType = shareBean.getType() == EShareType.WX_MOMENT.getKey();
                        // Content type 1 means the content is a base64 image. It is saved through
                        // the activity, and the link is shared with the saved file's path.
                        if (shareBean.getContentType() == 1) {
                            activity.onSaveBase64Image(shareBean.getContent(), null, false, true);
                            savePicUtil = activity.getSavePicUtil();
                            savePicUtil.setSavePic(new SavePicUtil.SavePic() {
                                @Override
                                public void success(String path) {
                                    ShareUtils.doShareH5(activity, shareType, shareBean.getTitle(), "", path, shareBean.getLink());
                                    // The listener clears itself after the first saved file, so
                                    // later saves through the same util do not share again.
                                    savePicUtil.setSavePic(null);
                                }
                            });
                        } else {
                            WXShareEntity.shareMiniProgram(shareType, activity, shareBean);

                        }

                        break;
                    case "pop_social_menu":
                        Gson gson = new Gson();
                        // The payload is a JSON array of ShareBean entries, which are all handed
                        // to ShareUtils together.
                        List<ShareBean> list = gson.fromJson(finalData, new TypeToken<List<ShareBean>>() {
                        }.getType());
                        ShareUtils.onShareShowOperation(activity, list);
                        break;
                    case "pushPrincipleVC":
                        // Opens the box detail page by the web activity's class name before the
                        // box record is updated.
                        JumpUtil.jumpWeb(cxt, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", com.dalnotra.kotlin.commom.Constant.INSTANCE.getH5_BOX_DETAIL());

                        // When the page sends content, the stored box_info record gets that
                        // content, is written back, and the updated JSON is returned to the page.
                        if (!TextUtils.isEmpty(finalData) && !TextUtils.equals(finalData, "undefined")) {
                            String boxInfo = SPUtils.INSTANCE.getString("box_info");
                            BoxBean boxBean = GsonUtil.INSTANCE.getGson().fromJson(boxInfo, BoxBean.class);
                            boxBean.setContent(finalData);
                            String s = GsonUtil.INSTANCE.getGson().toJson(boxBean);
                            SPUtils.INSTANCE.putString("box_info", s);
                            function.onCallBack(s);
                        }
                        break;
                    case "getBlindBox":
                        // Returns the box record that pushPrincipleVC last wrote, unchanged.
                        function.onCallBack(SPUtils.INSTANCE.getString("box_info"));
                        break;
                    case "payMoneyByThirdParty":
                        try {
                            PaymentBean payment = new Gson().fromJson(finalData, PaymentBean.class);
                            // Only the Alipay and WeChat channels are handled; any other type does
                            // nothing. Any exception raised while parsing or paying is rethrown
                            // unchecked.
                            if (payment.getType().equals(PaymentChannel.INSTANCE.getALIPAY())) {
                                cc.velnomex.pay.utils.PayUtils.INSTANCE.aliPay(payment.toAliPayURL(), activity);
                            } else if (payment.getType().equals(PaymentChannel.INSTANCE.getWECHAT())) {
                                cc.velnomex.pay.utils.PayUtils.INSTANCE.newWeChatPay(activity, payment.toWechatPay());
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        break;
                    case "pickAndUploadImage":
                        if (activity instanceof WebViewAct) {
                            ((WebViewAct) activity).setCallBack(function);
                        }
                        ImageSelectorUtils.getInstance().getHelper().onChoosePhoto(activity, 1);
                        break;
                    case "point_clk":
                        // The payload itself is used as the analytics event id.
                        UMUtils.onEvent(activity, finalData);
                        break;
                    case "getUserInfo"://获取用户信息
                        try {
                            PubUser mInfo = CUtils.getUser();
                            ToH5UserInfoBean mToH5User = new ToH5UserInfoBean();
                            // With no signed-in user the page receives an empty bean. The token is
                            // filled only for URLs that isAppUrl accepts, as in getAuthToken.
                            if (mInfo != null) {
                                mToH5User.setId(AppCache.getInstance().getUserId());
                                mToH5User.setAliasId(AppCache.getInstance().getUserId());
                                mToH5User.setAvatar(AppCache.getInstance().getCurUser().getAvatar());
                                mToH5User.setNickname(AppCache.getInstance().getCurUser().getName());
                                mToH5User.setSex(mInfo.getSex());
                                mToH5User.setToken(CUtils.isAppUrl(wv.getUrl()) ? CUtils.getToken() : "");
                                mToH5User.setPicture_frame(CUtils.getAvatarFrame());
                            }
                            String jsonRes = GsonUtils.getInstance().gson().toJson(mToH5User);//获取用户信息
                            function.onCallBack(jsonRes);
                        } catch (Exception ignored) {
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Expects currentPageId, targetPageId and a params object; if any is missing the JSONException
     * is caught and no dialog opens. mode is optional and defaults to 0, and only 1 selects the
     * image share.
     */
    private void share(String json, Activity activity) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            String currentPageId = jsonObject.getString("currentPageId");
            String targetPageId = jsonObject.getString("targetPageId");
            JSONObject jsonObject2 = jsonObject.getJSONObject("params");
            int type = 0;
            try {
                type = jsonObject.getInt("mode");
            } catch (Exception e) {
            }


            // The params object is converted to a plain Map because the share dialog takes its
            // parameters in that form.
            Map map = com.alibaba.fastjson.JSONObject.parseObject(jsonObject2.toString(), Map.class);//JSON转换
            CommonShareDialog dialog = new CommonShareDialog(activity, currentPageId, targetPageId, map);
            if (type == 1) {
                dialog.showImgShare();
            } else {
                dialog.showPageShare();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the editor intent from the page's description. biz items supply the guide text and
     * plan id, and the top-level type picks the editor mode. When images are attached, the launch
     * waits until all of them are saved.
     */
    private void publishDynamic(String json) {
        // Reset so that images from an earlier publish do not mix with this one.
        shareImage.clear();
        shareImagePos = 0;
        AddDynamicBean bean = GsonUtils.getInstance().gson().fromJson(json, AddDynamicBean.class);
        Intent add = new Intent(activity, AddDynamicAct.class);
        AddDynamicBean.ExtBean content = bean.getExt();
        List<AddDynamicBean.ExtBean.BizBean> biz = content != null ? content.getBiz() : null;
        if (biz != null && !CollectionUtil.isEmpty(biz)) {
            // fromIterable with no scheduler emits on this thread, so contentDef and planId are
            // set before the type switch below reads them.
            Observable.fromIterable(biz).subscribe(bizBean -> {
                int type = bizBean.getType();
                switch (type) {
                    case 0://类型：0:引导文本 1:计划ID
                        add.putExtra("content", contentDef = bizBean.getContent());
                        break;
                    case 1:
                        planId = bizBean.getContent();
                        break;
                }
            });
        }
        int addType = bean.getType();
        // Page types map to editor modes as 0 to 1, 1 to 3 (with the plan id), 3 to 2 and 4 to 1;
        // any other type sets no addType.
        switch (addType) {
            case 0:
                add.putExtra("addType", 1);
                break;
            case 1:
                add.putExtra("id", planId);
                add.putExtra("addType", 3);
                break;
            case 3:
                add.putExtra("addType", 2);
                break;
            case 4:
                add.putExtra("addType", 1);
                break;
        }
        // A positive id opens the editor on an existing post. Because it is put under the same id
        // key, it replaces any plan id set above.
        if (bean.getId() > 0) {
            add.putExtra("id", bean.getId());
            add.putExtra("isEdit", true);
        }
        if (content != null) {
            add.putExtra("title", content.getTitle());
            ArrayList<String> images = content.getImages();
            add.putExtra("subjectId", content.getSubject_id() + "");
            add.putExtra("redirect", content.getRedirect());
            if (!CollectionUtil.isEmpty(images)) {
                // The launch is handed over to addShareImage, which starts the editor only after
                // the last image is saved.
                addShareImage(images, add);
            } else {
                ToActUtils.toAct(activity, add);
            }

        } else {
            ToActUtils.toAct(activity, add);
        }


    }

    /**
     * Saves the image at shareImagePos and re-installs itself as the save listener, so saves run
     * one after another. With three images, saves of index 0, 1 and 2 bring shareImage to 3, and
     * only then does the editor start with the paths. The images list must not be empty.
     */
    private void addShareImage(ArrayList<String> images, Intent add) {
        if (savePicUtil == null) {
            savePicUtil = new SavePicUtil(activity);
        }
        savePicUtil.setSavePic(new SavePicUtil.SavePic() {
            @Override
            public void success(String path) {
                shareImage.add(path);
                // Completion is detected by count, so each save must report success exactly once
                // for the editor to open.
                if (shareImage.size() == images.size()) {
                    add.putStringArrayListExtra(Params.IMAGES, shareImage);
                    ToActUtils.toAct(activity, add);
                } else {
                    shareImagePos++;
                    addShareImage(images, add);
                }

            }
        });
        savePicUtil.onSaveBase64ImageCache(images.get(shareImagePos), false, shareImagePos);
    }

    public BridgeWebView.OnLoadFinishListener getListener() {
        return listener;
    }

    /**
     * The listener receives the height each time the page calls loadCmp.
     */
    public void setListener(BridgeWebView.OnLoadFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Notified by loadCmp; null means heights are only stored in docHeight.
     */
    public BridgeWebView.OnLoadFinishListener listener;

    /**
     * Registers a key whose getPlanData reply would be an empty string.
     */
    public void registerHandler(BridgeWebView wv, String key) {
        this.registerHandler_(wv, key, "");
    }

    public void registerHandler(BridgeWebView wv, String key, String json) {
        this.registerHandler_(wv, key, json);
    }

    /**
     * Does nothing without a bound activity. The first option shares to a single chat and the
     * second to the timeline, both with the same title, description, thumbnail and link.
     */
    protected void onShowShareDialog(String title, String desc, String thumb, String url) {
        if (activity == null)
            return;
        ShareDialog.create(activity.getSupportFragmentManager())
                .setShareUrl(url)
                .setCancelOutside(true)
                .setOnShareListener(new OnShareListener() {
                    @Override
                    public void onShareWeChat() {

                        ShareUtils.doShare(activity, false, title, desc, thumb, url);
                    }

                    @Override
                    public void onShareTimeLine() {
                        ShareUtils.doShare(activity, true, title, desc, thumb, url);
                    }
                })
                .show();
    }

    /**
     * Hands the share menu state to subscribers through an event instead of showing a dialog here;
     * does nothing without a bound activity.
     */
    protected void showShareMenu(String title, String desc, String thumb, String url, Boolean show) {
        if (activity == null)
            return;
        EventBus.getDefault().post(new Event.ShowShareMenuEvent(title, desc, thumb, url, show));
    }


    /**
     * Builds a new dialog on every call and replaces the field, then shows it after 200 ms on the
     * scheduler from CUtils.schedulersTransformer. The pay click records an analytics event from
     * the stored PTSku and starts payOrder. Closing the dialog tells the page close_pay_dialog.
     */
    public void showPriceDialog(DialogLoading loading, String price, String userPrice, String title, String desc, String orderId) {


        priceDialog = new CChatPriceDialog(activity, shake).builder();
        Observable.timer(200L, TimeUnit.MILLISECONDS)
                .compose(CUtils.schedulersTransformer)
                .subscribe(aLong -> {
                    priceDialog.show(price, userPrice, title, desc, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // PTSku was written by the show_pay_dialog case just before this
                            // dialog was shown; an empty value skips the analytics event but still
                            // pays.
                            String s = SPUtils.INSTANCE.getString("PTSku");
                            if (!TextUtils.isEmpty(s)) {
                                RecordUtils.ViewCharge viewCharge = GsonUtils.getInstance().gson().fromJson(s, RecordUtils.ViewCharge.class);


                                if (viewCharge != null && viewCharge.getHashMap() != null) {
                                    String s1 = "";
                                    try {
                                        // If chargename is missing, its lookup throws, and
                                        // sku_type is used as the sku name instead.
                                        s1 = viewCharge.getHashMap().get("chargename").toString();
                                    } catch (Exception e) {
                                        s1 = viewCharge.getHashMap().get("sku_type").toString();
                                        e.printStackTrace();
                                    }

                                    RecordBean map = new RecordUtils.ClkChargeBuynowBuy(new Utils().getPTSkuType(s1), viewCharge.getHashMap().get("sku_id").toString());
                                    UMUtils.event(map);
                                }
                            }


                            // Payment starts whether or not the analytics event could be built.
                            payOrder(orderId, loading);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);//神策插入代码
                        }
                    }, "");
                });
        priceDialog.setBack(new CChatPriceDialog.Back() {
            @Override
            public void dialogDismiss() {
                wv.callHandler("close_pay_dialog", "", (CallBackFunction) null);
            }
        });
    }


    /**
     * Shows the loading dialog, requests payment for the order, then closes the loading and price
     * dialogs and sends payCallBack to the page on both success and error. Only the error path
     * also shows a toast.
     */
    private void payOrder(String orderId, DialogLoading loading) {
        if (chatEditInfoModel == null)
            chatEditInfoModel = new ChatEditInfoModel();
        loading.show();
        chatEditInfoModel.payOrder(orderId).subscribe(new NetObserver<BaseBean>(null) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (loading != null) {
                    loading.dismiss();
                }

                // The toast text is read from the err preference rather than from the exception.
                String s = SPreferencesUtils.getString("err");
                ToastUtils.showShortToast(activity, s);
                priceDialog.dismiss();
                // The field is cleared so that getPriceDialog reports no dialog after payment
                // ends.
                priceDialog = null;
                wv.callHandler("payCallBack", "", (CallBackFunction) null);
            }

            @Override
            public void onComplete(BaseBean baseBean) {
                super.onComplete(baseBean);
                if (loading != null) {
                    loading.dismiss();
                }
                priceDialog.dismiss();
                priceDialog = null;
                wv.callHandler("payCallBack", "", (CallBackFunction) null);
            }
        });
    }

    /**
     * Creates the AntiShake instance if init has not done so, then returns its check result; true
     * makes the calling case return early.
     */
    private boolean shake() {
        if (shake == null)
            shake = new AntiShake();
        return shake.check();
    }
}
