/*
 * Handles requests from the Flutter side, each given as an argument map whose "notName" entry
 * names the action and whose "data" entry carries its parameters. onMethodCall stores "data" in a
 * shared field and dispatches to one private handler, which reads that field. Handlers act
 * natively: they open screens on the current foreground activity, post EventBus events for login,
 * logout and payment, load and start audio, record analytics and start sharing. Several reply
 * through FlutterNotification.postToFlutter, using the same key string they were called with. One
 * process-wide instance is kept, and it holds the application context.
 */
package cc.velnomex.ky.flutter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import cc.velnomex.ky.common.utils.CUtils;
import cc.velnomex.ky.flutter.databean.AudioDataBean;
import cc.velnomex.ky.flutter.databean.Sound;
import cc.velnomex.ky.mvp.ui.activity.audio.PlayAudioWindowManager;
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper;
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayInfo;
import cc.velnomex.ky.mvp.ui.activity.teaparty.pay.TeaPartyUtil;
import cc.velnomex.ky.mvp.ui.widget.floatwindow.teaparty.TeaPartyFloatWindow;
import cc.velnomex.share.ShareUtils;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.PermissionUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordBean;
import com.google.gson.Gson;
import com.kotlin.login.AppCache;
import com.live.chat.RoomMinUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Each key constant below is matched against the "notName" value in onMethodCall, and the replying
 * handlers reuse it as the key for postToFlutter.
 */
public class FlutterBoostNotification {

    //播放视频
    private static final String videoPlay = "videoPlay";
    //微信
    private static final String WX = "0";
    //朋友圈
    private static final String PYQ = "1";

    //fl 打开url
    private static final String openURL = "openURL";

    //获取授权token---对应android处理方法
    //isLogin 如果为True 且未登录 则改为跳登录
    public static final String getAuthToken = "getAuthToken";

    private static final String tabBarMask = "tabBarMask";

    //fl 埋点---对应android处理方法
    private static final String track = "Track";

    private static final String share = "SocialOperation";

    private static final String login = "login";

    private static final String imagePreview = "imagePreview";

    private static final String microphonePermissions = "microphonePermissions";

    private static final String isJoinTeaParty = "isJoinTeaParty";

    private static final String teaPartyGuiderComplete = "tea_guide_complete";

    private static final String tokenInvalid = "tokenInvalid";

    private static final String teaPartyReservation = "teaPartyReservation";

    private static final String orderPay = "orderPay";

    private static final String playAudio = "playAudio";
    /**
     * Created on the first getInstance call and reused from then on.
     */
    private static FlutterBoostNotification sInstance = null;
    private final Context mContext;

