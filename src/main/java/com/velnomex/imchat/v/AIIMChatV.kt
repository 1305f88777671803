/*
 * Defines the callbacks a view implements to receive chat info, a card-layout answer, a reply to a
 * question and user info; the answer and reply callbacks take a success flag and an errorCode that
 * defaults to 0.
 */
package com.velnomex.imchat.v

import com.velnomex.imchat.bean.AIChatInfoBean
import com.velnomex.imchat.bean.AIReplyBean
import com.velnomex.imchat.bean.AIUserInfoBean

interface AIIMChatV {

    fun onResponseChatInfo(data: AIChatInfoBean?)
    fun onAnswerCardLayout(answer: String?,success:Boolean,  errorCode:Int = 0)
    fun onResponseQuestionToAI(data:AIReplyBean?, questionText:String,success:Boolean,  errorCode:Int = 0)
    fun onResponseHasGotTimes(hasGot: AIUserInfoBean)
}
