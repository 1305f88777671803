/*
 * Groups rule texts, holding a single RuleItemBean under liaoyuAI.
 */
package com.kotlin.net.bean

data class RulesTexts(
    val liaoyuAI: RuleItemBean
)