    /**
     * Only the first call's context is used, and it is reduced to the application context so that
     * no activity is held. Later calls ignore their argument.
     */
    public static FlutterBoostNotification getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FlutterBoostNotification(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Holds the "data" entry of the latest call, and every handler reads it from here. It is
     * replaced on each onMethodCall, so a handler sees the parameters of the call that invoked it
     * only while no other call has come in.
     */
    private Object data;

    private FlutterBoostNotification(Context context) {
        mContext = context;
    }

    /**
     * key is used only in the log line. Dispatch depends on args' "notName" entry, and a value
     * that matches no case does nothing beyond replacing data.
     */
    public void onMethodCall(String key, Map<Object, Object> args){
        JLog.i("key>>>"+key+",args>>>"+args);
        // The result is discarded, but the call still requires a non-null "name" entry; without
        // one, toString throws before dispatch.
        args.get("name").toString();
        data = args.get("data");
        // "notName" must be present, since a null string in a switch throws NullPointerException.
        switch (args.get("notName").toString()) {
            case videoPlay:
                // data must be a HashMap with a non-null "url"; this path has no try block around
                // it.
                String url = ((HashMap) data).get("url").toString();
                openViedoDialog(url);
                break;
            case imagePreview:
                openImage();
                break;
            case getAuthToken:
                getAuthToken();
                break;
            case login:
                toLoginPage();
                break;
            case openURL:
                openURL();
                break;
            case tabBarMask:
                tabBarMask();
                break;
            case track:
                handleTrack();
                break;
            case share:
                handleShare();
                break;
            case isJoinTeaParty:
                isJoinTeaParty();
                break;
            case microphonePermissions:
                microphonePermissions();
                break;
            case tokenInvalid:
                String newToken = ((HashMap) data).get("token").toString();
                String cacheToken = AppCache.getInstance().getOldToken();
                // TextUtils.equals compares the contents. For example, a cached "abc" with a
                // reported "abc" falls through to the LoginOut post, while a reported "xyz"
                // returns without any effect.
                if (!TextUtils.equals(cacheToken, newToken)) {
                    return;
                }

                //失效的token与缓存的一致时才退出登录
                EventBus.getDefault().post(new Event.LoginOut());
                break;
            case playAudio:
                playAudio();
                break;
            case orderPay:
                orderPay();
                break;
            case teaPartyReservation:
                teaPartyReservation();
                break;
        }
    }

    private void teaPartyReservation() {
        HashMap params = (HashMap) data;
        // Hands the whole data map, unchanged, to the function held by TeaPartyUtil.
        TeaPartyUtil.INSTANCE.getTeaPartyReservationFunction().invoke(params);
    }

    private void orderPay() {
        HashMap payMap = (HashMap) data;
        // Both "id" and "type" must be present, because toString on a missing entry throws and
        // nothing here catches it.
        String orderId = payMap.get("id").toString();
        String channel = payMap.get("type").toString();
        EventBus.getDefault().post(new Event.PayEvent(orderId,channel));
    }

    /**
     * Parses the "json" entry into an AudioDataBean, then resets PlayHelper and fills it with one
     * PlayInfo per sound, keyed by category id and sound id. It then starts playback, closes the
     * floating audio window if one is showing, and opens the audio control screen. Any exception
     * is logged and stops the remaining steps.
     */
    private void playAudio() {
        try {
            String audioJson = ((HashMap) data).get("json").toString();
            AudioDataBean audioDataBean = new Gson().fromJson(audioJson, AudioDataBean.class);
            // release and stopOtherAudio run before the loop adds new entries. stopOtherAudio runs
            // again after the loop, just before playAllAudio.
            PlayHelper.INSTANCE.release();
            PlayHelper.INSTANCE.stopOtherAudio();
            PlayHelper.INSTANCE.setAudioGroupId(audioDataBean.getId());
            PlayHelper.INSTANCE.setAudioGroupName(audioDataBean.getName());
            // isEmpty is true for both null and "", so a missing nickname is stored as "".
            if (TextUtils.isEmpty(audioDataBean.getNickname())) {
                PlayHelper.INSTANCE.setAudioCreateNickName("");
            } else {
                PlayHelper.INSTANCE.setAudioCreateNickName(audioDataBean.getNickname());
            }
            // A null sound list throws inside the try, so nothing after this point runs, playback
            // included.
            List<Sound> sounds = audioDataBean.getSounds();
            for (int i = 0; i < sounds.size(); i++) {
                Sound sound = sounds.get(i);
                // Concatenating with "" turns any value into text; a null becomes the string
                // "null".
                String created_at = sound.getCreated_at() + "";
                String updated_at = sound.getUpdated_at() + "";
                Integer status = sound.getStatus();
                String id = sound.getId() + "";
                String image = sound.getImage();
                String title = sound.getTitle();
                String url = sound.getUrl();
                String image_white = sound.getImage_white();
                String image_to_show;
                // Prefers image_white when it is non-empty and falls back to image otherwise. For
                // example, an image_white of "" shows image.
                if (TextUtils.isEmpty(image_white)) {
                    image_to_show = sound.getImage();
                } else {
                    image_to_show = sound.getImage_white();
                }
                com.dalnotra.kotlin.entity.bean.audio.Sound newSound = new com.dalnotra.kotlin.entity.bean.audio.Sound(created_at, updated_at, status, id, image, title, url, image_to_show);
                // The same category id and sound id, turned into text, also form the keyGroup and
                // keyItem used for put below.
                String keyId = PlayHelper.INSTANCE.getKey(sound.getCategory_id() + "", sound.getId() + "");
                Integer volume = sound.getVolume();
                PlayInfo info = new PlayInfo(newSound, keyId, volume, 0);
                String keyGroup = sound.getCategory_id() + "";
                String keyItem = sound.getId() + "";
                PlayHelper.INSTANCE.put(keyGroup, keyItem, info);
            }
            PlayHelper.INSTANCE.stopOtherAudio();
            PlayHelper.INSTANCE.playAllAudio();
            // The floating window is closed before the control screen opens, so the two are never
            // shown together.
            if (PlayAudioWindowManager.getInstance().isShow()) {
                PlayAudioWindowManager.getInstance().destroyFloatWindow();
            }
            // The screen is looked up by class name at runtime; if the class is not found, the
            // exception goes to the catch below.
            JumpUtil.slideJump(ActivityManager.getInstance().currentActivity(), Class.forName("cc.velnomex.ky.mvp.ui.activity.audio.AudioControlActivity"));
        }catch (Exception e) {
            Log.e("audio","playAudio Exception => ", e);
        }
    }

    private void openImage() {
        try {
            // A missing "startIndex" yields null, and the unboxing in putInt then throws; the
            // catch only prints it and no screen opens.
            Integer startIndex = (Integer) ((HashMap) data).get("startIndex");
            ArrayList<String> images = (ArrayList<String>) ((HashMap) data).get("images");
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("images", images);
            bundle.putInt("pos", startIndex);
            JumpUtil.jump(ActivityManager.getInstance().currentActivity(), "cc.velnomex.kymeditation.fennotra.view.activities.PicViewAct", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openViedoDialog(String url) {
        Intent intent = new Intent();
        // The Intent serves only as a container; its extras Bundle, holding "url", is what gets
        // passed on.
        intent.putExtra("url", url);
        JumpUtil.jumpAlpha(ActivityManager.getInstance().currentActivity(), "cc.velnomex.kymeditation.fennotra.view.activities.VideoPortraitAct", intent.getExtras());
    }

    /**
     * Replies -1 when RoomMinUtils reports a room showing, because that check comes first.
     * Otherwise it replies with the floating window's teaparty id if that window is shown, and
     * with 0 if not. For example, a bundle "teaparty_id" of "42" replies 42. A null or non-numeric
     * id makes Integer.valueOf throw, and then no reply is sent.
     */
    private void isJoinTeaParty() {
        try {
            if (RoomMinUtils.INSTANCE.isShow()) {
                FlutterNotification.INSTANCE.postToFlutter(isJoinTeaParty, -1);
                return;
            }
            final TeaPartyFloatWindow floatWindow = TeaPartyFloatWindow.getInstance(mContext);
            if (floatWindow.getHasShowFloat()) {
                Bundle bundle = floatWindow.getBundle();
                String teapartyId = bundle.getString("teaparty_id");
                FlutterNotification.INSTANCE.postToFlutter(isJoinTeaParty, Integer.valueOf(teapartyId));
            } else {
                FlutterNotification.INSTANCE.postToFlutter(isJoinTeaParty, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When RECORD_AUDIO is granted, replies true. When it is not, shows a dialog and replies false
     * at once, without waiting for the user's choice.
     */
    private void microphonePermissions() {
        PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
        if (permissionUtils.checkPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
            FlutterNotification.INSTANCE.postToFlutter(microphonePermissions, true);
        } else {
            showMessageOKCancel("茶话会功能需要麦克风录音权限",(dialog, which) -> {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Targets the app details page of the current activity's package, where the user
                // can grant the permission.
                Uri uri = Uri.fromParts("package", ActivityManager.getInstance().currentActivity().getPackageName(), null);
                intent.setData(uri);
                ActivityManager.getInstance().currentActivity().startActivity(intent);
                // Records the dialog button click with the Sensors analytics helper after the
                // settings screen has been started.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
            FlutterNotification.INSTANCE.postToFlutter(microphonePermissions, false);
        }
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener onClickListener) {
        // Built on the current activity rather than mContext, because a dialog needs an activity
        // window. It cannot be cancelled, so the user has to press a button, and the negative
        // button only dismisses it.
        new AlertDialog.Builder(ActivityManager.getInstance().currentActivity())
                .setMessage(message)
                .setPositiveButton("确定", onClickListener)
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .create()
                .show();
    }

    private void tabBarMask() {

    }

    /**
     * Reads "id", "name", "attributes" and "gateway" from data into a RecordBean and passes it to
     * UMUtils.event. If anything fails, the exception is printed and no event is recorded.
     */
    private void handleTrack() {
        try {
            String id = ((HashMap) data).get("id").toString();
            String name = ((HashMap) data).get("name").toString();
            HashMap map = (HashMap) ((HashMap) data).get("attributes");
            String gateway = ((HashMap) data).get("gateway").toString();
            RecordBean recordBean = new RecordBean();
            // gateway must be an integer string: "2" gives 2, while "2.0" or "abc" makes valueOf
            // throw and drops the event.
            recordBean.setGateway(Integer.valueOf(gateway));
            recordBean.setId(id);
            recordBean.setName(name);
            recordBean.setHashMap(map);
            UMUtils.event(recordBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Json格式
     */
    private void handleShare() {
        HashMap map = (HashMap) data;
        Gson gson = new Gson();
        // Gson parses into a Map with JSON numbers as Double, which is why "type" is cast to
        // Double below.
        Map<String, Object> dataJson = gson.fromJson(String.valueOf(map.get("json")), Map.class);
        // For example, a type of 1 parses as 1.0, and intValue plus "" gives "1", which matches
        // the PYQ value. A missing "type" produces a null cast, and unboxing it throws, with no
        // catch here.
        String showPyq = ((Double) dataJson.get("type")).intValue() + "";
        String title = String.valueOf(dataJson.get("title"));
        String des = String.valueOf(dataJson.get("content"));
        // An absent "thumb" becomes null, while String.valueOf turns a missing title, content or
        // link into the text "null".
        String imgUrl = dataJson.containsKey("thumb") ? String.valueOf(dataJson.get("thumb")) : null;
        String targetUrl = String.valueOf(dataJson.get("link"));
        ShareUtils.doShare(ActivityManager.getInstance().currentActivity(), "1".equals(showPyq), title, des, imgUrl, targetUrl);
    }

    private void toLoginPage() {
        String oldToken = AppCache.getInstance().getOldToken();
        // No token: posts the login-screen event and replies "" to Flutter. With a token, it
        // replies with that token and leaves the screen unchanged.
        if (TextUtils.isEmpty(oldToken)) {
            EventBus.getDefault().post(new Event.ToLoginActEvent());
            FlutterNotification.INSTANCE.postToFlutter(login, "");
        } else {
            FlutterNotification.INSTANCE.postToFlutter(login, oldToken);
        }
    }

    private void getAuthToken() {
        String oldToken = AppCache.getInstance().getOldToken();
        // "isLogin" must be present, because unboxing a null Boolean in the if below throws.
        Boolean isLogin = (Boolean) ((HashMap) data).get("isLogin");
        // The log only says whether a token exists, and never prints it.
        JLog.d(isLogin + ">>>token:" + (TextUtils.isEmpty(oldToken) ? "empty" : "***"));
        // Only isLogin true with an empty token leads to the login screen. In every other case the
        // cached token, possibly empty, is returned as it is.
        if (isLogin) {
            if (TextUtils.isEmpty(oldToken)) {
                EventBus.getDefault().post(new Event.ToLoginActEvent());
                FlutterNotification.INSTANCE.postToFlutter(getAuthToken, "");
            } else {
                FlutterNotification.INSTANCE.postToFlutter(getAuthToken, oldToken);
            }
        } else {
            FlutterNotification.INSTANCE.postToFlutter(getAuthToken, oldToken);
        }

    }

    private void openURL() {
        String url = ((HashMap) data).get("url").toString();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // URLs containing "fl/" open a Flutter page in MFlutterAct through FlutterRouter; all
        // others go to CUtils.toAct with no parameters.
        if (url.contains("fl/")) {
            String[] paramsUrl = url.split("\\?");
            HashMap<String, Object> params = new HashMap<>();
            // Query parameters are parsed only when splitting on "?" gives exactly two parts.
            // "fl/post?id=3" gives the params from "id=3", while "fl/a?b?c" gives three parts and
            // leaves params empty.
            if (paramsUrl != null && paramsUrl.length == 2) {
                params = CUtils.INSTANCE.getURiParams(paramsUrl[1]);
            }
            String path = CUtils.INSTANCE.getPathFromUri(Uri.parse(url));
            FlutterRouter.toPage(mContext, path, params, MFlutterAct.class);
        } else {
            CUtils.INSTANCE.toAct(url, new HashMap<String, String>());
        }
    }
}
