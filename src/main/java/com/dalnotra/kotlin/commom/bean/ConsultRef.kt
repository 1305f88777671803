/*
 * Wraps optional content with a type that defaults to 0 and a generated uuid.
 */
package com.dalnotra.kotlin.commom.bean

import com.dalnotra.kotlin.utils.Utils

data class ConsultRef(
        val content: ConsultContentX?,
        val type: Int = 0,
        val uuid: String? = Utils.getUUID()
)
