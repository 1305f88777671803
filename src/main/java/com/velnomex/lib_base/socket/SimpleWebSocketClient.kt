/*
 * Java-WebSocket client that fans each connection event out to the callbacks in
 * SocketUtils.socketCallBacks, in list order. Each loop holds the SocketUtils class lock, which
 * addSocketCallBack and removeSocketCallBack also take, so another thread cannot change the list
 * mid-loop. Only messages are moved onto the main thread; open, close and error callbacks run on
 * whichever thread the library calls them from.
 */
package com.velnomex.lib_base.socket

import android.os.Handler
import android.os.Looper

import com.velnomex.lib_base.util.LogUtil

import java.net.URI

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class SimpleWebSocketClient(serverUri: URI) : WebSocketClient(serverUri) {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onOpen(handshakedata: ServerHandshake?) {
        synchronized(SocketUtils::class.java){
            for (back in SocketUtils.socketCallBacks) {
                back.onOpen()
            }
        }
        LogUtil.w("onOpen")
    }

    override fun onMessage(message: String?) {
        // The substring test keeps heartbeat traffic out of the log.
        if (message != null && !message.contains("heartbeat")){
            LogUtil.w("onMessage => $message ")
        }
        mainHandler.post {
            synchronized(SocketUtils::class.java){
                for (back in SocketUtils.socketCallBacks) {
                    back.onMessage(message)
                }
            }
        }
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        synchronized(SocketUtils::class.java){
            for (back in SocketUtils.socketCallBacks) {
                back.onClose(code, reason, remote)
            }
        }
        LogUtil.w("onClose $reason")
    }

    override fun onError(ex: Exception?) {
        synchronized(SocketUtils::class.java) {
            for (back in SocketUtils.socketCallBacks) {
                back.onError(ex)
            }
        }
        LogUtil.w("onError")
    }


}
