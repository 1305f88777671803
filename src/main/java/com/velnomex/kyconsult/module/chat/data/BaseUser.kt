/*
 * Holds the common profile fields of a user, defaulting to 0 and empty strings.
 */
package com.velnomex.kyconsult.module.chat.data

import com.dalnotra.kotlin.commom.bean.VipBean

open class BaseUser {
    var id: Long = 0
    var avatar: String = ""
    var nickname: String = ""
    var picture_frame: String = ""

    val vip: VipBean? = null
}
