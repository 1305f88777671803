/*
 * Holds a single isNewUser flag as a data class.
 */
package com.kotlin.login.data

data class MessageCodeData(
    val isNewUser: Boolean
)
