/*
 * Receives push notifications from the Umeng SDK and, after the base class has shown them, does
 * app-specific work. It skips a notification whose id matches the one just before it, tells
 * KYNotificationManager the notification arrived, passes the "uuid" in the custom JSON to
 * KYConsultMessageHandler, and vibrates for a call notification while the app is in the
 * background.
 */
package cc.velnomex.kymeditation.umeng;

import android.app.Notification;
import android.content.Context;
import android.os.Vibrator;

import cc.velnomex.kymeditation.App;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.manager.KYNotificationManager;

import com.dalnotra.kotlin.utils.SPUtils;
import com.google.gson.Gson;
import com.velnomex.kyconsult.common.util.KYConsultMessageHandler;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

/**
 * 自定义消息接受处理监听器
 */
public class KYMessageHandler extends UmengMessageHandler {
    public static final String SOUND_PATH = "android.resource://cc.velnomex.kymeditation/raw/consultneworder";//声音路径
    /**
     * Holds only the last msg_id, so only back-to-back repeats are filtered; an older id that
     * comes again is handled again.
     */
    private String preMsgId = "";
    //自定义消息的回调方法
    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        super.dealWithCustomMessage(context, msg);
    }

    /**
     * 通知的回调方法（通知送达时会回调）
     */
    @Override
    public void dealWithNotificationMessage(Context context, UMessage uMessage) {
        super.dealWithNotificationMessage(context, uMessage);
        JLog.i(("uMessage.title : " + uMessage.title) +
                "\nuMessage.msg_id : " + uMessage.msg_id +
                "\nuMessage.sound :" + uMessage.sound);
        String msgId = uMessage.msg_id;
        // super has already run by this point, so a repeat is still shown by the base class; only
        // the app-side steps are skipped.
        if (preMsgId.equals(msgId)) return;
        preMsgId = msgId;
        KYNotificationManager.getInstance().notifyNotificationArrived(uMessage);
        // Defaults to false, so a missing flag means no vibration.
        boolean isBackground = SPUtils.INSTANCE.getBoolean("isBackground",false);
        //解析uuid
        String custom = uMessage.custom;
        if (null!=custom && custom.length()>0) {
            Gson gson = new Gson();
            // The payload is parsed into an untyped Map, so "uuid" must be a JSON string for the
            // cast.
            Map map = gson.fromJson(custom, Map.class);
            String uuid = (String) map.get("uuid");
            KYConsultMessageHandler.INSTANCE.handleMessage(uuid);
        }
        //来电通知在后台时振动
        if ("有来自月食星球的电话等待接听……".equals(uMessage.title)) {
            if(isBackground) {
                Vibrator v = (Vibrator) App.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrates for 30 × 1000 ms, which is 30 seconds;
                // KYUmengNotificationClickHandler.launchApp cancels it when a page payload is
                // clicked.
                v.vibrate(30 * 1000);
            }
        }

    }

    /**
     * 自定义通知栏样式的回调方法
     */
    @Override
    public Notification getNotification(Context context, UMessage msg) {
        JLog.i("getNotification");
        // builder_id 1 and every other value both use the base class builder.
        switch (msg.builder_id) {
            case 1:
                return super.getNotification(context, msg);
            default:
                //默认为0，若填写的builder_id并不存在，也使用默认。
                return super.getNotification(context, msg);
        }
    }

    public KYMessageHandler() {
        super();
    }
}
