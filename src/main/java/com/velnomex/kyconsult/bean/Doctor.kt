/*
 * Holds one doctor's consultation data (counts, statuses, products, flags, tags and sale
 * activities) and flattens it into and out of an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle every field in exactly the same order and encoding.
 * Booleans go as 0/1 ints, and the product list goes as a count followed by each item.
 * UserAliasCounsellingData and ItemTag are written inline through their own writeToParcel and
 * CREATOR. Adding or reordering a field means changing both sides together.
 */
package com.velnomex.kyconsult.bean

import android.os.Parcel
import android.os.Parcelable
import cc.velnomex.pay.bean.Product
import cc.velnomex.pay.bean.SaleActivity

data class Doctor(
    val isLoveTeach: Boolean,
    val workStatus: Int,
    val callCount: Int,
    val chatCount: Int,
    val chatMinDot: Int,
    val callMinDot: Int,
    val doctorId: String,
    val doctorServiceStatus: Int,
    val servicingStatus: Int,
    val endTime: Long,
    val identity: Int,
    val toUserAliasId: String?,
    val product: List<Product>,
    val userAliasCounsellingData: UserAliasCounsellingData,//咨询最大次数和已经咨询次数的数据结构
    val userAliasId: String,
    val userReport: Boolean,

    val flag: MutableList<String>,//咨询标识
    val powers: MutableList<String>,//医生在APP上的专属标签


    val goodAt: String?,//擅长病症

    val tag: List<ItemTag>?,//擅长病症

    var characteristic: MutableList<String>?,
    val chatActivity: SaleActivity?,
    val callActivity: SaleActivity?

) : Parcelable {

    /**
     * Joins the tag titles with "/", so tags titled A, B and C give "A/B/C"; a null or empty tag
     * list gives an empty string, and goodAt plays no part.
     */
    fun goodAtStr(): String {
        val result = StringBuilder()
        if (!tag.isNullOrEmpty()) {
            tag.forEachIndexed { index, itemTag ->
                result.append(itemTag.title)
                // The separator goes only between items, so there is no trailing slash: with 3
                // tags, index 2 is last and skips it.
                if (index < tag.size - 1) {
                    result.append("/")
                }
            }
        }
        return result.toString()
    }


    companion object CREATOR : Parcelable.Creator<Doctor> {
        /**
         * Reads in the same order writeToParcel writes; each !! throws if the parcel holds null
         * where a non-null field is expected.
         */
        override fun createFromParcel(parcel: Parcel) = Doctor(
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString(),
            MutableList(parcel.readInt()) {
                // Reads exactly as many products as the count written before them.
                parcel.readParcelable<Product>(Doctor::class.java.classLoader)!!
            },
            UserAliasCounsellingData.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else mutableListOf<ItemTag>().apply {
                // The size int is read once, when the range is built.
                for (i in 0 until parcel.readInt()) {
                    add(ItemTag.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.createStringArrayList(),
            parcel.readParcelable(Doctor::class.java.classLoader),
            parcel.readParcelable(Doctor::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<Doctor>(size)
    }


    override fun describeContents() = 0

    override fun writeToParcel(dst: Parcel, flags: Int) {
        dst.run {
            writeInt(if (isLoveTeach) 1 else 0)
            writeInt(workStatus)
            writeInt(callCount)
            writeInt(chatCount)
            writeInt(chatMinDot)
            writeInt(callMinDot)
            writeString(doctorId)
            writeInt(doctorServiceStatus)
            writeInt(servicingStatus)
            writeLong(endTime)
            writeInt(identity)
            writeString(toUserAliasId)
            // The count goes first so the reader knows how many products follow.
            writeInt(product.size)
            product.forEach { writeParcelable(it, flags) }
            userAliasCounsellingData.writeToParcel(this, flags)
            writeString(userAliasId)
            writeInt(if (userReport) 1 else 0)
            writeStringList(flag)
            writeStringList(powers)
            writeString(goodAt)
            // Writes a presence flag, then the size, then each ItemTag inline with no type info,
            // so the reader must use ItemTag.CREATOR.
            if (tag == null) writeInt(0) else {
                writeInt(1)
                writeInt(tag!!.size)
                tag!!.forEach { it.writeToParcel(this, flags) }
            }

            // characteristic may be null; createStringArrayList on the reading side gives null
            // back for it.
            writeStringList(characteristic)

            // Either activity may be null, and readParcelable returns null for it.
            writeParcelable(chatActivity, flags)
            writeParcelable(callActivity, flags)
        }
    }

}
