/*
 * Receives a batch of local history messages with beforeMsg and containMsg flags.
 */
package com.message.im.listener

import com.message.im.bean.MsgBean

interface LocalHistoryListener {

    fun onReceiveHistoryMsg(msgBeans: MutableList<MsgBean>, beforeMsg: Boolean, containMsg: Boolean)
}
