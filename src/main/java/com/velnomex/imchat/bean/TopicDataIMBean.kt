/*
 * Models a topic chat entry tagged ItemType.TOPIC. It carries a TopicInfoBean and passes the
 * shared message fields to IMBean.
 */
package com.velnomex.imchat.bean

import com.velnomex.imchat.enum_.ItemType
import com.kotlin.ui.widget.im.SendStatus
import com.message.im.bean.MsgBean

/**
 * msgBean may be null. msgId defaults to the current millisecond time as text, so instances built
 * in the same millisecond get equal IDs.
 */
data class TopicDataIMBean(
    val topicInfoBean: TopicInfoBean,
    val isSelfSend: Boolean = false,
    override val timestamp: Long = System.currentTimeMillis(),
    override val sendMsgInfo: SendMsgInfo = SendMsgInfo(),
    override var isOtherRead: Boolean = false,
    override var sendStatus: SendStatus = SendStatus.UNKNOWED,
    override val msgId: String = System.currentTimeMillis().toString(),
    override val msgBean: MsgBean? = null
) : IMBean(
    ItemType.TOPIC,
    timestamp = timestamp,
    sendStatus = sendStatus,
    msgId = msgId,
    isOtherRead = isOtherRead,
    sendMsgInfo = sendMsgInfo,
    msgBean = msgBean
)
