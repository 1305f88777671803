/*
 * Sends the two notice requests for the view: a paged list fetch filtered to one notice type, and
 * a call that marks that type as read. Each request is started through
 * requestBindActivityNewDomain with act, and only the list result is passed back, through
 * onNoticeMsgListResponse on the view obtained from pre.
 */
package com.velnomex.kyconsult.notice

import com.dalnotra.kotlin.base.BPresenter
import com.velnomex.kyconsult.api.NewDomainMessageListApiImpl
import com.velnomex.kyconsult.api.NewDomainMessageReadApiImpl
import com.velnomex.kyconsult.bean.MessageListBean
import com.kotlin.net.callback.NewDomainHttpCallBack

class ConsultNoticePresent: BPresenter<IConsultNoticeView>() {

    //获取相关消息通知列表
    fun requestNoticeMsgList(
        limit: Int,
        offset: Int,
        noticeType:String
    ) {
        // The type is wrapped in a one-element array, so each call filters to a single notice
        // type.
        val newDomainApi = NewDomainMessageListApiImpl(
            arrayOf(noticeType),
            limit,
            offset
        )

        val httpCallBack = object : NewDomainHttpCallBack<MessageListBean>(
            MessageListBean::class.java) {
            override fun onRequestSuccess(messageListBean: MessageListBean) {
                messageListBean?.let {
                    // If pre or what it holds is null, the page is dropped and
                    // onNoticeMsgListResponse is not called.
                    pre?.get()?.onNoticeMsgListResponse(it)
                }
            }
        }

        newDomainApi.requestBindActivityNewDomain(httpCallBack, act)
    }

    //设置消息为已读
    fun requestReadMsg(noticeType: String) {
        val newDomainMessageReadApiImpl = NewDomainMessageReadApiImpl(
            arrayOf(noticeType)
        )

        val messageReadApi = object : NewDomainHttpCallBack<Any>(Any::class.java, null){
            // The reply body is ignored and nothing is passed back to the view.
            override fun onRequestSuccess(data: Any) {
            }
        }
        newDomainMessageReadApiImpl.requestBindActivityNewDomain(messageReadApi, act)
    }

}
