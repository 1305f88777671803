/*
 * Browsing-record entry whose create_time is treated as seconds when it is formatted for display.
 */
package com.velnomex.kyconsult.module.home.data

import com.dalnotra.kotlin.commom.bean.DoctorUserArchives
import com.velnomex.kyconsult.common.util.KYConsultChatUtil

data class BrowserRecordBean(
    var title: String,
    var user_archives: DoctorUserArchives,
    var user_id: Long,
    var create_time: Long,
    var read: Boolean,
) {
    /**
     * Recomputed on each access. Seconds are multiplied by 1000 for the millisecond-based
     * formatter, so 90 becomes 90000.
     */
    val formatTime: String
        get() {
            return KYConsultChatUtil.getFriendlyTimeSpanByNowMillions(create_time * 1000)
        }
}
