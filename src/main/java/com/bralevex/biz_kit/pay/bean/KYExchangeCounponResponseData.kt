/*
 * Wraps a list of KYExchangeCounponBean entries as a single response object.
 */
package com.bralevex.biz_kit.pay.bean

data class KYExchangeCounponResponseData(
    val list: List<KYExchangeCounponBean>
)
