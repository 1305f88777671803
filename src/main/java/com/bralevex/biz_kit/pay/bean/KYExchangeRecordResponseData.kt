/*
 * Wraps a list of KYExchangeRecordBean entries as a single response object.
 */
package com.bralevex.biz_kit.pay.bean

data class KYExchangeRecordResponseData(
    val list: List<KYExchangeRecordBean>
)
