/*
 * Holds profile fields (avatar, sign, a characteristic list and good_at entries) as mutable
 * properties with defaults, and implements Parcelable so instances can be placed in a Parcel;
 * goodAtTitles derives a plain title list from the GoodAtBean entries.
 */
package com.dalnotra.kotlin.commom.bean

import android.os.Parcel
import android.os.Parcelable

class DoctorUserArchives() : Parcelable {

    var avatar: String = ""
    var sign: String = ""
    var characteristic: List<String>? = null

    var good_at_time = 0L

    var good_at_data: List<GoodAtBean>? = null

    /**
     * Gives null when good_at_data is null, an empty list when it is empty, and otherwise each
     * entry's title in the same order.
     */
    fun goodAtTitles(): List<String>? {
        return good_at_data?.map {
            it.title
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parcelled; the fields are not carried over
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DoctorUserArchives> {
        override fun createFromParcel(parcel: Parcel): DoctorUserArchives {
            // Reads the single int that writeToParcel wrote, so the read position stays in step
            // with the write.
            parcel.readInt()
            return DoctorUserArchives()
        }

        override fun newArray(size: Int): Array<DoctorUserArchives?> {
            return arrayOfNulls(size)
        }
    }


}
