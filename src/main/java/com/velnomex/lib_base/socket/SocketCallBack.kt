/*
 * Base listener for socket events; priority is fixed at 100, so the sort in addSocketCallBack
 * keeps registration order.
 */
package com.velnomex.lib_base.socket

abstract class SocketCallBack {
    fun priority(): Int {
        return 100
    }

    abstract fun onOpen()
    abstract fun onMessage(message: String?)
    abstract fun onClose(code: Int, reason: String?, remote: Boolean)
    abstract fun onError(ex: Exception?)
}
