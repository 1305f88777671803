package com.kotlin.login.data

/**
 * 随机昵称头像
 */
data class RandomBean(val avatar:String,
                      val nickName:String)
