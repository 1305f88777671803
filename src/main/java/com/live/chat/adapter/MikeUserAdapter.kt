/*
 * Binds each LiveUser in the list into a MikeUserView seat, using the room-info variant of
 * inflateUserInfo once updateRoomInfo has supplied a RoomInfoBean. Every bind also records the
 * bound view in itemViews, keyed by seat, so callers can reach a seat's view directly.
 * clearViewsMap empties that map, and it refills only as rows are bound again.
 */
package com.live.chat.adapter

import android.content.Context
import android.view.View
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.live.chat.LiveUser
import com.live.chat.R
import com.live.chat.bean.RoomInfoBean
import com.live.chat.callback.UserClickListener
import com.live.chat.view.MikeUserView
import io.agora.rtc2.IRtcEngineEventHandler

/**
 * 麦位
 */
class MikeUserAdapter internal constructor(context: Context) : BaseRecyclerAdapter<LiveUser>(context) {
    private var roomInfoBean: RoomInfoBean? = null
    var userClickListener: UserClickListener? = null

    override fun onBindViewHolder(
        baseHolder: BaseViewHolder?,
        position: Int,
    ) {
        val itemData: LiveUser = mList.get(position)
        baseHolder?.let { holder ->
            val view = holder.get(R.id.microphoneUser) as MikeUserView
            // roomInfoBean is read at bind time, so while it is null rows bind with the
            // single-argument inflateUserInfo.
            if (roomInfoBean != null) {
                view.inflateUserInfo(itemData, roomInfoBean!!)
            } else {
                view.inflateUserInfo(itemData)
            }
            view.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View) {
                    // The listener field is read at click time, so setting userClickListener after
                    // binding still takes effect.
                    if (null != userClickListener) {
                        userClickListener!!.onUserClick(itemData)
                    }
                }
            })
            // 自己的麦位固定存放在0号位置
            if (itemData.isSelf) {
                itemViews.set(0, view)
            } else {
                // Keys are overwritten, so the map holds the last view bound for each seat key.
                itemViews.set(itemData.joinId, view)
            }
        }
    }

    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.layout_microphone_user_item
    }

    fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
        if (speakers == null) return
        for (speaker in speakers) {
            val uid: Int = speaker.uid
        }
    }

    /**
     * 清空View缓存
     */
    fun clearViewsMap() {
        itemViews.clear()
    }

    /**
     * 刷新数据
     * @param liveUser
     */
    fun replace(liveUser: LiveUser) {
        // Every entry with a matching userId goes to replaceItem, so duplicates are each replaced.
        // With no match nothing changes.
        for ((index, user) in mList.withIndex()) {
            if (user.userId == liveUser.userId) {
                replaceItem(liveUser, index)
            }
        }
    }

    fun updateRoomInfo(roomInfoBean: RoomInfoBean?) {
        this.roomInfoBean = roomInfoBean
        // Rebinds all rows so every seat picks up the new room info. Passing null switches rows
        // back to the single-argument bind.
        notifyDataSetChanged()
    }

    val itemViews: MutableMap<Int, MikeUserView> = LinkedHashMap<Int, MikeUserView>()
}
