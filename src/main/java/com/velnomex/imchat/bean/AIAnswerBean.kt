/*
 * Holds one AI question-answer reply for the chat list, always tagged AIItemType.ANSWER.
 */
package com.velnomex.imchat.bean

import com.velnomex.imchat.enum_.AIItemType

data class AIAnswerBean(
    val reply: String?, //问答回复
    val success: Boolean, //问答是否成功
    val errCode: Int = 0, //错误码
    val needAnim :Boolean= true
) : AIBean(AIItemType.ANSWER)
