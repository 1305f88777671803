/*
 * Carries two optional coupon detail records through an Android Parcel. Each record is preceded by
 * an int presence flag, so a null field costs only that one int. Reading must follow the writing
 * order exactly: the flag and then the body for jsth, followed by the flag and then the body for
 * jswzcs.
 */
package cc.velnomex.pay.bean

import android.os.Parcel
import android.os.Parcelable

data class CouponInfo(
    val jsth: CouponDetailBean?,
    val jswzcs: CouponDetailBean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (jsth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            jsth.writeToParcel(parcel, flags)
        }
        if (jswzcs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            jswzcs.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CouponInfo> {
        override fun createFromParcel(parcel: Parcel): CouponInfo {
            // The writer emits only 0 or 1. Here 0 means null and nothing more is read, while any
            // other value parses a CouponDetailBean body.
            val first: Int = parcel.readInt()
            val jsth: CouponDetailBean? =
                if (first == 0) null else CouponDetailBean.CREATOR.createFromParcel(parcel)
            val sec: Int = parcel.readInt()
            val jswzcs: CouponDetailBean? =
                if (sec == 0) null else CouponDetailBean.CREATOR.createFromParcel(parcel)
            return CouponInfo(jsth, jswzcs)
        }

        override fun newArray(size: Int): Array<CouponInfo?> {
            return arrayOfNulls(size)
        }
    }
}
