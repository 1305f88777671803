/*
 * Carries a nickname and an avatar string between Android components by writing them to a Parcel
 * and rebuilding them in the same order.
 */
package com.kotlin.login.data

import android.os.Parcel
import android.os.Parcelable

data class CounsellInfo(
    var nickName: String,
    var avatar: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickName)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CounsellInfo> {
        override fun createFromParcel(parcel: Parcel): CounsellInfo {
            // Reads must follow the write order, nickName then avatar, and a null string read from
            // the parcel throws here.
            return CounsellInfo(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CounsellInfo?> {
            return arrayOfNulls(size)
        }
    }
}
