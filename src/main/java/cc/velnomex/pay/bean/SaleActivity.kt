/*
 * Carries one sale activity across Android parcels. Each field is written in a fixed order and
 * read back in that same order by the companion creator, and the nested discount is flattened into
 * the same stream.
 */
package cc.velnomex.pay.bean

import android.os.Parcel
import android.os.Parcelable

data class SaleActivity(
    val activityId: String,
    val activityName: String,
    val aliasId: String,
    val appItemKey: String,
    val count: Int,
    val discountActivity: DiscountActivity,
    val endTime: Long,
    val startTime: Long,
    val status: Int,
    val type: String,
    val minPayPrice: Int,
    val isCouponOverlay: Int = 0
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityId)
        parcel.writeString(activityName)
        parcel.writeString(aliasId)
        parcel.writeString(appItemKey)
        parcel.writeInt(count)
        // The discount is written inline rather than as a tagged parcelable, so the reader must
        // call its creator at exactly this position.
        discountActivity.writeToParcel(parcel, flags)
        parcel.writeLong(endTime)
        parcel.writeLong(startTime)
        parcel.writeInt(status)
        parcel.writeString(type)
        parcel.writeInt(minPayPrice)
        parcel.writeInt(isCouponOverlay)
    }

    /**
     * createFromParcel must match writeToParcel in order and type, because any shift misaligns
     * every later read. Each readString is forced non-null, so a null string slot throws
     * NullPointerException.
     */
    companion object CREATOR : Parcelable.Creator<SaleActivity> {
        override fun createFromParcel(parcel: Parcel): SaleActivity {
            return SaleActivity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                DiscountActivity.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SaleActivity?> {
            return arrayOfNulls(size)
        }
    }
}
