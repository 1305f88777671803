/*
 * Callback that passes only non-null messages whose protocol field is message.broadcast on to
 * onBroadcast.
 */
package com.velnomex.lib_base.socket

abstract class BroadcastSocketCallBack : SimpleSocketCallBack() {
    override fun onMessage(message: String?) {
        if (message == null) return
        if (SocketMessageHandler.isProtocol(Protocol.MESSAGE_BROADCAST, message)) {
            onBroadcast(message)
        }
    }

    abstract fun onBroadcast(message: String)
}
