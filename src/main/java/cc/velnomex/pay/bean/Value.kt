/*
 * Parcelable with no state: writeToParcel writes nothing, and the companion named CREATOR, which
 * Android sees as the static CREATOR field, returns a fresh empty instance.
 */
package cc.velnomex.pay.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 规格的取值
 */
class Value() : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<Value> {
        override fun createFromParcel(parcel: Parcel): Value {
            return Value()
        }

        override fun newArray(size: Int): Array<Value?> {
            return arrayOfNulls(size)
        }
    }
}
