/*
 * Holds a category id and title and makes them parcelable by writing id and then title, then
 * reading them back in that same order.
 */
package com.velnomex.kyconsult.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @property id String 分类id
 * @property title String 分类名称
 */
data class ItemTag(
    val id: String,
    val title: String
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }
    class Creator : Parcelable.Creator<ItemTag> {
        override fun createFromParcel(parcel: Parcel): ItemTag {
            // Reads id first and then title to match writeToParcel, and a null string in the
            // parcel throws through !!.
            return ItemTag(parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ItemTag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so that Parcelable lookup can find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ItemTag> = Creator()
    }

}
