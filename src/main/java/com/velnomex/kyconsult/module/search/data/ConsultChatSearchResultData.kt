/*
 * Holds one chat-record search hit and exposes it through ISearchResult, reporting itself as a
 * chat item and mapping isCompat onto isPacked. Its copy method returns an identical item that
 * also carries a keyword.
 */
package com.velnomex.kyconsult.module.search.data

class ConsultChatSearchResultData constructor(
    val userId: String,
    val avatar: String,
    val nickname: String,
    val content: String,
    val time: Long,
    val roomId: Long = 0,
    val uuid: String = "",
    val isCompat: Boolean = false
) : ISearchResult {

    /**
     * Only copy sets this, so items built directly through the constructor keep null.
     */
    var keyword: String? = null
        private set

    override val isChat: Boolean
        get() = true

    override fun getItemUserId(): String {
        return userId
    }

    override val isPacked: Boolean
        get() = isCompat

    override fun getItemNickname(): String {
        return nickname
    }

    override fun getItemAvatar(): String {
        return avatar
    }

    override fun getItemContent(): String {
        return content
    }

    override fun getTimeLong(): Long {
        return time
    }

    /**
     * Rebuilds the item from every constructor value and then sets keyword on the new instance,
     * leaving the original unchanged; calling copy() with no argument gives a null keyword.
     */
    fun copy(keyword: String? = null): ConsultChatSearchResultData {
        return ConsultChatSearchResultData(
            userId,
            avatar,
            nickname,
            content,
            time,
            roomId,
            uuid,
            isCompat
        ).also { it.keyword = keyword }
    }
}
