package com.dalnotra.kotlin.websocket.bean

/**
 * A socket message of the voice match: the event and what it carries.
 */
data class UserMatchBean(
        val data: Data
) {
    data class Data(
            val event: Int,
            val content: Content
    )

    /**
     * Each event fills only its own fields.
     */
    data class Content(
            val channel_id: String?,
            val token: String?,
            val id: Long,
            val user: User?,
            val toast: String?,
            val identity: Int,
            val join_id: Int,
            val isHeart: Boolean,
            val user_id: String?,
            val uuid: String?,
            val reason: String?
    )

    data class User(
            val id: String?,
            val avatar: String?,
            val nickname: String?,
            val greetings: String?
    )
}
