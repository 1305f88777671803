/*
 * Parcels one specification as its code followed by its nested value written inline.
 * createFromParcel reads the code first and then lets the value's creator consume what follows, so
 * both sides must keep this order.
 */
package cc.velnomex.pay.bean

import android.os.Parcel
import android.os.Parcelable

data class Specification(
    val code: String,
    val value: Value
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        value.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Specification> {
        override fun createFromParcel(parcel: Parcel): Specification {
            return Specification(parcel.readString()!!,Value.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Specification?> {
            return arrayOfNulls(size)
        }
    }
}
