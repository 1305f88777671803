/*
 * Models one record entry shown as a chat message, tagging it ItemType.RECORD and passing the
 * shared message fields up to IMBean, while keeping its own record type, text, both users and the
 * item details.
 */
package com.velnomex.imchat.bean

import com.velnomex.imchat.enum_.ItemType
import com.velnomex.imchat.enum_.RecordType
import com.kotlin.ui.widget.im.SendStatus
import com.message.im.bean.MsgBean

/**
 * Each bean built without a timestamp takes the clock time at construction, and anotherUser stays
 * null unless it is given.
 */
data class RecordIMBean(
    val isSelfSend: Boolean = true,
    override val timestamp: Long = System.currentTimeMillis(),
    override val sendMsgInfo: SendMsgInfo = SendMsgInfo(),

    val recordType: RecordType,
    val recordContentText: String, //文本内容

    val selfUser: RecordUserInfo,
    val anotherUser: RecordUserInfo? = null,

    override val msgId: String,
    override var sendStatus: SendStatus = SendStatus.UNKNOWED,
    override var isOtherRead: Boolean = false,

    override val msgBean: MsgBean, //最原始的数据信息
    val recordInfo: RecordItemBean //占卜
) : IMBean(
    ItemType.RECORD,
    timestamp,
    msgId,
    sendStatus,
    isOtherRead,
    sendMsgInfo,
    msgBean
)
