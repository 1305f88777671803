/*
 * Pairs a count with a user list; the count is never checked against the list's size.
 */
package com.live.chat.bean

import com.live.chat.LiveUser

data class LivePeopleListBean(
    val count: Int,
    val userList: List<LiveUser>
)
