/*
 * Describes a company's VIP subscription and its time range, and can be passed between Android
 * components as a Parcelable. writeToParcel writes the fields in one fixed order.
 * Creator.createFromParcel reads them back in that same order, so adding or reordering a field
 * means changing both. The nested VipDataBean is written and read inline at the same position.
 * CREATOR is exposed as a static field so the Android runtime can rebuild instances.
 */
package com.dalnotra.kotlin.commom.bean

import android.os.Parcel
import android.os.Parcelable

 data class Company(
		val id : Int,
		val name : String,
		val vip : Int,//是否开通vip,1开通,0未开通
		val vip_data: VipDataBean,
		val status : Int,
		val btime : Long,
		val etime : Long,
		val btime_show : String,
		val etime_show : String): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(vip)
        // The nested bean writes its fields directly into this parcel, with no type header. It
        // must therefore be read back with VipDataBean.CREATOR at exactly this point.
        vip_data.writeToParcel(dest, flags)
        dest.writeInt(status)
        dest.writeLong(btime)
        dest.writeLong(etime)
        dest.writeString(btime_show)
        dest.writeString(etime_show)
    }

    class Creator : Parcelable.Creator<Company> {
        override fun createFromParcel(parcel: Parcel): Company {
            return Company(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    VipDataBean.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }

	companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Company> = Creator()
    }
}
