/*
 * Tool display names matched against item names in ToolsAdapter click handling.
 */
@file:JvmName("ToolsAdapterKt")

package cc.velnomex.kymeditation.adapter

const val INCOME_CENTER = "收益中心"
const val PSY_PRACTICE = "心理练习"
const val MEDITATE_NOISE = "冥想&白噪音"
const val QA_SQUARE = "问答广场"
