/*
 * Holds a nullable question and answer pair that can pass through an Android Parcel.
 */
package com.velnomex.kyconsult.bean

import android.os.Parcel
import android.os.Parcelable

data class QA(val question: String?,val answer: String?):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(answer)
    }

    companion object CREATOR : Parcelable.Creator<QA> {
        override fun createFromParcel(parcel: Parcel): QA {
            // Kotlin evaluates the arguments left to right, so the first string read becomes
            // question. This matches the order writeToParcel writes them.
            return QA(parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<QA?> {
            return arrayOfNulls(size)
        }
    }
}
