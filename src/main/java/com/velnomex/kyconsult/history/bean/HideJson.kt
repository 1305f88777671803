/*
 * Two non-null flags; the generated equality compares both of them.
 */
package com.velnomex.kyconsult.history.bean

data class HideJson(
    val doctor_is_hide: Boolean,
    val user_is_hide: Boolean
)
