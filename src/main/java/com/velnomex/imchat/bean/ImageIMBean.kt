package com.velnomex.imchat.bean

import com.velnomex.imchat.enum_.ItemType
import com.kotlin.ui.widget.im.SendStatus
import com.message.im.bean.MsgBean

/**
 * 图片消息
 */
data class ImageIMBean(
    val isSelfSend: Boolean = true,
    override val timestamp: Long = System.currentTimeMillis(),
    override val sendMsgInfo: SendMsgInfo = SendMsgInfo(),
    override var isOtherRead: Boolean = false,
    override var sendStatus: SendStatus = SendStatus.UNKNOWED,
    override val msgId: String,
    override val msgBean: MsgBean,
) : IMBean(
    ItemType.IMAGE, timestamp, msgId,
    sendStatus, isOtherRead, sendMsgInfo, msgBean
)
