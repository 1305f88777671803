/*
 * Carries login session fields, including tokens, aliases, alert flags, names and a cool-down
 * time, across Android components as a Parcelable. writeToParcel and createFromParcel must mirror
 * each other field by field. Each nullable list and Boolean is written as a presence int (0 for
 * absent, 1 for present) followed by its value, while strings are written directly. With Gson, the
 * alias list can also be filled from the JSON key list.
 */
package com.kotlin.login.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NewDomainLoginData(var token:String? = null,
                              @SerializedName(value = "userAliasList", alternate = ["list"]) val userAliasList:ArrayList<UserAlias>?=null,
                              var oldToken: String? = null,
                              val showUpdateAlert: Boolean? = null,
                              val chatVestName: String? = null,
                              val nickName: String? = null,
                              val userId: String? = null,
                              val showBalanceSyncAlert: Boolean? = null,
                              val coolDownTime:Long = 0L):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        // A presence marker of 0 means null; an empty list is written as 1 then 0 and reads back
        // as an empty list, not as null.
        if (userAliasList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so createFromParcel knows how many UserAlias
            // records to read; each alias writes its own fields in place.
            parcel.writeInt(userAliasList!!.size)

            for (e in userAliasList!!) {
                e.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(this.oldToken)
        if (showUpdateAlert == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, true is written as 1 then 1, false as 1 then 0, and null as a single 0.
            parcel.writeInt(if (this.showUpdateAlert) 1 else 0)
        }
        parcel.writeString(this.chatVestName)
        parcel.writeString(this.nickName)
        parcel.writeString(this.userId)
        if (showBalanceSyncAlert == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.showBalanceSyncAlert) 1 else 0)
        }
        // This is written last, so it must also be read last.
        parcel.writeLong(this.coolDownTime)
    }

    companion object CREATOR : Parcelable.Creator<NewDomainLoginData> {
        override fun createFromParcel(parcel: Parcel): NewDomainLoginData {
            val token = parcel.readString()

            val userAliasList: ArrayList<UserAlias>?

            if (parcel.readInt() == 0) {
                userAliasList = null
            } else {
                // Exactly the written count is read, and each alias consumes its fields from the
                // shared parcel position.
                val userAliasListSize = parcel.readInt()
                userAliasList = ArrayList(userAliasListSize)
                for (i in 0 until userAliasListSize) {
                    userAliasList.add(UserAlias.CREATOR.createFromParcel(parcel))
                }
            }

            val oldToken = parcel.readString()

            val showUpdateAlert: Boolean?

            if (parcel.readInt() == 0) {
                showUpdateAlert = null
            } else {
                // Any non-zero value reads back as true.
                showUpdateAlert = parcel.readInt() != 0
            }

            val chatVestName = parcel.readString()

            val nickname = parcel.readString()
            val userId = parcel.readString()
            val showBalanceSyncAlert: Boolean?

            if (parcel.readInt() == 0) {
                showBalanceSyncAlert = null
            } else {
                showBalanceSyncAlert = parcel.readInt() != 0
            }

            val coolDownTime = parcel.readLong()
            // Arguments are passed by position in constructor order, and nickname fills nickName.
            return NewDomainLoginData(token, userAliasList, oldToken, showUpdateAlert, chatVestName, nickname, userId, showBalanceSyncAlert, coolDownTime)
        }

        override fun newArray(size: Int): Array<NewDomainLoginData?> {
            return arrayOfNulls(size)
        }
    }

}
