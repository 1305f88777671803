/*
 * Models a text chat entry tagged ItemType.TEXT. It hands its timestamp, send status, read flag,
 * sender info, ID and payload to IMBean.
 */
package com.velnomex.imchat.bean

import com.velnomex.imchat.enum_.ItemType
import com.kotlin.ui.widget.im.SendStatus
import com.message.im.bean.MsgBean

/**
 * Both msgId and a non-null msgBean must be supplied, and isSelfSend defaults to true.
 */
data class TextIMBean(
    val isSelfSend: Boolean = true,
    override val timestamp: Long = System.currentTimeMillis(),
    override val sendMsgInfo: SendMsgInfo = SendMsgInfo(),
    override var isOtherRead: Boolean = false,
    override var sendStatus: SendStatus = SendStatus.UNKNOWED,
    override val msgId: String,
    override val msgBean: MsgBean
) : IMBean(
    ItemType.TEXT,
    timestamp = timestamp,
    sendStatus = sendStatus,
    msgId = msgId,
    isOtherRead = isOtherRead,
    sendMsgInfo = sendMsgInfo,
    msgBean = msgBean
) {

}
