/*
 * Keeps one process-wide list of registered handlers: register appends, even duplicates, and
 * unRegister removes only the first matching entry.
 */
package com.app.component.message

object MsgBusManager{
    private val msgBuss: MutableList<MsgHandler> = mutableListOf()

    fun <T> post(t:T){

    }
    fun register(msgHandler: MsgHandler) {
        msgBuss.add(msgHandler)
    }

    fun  unRegister(msgHandler: MsgHandler) {
        msgBuss.remove(msgHandler)
    }
}
