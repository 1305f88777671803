/*
 * Handles taps on push notifications. Each of the four click styles reports the click to the
 * Sensors Data push tracking helper first, then runs the Umeng base behaviour, then logs the
 * message fields. Only launchApp reads the custom JSON. When both page_id and page_type are
 * present, it saves a call id for page_type "2" and stops the vibration that KYMessageHandler
 * started. When a non-empty url is present, it stores the url under "push_url" and posts a sticky
 * PushEvent.
 */
package cc.velnomex.kymeditation.umeng;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import cc.velnomex.kymeditation.App;
import com.dalnotra.kotlin.utils.JLog;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.SPUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义通知的点击事件处理
 */
public class KYUmengNotificationClickHandler extends UmengNotificationClickHandler {

    //跳转应用方式，用于通知栏打开通知的扩展处理
    @Override
    public void launchApp(Context context, UMessage message) {
        // The click is recorded before the base class launches the app.
        PushAutoTrackHelper.onUMengNotificationClick(message);
        super.launchApp(context, message);
        JLog.i(("launchApp  uMessage.title = " + message.title) + "\nuMessage.builder_id = " + message.builder_id +
                "\nuMessage.activity = " + message.activity + "\nuMessage.alias = " + message.alias + "\nuMessage.bar_image = " + message.bar_image +
                "\nuMessage.custom = " + message.custom + "\nuMessage.msg_id = " + message.msg_id);

        try {
            JLog.d(("uMessage.custom>>>" + message.custom));

            if(!StringUtils.isEmpty(message.custom)){
                JSONObject jsonObj = new JSONObject(message.custom);

                // Checks the raw JSON text for both key names before reading them; getInt then
                // needs page_id to be a number or a numeric string, or it throws the JSONException
                // caught below.
                if(message.custom.contains("page_id")&&message.custom.contains("page_type")){
                    int pageId = jsonObj.getInt("page_id");
                    String pageType = jsonObj.getString("page_type");

                    // page_type "2" marks a call, and its id is stored as a string under
                    // PUSH_RTC_CALLID for later pickup.
                    if(pageType.equals("2")){
                        Log.e("PushCall", "push callid : " + pageId);
                        SPUtils.INSTANCE.putString("PUSH_RTC_CALLID", "" + pageId);
                    }
                    Vibrator v = (Vibrator) App.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
                    // The cancel runs for any page type once both keys are present, ending the
                    // 30-second vibration started when the notification arrived.
                    v.cancel();
                }
                // getString throws JSONException when "url" is absent, so such a payload skips the
                // push_url step and ends in the catch, which only prints the trace.
                String url = jsonObj.getString("url");
                JLog.d(("Purl>>>" + url));
                if (!TextUtils.isEmpty(url)) {
                    SPUtils.INSTANCE.putString("push_url", url);
                    // A sticky post keeps the event, so subscribers that register later still
                    // receive it; the url itself travels through SPUtils, not the event.
                    EventBus.getDefault().postSticky(new com.dalnotra.kotlin.commom.eventbus.Event.PushEvent());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //打开活动页面方式，用于通知栏点击后打开指定页面
    @Override
    public void openActivity(Context context, UMessage message) {
        // This path, like openUrl and dealWithCustomAction, only tracks the click, delegates to
        // the base class and logs, with no payload parsing.
        PushAutoTrackHelper.onUMengNotificationClick(message);
        super.openActivity(context, message);
        JLog.i(("openActivity  uMessage.title = " + message.title) + "\nuMessage.builder_id = " + message.builder_id +
                "\nuMessage.activity = " + message.activity + "\nuMessage.alias = " + message.alias + "\nuMessage.bar_image = " + message.bar_image +
                "\nuMessage.custom = " + message.custom + "\nuMessage.msg_id = " + message.msg_id);
    }

    //打开网页地址方式，用于通知栏点击后打开对应的URL地址
    @Override
    public void openUrl(Context context, UMessage message) {
        PushAutoTrackHelper.onUMengNotificationClick(message);
        // The base class opens the message's url; nothing here reads the custom JSON.
        super.openUrl(context, message);
        JLog.i(("openUrl  uMessage.title = " + message.title) + "\nuMessage.builder_id = " + message.builder_id +
                "\nuMessage.activity = " + message.activity + "\nuMessage.alias = " + message.alias + "\nuMessage.bar_image = " + message.bar_image +
                "\nuMessage.custom = " + message.custom + "\nuMessage.msg_id = " + message.msg_id);
    }

    //自定义行为方式，用于自定义通知栏的点击、删除、点击消息后的动作
    @Override
    public void dealWithCustomAction(Context context, UMessage message) {
        PushAutoTrackHelper.onUMengNotificationClick(message);
        // Any custom action is left entirely to the base class; this override adds only tracking
        // and logging.
        super.dealWithCustomAction(context, message);
        JLog.i(("dealWithCustomAction  uMessage.title = " + message.title) + "\nuMessage.builder_id = " + message.builder_id +
                "\nuMessage.activity = " + message.activity + "\nuMessage.alias = " + message.alias + "\nuMessage.bar_image = " + message.bar_image +
                "\nuMessage.custom = " + message.custom + "\nuMessage.msg_id = " + message.msg_id);
    }
}
