/*
 * Callback that calls onProtocol once for each constructor-listed protocol that matches a message,
 * so a protocol listed twice fires twice.
 */
package com.velnomex.lib_base.socket

abstract class ProtocolSocketCallBack(vararg val needProtocol: Protocol) : SimpleSocketCallBack() {
    override fun onMessage(message: String?) {
        if (message == null) return
        needProtocol.forEach {
            if (SocketMessageHandler.isProtocol(it, message)){
                onProtocol(it, message)
            }
        }
    }

    abstract fun onProtocol(protocol:Protocol, message: String)
}
