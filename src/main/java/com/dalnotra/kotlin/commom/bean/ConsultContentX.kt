/*
 * Holds one consultation message's content; every field is nullable.
 */
package com.dalnotra.kotlin.commom.bean

data class ConsultContentX(
        val voice: String?,
        val duration: Int?,
        val image: String?,
        val message: String?,
        val nickname: String?
)
