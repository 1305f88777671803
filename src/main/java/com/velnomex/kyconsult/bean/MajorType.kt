/*
 * Holds four nullable text fields about a major and lets them pass through an Android Parcel.
 * writeToParcel writes the fields as strings in one fixed order, and the CREATOR reads them back
 * in that same order.
 */
package com.velnomex.kyconsult.bean

import android.os.Parcel
import android.os.Parcelable

data class MajorType(
    val qualification: String?,
    val education: String?,
    val receiveTraining: String?,
    val psychology: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qualification)
        parcel.writeString(education)
        parcel.writeString(receiveTraining)
        parcel.writeString(psychology)
    }

    companion object CREATOR : Parcelable.Creator<MajorType> {
        override fun createFromParcel(parcel: Parcel): MajorType {
            // The strings are read in the same order writeToParcel wrote them. If either order
            // changed, values would land in the wrong fields without any error.
            return MajorType(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MajorType?> {
            return arrayOfNulls(size)
        }
    }

}
