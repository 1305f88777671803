/*
 * Extends the doctor letter with an order id, a data version flag and highlight ranges. It passes
 * every shared field straight to ConsultDoctorMail, and adds checks for old-format data and for a
 * scored order.
 */
package com.velnomex.kyconsult.module.mailbox.data

import android.text.TextUtils

import com.velnomex.kyconsult.common.data.ConsultDoctorData

class ConsultMailDetail(
        id: String,
        status: Int,
        content: String,
        reply_content: String,
        reply_time: Long,
        create_time: Long,
        user_archives: UserArchives,
        letter_count: Int,// 信件互动次数
        letter_reply_count: Int,
        letter_num: Int,
        doctor: ConsultDoctorData,// 信件医生
        order: MailOrder,
        val order_id: String,
        val version: String?,// 是否是旧版本数据，1是新版，0和null都是旧版
        var high_light_data: HighlightDataList?// 划词高亮位置
) : ConsultDoctorMail(id, status, content, reply_content, reply_time, create_time, user_archives, letter_count, letter_reply_count, letter_num, doctor, order) {

    /**
     * 版本号不为"1"即为旧版数据
     */
    fun isOldData(): Boolean = version != "1"

    /**
     * True only when the order score is above zero, so a score of 0 or below counts as not
     * evaluated.
     */
    fun haveEva(): Boolean = this.order.score > 0

    override fun hasReply(): Boolean {
        return !TextUtils.isEmpty(reply_content)
    }

    data class HighlightDataList(val app: List<HighlightPos>)

    data class HighlightPos(val start: Int, val end: Int)
}
