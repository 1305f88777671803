/*
 * Holds nullable card, cert, checklist, exam and writing payloads, with an Int type tag.
 */
package com.dalnotra.kotlin.entity.bean.plan

data class PlanHistotyAdapterData(
    val card: Card?,
    val cert: Cert?,
    val check_list: CheckList?,
    val exam: HistoryExam?,
    val writing: Writing?,
    val type: Int) {
}
