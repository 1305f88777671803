/*
 * Process-wide holder that starts SocketClientService as a foreground service, binds to it and
 * hands it the socket URL. startJWebSClientService stores the URL, then after 4000 ms starts and
 * binds the service; onServiceConnected fetches the service from the binder and calls
 * initSocketClient with the stored URL. reconnect repeats that call with the same URL, and
 * stopService clears the URL and tears everything down.
 */
package com.velnomex.lib_base.socket

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils

import com.velnomex.lib_base.util.LogUtil

class SocketBinder private constructor() {
    private var socketUrl: String? = null
    private val handler = Handler(Looper.getMainLooper())
    private var binder: SocketClientService.SocketServiceBind? = null
    private var bindIntent: Intent? = null
    var socketClientService: SocketClientService? = null
    private var serviceConnection: ServiceConnection? = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            binder = iBinder as SocketClientService.SocketServiceBind
            socketClientService = binder?.getService()
            // If stopService cleared the URL before the connection arrived, no client is
            // initialised.
            socketUrl?.also { socketClientService?.initSocketClient(it) }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
        }
    }

    companion object {
        val instance: SocketBinder
            get() = InnerClass.instance
    }

    /**
     * The nested object is initialised on first access, which gives a single, lazily created
     * instance.
     */
    private object InnerClass {
        var instance: SocketBinder = SocketBinder()
    }

    fun bindService(cxt: Context) {
        bindIntent = Intent(cxt, SocketClientService::class.java)
        serviceConnection?.let { cxt.bindService(bindIntent!!, it, Context.BIND_AUTO_CREATE) }
    }

    /**
     * 启动websocket服务
     */
    fun startJWebSClientService(cxt: Context, socketUrl: String?) {
        if (TextUtils.isEmpty(socketUrl)) {
            LogUtil.e("socketUrl is empty,Please check it")
            return
        }
        this.socketUrl = socketUrl
        handler.postDelayed({
            cxt.startForegroundService(Intent(cxt, SocketClientService::class.java))
            bindService(cxt)
        }, 4000L)
    }

    /**
     * 停止服务并解绑
     */
    fun stopService(cxt: Context) {
        this.socketUrl = null
        // Cancels a start that is still waiting out the 4000 ms delay, so stopping before then
        // leaves no service started.
        handler.removeCallbacksAndMessages(null)
        val intent = Intent(cxt, SocketClientService::class.java)
        try {
            socketClientService?.onDestroy()
            serviceConnection?.let { cxt.unbindService(it) }
            cxt.stopService(intent)
        } catch (e: Exception) {
        }
    }

    fun reconnect() {
        // Does nothing after stopService or before the service is bound.
        socketUrl?.also { socketClientService?.initSocketClient(it) }
    }

}
