package com.velnomex.kyconsult.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @property nickName String 昵称
 * @property avatar String 头像
 * @property remarkName String 备注名
 */
data class UserAliasCounsellingData(
    val nickName: String,
    val avatar: String,
    val remarkName: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nickName, avatar and remarkName, in the order createFromParcel reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickName)
        parcel.writeString(avatar)
        parcel.writeString(remarkName)
    }

    class Creator : Parcelable.Creator<UserAliasCounsellingData> {
        override fun createFromParcel(parcel: Parcel): UserAliasCounsellingData {
            return UserAliasCounsellingData(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString())
        }

        override fun newArray(size: Int): Array<UserAliasCounsellingData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAliasCounsellingData> = Creator()
    }
}
