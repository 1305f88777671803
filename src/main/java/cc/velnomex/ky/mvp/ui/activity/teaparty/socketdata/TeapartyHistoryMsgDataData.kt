/*
 * History for one chat_id and friend_id, with received messages kept in list order.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class TeapartyHistoryMsgDataData(
    val chat_id: Int,
    val friend_id: Int,
    val list: List<ReceiveMsgScoketDataData>
)
