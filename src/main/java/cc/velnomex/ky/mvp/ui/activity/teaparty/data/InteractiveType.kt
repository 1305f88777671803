/*
 * Enumerates four interactions, each tying an action string to a message record type, a card
 * record type and a display label.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

import com.dalnotra.kotlin.commom.enums.Records

enum class InteractiveType(val action: String, val msgRecord: Records.PTInteractType, val userCardRecord: Records.PTTeaidcardType, val desc: String) {
    HUG("hug", Records.PTInteractType.BaoYiBao, Records.PTTeaidcardType.BaoYiBao, "抱一抱"),
    /**
     * Only in this constant do the two record types differ in name: ZanTong versus ZanTongDianZan.
     */
    AGREE("agree", Records.PTInteractType.ZanTong, Records.PTTeaidcardType.ZanTongDianZan, "点赞"),
    Thanks("thanks", Records.PTInteractType.GanXie, Records.PTTeaidcardType.GanXie, "感谢"),
    Consensus("consensus", Records.PTInteractType.YouGongMing, Records.PTTeaidcardType.YouGongMing, "有共鸣")
}
