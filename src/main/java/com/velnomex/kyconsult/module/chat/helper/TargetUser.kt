/*
 * Carries four nullable strings describing a user and implements Parcelable by hand, so instances
 * can be written to and rebuilt from a Parcel.
 */
package com.velnomex.kyconsult.module.chat.helper

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description Target对象
 *
 */
data class TargetUser(
    val aliasId: String?,
    val avatar: String?,
    val remarkName: String?,
    val nickName: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 实现 Parcelable 接口
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in this order and createFromParcel reads them back in the same order;
        // changing either side alone would shift values into the wrong fields.
        parcel.writeString(aliasId)
        parcel.writeString(avatar)
        parcel.writeString(remarkName)
        parcel.writeString(nickName)
    }

    companion object CREATOR : Parcelable.Creator<TargetUser> {
        override fun createFromParcel(parcel: Parcel): TargetUser {
            return TargetUser(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TargetUser?> {
            return arrayOfNulls(size)
        }
    }

}
