/*
 * Parcelable holder for a channel name, token and join id, which are written and read back in one
 * fixed order.
 */
package com.velnomex.kyconsult.bean

import android.os.Parcel
import android.os.Parcelable

data class Agora(val channel_name: String, val token: String, val join_id: String) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Agora> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write order must match the read order in createFromParcel.
        out.writeString(channel_name)
        out.writeString(token)
        out.writeString(join_id)
    }

    class Creator : Parcelable.Creator<Agora> {
        override fun createFromParcel(parcel: Parcel): Agora {
            // Each read uses !!, so a null string in the parcel throws NullPointerException.
            return Agora(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Agora?> {
            return arrayOfNulls(size)
        }
    }
}
