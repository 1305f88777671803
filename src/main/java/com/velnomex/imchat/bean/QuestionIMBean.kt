/*
 * Holds one question-and-answer chat message and hands its timestamp, id, send status, read flag,
 * sender info and message bean to IMBean, tagged as ItemType.QUESTION_AND_ANSWER.
 */
package com.velnomex.imchat.bean

import com.velnomex.imchat.enum_.ItemType
import com.velnomex.imchat.enum_.QuestionType
import com.kotlin.ui.widget.im.SendStatus
import com.message.im.bean.MsgBean

/**
 * Only sendStatus and isOtherRead are var, so they can change later, starting at UNKNOWED and
 * false. timestamp defaults to creation time in milliseconds.
 */
data class QuestionIMBean(
    val isSelfSend: Boolean = true,
    override val timestamp: Long = System.currentTimeMillis(),
    override val sendMsgInfo: SendMsgInfo = SendMsgInfo(),
    val questionType: QuestionType,
    val questionDescText: String = "这个是问题？这个是问题，这个是问题，这个是问题，这个是问题",
    val questionInfo: QuestionInfo,
    override val msgId: String,
    override var sendStatus: SendStatus = SendStatus.UNKNOWED,
    override var isOtherRead: Boolean = false,
    val orderId: String? = null,
    val questionSubTitle: String? = null,
    override val msgBean: MsgBean
) : IMBean(ItemType.QUESTION_AND_ANSWER, timestamp, msgId, sendStatus, isOtherRead, sendMsgInfo, msgBean)
