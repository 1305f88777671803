/*
 * Response wrapper that holds the list of BrowserRecordBean entries.
 */
package com.velnomex.kyconsult.module.home.data

data class BrowserRecordResponseData(
    var list: List<BrowserRecordBean>,
)
