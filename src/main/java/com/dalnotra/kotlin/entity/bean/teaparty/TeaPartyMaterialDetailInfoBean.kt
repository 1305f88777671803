/*
 * Carries a material's details as immutable string values.
 */
package com.dalnotra.kotlin.entity.bean.teaparty

import com.dalnotra.kotlin.base.BaseBean

/**
 * Here type is a String, and the creation time field is create_at.
 */
data class TeaPartyMaterialDetailInfoBean(
    val id: String,
    val title: String,
    val type: String,
    val content: String,
    val create_at: String,
    val updated_at: String
) : BaseBean()
