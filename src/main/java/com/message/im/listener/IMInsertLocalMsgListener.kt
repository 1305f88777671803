/*
 * Called with the message bean once a local message insert completes.
 */
package com.message.im.listener

import com.message.im.bean.MsgBean

interface IMInsertLocalMsgListener {

    fun onInsertCompleted(msgBean: MsgBean)
}
