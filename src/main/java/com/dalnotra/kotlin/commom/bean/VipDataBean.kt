/*
 * Carries three integer counts and limits between Android components by flattening them into a
 * Parcel and rebuilding them through the CREATOR companion.
 */
package com.dalnotra.kotlin.commom.bean

import android.os.Parcel
import android.os.Parcelable

data class VipDataBean(
    val consult_user_count: Int,val consult_month_count: Int,val words_limit: Int
):Parcelable {
    /**
     * Writes the fields in declaration order, and createFromParcel reads them back by position, so
     * both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(consult_user_count)
        parcel.writeInt(consult_month_count)
        parcel.writeInt(words_limit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipDataBean> {
        override fun createFromParcel(parcel: Parcel): VipDataBean {
            return VipDataBean(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VipDataBean?> {
            return arrayOfNulls(size)
        }
    }

}
