package com.velnomex.kyconsult.module.chat.view

import com.velnomex.kyconsult.bean.ChatInfoBean

/**
 * Header contract: fill data, show typing or speaking hints, and show the unread badge.
 */
interface ChatTopView {
    fun addData(chatInfoBean: ChatInfoBean)

    fun onAnotherTextEdit()

    fun onAnotherSoundEdit()

    fun setUnReadNum(unRead: Long)
}
