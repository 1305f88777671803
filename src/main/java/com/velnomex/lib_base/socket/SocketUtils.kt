/*
 * Single shared WebSocket client plus the callback list it notifies. init replaces the client
 * without connecting, so connect must follow it; send, close and connect do nothing when there is
 * no client, and they print any exception instead of throwing it.
 */
package com.velnomex.lib_base.socket

import android.text.TextUtils

import com.velnomex.lib_base.util.LogUtil

import java.net.URI

import org.json.JSONObject

object SocketUtils {
    private var client: SimpleWebSocketClient? = null

    /**
     * Guarded by the SocketUtils class lock in add, in remove and in SimpleWebSocketClient's
     * dispatch loops.
     */
    var socketCallBacks: MutableList<SocketCallBack> = mutableListOf()

    fun init(socketUrl: String) {
        // An empty URL returns early and leaves any existing client in place.
        if (socketUrl.isEmpty()) {
            return
        }
        val uri = URI.create(socketUrl)
        close()
        client = SimpleWebSocketClient(uri)
    }

    fun createSocketUrl(preUrl: String, token: String): String? {
        if (TextUtils.isEmpty(token)) {
            return null
        }
        // Example: preUrl P and token abc give P?token=abc; the token is inserted as it is.
        return "$preUrl?token=$token"
    }

    fun close() {
        try {
            client?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun connect() {
        try {
            client?.connect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun send(msg: String) {
        try {
            client?.send(msg)
            // Logged only after send returns; heartbeats are skipped.
            if (msg.contains("heartbeat")) return
            LogUtil.w("send => $msg")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isConnected():Boolean {
        return client?.isOpen ?: false
    }

    fun addSocketCallBack(socketCallBack: SocketCallBack){
        synchronized(SocketUtils::class.java){
            socketCallBacks.add(socketCallBack)
            if (socketCallBacks.size > 1){
                socketCallBacks.sortBy { it.priority() }
            }
        }
    }

    fun removeSocketCallBack(socketCallBack: SocketCallBack){
        synchronized(SocketUtils::class.java){
            socketCallBacks.remove(socketCallBack)
        }
    }

    private fun heart(): String {
        val json = JSONObject()
        json.put("protocol", Protocol.HEARTBEAT.protocol)
        // Produces {"protocol":"heartbeat","version":1}, with no data field.
        json.put("version", 1)
        return json.toString()
    }

    fun sendHeart() = send(heart())
}
