/*
 * Shows a list of voice rooms and decides what a tap on one does. The presenter from
 * createPresenter delivers data through onResponseVoiceRoomList, which hands room_list to the
 * inner RoomListAdapter. Both that callback and initView create the adapter lazily into the same
 * field, so whichever runs first builds it and the other reuses it. A tap passes a chain of guards
 * before it either routes to the room screen or shows a toast: microphone permission, MinUtil, an
 * active call, then the minimized-room state.
 */
package com.live.chat.fragment

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.base.RecyclerItemDecoration
import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.MinUtil
import com.dalnotra.kotlin.utils.PermissionUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.FitTextView
import com.live.chat.ICallProvider
import com.live.chat.IVoiceRoomListView
import com.live.chat.R
import com.live.chat.RoomMinUtils
import com.live.chat.bean.RoomBean
import com.live.chat.bean.VoiceRoomInfoBean
import com.live.chat.databinding.FragmentVoiceRoomListBinding
import com.live.chat.present.VoiceRoomListPresent

/**
 * desc    语音房列表页
 */
class VoiceRoomListFragment : BModuleMVPFragment<IVoiceRoomListView, VoiceRoomListPresent>, IVoiceRoomListView {
    private var roomListAdapter: RoomListAdapter? = null
    private var HOT = 1      // 热门
    private var TIME = 2     //最新创建
    /**
     * Room category set by the one-argument constructor; the no-argument constructor leaves it at
     * 0.
     */
    private var type: Int= 0 //房间类型

    constructor()

    constructor(type:Int):this(){
        this.type = type
    }

    override fun createPresenter(): VoiceRoomListPresent {
        return VoiceRoomListPresent()
    }

    /**
     * Assigned in obtainLayoutId; initView reads binding.recyclerView, so reading it before
     * obtainLayoutId has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentVoiceRoomListBinding

    override fun obtainLayoutId(): View {
        binding = FragmentVoiceRoomListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        // Reuses an adapter that onResponseVoiceRoomList may already have created and filled, so
        // rooms delivered before the view was set up are not lost.
        if (roomListAdapter == null) {
            roomListAdapter = RoomListAdapter(requireActivity())
        }
        binding.recyclerView.adapter = roomListAdapter
        //item间距
        binding.recyclerView.addItemDecoration(RecyclerItemDecoration(16, 0, 0, 0))
    }

    fun showPage(){
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    /**
     * 房间列表返回，回调实现
     * @param datas VoiceRoomInfoBean
     */
    override fun onResponseVoiceRoomList(datas: VoiceRoomInfoBean) {
        // The response can arrive before initView; building the adapter here keeps the rooms, and
        // initView later attaches this same instance.
        if (roomListAdapter == null) {
            roomListAdapter = RoomListAdapter(requireActivity())
        }
        roomListAdapter?.replaceList(datas.room_list)
    }

    // 房间列表适配器
    inner class RoomListAdapter(context: Context) : BaseRecyclerAdapter<RoomBean>(context) {

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_room_list_item
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            // The row comes from the base adapter's mList at this position.
            val bean = mList[position]
            // A null holder binds nothing for this row.
            baseHolder?.let {
                val roomTypeText = baseHolder.get<FitTextView>(R.id.roomTypeText)
                val hostImg = baseHolder.get<AppCompatImageView>(R.id.hostImg)
                val roomTitle = baseHolder.get<FitTextView>(R.id.roomTitle)

                roomTypeText.text = bean.room_type
                roomTitle.text = bean.room_title

                //加载房主头像
                ImageLoader.loadHeader(mContext, bean.avatar, hostImg)

                baseHolder.convertView.setOnClickListener(object : KYClickListener(true) {
                    override fun dealClick(v: View) {
                        // Without RECORD_AUDIO, the tap opens the settings screen from the current
                        // activity with a message and stops; no later check runs.
                        if (!PermissionUtils.checkPermission(mContext, "android.permission.RECORD_AUDIO")) {
                            PermissionUtils.openSettingActivity(ActivityManager.getInstance().currentActivity(), "语音房功能需要麦克风（录音）权限")
                            return
                        }
                        // Each of these guards ends the tap silently: when MinUtil reports isShow,
                        // or when ICallProvider reports a call in progress.
                        if (MinUtil().isShow()) {
                            return
                        }
                        if (ICallProvider.isCalling()) {
                            return
                        }
                        // Entry is allowed for the minimized room itself or when no room is
                        // minimized. For example, with room 7 minimized and room 9 tapped,
                        // isSameRoom is false and isShow is true, so only the toast shows.
                        if (RoomMinUtils.isSameRoom(bean.room_id) || !RoomMinUtils.isShow()) {
                            // notJoin carries RoomMinUtils.isShow, so reopening the minimized room
                            // skips joining again. For example, room_id 42 while minimized gives
                            // "chat/voice/room?roomId=42&notJoin=true".
                            val roomChatUrl = "chat/voice/room?roomId=${bean.room_id}&notJoin=${RoomMinUtils.isShow()}"
                            RouterUtils.route(roomChatUrl)
                        } else {
                            NetToast.showToast("你已参加其他语音房")
                        }
                    }
                })
            }
        }
    }

}
