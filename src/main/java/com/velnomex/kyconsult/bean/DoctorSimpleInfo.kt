/*
 * Holds a doctor summary for one consultation record and lets it pass through Android Parcels.
 * writeToParcel writes the ten fields in constructor order, and Creator.createFromParcel reads
 * them back in that same order. Any field that is added, removed or reordered must therefore
 * change both methods the same way.
 */
package com.velnomex.kyconsult.bean

import android.os.Parcel
import android.os.Parcelable

data class DoctorSimpleInfo(
    //咨询记录id
    val _id: String,
    val doctorId: String,
    //医生名称
    val realName: String,

    val serviceStatus: Int,

    val serviceUserAliasId: String,

    val summary: String,
    //服务时长
    val totalServiceTime: Int,
    val userAliasCounsellingAvatar: String,
    val userAliasCounsellingName: String,
    val userAliasId: String
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as one untagged stream of strings and ints, so the reader relies only on
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(doctorId)
        parcel.writeString(realName)
        parcel.writeInt(serviceStatus)
        parcel.writeString(serviceUserAliasId)
        parcel.writeString(summary)
        parcel.writeInt(totalServiceTime)
        parcel.writeString(userAliasCounsellingAvatar)
        parcel.writeString(userAliasCounsellingName)
        parcel.writeString(userAliasId)
    }

    class Creator : Parcelable.Creator<DoctorSimpleInfo> {
        override fun createFromParcel(parcel: Parcel): DoctorSimpleInfo {
            // Each readString is forced non-null with !!, so a null string in the parcel throws a
            // NullPointerException here.
            return DoctorSimpleInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DoctorSimpleInfo?> {
            return  arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoctorSimpleInfo> = Creator()
    }
}
