/*
 * Defines the callbacks a view implements to receive an answer count, a question list, the latest
 * topic and chat info; only the first two accept null.
 */
package com.velnomex.imchat.v

import com.velnomex.imchat.bean.QuestionItemBean
import com.velnomex.imchat.bean.TalentChatInfoBean
import com.velnomex.imchat.bean.TopicInfoBean

interface IMChatV {

    fun onAnswerCountResponsed(data: Int?)
    fun onGetQuestionList(data: QuestionItemBean?)
    fun onGetLastestTopicInfo(data: TopicInfoBean)
    fun onChatInfoResponsed(chatInfo: TalentChatInfoBean)
}
