/*
 * Lists the report reasons. desc is display text and id is the value sent in the request's types
 * list. Only Other sets needInput, and only HarmSelf clears isViolation.
 */
package com.dalnotra.kotlin.view.activity.commonReport.bean

enum class KYCommonReportReason(val desc: String, val id: Int, val needInput: Boolean = false, val isViolation: Boolean = true) {
    Advertised("广告信息", 0),
    VulgarPorn("低俗色情", 1),
    Violation("违规信息", 2),
    PersonalAttacks("人身攻击", 3),
    NoPermission("未经授权的转载", 4),
    RevealPrivacy("泄露他人隐私", 5),
    Harmful("有害信息", 6),
    FalseInformation("不实信息", 7),
    Other("其他", 8, needInput = true),
    HarmSelf("自我伤害行为", 10, isViolation = false)
}
