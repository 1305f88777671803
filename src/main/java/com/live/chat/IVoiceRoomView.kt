/*
 * Defines what a voice room screen implements: callbacks that deliver room, user, member, product
 * and service data, requests to show dialogs, and a ServiceConnection the caller can bind with.
 */
package com.live.chat

import android.content.ServiceConnection
import com.live.chat.bean.BgUrlsBean
import com.live.chat.bean.ImageCheckBean
import com.live.chat.bean.LivePeopleListBean
import com.live.chat.bean.RoomInfoBean
import com.live.chat.bean.ServiceIngListBean
import unnamed.VoiceProduct

/**
 * Methods named onResponse deliver results; onResponseLeaveRoom and onResponseCancelService carry
 * no payload. The show methods ask for dialogs, and serviceConnection supplies the connection
 * object.
 */
interface IVoiceRoomView {
    //获取房间信息
    fun onResponseRoomInfo(result: RoomInfoBean)

    //获取产品列表
    fun onResponseServiceListInRoom(datas: List<VoiceProduct>)

    //获取个人信息
    fun onResponseUserInfo(result: LiveUser)

    //退出房间
    fun onResponseLeaveRoom()

    //返回背景图
    fun onResponseBgUrls(bgUrls: BgUrlsBean)

    //返回申请上麦列表
    fun onResponseApplyList(result: MutableList<LiveUser>)

    //获取房间人员列表
    fun onResponseLiveList(result: LivePeopleListBean)

    //图片检测
    fun onResponseImgCheck(result: ImageCheckBean)

    //展示审核反馈弹窗
    fun showApplyMikeResultDialog()

    //取消服务返回
    fun onResponseCancelService()

    //语音通话消费
    fun onResponseServiceIngList(datas: MutableList<ServiceIngListBean>)

    //直播间异常中断弹窗
    fun showNoticeDialog(content: String)

    //私信弹窗
    fun showPrivateChatCloseNoticeDialog()

    //获取服务连接器
    fun serviceConnection(): ServiceConnection
}
