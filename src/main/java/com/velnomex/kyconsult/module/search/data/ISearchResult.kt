/*
 * Defines a shared view of a search list item, so different result types can be handled through
 * one list. Implementers supply the id, names, avatar, content and raw time; the interface formats
 * the time, returns null replies and a false isPacked by default, and offers cast helpers.
 */
package com.velnomex.kyconsult.module.search.data

import com.velnomex.kyconsult.common.util.KYConsultTimeUtil
import com.velnomex.kyconsult.module.mailbox.data.ConsultDoctorMail

/**
 * 搜索的列表项接口
 */
interface ISearchResult {

    fun getItemUserId(): String

    @Deprecated(
        "不再针对类型进行转换处理",
        ReplaceWith("when (this) { is A -> ... is B -> ... }")
    )
    val isChat: Boolean

    fun getItemNickname(): String

    fun getItemAvatar(): String

    fun getItemContent(): String

    /**
     * Formats getTimeLong through KYConsultTimeUtil.formatTime, so implementers only need to
     * supply the raw time.
     */
    fun getSearchItemTimeString(): String {
        return KYConsultTimeUtil.formatTime(getTimeLong())
    }

    fun getItemReply(): String? {
        return null
    }

    fun getTimeLong(): Long

    @Deprecated("")
    val isPacked: Boolean
        get() = false

    /**
     * 当前项是否是聊天记录搜索结果
     */
    @Deprecated(
        message = "不再使用类型转换",
        ReplaceWith("when (this) { is ConsultChatSearchResultData -> ...}")
    )
    /**
     * Returns null instead of throwing when the item is another type.
     */
    fun getAsChat(): ConsultChatSearchResultData? {
        return this as? ConsultChatSearchResultData
    }

    /**
     * 当前项是否是私信搜索结果
     */
    @Deprecated(
        message = "不再使用类型转换",
        ReplaceWith("when (this) { is ConsultDoctorMail -> ...}")
    )
    fun getAsLetter(): ConsultDoctorMail? {
        return this as? ConsultDoctorMail
    }
}
