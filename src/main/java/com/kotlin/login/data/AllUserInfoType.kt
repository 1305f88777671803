/*
 * Describes a user account: identifiers, contact and login fields, signup origin, profile, aliases
 * and binding flags; only id, signupType, userAlias and status are non-nullable.
 */
package com.kotlin.login.data

data class AllUserInfoType(
    val id: String,
    val shortId: String?,
    val mobile: String?,
    val countryCode: String?,
    val email: String?,
    val password: String?,
    val signupType: String,
    val signupSource: String?,
    val promotionSource: String?,
    val profile: ProfileType?,
    val userAlias: List<UserAlias>,
    val status: String,
    val bindWechat: Boolean?,
    val bingApple: Boolean?
)
