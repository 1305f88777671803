/*
 * Carries one material entry as immutable values, including an unlock flag.
 */
package com.dalnotra.kotlin.entity.bean.teaparty

import com.dalnotra.kotlin.base.BaseBean

/**
 * The data class's equality and copy cover all seven fields.
 */
data class TeaPartyMaterialBean(
    val id: String,
    val title: String,
    val type: Int,
    val content: String,
    val created_at: String,
    val updated_at: String,
    val is_unlock: Boolean
) : BaseBean()
