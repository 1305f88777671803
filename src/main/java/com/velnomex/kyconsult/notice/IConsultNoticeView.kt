/*
 * Callback the notice presenter uses to hand a loaded page of messages back to its view.
 */
package com.velnomex.kyconsult.notice

import com.velnomex.kyconsult.bean.MessageListBean

interface IConsultNoticeView {
    //获取消息列表回调
    fun onNoticeMsgListResponse(messageListBean: MessageListBean)
}
