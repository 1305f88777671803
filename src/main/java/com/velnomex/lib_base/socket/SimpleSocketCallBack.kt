package com.velnomex.lib_base.socket

/**
 * SocketCallBack with empty handlers, so a subclass overrides only the ones it needs.
 */
abstract class SimpleSocketCallBack : SocketCallBack() {
    override fun onOpen() {
    }

    override fun onMessage(message: String?) {
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
    }

    override fun onError(ex: Exception?) {
    }
}
