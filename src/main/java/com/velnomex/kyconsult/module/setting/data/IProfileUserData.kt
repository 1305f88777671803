/*
 * Describes the profile fields a settings screen reads; area code and area name return empty
 * strings unless an implementer overrides them.
 */
package com.velnomex.kyconsult.module.setting.data

interface IProfileUserData {

    val userNickName: String
    val userSign: String
    val userGender: Int
    val userBirthday: String
    val userAvatar: String
    val areaCode: String
        get() = ""
    val areaName: String
        get() = ""
}
