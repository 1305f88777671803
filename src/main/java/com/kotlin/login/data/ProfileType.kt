/*
 * Holds a gender string and an age, either of which may be null.
 */
package com.kotlin.login.data

data class ProfileType(
    val gender: String?,
    val age: Int?
)
