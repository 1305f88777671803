/*
 * Pairs an optional notice string with an Int text color.
 */
package com.velnomex.imchat.bean

data class NoticeDataInfo(
    val noticeStr: String?,
    val textColor: Int
)
