/*
 * APPLY_CARD AI item; needShowBtn is mutable and defaults to shown.
 */
package com.velnomex.imchat.bean

import com.velnomex.imchat.enum_.AIItemType

data class ApplyCardBean(
    val reply: String,
    val cardLayout: String,
    var needShowBtn: Boolean = true
) : AIBean(AIItemType.APPLY_CARD)
