/*
 * Carries welcome text, an optional question list, nextId and TalentInfo, typed
 * AIItemType.WELCOME.
 */
package com.velnomex.imchat.bean

import com.velnomex.imchat.enum_.AIItemType

data class WelcomeBean(
    val welcomeText: String,
    val recommendQuestion: MutableList<String>?,
    val nextId: Long,
    val talentInfo: TalentInfo
) : AIBean(AIItemType.WELCOME)
