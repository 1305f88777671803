/*
 * Immutable pairing of a user id with an integer online status.
 */
package com.message.im.bean

data class UserStatusBean(
    val userId: String,
    val onlineStatus: Int
)
