/*
 * Holds one user entry from the user-search response, where every field may be null and each
 * getter turns a missing value into a string.
 */
package com.velnomex.kyconsult.module.search.data

/**
 * 搜索用户
 */
class ConsultSearchUser(
    private val id: String?,
    private val pen_name: String?,
    private val remark_name: String?,
    private val avatar: String?,
    private val room_id: String?,
) {
    fun getId(): String {
        return id ?: ""
    }

    fun getPenName(): String {
        return pen_name ?: ""
    }

    fun getRemarkName(): String {
        return remark_name ?: ""
    }

    fun getAvatar(): String {
        return avatar ?: ""
    }

    /**
     * A null or empty room id becomes "0", while the other getters fall back to an empty string.
     */
    fun getRoomId(): String {
        if (room_id.isNullOrEmpty()) {
            return "0"
        }
        return room_id
    }
}
