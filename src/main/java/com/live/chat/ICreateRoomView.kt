/*
 * Callbacks for room creation results: the skill list, the initial room type info, and the new
 * room id, which may be null.
 */
package com.live.chat

import com.live.chat.bean.ItemSkillBean
import com.live.chat.bean.RoomIdBean
import com.live.chat.bean.RoomInitInfoBean

interface ICreateRoomView {
    fun onResponseServiceList(result: MutableList<ItemSkillBean>)
    fun onResponeRoomType(result: RoomInitInfoBean)
    fun onRoomCreated(result: RoomIdBean?)
}
