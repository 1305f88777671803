/*
 * CARD_LAYOUT AI item that carries an Android Bitmap.
 */
package com.velnomex.imchat.bean

import android.graphics.Bitmap

import com.velnomex.imchat.enum_.AIItemType

data class CardArrayImgBean(
    val bitmap: Bitmap
) : AIBean(AIItemType.CARD_LAYOUT)
