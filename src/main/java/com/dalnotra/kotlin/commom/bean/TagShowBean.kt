/*
 * A topic label that can travel in a Bundle or Intent. writeToParcel writes value then color, and
 * Creator reads the two strings back in that same order into a new bean. Either field may be null
 * both ways.
 */
package com.dalnotra.kotlin.commom.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A label shown beside a topic: its text (value) and colour.
 */
data class TagShowBean(
        val value: String?,
        val color: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, or value and color swap.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(color)
    }

    class Creator : Parcelable.Creator<TagShowBean> {
        override fun createFromParcel(parcel: Parcel): TagShowBean {
            // The first readString is value and the second is color, as written above.
            return TagShowBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TagShowBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which is where Parcelable readers look for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TagShowBean> = Creator()
    }
}
