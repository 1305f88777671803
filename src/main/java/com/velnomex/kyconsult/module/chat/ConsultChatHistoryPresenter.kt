/*
 * Hands a keyword search of one-to-one chat history straight to IMManager, and passes nothing back
 * to the view from here.
 */
package com.velnomex.kyconsult.module.chat

import com.dalnotra.kotlin.base.BPresenter
import com.velnomex.kyconsult.module.chat.viewinter.IConsultChatHistoryView
import com.message.im.IMManager

class ConsultChatHistoryPresenter : BPresenter<IConsultChatHistoryView>() {
    fun searchHistoryMsg(keyWords: String, imId: String) {
        IMManager.searchC2CHistoryMsg(keyWords, imId)
    }
}
