/*
 * Binds popup chat messages into PopMsgItemView cells. Each bind passes the cell the adapter's
 * host ids, the message, the party id and the current line limit.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.adapter

import android.content.Context

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.PopMessageSocketDataDataListData
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.PopMsgItemView

import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder

class TeapartyPopChatMsgAdapter(context: Context, var teaPartyId: Int, val adminId: Long, val admin2Id: Long) : BaseRecyclerAdapter<PopMessageSocketDataDataListData>(context) {

    /**
     * maxLine is read on every bind, so a change reaches only rows that are bound afterwards.
     */
    var maxLine = 3
    var canLongClick = false

    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.layout_item_pop_msg_adpter
    }

    /**
     * Every bind resets the reused item view with this adapter's host ids, message and party id,
     * and sets this adapter's line limit.
     */
    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        val data = mList.get(position)
        baseHolder?.let {
            val popItemView = it.get<PopMsgItemView>(R.id.popItemView)

            popItemView.addHostUserId(adminId,admin2Id)
            popItemView.addData(data)
            popItemView.teaPartyId = teaPartyId
            popItemView.maxLine = maxLine
        }
    }
}
