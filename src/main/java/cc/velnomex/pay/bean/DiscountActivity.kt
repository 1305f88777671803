/*
 * Parcelable pair of ints, discount and threshold, written and read back in that fixed order.
 */
package cc.velnomex.pay.bean

import android.os.Parcel
import android.os.Parcelable

data class DiscountActivity(
    val discount: Int,
    val threshold: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(discount)
        parcel.writeInt(threshold)
    }

    companion object CREATOR : Parcelable.Creator<DiscountActivity> {
        override fun createFromParcel(parcel: Parcel): DiscountActivity {
            // The reads are positional: the first int becomes discount and the second becomes
            // threshold, which matches writeToParcel. Reordering either side would silently swap
            // the two values.
            return DiscountActivity(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DiscountActivity?> {
            return arrayOfNulls(size)
        }
    }
}
