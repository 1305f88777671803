/*
 * Listens on the app event bus for socket connection status events and reports each result. First
 * it forwards the connect flag as a notification. Then it measures the average round-trip time to
 * a host and records a monitoring event carrying that time. initData must run once so the object
 * is registered before any event can arrive. The follow-up work runs in a lazily created
 * main-thread coroutine scope.
 */
package com.velnomex.kyconsult.common.notification

import com.dalnotra.kotlin.commom.eventbus.BusFactory
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.velnomex.kyconsult.common.util.PingUtil
import com.bralevex.biz_kit.common.utils.KYNotificationUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 监听IM的socket连接状态通知，处理连接成功与失败的逻辑
 */
object KYConsultWebsocketNotification {

    private val scope: CoroutineScope by lazy { MainScope() }

    fun initData() {
        BusFactory.getBus().register(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event.SocketConnectStatus?) {
        // Only events tagged 32 are handled; null events and other tags are dropped silently.
        if (event != null && event.tag == 32) {
            val connectSuccess = event.isLink
            // The status notification goes out at once, before the ping result exists.
            KYNotificationUtil.instance.call("websocket_connect_status" ,connectSuccess)
            scope.launch {
                // The ping runs on the IO dispatcher so that the blocking network work stays off
                // the main thread; the code after it resumes on the main thread.
                val avgRTT = withContext(Dispatchers.IO) { PingUtil.getAvgRTT("api.consult-app.example") }
                if(connectSuccess) {
                    UMUtils.event(RecordUtils.ImStatusMonitor(true,"",avgRTT))
                    KYNotificationUtil.instance.call("websocket_connect_success")
                }else{
                    // A failed connection records the event's reason along with the round-trip
                    // time.
                    UMUtils.event(RecordUtils.ImStatusMonitor(false,event.reason,avgRTT))
                }
            }


        }
    }


}
