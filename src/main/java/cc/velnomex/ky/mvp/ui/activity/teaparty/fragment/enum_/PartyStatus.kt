/*
 * Party lifecycle states, each pairing a label with codes 1 to 4.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.enum_

enum class PartyStatus(val desc: String, val value: Int) {
    BAO_MING("报名中",1),JI_JIANG_KAI_SHI("即将开始",2),ING("进行中",3),END("已结束",4)
}
