/*
 * Receives an unread message count as a Long.
 */
package com.message.im.listener

interface IMUnReadListener {

    fun onGetUnreadNum(num: Long)
}
