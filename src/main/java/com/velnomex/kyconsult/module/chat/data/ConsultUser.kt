package com.velnomex.kyconsult.module.chat.data

/**
 * 咨询用户的档案：头像与笔名
 */
data class ConsultUser(
    var avatar: String,
    var pen_name: String
)
