/*
 * Describes one entry with an abbreviation, numeric code, description and name.
 */
package com.kotlin.login.data

data class Codes(
    val abbr: String,
    val code: Int,
    val desc: String,
    val name: String
)
