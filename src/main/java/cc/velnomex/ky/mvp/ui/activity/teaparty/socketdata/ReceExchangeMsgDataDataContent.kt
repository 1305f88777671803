/*
 * Holds a card message string and room id together with an OnlinePeopleData user, all declared
 * non-null.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData

data class ReceExchangeMsgDataDataContent(
    val card_message: String,
    val room_id: Int,
    val user: OnlinePeopleData
)
