/*
 * Moves one SKU record, including its list of specifications, across Android parcels.
 * writeToParcel and the companion creator must keep the same field order and types.
 */
package cc.velnomex.pay.bean

import android.os.Parcel
import android.os.Parcelable

data class SkuInfo(
    val balance: Int,
    val price: Int,
    val referencePrice: Int,
    val salesVolume: Int,
    val skuId: String,
    val skuName: String,
    val specification: List<Specification>,
    val spuId: String,
    val status: String,
    val usage: Int
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(balance)
        parcel.writeInt(price)
        parcel.writeInt(referencePrice)
        parcel.writeInt(salesVolume)
        parcel.writeString(skuId)
        parcel.writeString(skuName)
        // The list is stored as a count followed by each element inline. For example, two
        // specifications give 2 and then both entries, so the reader knows how many to rebuild.
        parcel.writeInt(specification.size)
        specification.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(spuId)
        parcel.writeString(status)
        parcel.writeInt(usage)
    }

    companion object CREATOR : Parcelable.Creator<SkuInfo> {
        override fun createFromParcel(parcel: Parcel): SkuInfo {
            // String reads are forced non-null, so a parcel holding a null string slot throws
            // NullPointerException here.
            return SkuInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<Specification>().also { list ->
                    val size = parcel.readInt()
                    // Reads exactly the stored count of specifications. A count of 0 yields an
                    // empty list, and the spuId read then starts right after the count.
                    repeat(size){
                        list.add(Specification.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SkuInfo?> {
            return arrayOfNulls(size)
        }
    }
}
