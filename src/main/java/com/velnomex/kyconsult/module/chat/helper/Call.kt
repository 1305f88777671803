/*
 * Data holder for one call: a fixed id plus mutable time and state.
 */
package com.velnomex.kyconsult.module.chat.helper

import com.message.im.enums.IMMsgType

data class Call(
    val callId: String? = null,
    var callTime: Long? = null,
    var callState: IMMsgType? = null
)
