package com.kotlin.login.data

/**
 * 用户信息
 */
data class User(
    val avatar: String, //头像
    val id: Long, //用户编号
    val nickname: String, //昵称
    val realname: String, //游戏昵称
    val wx_avatar: String, //微信头像
    val wx_name: String //微信昵称
)
