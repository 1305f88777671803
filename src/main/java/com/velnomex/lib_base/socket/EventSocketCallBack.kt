/*
 * Callback that passes event-protocol messages to onEvent only when data.event is one of the
 * numbers given to the constructor.
 */
package com.velnomex.lib_base.socket

abstract class EventSocketCallBack(vararg val eventValue: Int): SimpleSocketCallBack() {
    override fun onMessage(message: String?) {
        if (message == null) return
        if (SocketMessageHandler.isProtocol(Protocol.EVENT, message)){
            val eventValue = SocketMessageHandler.eventValue(message)
            // With no numbers given, onEvent never fires.
            if (this.eventValue.contains(eventValue)){
                onEvent(eventValue, message)
            }
        }
    }

    abstract fun onEvent(eventValue:Int, message: String)
}
