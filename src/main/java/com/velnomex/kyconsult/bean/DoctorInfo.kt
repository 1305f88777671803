/*
 * Holds one counsellor profile as parsed from JSON and passes it between Android components as a
 * Parcelable. Gson fills the constructor fields, and two properties also accept an alternate JSON
 * key. writeToParcel flattens the fields into a Parcel, and the nested Creator rebuilds the object
 * by reading the same values back in the same order. Each nullable number, boolean, list or inline
 * nested object is preceded by a presence int: 1 for a value and 0 for null. Adding, removing or
 * reordering a field means changing the constructor, writeToParcel and createFromParcel together.
 */
package com.velnomex.kyconsult.bean

import android.os.Parcel
import android.os.Parcelable

import cc.velnomex.pay.bean.CouponInfo
import cc.velnomex.pay.bean.Product
import cc.velnomex.pay.bean.SaleActivity

import com.google.gson.annotations.SerializedName
import com.kotlin.login.data.CounsellInfo

/**
 * For serviceStatus and toUserAliasId, Gson accepts either the primary name or the listed
 * alternate when reading JSON. chatMinDot and callMinDot fall back to "0" when a Kotlin caller
 * omits them.
 */
data class DoctorInfo(
    val doctorId: String?,
    val userAliasId: String?,
    val products: List<Product>?,
    val product: List<Product>?,
    val userAliasCounsellingData: CounsellInfo?,
    var characteristic: List<String>?,
    val powers: List<String>?,
    val flag: List<String>?,
    val sign: String?,
    val chatMinDot: String? = "0",
    val callMinDot: String? = "0",
    @SerializedName(value = "serviceStatus", alternate = ["doctorServiceStatus"])
    val doctorServiceStatus: Int?,
    // 服务客户数
    val chatCount: Int?,
    // 呼叫客户数
    val callCount: Int?,
    // 已被服务的次数
    val serviceCount: Int?,
    // 服务评论数
    val commentedCount: Int?,
    // 服务评论中的好评数
    val goodCommentedCount: Int?,
    // 处罚数
    val punishCount: Int?,
    val serviceUserAliasId: String?,
    val identity: Int?,
    val isHasHistoryOrder: Int?,
    val subsidyDesc: String?,
    val endTime: Long?,
    val userReport: Boolean?,
    val servingFlag: String?,
    val realName: String?,
    // 紧急联系人
    val emergencyContact: String?,
    //身份证号
    val idCard: String?,
    // 其他标签
    var tag: List<Tag>?,
    //标签修改最新时间
    val tagUpdateTime: Long?,
    //标签修改间隔时间
    val tagModifyDaysLimit: Int?,
    // 账户类型
    val accountType: Int,
    //我的工作状态
    val workStatus: Int,
    // 排序
    val sort: Int?,
    // 简介
    var summary: String?,
    var goodAt: String?,
    var major: MajorType?,
    var service: ArrayList<QA>?,
    // 是否推荐
    val isRecommend: Int?,
    val createdAt: String?,
    val updatedAt: String?,
    // 是否有通知
    val onlineNotice: Boolean?,
    val isReportedByMe: Boolean?,
    @SerializedName(value = "toUserAliasId", alternate = ["currentGuestAliasId"])
    val currentGuestAliasId: String?,
    val coupon: CouponInfo?,
    val chatActivity: SaleActivity?,
    val callActivity: SaleActivity?
) : Parcelable {

    // Fields are written in constructor order. Strings, string lists and writeParcelable calls
    // carry their own null marker, so they are written directly, while nullable primitives get a
    // presence int first. Example: chatCount = 5 writes 1 then 5, and chatCount = null writes only
    // 0, so the reader must check the flag before reading a second int.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doctorId)
        parcel.writeString(userAliasId)
        // A list of two products is written as 1, 2, then each Product with its class name. An
        // empty list writes 1, 0 and is read back as an empty list, not null.
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach { parcel.writeParcelable(it, flags) }
        }
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(product.size)
            product.forEach { parcel.writeParcelable(it, flags) }
        }
        // writeParcelable records a null object itself, so readParcelable on the reading side
        // returns null without an extra flag.
        parcel.writeParcelable(userAliasCounsellingData, flags)
        parcel.writeStringList(characteristic)
        parcel.writeStringList(powers)
        parcel.writeStringList(flag)
        parcel.writeString(sign)
        parcel.writeString(chatMinDot)
        parcel.writeString(callMinDot)
        if (doctorServiceStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(doctorServiceStatus)
        }
        if (chatCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chatCount)
        }
        if (callCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(callCount)
        }
        if (serviceCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceCount)
        }
        if (commentedCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentedCount)
        }
        if (goodCommentedCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodCommentedCount)
        }
        if (punishCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(punishCount)
        }
        parcel.writeString(serviceUserAliasId)
        if (identity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(identity)
        }
        if (isHasHistoryOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isHasHistoryOrder)
        }
        parcel.writeString(subsidyDesc)
        // endTime is a Long, so it is written with writeLong and must be read with readLong;
        // reading it as an int would shift every later field.
        if (endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        }
        // Booleans become ints: true writes 1,1, false writes 1,0 and null writes 0.
        if (userReport == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (userReport) 1 else 0)
        }
        parcel.writeString(servingFlag)
        parcel.writeString(realName)
        parcel.writeString(emergencyContact)
        parcel.writeString(idCard)
        if (tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The safe calls are needed because tag is a var, which Kotlin cannot smart-cast after
            // the null check.
            parcel.writeInt(tag?.size ?: 0)
            // Tags are written inline through their own writeToParcel with no class name, so the
            // reader must use Tag.CREATOR rather than readParcelable.
            tag?.forEach { it.writeToParcel(parcel, flags) }
        }
        if (tagUpdateTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(tagUpdateTime)
        }
        if (tagModifyDaysLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tagModifyDaysLimit)
        }
        // accountType and workStatus are non-null Ints, so they are written with no presence flag
        // and read with a plain readInt.
        parcel.writeInt(accountType)
        parcel.writeInt(workStatus)
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        parcel.writeString(summary)
        parcel.writeString(goodAt)
        // major is written inline after its flag, like the tags, and is read back with
        // MajorType.CREATOR.
        if (major == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            major?.writeToParcel(parcel, flags)
        }
        // service uses the same flag, size and inline-element layout as tag. Because the flag
        // comes before the size, a null list and an empty list stay distinct.
        if (service == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(service?.size ?: 0)
            service?.forEach { it.writeToParcel(parcel, flags) }
        }
        if (isRecommend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isRecommend)
        }
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        if (onlineNotice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (onlineNotice) 1 else 0)
        }
        if (isReportedByMe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isReportedByMe) 1 else 0)
        }
        parcel.writeString(currentGuestAliasId)
        // These three Parcelables are the last values in the stream. A new field must go in the
        // same position in both writeToParcel and createFromParcel.
        parcel.writeParcelable(coupon, flags)
        parcel.writeParcelable(chatActivity, flags)
        parcel.writeParcelable(callActivity, flags)
    }

    // No field holds a file descriptor, so no special content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DoctorInfo> {
        // Reads the fields in the same order as writeToParcel writes them
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DoctorInfo {
            // Kotlin evaluates arguments left to right, so the reads below happen in the
            // constructor's parameter order, which must match the write order. Each conditional
            // reads the presence int first and only then the value.
            return DoctorInfo(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<Product?>().apply {
                    // The size is read only when the flag was 1, matching the writer, which writes
                    // no size for a null list.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // Elements are loaded with DoctorInfo's class loader, which must be able
                        // to resolve Product. An element written as null comes back as null in
                        // this list.
                        this.add(parcel.readParcelable(DoctorInfo::class.java.classLoader))
                    }
                } as List<Product>,
                if (parcel.readInt() == 0) null else ArrayList<Product?>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        this.add(parcel.readParcelable(DoctorInfo::class.java.classLoader))
                    }
                } as List<Product>,
                parcel.readParcelable(DoctorInfo::class.java.classLoader),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<Tag>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // Each Tag is read straight from the stream with no per-element flag,
                        // mirroring the inline writes in writeToParcel.
                        this.add(Tag.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MajorType.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<QA>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // QA entries are read the same way as tags, one CREATOR call per counted
                        // element.
                        this.add(QA.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readParcelable(DoctorInfo::class.java.classLoader),
                parcel.readParcelable(DoctorInfo::class.java.classLoader),
                parcel.readParcelable(DoctorInfo::class.java.classLoader)
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires for typed arrays.
         */
        override fun newArray(size: Int): Array<DoctorInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoctorInfo> = Creator()
    }
}
