/*
 * Runs the AI chat network calls and reports each outcome to the view through pre?.get(); when
 * that yields null the result is dropped. The two talk calls read a multi-part reply: the body is
 * split into JSON strings, each parsed as AIStrDataBean, content pieces joined in order, and the
 * first nonzero code aborts with a failure callback. The times calls chain: a successful claim
 * refreshes the remaining count through the non-manual branch.
 */
package com.velnomex.imchat.p

import android.text.TextUtils
import com.app.component.algorithm.AlgorithmUtils
import com.dalnotra.kotlin.base.BPresenter
import com.velnomex.imchat.AiAnalysisCard
import com.velnomex.imchat.api.AIChatInfoRequest
import com.velnomex.imchat.api.AITalkRequest
import com.velnomex.imchat.api.AITimesFreeGetRequest
import com.velnomex.imchat.api.AIUserInfoRequest
import com.velnomex.imchat.api.ChatDataType
import com.velnomex.imchat.bean.AIChatInfoBean
import com.velnomex.imchat.bean.AIReplyBean
import com.velnomex.imchat.bean.AIStrDataBean
import com.velnomex.imchat.bean.AIUserInfoBean
import com.velnomex.imchat.v.AIIMChatV
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.net.callback.NewDomainHttpCallBackForString

class AIIMChatP : BPresenter<AIIMChatV>() {

    /**
     * 请求剩余的request times
     */
    fun requestLeftRequestTimes(manual: Boolean = true) {
        // true uses the callback's one-argument constructor; false passes null as a second
        // argument and is the path taken after a claim. Success handling is the same in both
        // branches.
        if (manual) {
            AIUserInfoRequest().requestNewDomain(object : NewDomainHttpCallBack<AIUserInfoBean?>(
                AIUserInfoBean::class.java)
            {
                override fun onRequestSuccess(response: AIUserInfoBean?) {
                    response?.run {
                        pre?.get()?.onResponseHasGotTimes(this)
                    }
                }
            })
        } else {
            AIUserInfoRequest().requestNewDomain(object : NewDomainHttpCallBack<AIUserInfoBean?>(AIUserInfoBean::class.java, null)
            {
                override fun onRequestSuccess(response: AIUserInfoBean?) {
                    response?.run {
                        pre?.get()?.onResponseHasGotTimes(this)
                    }
                }
            })
        }
    }

    /**
     * 请求领取次数
     */
    fun requestGotTimes() {
        AITimesFreeGetRequest().requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean::class.java) {
            override fun onRequestSuccess(response: Boolean?) {
                // Only an explicit true counts; null or false shows no toast and skips the
                // refresh.
                if (response == true) {
                    requestLeftRequestTimes(false)
                    NetToast.showToast("领取成功")
                }
            }
        })
    }


    /**
     * 获取已有聊天信息
     */
    fun requestChatInfo(chatId: Long, talentId: String) {
        AIChatInfoRequest(chatId, talentId).requestNewDomain(object : NewDomainHttpCallBack<AIChatInfoBean?>(AIChatInfoBean::class.java) {
            override fun onRequestSuccess(response: AIChatInfoBean?) {
                // Forwards even a null response, so onResponseChatInfo must accept null.
                pre?.get()?.onResponseChatInfo(response)
            }
        })
    }

    /**
     * AI聊天
     */
    fun requestQuestionToAI(ask: String, talentId: String, question: String) {
        // question is sent wrapped in ChatDataType and also passed back in every callback
        // alongside the result.
        AITalkRequest(ask, talentId, ChatDataType(question)).requestNewDomain(object : NewDomainHttpCallBackForString() {
            override fun onRequestSuccess(response: String?) {
                // A null or empty body reports failure with code -1.
                if (TextUtils.isEmpty(response)) {
                    pre?.get()?.onResponseQuestionToAI(null, question, false,-1)
                } else {
                    var answer = ""
                    var cardLayout = ""
                    // Strings are handled in order: answer joins all content, and cardLayout keeps
                    // the last one from strings without content. E.g. content "Hi", content "
                    // there", then cardLayout "X" gives answer "Hi there" and cardLayout "X".
                    AlgorithmUtils.extractJsonStrings(response!!).forEach { string ->
                        if (string.contains("\"code\":2005")){
                            pre?.get()?.onResponseQuestionToAI(null, question, false,2005)
                            // A non-local return out of onRequestSuccess, so the remaining strings
                            // and the success callback are skipped.
                            return
                        }

                        val data = gson.fromJson(string, AIStrDataBean::class.java)
                        // Any other nonzero code fails with that code and also toasts the server
                        // message.
                        if (data.code != 0) {
                            pre?.get()?.onResponseQuestionToAI(null, question, false, data.code)
                            NetToast.showToast(data.message)
                            return
                        } else {
                            // Content takes priority: a string carrying both fields adds only its
                            // content.
                            if (!TextUtils.isEmpty(data.data.content)) {
                                answer = answer.plus(data.data.content)
                            } else if (!TextUtils.isEmpty(data.data.cardLayout)) {
                                cardLayout = data.data.cardLayout!!
                            }
                        }
                    }
                    val reply = AIReplyBean(answer, cardLayout)
                    // Reached only when no string failed; an empty string list still yields
                    // success with empty answer and cardLayout.
                    pre?.get()?.onResponseQuestionToAI(reply, question, true)
                }
            }
        })
    }

    /**
     * Sends the same talentId and chatDataType that AICardP posts, using the analysis_card ask
     * value.
     */
    fun requestAIAnswer(event: AiAnalysisCard) {
        AITalkRequest(AITalkRequest.analysis_card, event.talentId, event.chatDataType).requestNewDomain(object : NewDomainHttpCallBackForString(null) {
            override fun onRequestSuccess(response: String?) {
                if (TextUtils.isEmpty(response)) {
                    pre?.get()?.onAnswerCardLayout(null, false, -1)
                } else {

                    var answer = ""
                    // Only content is gathered here; cardLayout is ignored and there is no 2005
                    // pre-check, so that code takes the generic nonzero path with a toast.
                    AlgorithmUtils.extractJsonStrings(response!!).forEach { string ->
                        val data = gson.fromJson(string, AIStrDataBean::class.java)
                        if (data.code != 0) {
                            pre?.get()?.onAnswerCardLayout(null, false, data.code)
                            NetToast.showToast(data.message)
                            return
                        } else {
                            if (!TextUtils.isEmpty(data.data.content)) {
                                answer = answer.plus(data.data.content)
                            }
                        }
                    }

                    // Success always reports code 0, even when no string carried content and
                    // answer is empty.
                    pre?.get()?.onAnswerCardLayout(answer, true, 0)

                }
            }
        })
    }
}
