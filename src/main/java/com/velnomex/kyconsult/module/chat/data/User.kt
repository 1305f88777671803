/*
 * Holds four nullable user fields; @Parcelize generates the Parcelable implementation for them.
 */
package com.velnomex.kyconsult.module.chat.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    val aliasId: String?,
    val nickName: String?,
    val avatar: String?,
    val remarkName: String?
) : Parcelable
