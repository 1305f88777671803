/*
 * Holds one consultation user's profile and chooses which name and avatar to display, depending on
 * whether the user or the doctor is viewing.
 */
package com.velnomex.kyconsult.bean

import android.text.TextUtils

data class ConsultUserInfoBean(
    val _id: String,
    val avatar: String,
    val counsellingAvatar: String, //E用户在这个医生的咨询中头像
    val counsellingName: String,
    val name: String,//用户昵称
    val remark: String, //用户备注
    val userAliasId: String,
    val doctorId: String,
    val realName: String, //用户真实姓名
    val serviceStatus: Int, //当前服务状态
    val workStatus: Int,
    val serviceUserAliasId: String,
    val userAliasCounsellingAvatar: String,  //用户在助手中的头像
    val userAliasCounsellingName: String
) {

    /**
     * The user's own view uses the assistant-side alias fields rather than name or avatar.
     */
    val showNameForUser: String get() {
        return userAliasCounsellingName
    }

    val showAvatarForUser: String get() {
        return userAliasCounsellingAvatar
    }

    val showNameForDoctor: String get() {
        // An empty remark falls back to the nickname; remark "" shows name, remark "VIP" shows
        // "VIP".
        return if (TextUtils.isEmpty(remark)) name else remark
    }

    val showAvatarForDoctor: String get() {
        return avatar
    }

}
