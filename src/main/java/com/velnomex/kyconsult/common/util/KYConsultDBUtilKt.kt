/*
 * Extension that copies a consult user's id, as a string, plus nickname and avatar onto a database
 * user row.
 */
@file:JvmName("KYConsultDBUtilKt")

package com.velnomex.kyconsult.common.util

import com.dalnotra.kotlin.dao.db.ConsultUserDB
import com.velnomex.kyconsult.common.data.ConsultUserData

/**
 * 把用户信息填充到数据库数据的对象中
 */
fun ConsultUserDB.fillUser(user: ConsultUserData) {
    this.user_id = user.userId.toString()
    this.user_name = user.nickname
    this.user_avatar = user.avatar
}
