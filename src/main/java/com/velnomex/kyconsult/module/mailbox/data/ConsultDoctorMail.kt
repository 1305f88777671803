/*
 * Models a letter to a doctor and serves it as both a search result and a mailbox list row. Most
 * getters return a constructor field or a user_archives field. Timestamps are stored in seconds
 * and returned in milliseconds.
 */
package com.velnomex.kyconsult.module.mailbox.data

import android.text.TextUtils

import com.velnomex.kyconsult.common.data.ConsultDoctorData
import com.velnomex.kyconsult.module.search.data.ISearchResult

/**
 * Declared open so ConsultMailDetail can extend it. reply_content, user_archives and doctor stay
 * mutable after construction.
 */
open class ConsultDoctorMail(
        val id: String,
        val status: Int,
        val content: String,
        var reply_content: String,
        val reply_time: Long,
        val create_time: Long,
        var user_archives: UserArchives,
        val letter_count: Int,// 信件互动次数
        val letter_reply_count: Int,
        val letter_num: Int,
        var doctor: ConsultDoctorData,// 信件医生
        val order: MailOrder//订单信息
) : ISearchResult, IMailListItem {
    override fun getLetterId(): String {
        return id
    }

    override fun getItemUserId(): String {
        return user_archives.user_id
    }

    override fun getLetterNum(): Int {
        return letter_num
    }

    override fun getItemNickname(): String {
        return user_archives.pen_name
    }

    override fun getItemAvatar(): String {
        return user_archives.avatar
    }

    override fun getItemContent(): String {
        return content
    }

    override fun getItemReply(): String {
        return reply_content
    }

    override fun getName(): String {
        return user_archives.pen_name.toString()
    }

    override fun getInput(): String {
        return content
    }

    override fun getTimeLong(): Long {
        // Converts seconds to milliseconds, so a create_time of 1,000 gives 1,000,000.
        return create_time * 1000
    }

    override fun isDraft(): Boolean {
        return false
    }

    override fun hasReply(): Boolean {
        // TextUtils.isEmpty is true for both null and an empty string, so either counts as no
        // reply.
        return !TextUtils.isEmpty(reply_content)
    }

    // 创建超过24小时即视为超时
    override fun hasOutTime(): Boolean {
        // The window is 24 × 3600 × 1000 = 86,400,000 ms, measured against the device clock. A
        // create_time of 0 counts as timed out once the clock passes 86,400,000.
        return create_time * 1000L + 24 * 3600 * 1000L < System.currentTimeMillis()
    }

    override fun isUserData(): Boolean {
        return false
    }

    override val isChat: Boolean
        get() = false
}
