/*
 * Receives method calls from Flutter on a method channel and turns each into native work: opening
 * image, video or audio screens, posting payment, login and logout events on EventBus, sharing,
 * analytics and URL routing, and answering token, tea-party and microphone queries. onMethodCall
 * dispatches on the method name to a private handler. Screens are launched from ActivityManager's
 * current activity, while the singleton keeps only the application context. Arguments arrive as
 * HashMaps whose keys each handler reads directly.
 */
package cc.velnomex.ky.flutter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cc.velnomex.ky.common.utils.CUtils;
import cc.velnomex.ky.flutter.databean.AudioDataBean;
import cc.velnomex.ky.flutter.databean.Sound;
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper;
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayInfo;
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

import io.flutter.Log;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FlutterChannelHander implements MethodChannel.MethodCallHandler {
    private final Context mContext;
    private static FlutterChannelHander sInstance;

    private FlutterChannelHander(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Lazily creates the single instance on first call and stores the application context taken
     * from the argument, so no Activity is retained; the context passed on any later call is
     * ignored.
     */
    public static FlutterChannelHander getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FlutterChannelHander(context.getApplicationContext());
        }
        return sInstance;
    }


    /**
     * Matched exactly against call.method, so each value must equal the string Flutter sends; note
     * that track is "Track" and share is "SocialOperation", not their field names.
     */
    private static final String imagePreview = "imagePreview";
    private static final String orderPay = "orderPay";
    private static final String tabBarMask = "tabBarMask";
    private static final String track = "Track";
    private static final String share = "SocialOperation";
    private static final String login = "login";
    private static final String openURL = "openURL";
    private static final String videoPlay = "videoPlay";
    private static final String tokenInvalid = "tokenInvalid";
    private static final String isJoinTeaParty = "isJoinTeaParty";
    private static final String microphonePermissions = "microphonePermissions";
    private static final String getAuthToken = "getAuthToken";
    private static final String playAudio = "playAudio";

    // 微信好友
    private static final String WX = "0";
    // 朋友圈
    private static final String PYQ = "1";


    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Log.e("FlutterChannelHander onMethodCall method =>", call.method + result.hashCode());
        JLog.i(call.method + result.hashCode());
        // Unknown names fall to default and are ignored. Only the login, getAuthToken,
        // isJoinTeaParty and microphonePermissions branches can write to result; the rest act
        // without replying.
        switch (call.method) {
            case imagePreview:
                openImage((HashMap<String, Object>) call.arguments);
                break;
            case orderPay:
                // Both id and type must be present, since toString on a missing key throws and
                // this branch has no catch; e.g. {id: 12, type: "vip"} posts PayEvent("12",
                // "vip").
                HashMap payMap = (HashMap<String, Object>) call.arguments;
                String id = payMap.get("id").toString();
                String type = payMap.get("type").toString();
                EventBus.getDefault().post(new Event.PayEvent(id, type));
                break;
            case tabBarMask:
                tabBarMask((HashMap<String, Object>) call.arguments);
                break;
            case track:
                handleTrack(call);
                break;

            case share:
                handleShare(call);
                break;

            case login:
                toLoginPage(result);
                break;
            case getAuthToken:
                getAuthToken(result,call);
                break;
            case openURL:
                openURL(call);
                break;
            case videoPlay:
                HashMap hashMap = (HashMap<String, Object>) call.arguments;
                String url = (String) hashMap.get("url");
                openViedoDialog(url, result);
                break;
            case tokenInvalid:
                // Logs out only when the reported token equals the cached one, so a report
                // carrying an older token leaves a newer session signed in.
                String token = (String) ((HashMap<String, Object>) call.arguments).get("token");
                if (!TextUtils.equals(AppCache.getInstance().getToken(), token)) {
                    return;
                }
                EventBus.getDefault().post(new Event.LoginOut());
                break;
            case isJoinTeaParty:
                isJoinTeaParty(call, result);
                break;
            case microphonePermissions:
                microphonePermissions(result);
                break;
            case playAudio:
                this.playAudio(result, (HashMap<String, String>) call.arguments);
                break;
            default:
                break;
        }
    }


    /**
     * Opens the picture viewer by class name with the images list and start position; a missing
     * startIndex fails on unboxing into putInt and is swallowed by the catch.
     */
    private void openImage(HashMap<String, Object> hashMap) {
        try {
            Integer startIndex = (Integer) hashMap.get("startIndex");
            ArrayList<String> arrayList = (ArrayList<String>) hashMap.get("images");
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("images", arrayList);
            bundle.putInt("pos", startIndex);
            JumpUtil.jump(ActivityManager.getInstance().currentActivity(), "cc.velnomex.kymeditation.fennotra.view.activities.PicViewAct", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the JSON under "data", resets PlayHelper's current group, adds one PlayInfo per
     * sound keyed by category id and sound id, plays them all and opens the audio control screen.
     * Any failure, such as null sounds or an absent activity class, is logged and skips the
     * remaining steps.
     */
    private void playAudio(MethodChannel.Result result, HashMap<String, String> arguments) {
        try {
            String data = arguments.get("data");
            AudioDataBean audioDataBean = new Gson().fromJson(data, AudioDataBean.class);
            PlayHelper.INSTANCE.release();
            PlayHelper.INSTANCE.stopOtherAudio();
            PlayHelper.INSTANCE.setAudioGroupId(audioDataBean.getId());
            PlayHelper.INSTANCE.setAudioGroupName(audioDataBean.getName());
            String nickname = audioDataBean.getNickname();
            // A null or empty nickname is stored as an empty string.
            if (TextUtils.isEmpty(nickname)) {
                PlayHelper.INSTANCE.setAudioCreateNickName("");
            } else {
                PlayHelper.INSTANCE.setAudioCreateNickName(nickname);
            }
            List<Sound> sounds = audioDataBean.getSounds();
            for (int i = 0; i < sounds.size(); i++) {
                Sound sound = sounds.get(i);
                // Values are turned into strings by concatenation, which renders a null as "null".
                String created_at = "" + sound.getCreated_at();
                String updated_at = "" + sound.getUpdated_at();
                Integer status = sound.getStatus();
                String id = "" + sound.getId();
                String image = sound.getImage();
                String title = sound.getTitle();
                String url = sound.getUrl();
                // Prefers image_white when non-empty: image "a.png" with image_white "" shows
                // "a.png", with image_white "b.png" shows "b.png".
                String image_to_show = TextUtils.isEmpty(sound.getImage_white()) ? sound.getImage() : sound.getImage_white();
                com.dalnotra.kotlin.entity.bean.audio.Sound newSound = new com.dalnotra.kotlin.entity.bean.audio.Sound(created_at, updated_at, status, id, image, title, url, image_to_show);
                // 必要参数
                String soundId = "" + sound.getId();
                String category_id = "" + sound.getCategory_id();
                // The key given to PlayInfo comes from the same category and sound ids used for
                // put.
                String key = PlayHelper.INSTANCE.getKey(category_id, soundId);
                Integer volume = sound.getVolume();
                PlayInfo info = new PlayInfo(newSound, key, volume, 0);
                PlayHelper.INSTANCE.put(category_id, soundId, info);
            }
            PlayHelper.INSTANCE.stopOtherAudio();
            PlayHelper.INSTANCE.playAllAudio();
            // The control screen is resolved by class name at run time; Class.forName throws if it
            // is absent, which the catch logs.
            JumpUtil.slideJump(ActivityManager.getInstance().currentActivity(), Class.forName("cc.velnomex.ky.mvp.ui.activity.audio.AudioControlActivity"));
        } catch (Exception e) {
            Log.e("hxr", "playAudio Exception => ", e);
        }
    }

    /**
     * The Intent only carries url into a Bundle of extras for JumpUtil.jumpAlpha.
     */
    private void openViedoDialog(String url, MethodChannel.Result result) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        JumpUtil.jumpAlpha(ActivityManager.getInstance().currentActivity(), "cc.velnomex.kymeditation.fennotra.view.activities.VideoPortraitAct", intent.getExtras());
    }


    /**
     * When the RoomMinUtils room is shown, -1 is posted to Flutter through FlutterNotification
     * instead of result. Otherwise result gets the float window's teaparty_id as an int, or 0 when
     * no float is shown; a non-numeric id throws and is caught.
     */
    private void isJoinTeaParty(MethodCall call, MethodChannel.Result result) {
        try {
            boolean isShow = RoomMinUtils.INSTANCE.isShow();
            if (isShow) {
                FlutterNotification.INSTANCE.postToFlutter("isJoinTeaParty", -1);
                return;
            }
            TeaPartyFloatWindow floatWindow = TeaPartyFloatWindow.getInstance(mContext);
            boolean hasShowFloat = floatWindow.getHasShowFloat();
            if (hasShowFloat) {
                int joinId = Integer.parseInt(floatWindow.getBundle().getString("teaparty_id"));
                result.success(joinId);
            } else {
                result.success(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replies true when RECORD_AUDIO is granted. Otherwise it shows a dialog and replies false at
     * once, before the user answers; confirming opens this app's details page in system settings.
     */
    private void microphonePermissions(MethodChannel.Result result) {
        boolean permission = PermissionUtils.INSTANCE.checkPermission(mContext, Manifest.permission.RECORD_AUDIO);
        if (permission) {
            result.success(true);
        } else {
            showMessageOKCancel("茶话会功能需要麦克风录音权限",  new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", ActivityManager.getInstance().currentActivity().getPackageName(), null));
                    ActivityManager.getInstance().currentActivity().startActivity(intent);
                    SensorsDataAutoTrackHelper.trackDialog(dialog,which);
                }
            });
            result.success(false);

        }
    }

    /**
     * Uses the current activity because AlertDialog needs an Activity context, which the stored
     * application context is not. Cancel only dismisses.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(ActivityManager.getInstance().currentActivity())
                .setMessage(message)
                .setPositiveButton("确定", onClickListener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }


    private void tabBarMask(HashMap<String, Object> arguments) {

    }


    /**
     * Copies id, name, gateway and the attributes map into a RecordBean for UMUtils.event. A null
     * or non-Integer gateway throws on the cast, and the catch drops the event.
     */
    private void handleTrack(MethodCall call) {
        try {
            final HashMap<String, Object> arguments = (HashMap<String, Object>) call.arguments;
            String id = (String) arguments.get("id");
            String name = (String) arguments.get("name");
            int gateway = (int) arguments.get("gateway");
            HashMap hashMap = (HashMap) arguments.get("attributes");

            RecordBean recordBean = new RecordBean();
            recordBean.setId(id);
            recordBean.setName(name);
            recordBean.setGateway(gateway);
            recordBean.setHashMap(hashMap);

            UMUtils.event(recordBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleShare(MethodCall call) {
        HashMap<String, Object> arguments = (HashMap<String, Object>) call.arguments;
        String type = "" + arguments.get("type");

        // Normalizes type through Integer.valueOf, so "01" and 1 both become "1" and match PYQ,
        // sharing to the circle; other numbers share to a friend. A non-numeric type throws
        // NumberFormatException.
        String wx = "" + Integer.valueOf("" + type);

        // String.valueOf turns a missing key into the text "null" rather than failing.
        String title = String.valueOf(arguments.get("title"));
        String description = String.valueOf(arguments.get("content"));
        String image = String.valueOf(arguments.get("thumb"));
        String url = String.valueOf(arguments.get("link"));

        boolean isShareCircle = PYQ.equals(wx);

        Activity currentActivity = ActivityManager.getInstance().currentActivity();
        ShareUtils.doShare(currentActivity, isShareCircle, title, description, image, url);
    }


    /**
     * Null or empty urls are ignored. URLs containing "fl/" open a Flutter page: the query after a
     * single "?" becomes the arguments, and the Uri path becomes the route; with no "?" or
     * several, arguments stay empty. Other URLs go to CUtils.toAct with no arguments.
     */
    private void openURL(MethodCall call){
        String url = (String) ((HashMap) call.arguments).get("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.contains("fl/")) {
            final String[] split = url.split("\\?");
            HashMap<String, Object> args = new HashMap<>();
            if (split != null && split.length == 2) {
                args = CUtils.INSTANCE.getURiParams(split[1]);
            }
            final String usefulUrl = CUtils.INSTANCE.getPathFromUri(Uri.parse(url));
            FlutterRouter.toPage(mContext, usefulUrl, args, MFlutterAct.class);
        } else {
            CUtils.INSTANCE.toAct(url, new HashMap<>());
        }

    }



    /**
     * Replies with the cached token when present; otherwise posts ToLoginActEvent and replies with
     * an empty string.
     */
    private void toLoginPage(MethodChannel.Result result) {
        String token = AppCache.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            EventBus.getDefault().post(new Event.ToLoginActEvent());
            result.success("");
        } else {
            result.success(token);
        }
    }

    /**
     * Reads getOldToken, unlike toLoginPage, which uses getToken. isLogin must be a Boolean. With
     * isLogin false the token is returned even when empty; with isLogin true an empty token posts
     * ToLoginActEvent and sends no reply.
     */
    private void getAuthToken(MethodChannel.Result result,MethodCall call) {
        String token = AppCache.getInstance().getOldToken();
        JLog.d("token>>>"+token);
        boolean isLogin = (boolean) ((HashMap) call.arguments).get("isLogin");
        if(isLogin){
            if (TextUtils.isEmpty(token)) {
                EventBus.getDefault().post(new Event.ToLoginActEvent());
            } else {
                result.success(token);
            }
        }else{
            result.success(token);
        }

    }




}
