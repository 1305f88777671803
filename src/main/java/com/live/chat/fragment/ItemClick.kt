package com.live.chat.fragment

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.net.NetToast
import com.live.chat.ICallProvider
import com.live.chat.RoomMinUtils
import com.live.chat.bean.Talent
import com.live.chat.vm.ChatRoomVM
import com.velnomex.bridge.router.RouteCallBack
import com.velnomex.bridge.router.RouteRequest
import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.RouterUtils

/**
 * Tap on a talent whose room is open (live, public or private chat): enters that room, as the
 * living rows do, and reloads the chat room page when the room is left. idKey and nameKey name the
 * list the talent was tapped in.
 */
class ItemClick(
    val holder: BaseViewHolder?,
    val type: String,
    val talent: Talent,
    val activity: Activity,
    val vm: ChatRoomVM,
    val idKey: String,
    val nameKey: String
) {
    fun onItemClick(view: View) {
        ICallProvider.requestMicroPhone(activity) {
            // While a minimized room is showing, only that same room may be opened.
            if (RoomMinUtils.isShow() && !RoomMinUtils.isSameRoom(talent.roomId ?: "")) {
                NetToast.showToast("请先退出其他直播间")
                return@requestMicroPhone
            }
            RouterUtils.routeUrlWithCallback("chat/voice/room?roomId=${talent.roomId}", object : RouteCallBack(RouteRequest(0)) {
                override fun onRouteBack(result: RouteResult?) {
                    vm.getChatRoom()
                }
            })
        }
        UMUtils.event(RecordUtils.ChatrooCellClick(talent.talentId, talent.nickName, "进行中", talent.mainTypeStr, talent.roomId, talent.title, type))
    }
}
