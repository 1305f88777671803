package com.velnomex.imchat.bean

import com.velnomex.imchat.enum_.ItemType
import com.kotlin.ui.widget.adapter.data.BaseListData
import com.kotlin.ui.widget.im.SendStatus
import com.message.im.bean.MsgBean

//消息基类。
open class IMBean(
    val itemType: ItemType,
    open val timestamp: Long,
    open val msgId: String,
    //消息的发送状态
    open var sendStatus: SendStatus,
    //标记该消息对方已读
    open var isOtherRead: Boolean,
    open val sendMsgInfo: SendMsgInfo,
    open val msgBean: MsgBean?,
) : BaseListData {
}
