/*
 * Carries tips, declaration and notice text as three immutable strings.
 */
package com.dalnotra.kotlin.entity.bean.teaparty

data class TeaPartyResBean(
        val tips: String,
        val declaration: String,
        val notice: String
)
