/*
 * Wraps the list of the user's coupons returned for display.
 */
package com.bralevex.biz_kit.pay.bean

data class KYMyCounponResponseData(
    val list: List<KYMyCounponBean>
)
