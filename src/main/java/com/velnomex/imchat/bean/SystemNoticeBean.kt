/*
 * Holds a system notice as a chat list item. It passes its message fields up to IMBean and always
 * fixes the item type to SYSTEM_NOTICE.
 */
package com.velnomex.imchat.bean

import com.velnomex.imchat.enum_.ItemType
import com.kotlin.ui.widget.im.SendStatus
import com.message.im.bean.MsgBean

/**
 * Only noticeDataInfo, msgId and msgBean have no defaults. The timestamp defaults to the clock
 * reading at construction, and sendStatus starts as UNKNOWED.
 */
data class SystemNoticeBean(
    val isSelfSend: Boolean = true,
    val noticeDataInfo: NoticeDataInfo,
    override val timestamp: Long = System.currentTimeMillis(),
    override val sendMsgInfo: SendMsgInfo = SendMsgInfo(),
    override var isOtherRead: Boolean = false,
    override var sendStatus: SendStatus = SendStatus.UNKNOWED,
    override val msgId: String,
    override val msgBean: MsgBean
) : IMBean(
    itemType = ItemType.SYSTEM_NOTICE,
    timestamp = timestamp,
    msgId = msgId,
    sendStatus = sendStatus,
    isOtherRead = isOtherRead,
    sendMsgInfo = sendMsgInfo,
    msgBean = msgBean
)
