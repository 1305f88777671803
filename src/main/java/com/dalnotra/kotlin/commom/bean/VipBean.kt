/*
 * Defines a mutable VIP record that can pass through Android Parcels. writeToParcel and the Parcel
 * constructor must handle the same five fields in the same order, with level written after a flag
 * int.
 */
package com.dalnotra.kotlin.commom.bean

import android.os.Parcel
import android.os.Parcelable

data class VipBean(
    var icon: String? = null,
    var level: Int? = 0,
    var level_show: String? = null,
    var summary: String? = null,
    var title: String? = null
):Parcelable
{
    // This no-argument form leaves every field null except level, which starts at 0.
    constructor() : this(null,  0, null,  null,null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // a 0 flag marks a null level, otherwise the level follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        // Copies the var into a local so the null check smart-casts it to Int.
        val level = this.level
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level)
        }
        parcel.writeString(level_show)
        parcel.writeString(summary)
        parcel.writeString(title)

    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<VipBean> {
        override fun createFromParcel(parcel: Parcel): VipBean {
            return VipBean(parcel)
        }

        override fun newArray(size: Int): Array<VipBean?> {
            // Every slot starts as null until it is filled.
            return arrayOfNulls(size)
        }
    }

}
