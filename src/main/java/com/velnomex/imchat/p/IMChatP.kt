/*
 * Fetches chat-screen data for a talent or alias id through five requests and hands each
 * successful result to the view obtained from pre. Each method is independent: it builds a request
 * object, starts it with an anonymous NewDomainHttpCallBack, and forwards the parsed bean to a
 * matching IMChatV callback. Errors fall through to the base callback, except for the chat-info
 * request, whose domain error also finishes act.
 */
package com.velnomex.imchat.p

import com.dalnotra.kotlin.base.BPresenter
import com.velnomex.imchat.api.AskOrderSingleListApi
import com.velnomex.imchat.api.LastestTopicDataRequest
import com.velnomex.imchat.api.TalentChatInfoRequest
import com.velnomex.imchat.api.WaitAnswerCountRequest
import com.velnomex.imchat.bean.QuestionItemBean
import com.velnomex.imchat.bean.TalentChatInfoBean
import com.velnomex.imchat.bean.TopicInfoBean
import com.velnomex.imchat.v.IMChatV
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.live.chat.http.HttpSubscribeTalentApi

class IMChatP : BPresenter<IMChatV>() {
    fun requestChatInfo(talentUserId: String) {
        TalentChatInfoRequest(talentUserId).requestBindActivityNewDomain(
            object : NewDomainHttpCallBack<TalentChatInfoBean?>(TalentChatInfoBean::class.java) {
                override fun onRequestSuccess(data: TalentChatInfoBean?) {
                    // A null body is dropped, so onChatInfoResponsed never receives null.
                    if (data != null) {
                        pre?.get()?.onChatInfoResponsed(data)
                    }
                }

                override fun onRequestError(errorCode: Int, errorMsg: String) {
                    super.onRequestError(errorCode, errorMsg)
                }

                // Unlike the two-argument overload, this one also calls act.finish() after the
                // base handling.
                override fun onRequestError(errorCode: Int, errorMsg: String, domain: String) {
                    super.onRequestError(errorCode, errorMsg, domain)
                    act.finish()
                }
            }, act
        )
    }

    fun requestAnswerCount(talentUserId: String) {
        WaitAnswerCountRequest(talentUserId).requestNewDomain(object :
            NewDomainHttpCallBack<Int?>(Int::class.java, null) {
            override fun onRequestSuccess(data: Int?) {
                // Passes data through even when null, unlike requestChatInfo and
                // requestLastestTopicInfo, so the view must handle a null count.
                pre?.get()?.onAnswerCountResponsed(data)
            }
        })
    }

    fun getQuestionList(anotherAliasId: String) {
        AskOrderSingleListApi(anotherAliasId, 0, 1).requestNewDomain(object :
            NewDomainHttpCallBack<QuestionItemBean?>(QuestionItemBean::class.java) {
            override fun onRequestSuccess(data: QuestionItemBean?) {
                pre?.get()?.onGetQuestionList(data)
            }
        })
    }

    fun requestSubscribe(anotherAliasId: String, status: Int) {
        HttpSubscribeTalentApi(anotherAliasId, status).requestNewDomain(object :
            NewDomainHttpCallBack<Any?>(Any::class.java) {
            override fun onRequestSuccess(data: Any?) {
                // The response body is ignored; status 1 shows the subscribed toast and any other
                // value shows the unsubscribed toast.
                if (status == 1) {
                    NetToast.showToast("订阅成功")
                } else {
                    NetToast.showToast("已取消订阅")
                }
            }
        })
    }

    fun requestLastestTopicInfo(anotherAliasId: String) {
        LastestTopicDataRequest(anotherAliasId).requestNewDomain(object :
            NewDomainHttpCallBack<TopicInfoBean?>(TopicInfoBean::class.java) {
            override fun onRequestSuccess(data: TopicInfoBean?) {
                // Null topic data is dropped without notifying the view.
                if (data != null) {
                    pre?.get()?.onGetLastestTopicInfo(data)
                }
            }
        })
    }
}
