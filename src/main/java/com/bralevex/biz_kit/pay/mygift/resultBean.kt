/*
 * Holds the single status string nested inside MyGiftStatusBean's result.
 */
package com.bralevex.biz_kit.pay.mygift

data class resultBean(
    val status: String
)
