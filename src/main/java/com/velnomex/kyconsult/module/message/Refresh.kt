package com.velnomex.kyconsult.module.message

/**
 * Posted on the EventBus to have the message tab reload its unread counts. The tab answers
 * through refresh with the number of unread messages it found.
 */
fun interface Refresh {
    fun refresh(msgNum: Int)
}
