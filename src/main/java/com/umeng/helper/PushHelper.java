/*
 * Sets up Umeng push and analytics in two calls: preInit hands the SDK the app key, push secret
 * and channel from PushConstants, and init starts it, turns off SDK logs, turns on encryption,
 * sets notification behavior, asks for a device token and adds the vendor push channels. The token
 * leaves this class only as a sticky EventBus event, so other code reads it from there and not
 * from a return value.
 */
package com.umeng.helper;

import android.content.Context;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.JLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;

public class PushHelper {

    public static void preInit(Context context) {
        // 预初始化推送与统计SDK
        PushAgent.setup(context, PushConstants.APP_KEY, PushConstants.APP_PUSH_SECRET);
        UMConfigure.preInit(context, PushConstants.APP_KEY, PushConstants.CHANNEL);
    }

    public static void init(Context context) {
        // 初始化函数
        UMConfigure.init(context, PushConstants.APP_KEY, PushConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.APP_PUSH_SECRET);

        // 关闭SDK调试日志
        UMConfigure.setLogEnabled(false);
        // 开启加密模式
        UMConfigure.setEncryptEnabled(true);

        // 页面采集方式：仅使用旧版手动方式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        PushAgent pushAgent = PushAgent.getInstance(context);
        // Passing false keeps push notifications from being shown while the app is in the
        // foreground.
        pushAgent.setNotificationOnForeground(false);

         pushAgent.setDisplayNotificationNumber(0); // 通知栏显示的消息条数，0表示不受限制

        // 代码中动态设置资源包名
        pushAgent.setResourcePackageName(context.getPackageName());

        //注册推送服务，每次调用register方法都会回调该接口
        pushAgent.register(new UPushRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                // 将 deviceToken 通过 EventBus 粘性事件发出
                JLog.d("deviceToken>>>" + deviceToken);
                // A sticky post keeps the latest token, so a subscriber that registers after this
                // callback still receives it.
                EventBus.getDefault().postSticky(new Event.UmengPushAgentEvent(deviceToken));
            }

            // A failure is only logged, so no event is posted and subscribers get no token.
            @Override
            public void onFailure(String s, String s1) {
                // 注册失败，以下是详细字段
                JLog.d("onFailure : \n" + " s " + s + "\n" + "s1 " + s1);
            }
        });

        // 注册厂商通道
        registerDeviceChannel(context);
    }

    /**
     * 注册各厂商推送通道
     * @param context 上下文
     */
    private static void registerDeviceChannel(Context context) {
        // Xiaomi and OPPO take their credentials from PushConstants, while the other three
        // registrations get only the context.
        HuaWeiRegister.register(context); //华为推送

        MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY);// 小米推送

        OppoRegister.register(context, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET); //OPPO推送
        VivoRegister.register(context); //VIVO推送
        HonorRegister.register(context); //荣耀推送
    }
}
