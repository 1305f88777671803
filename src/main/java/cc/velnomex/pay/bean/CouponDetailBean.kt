/*
 * Holds one coupon record, builds its validity text and moves it between Android components as a
 * Parcelable. formatTime picks the text shape from useStatus and formats the start and end times.
 * writeToParcel writes every field in constructor order, and CREATOR reads them back in that same
 * order, so adding, removing or reordering a field means changing both together.
 */
package cc.velnomex.pay.bean

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 优惠券实体类
优惠券id   id
我的优惠券id   userCouponId
优惠券名称   couponName
优惠券描述 useRuleDesc
优惠券适用范围描述   useScopeDesc
 */
data class CouponDetailBean(
    val __v: Int,
    val _id: String,
    val amount: Int,
    val couponCode: String,
    val couponName: String,
    val createdAt: String,
    val delete: Int,
    val endTime: Long,
    val receiveAliasId: String,
    val receiveTime: Long,
    val startTime: Long,
    val threshold: Int,
    val type: Int,
    val updatedAt: String,
    val useAliasId: String,
    val useRuleDesc: String,
    val useScopeDesc: String,
    val useTime: Int,
    val used: Int,
    val userCouponId: String,
    val userId: String,
    val pageLink: String,
    val useStatus: Int
) : Parcelable {

    /**
     * startTime and endTime are read as epoch milliseconds because Date(Long) takes milliseconds.
     * useStatus 0 or 5 gives "有效期至" plus the end time, 2 gives the start time plus "生效", and any
     * other value, such as 1, gives the range "start-end".
     */
    fun formatTime() : String{
        // A new formatter is made on each call, using the device's default locale and time zone,
        // so the same coupon can show different times on different devices.
        val format  = SimpleDateFormat("yyyy.MM.dd HH:mm")
        val startTimeString = format.format(Date(startTime))
        val endTimeString = format.format(Date(endTime))
        when(useStatus){
            0,5 -> return "有效期至$endTimeString"
            2 -> return "${startTimeString}生效"
            else -> return "${startTimeString}-$endTimeString"
        }
    }


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in the same order and with the same Int, Long or String types that createFromParcel
     * reads; any mismatch shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeInt(__v)
            writeString(_id)
            writeInt(amount)
            writeString(couponCode)
            writeString(couponName)
            writeString(createdAt)
            writeInt(delete)
            writeLong(endTime)
            writeString(receiveAliasId)
            writeLong(receiveTime)
            writeLong(startTime)
            writeInt(threshold)
            writeInt(type)
            writeString(updatedAt)
            writeString(useAliasId)
            writeString(useRuleDesc)
            writeString(useScopeDesc)
            writeInt(useTime)
            writeInt(used)
            writeString(userCouponId)
            writeString(userId)
            writeString(pageLink)
            writeInt(useStatus)
        }
    }

    companion object CREATOR : Parcelable.Creator<CouponDetailBean> {
        /**
         * Reads the fields in writeToParcel order. Each readString()!! throws NullPointerException
         * if a null string comes back.
         */
        override fun createFromParcel(parcel: Parcel): CouponDetailBean {
            return CouponDetailBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
               parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<CouponDetailBean?> {
            return arrayOfNulls(size)
        }
    }

}
