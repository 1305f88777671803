/*
 * Holds a user profile whose fields are all nullable, and lets Android pass it between components
 * as a Parcelable. writeToParcel writes the fields one after another in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two sequences must always be
 * edited together. Nullable numbers and the Boolean are written as a 0/1 presence int, followed by
 * the value only when it is present.
 */
package com.kotlin.login.data

import android.os.Parcel
import android.os.Parcelable

data class UserAlias(
    val id: String?,                     // 用户主键
    val shortId: String?,                // 短ID
    val userId: String?,                 // 用户ID
    val name: String?,                   // 用户名称
    val avatar: String?,                 // 用户头像
    val status: String?,                 // 状态信息
    val identityTags: List<String>?,     // 身份标签
    val loginAt: Long?,                  // 登录时间（可空）
    val imSig: String?,                  // 用户签名
    val sex: Int?,                       // 性别
    val birthday: String?,               // 生日
    val area: String?,                   // 地区
    val areaCode: String?,               // 地区代码
    val sign: String?,                   // 个性签名
    val createdAt: String?,              // 创建时间
    val updatedAt: String?,              // 更新时间
    val isLogin: Boolean?,               // 是否登录
    val messageNumber: Int?,             // 消息数
    val daysOnMoon: Int?,                // 在月球上的天数
    val distinctId: String?              // 唯一标识ID
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(shortId)
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(status)
        // writeStringList records a null list as null, and createStringArrayList returns it as
        // null again.
        parcel.writeStringList(identityTags)
        // Presence flag: null writes a single 0, while loginAt = 5 writes 1 and then 5L. The
        // reader checks the flag before reading the long.
        if (loginAt == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(loginAt)
        }
        parcel.writeString(imSig)
        if (sex == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sex)
        }
        parcel.writeString(birthday)
        parcel.writeString(area)
        parcel.writeString(areaCode)
        parcel.writeString(sign)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // Written as ints: null gives 0, true gives 1 then 1, and false gives 1 then 0. The reader
        // decodes the value as readInt() != 0.
        if (isLogin == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLogin) 1 else 0)
        }
        if (messageNumber == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(messageNumber)
        }
        if (daysOnMoon == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(daysOnMoon)
        }
        parcel.writeString(distinctId)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<UserAlias> {
        override fun createFromParcel(parcel: Parcel): UserAlias {
            return UserAlias(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readLong(),  // 可空处理
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for reading arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<UserAlias?> {
            return arrayOfNulls(size)
        }
    }
}
