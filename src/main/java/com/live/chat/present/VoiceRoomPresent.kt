/*
 * Drives a voice chat room screen: it starts and binds the foreground LiveService, sends HTTP
 * requests for entering and leaving the room, microphone seats and seat applications, online
 * users, orders in progress, image checks and backgrounds, and passes each result to the view from
 * pre.get() or to a dialog the caller hands in. Results reach the view only when pre.get() is not
 * null; requests made with requestBindActivityNewDomain also pass act, the rest use
 * requestNewDomain. Two pieces of state are shared. The needAutoSeat flag is set from joinRoom's
 * response and cleared only by a successful requestAutoSeat, so the view reads needAutoSeat()
 * after joining to decide whether to call requestAutoSeat. The seat list is rebuilt on each
 * addLivePerson call.
 */
package com.live.chat.present

import android.content.Context
import android.content.Intent
import android.view.Gravity

import cc.velnomex.pay.dialog.ChargeYLBDialog
import cc.solririo.kymeditation.util.AgoraLiveManager

import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.user.UserUtils
import com.dalnotra.kotlin.utils.ActivityManager
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.ui.widget.dialog.SingleButtonDialog
import com.live.chat.IVoiceRoomView
import com.live.chat.LiveService
import com.live.chat.LiveUser
import com.live.chat.StringTypeValue
import com.live.chat.bean.BgUrlsBean
import com.live.chat.bean.ImageCheckBean
import com.live.chat.bean.LivePeopleListBean
import com.live.chat.bean.NoticeBean
import com.live.chat.bean.RoomInBean
import com.live.chat.bean.RoomInfoBean
import com.live.chat.bean.ServiceIngListBean
import com.live.chat.dialog.ApplyMicrophoneListDialog
import com.live.chat.dialog.ServiceIngDialog
import com.live.chat.enum_.MikeState
import com.live.chat.http.HttpApplyMikeImpl
import com.live.chat.http.HttpAutoSeatImpl
import com.live.chat.http.HttpClearMikeImpl
import com.live.chat.http.HttpCompleteServiceImpl
import com.live.chat.http.HttpImageCheckImpl
import com.live.chat.http.HttpInviteMikeImpl
import com.live.chat.http.HttpInviteReplyImpl
import com.live.chat.http.HttpKickImpl
import com.live.chat.http.HttpLeaveMikeImpl
import com.live.chat.http.HttpLeaveRoomImpl
import com.live.chat.http.HttpLiveUserListImpl
import com.live.chat.http.HttpMikeApplyListImpl
import com.live.chat.http.HttpMikeStateImpl
import com.live.chat.http.HttpMuteSelfVoiceImpl
import com.live.chat.http.HttpNoticeInfoImpl
import com.live.chat.http.HttpPrivateChatImpl
import com.live.chat.http.HttpReplyMikeImpl
import com.live.chat.http.HttpRoomBackgroundsImpl
import com.live.chat.http.HttpRoomInImpl
import com.live.chat.http.HttpRoomInfoImpl
import com.live.chat.http.HttpServiceCancelImpl
import com.live.chat.http.HttpServiceIngListImpl
import com.live.chat.http.HttpServiceListInRoomImpl
import com.live.chat.http.HttpServiceMoveEndImpl
import com.live.chat.http.HttpServiceStatusImpl
import com.live.chat.http.HttpUpdateApplyImpl
import com.live.chat.http.HttpUserInfoImpl

import unnamed.VoiceProduct

/**
 * Most methods fire one request and either ignore the response or forward it; none of them retries
 * or queues requests, so the caller controls order.
 */
class VoiceRoomPresent : BPresenter<IVoiceRoomView>() {
    //需要自动上麦
    private var needAutoSeat = false

    //存放麦位数据(包括空座位)
    private val liveUserData = arrayListOf<LiveUser>()

    /**
     * Replaces the seat list with the given users and pads it with LiveUser("") placeholders up to
     * maxSeat. For example, 3 users and maxSeat 8 give 5 placeholders and 8 entries. When there
     * are more users than maxSeat, nothing is trimmed and every user is kept. The returned list is
     * the presenter's own instance, so the next call clears and refills what the caller holds.
     */
    fun addLivePerson(liveUsers: MutableList<LiveUser>, maxSeat: Int): MutableList<LiveUser> {
        liveUserData.clear()
        liveUserData.addAll(liveUsers)
        if (liveUserData.size < maxSeat) {
            // liveUsers.size equals liveUserData.size right after addAll, so either size gives the
            // same placeholder count.
            val emptyCount = maxSeat - liveUsers.size
            for (i in 0 until emptyCount) {
                liveUserData.add(LiveUser(""))
            }
        }
        return liveUserData
    }

    /**
     * Starts the service before binding it, so the service keeps running as a started service and
     * not only while it is bound.
     */
    fun initLiveService() {
        startService()
        bindService()
    }

    private fun bindService() {
        val bindIntent = Intent(act, LiveService::class.java)
        // Binds only when the view exists and supplies a connection; otherwise no binding happens
        // and the service stays started but unbound.
        pre.get()?.serviceConnection()?.let {
            act.bindService(bindIntent, it, Context.BIND_AUTO_CREATE)
        }
    }

    private fun startService(): Intent {
        val startIntent = Intent(act, LiveService::class.java)
        // startForegroundService obliges the started service to call startForeground promptly, or
        // Android stops it with an error.
        act.startForegroundService(startIntent)
        return startIntent
    }

    /**
     * Android destroys a service that is both started and bound only after it is stopped and every
     * connection has unbound, so this call alone may not end it.
     */
    fun stopService() {
        val stopIntent = Intent(act, LiveService::class.java)
        act.stopService(stopIntent)
    }

    /**
     * Reports the value from the last joinRoom response until a successful requestAutoSeat resets
     * it to false.
     */
    fun needAutoSeat() = needAutoSeat

    /**
     * 进入直播间
     */
    fun joinRoom(roomId: String) {
        // On success, joins the voice channel with the returned token, channel name and join id,
        // then records whether an automatic seat is needed.
        HttpRoomInImpl(roomId)
            .requestBindActivityNewDomain(object : NewDomainHttpCallBack<RoomInBean?>(RoomInBean::class.java) {
                override fun onRequestSuccess(data: RoomInBean?) {
                    //加入语音房间
                    data?.let { AgoraLiveManager.joinYYFRoom(act, it.token, it.channelName, it.joinId) }
                    // When the response data is null, no channel is joined and the flag becomes
                    // false.
                    needAutoSeat = data?.isEnroll ?: false
                }

                override fun onRequestError(errorCode: Int, errorMsg: String) {
                    super.onRequestError(errorCode, errorMsg)
                    // Stops the service before closing the screen so the foreground service does
                    // not outlive a room that could not be entered.
                    stopService()
                    act.finish()
                }
            }, act)
    }

    /**
     * 主播自动上麦
     */
    fun requestAutoSeat(roomId: String) {
        // The flag is cleared only on success, so after a failed request needAutoSeat() still
        // returns true and the view can try again.
        HttpAutoSeatImpl(roomId)
            .requestBindActivityNewDomain(object : NewDomainHttpCallBack<Any?>(Any::class.java) {
                override fun onRequestSuccess(data: Any?) {
                    needAutoSeat = false
                }
            }, act)
    }

    /**
     * 房间公共消息
     */
    fun requestNoticeInfo(roomId: String) {
        // The notice dialog appears only when data is present; the dialog shows the content field
        // as it arrives.
        HttpNoticeInfoImpl(roomId)
            .requestBindActivityNewDomain(object : NewDomainHttpCallBack<NoticeBean?>(NoticeBean::class.java) {
                override fun onRequestSuccess(data: NoticeBean?) {
                    data?.let {
                        pre.get()?.showNoticeDialog(it.content)
                    }
                }
            },act)
    }

    /**
     * 下麦
     */
    fun requestLeaveMike(userId: String, roomId: String) {
        // The response is ignored, and no seat update is made here.
        HttpLeaveMikeImpl(userId, roomId)
            .requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean::class.java) {
                override fun onRequestSuccess(data: Boolean?) {
                }
            })
    }

    /**
     * 踢人
     */
    fun kickOut(userId: String, roomId: String) {
        // As with leaving a seat, the result is ignored and the view is not told anything.
        HttpKickImpl(userId, roomId)
            .requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean::class.java) {
                override fun onRequestSuccess(data: Boolean?) {
                }
            })
    }

    /**
     * 主播设置麦位开关麦
     * userId等于0时代表全员
     */
    fun requestMuteVoice(userId: String, isAll: Boolean, state: Int, roomId: String) {
        // A toast appears only for the whole-room case, which is keyed on userId "0" and not on
        // isAll. For example, userId "0" with MikeState.CLOSE shows the closed-mode toast. A
        // per-user change shows nothing.
        HttpMikeStateImpl(userId, isAll, state, roomId)
            .requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean::class.java) {
                override fun onRequestSuccess(data: Boolean?) {
                    // The check is only for null, so a response of false still shows the toast.
                    data?.let {
                        if (userId == "0" && state == MikeState.OPEN.state) {
                            NetToast.showToast("已开启全员开麦模式")
                        } else if (userId == "0" && state == MikeState.CLOSE.state) {
                            NetToast.showToast("已开启全员闭麦模式")
                        }
                    }
                }
            })
    }

    /**
     * 主播自己静音或取消静音
     */
    fun requestMuteSelfVoice(state: Int, roomId: String) {
        // No action follows the response; the caller must apply any local mute state itself.
        HttpMuteSelfVoiceImpl(state, roomId)
            .requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean::class.java) {
                override fun onRequestSuccess(data: Boolean?) {
                }
            })
    }

    /**
     * 上麦申请列表
     */
    fun requestMicrophoneApplyList(roomId: String) {
        // The list is copied into a mutable list before it reaches the view, so the view may
        // change it without touching the callback's list.
        HttpMikeApplyListImpl(roomId)
            .requestNewDomain(object : NewDomainArrayHttpCallBack<LiveUser>(LiveUser::class.java) {
                override fun onRequestSuccess(datas: List<LiveUser>) {
                    pre.get()?.onResponseApplyList(datas.toMutableList())
                }
            })
    }

    /**
     * 房间内在线用户列表
     */
    fun requestLivePeopleList(roomId: String) {
        // The view is called only when the response body is not null.
        HttpLiveUserListImpl(roomId)
            .requestNewDomain(object : NewDomainHttpCallBack<LivePeopleListBean?>(LivePeopleListBean::class.java) {
                override fun onRequestSuccess(data: LivePeopleListBean?) {
                    data?.let {
                        pre.get()?.onResponseLiveList(data)
                    }
                }
            })
    }

    /**
     * 观众用户退出房间
     */
    fun requestLeaveVoiceRoom(roomId: String) {
        // The view is told only when the server returns true; false or null leaves the view as it
        // is.
        HttpLeaveRoomImpl(roomId)
            .requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean::class.java) {
                override fun onRequestSuccess(data: Boolean?) {
                    if (data == true) {
                        pre.get()?.onResponseLeaveRoom()
                    }
                }
            })
    }

    /**
     * 用户信息
     */
    fun requestUserInfo(roomId: String, userId: String = UserUtils.selfUserId) {
        // userId defaults to the signed-in user, so calling with only roomId loads the caller's
        // own seat profile.
        HttpUserInfoImpl(userId, roomId)
            .requestBindActivityNewDomain(object : NewDomainHttpCallBack<LiveUser?>(LiveUser::class.java, null) {
                override fun onRequestSuccess(data: LiveUser?) {
                    data?.let {
                        pre.get()?.onResponseUserInfo(it)
                    }
                }
            }, act)
    }

    /**
     * 申请麦位
     */
    fun requestApplyMike(room_id: String) {
        // The result dialog shows only when the server returns true; otherwise nothing is shown.
        HttpApplyMikeImpl(room_id)
                .requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean::class.java) {
                    override fun onRequestSuccess(data: Boolean?) {
                        if (data == true) {
                            pre.get()?.showApplyMikeResultDialog()
                        }
                    }
                })
    }

    /**
     * 回复上麦申请
     */
    fun requestReplyMicrophone(
        room_id: String, user_id: String, reply: Int
        , liveUser: LiveUser, applyMicrophoneListDialog: ApplyMicrophoneListDialog?
    ) {
        // The applicant is removed from the dialog only after the server confirms with true. A
        // null dialog makes the call a pure server request.
        HttpReplyMikeImpl(room_id, user_id, reply)
                .requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean::class.java) {
                    override fun onRequestSuccess(data: Boolean?) {
                        if (data == true) {
                            applyMicrophoneListDialog?.removeUser(liveUser)
                        }
                    }
                })
    }

    /**
     * 清空上麦申请
     */
    fun requestClearMicrophone(room_id: String, applyMicrophoneListDialog: ApplyMicrophoneListDialog?) {
        // The dialog's application list is emptied only on a true response, so local and server
        // state stay in step when the request fails.
        HttpClearMikeImpl(room_id)
                .requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean::class.java) {
                    override fun onRequestSuccess(data: Boolean?) {
                        if (data == true) {
                            applyMicrophoneListDialog?.clearMikeApply()
                        }
                    }
                })
    }

    /**
     * 邀请产品对应的服务列表
     */
    fun requestServiceList(room_id: String) {
        // The skill type is fixed here, so every caller gets services of this one type for the
        // room.
        val type = StringTypeValue.skillType_dcsf
        HttpServiceListInRoomImpl(room_id,type)
                .requestNewDomain(object :NewDomainArrayHttpCallBack<VoiceProduct>(VoiceProduct::class.java){
                    override fun onRequestSuccess(datas: List<VoiceProduct>) {
                        pre.get()?.onResponseServiceListInRoom(datas)
                    }
                })
    }

    /**
     * 邀请上麦
     */
    fun requestInviteMicrophone(userId: String, identity: Int, roomId: String, orderId: String?) {
        // Success needs no handling. Error code 1211 shows the server message in a one-button
        // dialog instead of the default handling, and every other code falls through to super.
        HttpInviteMikeImpl(userId, identity, roomId, orderId)
                .requestNewDomain(object : NewDomainHttpCallBack<Any?>(Any::class.java) {
                    override fun onRequestSuccess(data: Any?) {
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        if (errorCode == 1211) {
                            SingleButtonDialog(act)
                                .setTitleGravity(Gravity.LEFT)
                                .setTxt(errorMsg, "", "知道了")
                                .setClickListener {
                                    it.dismiss()
                                }.show()
                        } else {
                            super.onRequestError(errorCode, errorMsg)
                        }
                    }
                })
    }

    /**
     * 用户回复是否同意上麦
     */
    fun requestInviteReply(reply: Int, roomId: String) {
        // This overrides the error callback that has the domain argument. Code 108 opens
        // ChargeYLBDialog on the activity that ActivityManager reports as current, not on act, and
        // returns so the default handling is skipped.
        HttpInviteReplyImpl(roomId, reply)
                .requestNewDomain(object : NewDomainHttpCallBack<Any?>(Any::class.java) {
                    override fun onRequestSuccess(data: Any?) {
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String, domain: String) {
                        if (errorCode == 108) {
                            val activity = ActivityManager.getInstance().currentActivity()
                            ChargeYLBDialog(activity).show()
                            return
                        }
                        super.onRequestError(errorCode, errorMsg, domain)
                    }
                })
    }

    /**
     * 房间信息
     */
    fun requestRoomInfo(roomId: String) {
        // The room info reaches the view only when the parsed body is not null.
        HttpRoomInfoImpl(roomId)
                .requestNewDomain(object : NewDomainHttpCallBack<RoomInfoBean?>(RoomInfoBean::class.java, null) {
                    override fun onRequestSuccess(data: RoomInfoBean?) {
                        data?.let { pre.get()?.onResponseRoomInfo(it) }
                    }
                })
    }

    /**
     * 用户是否在忙修改
     */
    fun requestServiceStatus(service_status: Int, roomId: String) {
        // Only the server is updated; the view is not notified of the new busy status.
        HttpServiceStatusImpl(service_status, roomId)
                .requestNewDomain(object : NewDomainHttpCallBack<Any?>(Any::class.java, null) {
                    override fun onRequestSuccess(data: Any?) {
                    }
                })
    }

    /**
     * 约玩列表（进行中）
     */
    fun requestServiceIngList(roomId: String, talentId: String?) {
        // talentId may be null and is passed on as given; the copied list goes to the view.
        HttpServiceIngListImpl(roomId, talentId)
                .requestNewDomain(object : NewDomainArrayHttpCallBack<ServiceIngListBean>(ServiceIngListBean::class.java) {
                    override fun onRequestSuccess(datas: List<ServiceIngListBean>) {
                        pre.get()?.onResponseServiceIngList(datas.toMutableList())
                    }
                })
    }

    /**
     * 取消订单
     */
    fun requestServiceCancel(roomId: String, order_id: String, serviceIngDialog: ServiceIngDialog?, talentId: String?, isOrderStart: Boolean) {
        // On success, the dialog reloads with the same roomId and talentId, then the view is
        // notified. The "cancel succeeded" toast appears only when isOrderStart is false.
        HttpServiceCancelImpl(roomId, order_id)
                .requestNewDomain(object : NewDomainHttpCallBack<Any?>(Any::class.java, null) {
                    override fun onRequestSuccess(data: Any?) {
                        serviceIngDialog?.requestData(roomId, talentId)
                        pre.get()?.onResponseCancelService()
                        if (!isOrderStart) {
                            NetToast.showToast("取消成功")
                        }

                    }
                })
    }

    /**
     * 订单完成
     */
    fun requestServiceCompleted(roomId: String, order_id: String, serviceIngDialog: ServiceIngDialog?, talentId: String?) {
        // The request carries only order_id; roomId and talentId are used only to reload the
        // dialog afterwards.
        HttpCompleteServiceImpl(order_id)
                .requestNewDomain(object : NewDomainHttpCallBack<Any?>(Any::class.java, null) {
                    override fun onRequestSuccess(data: Any?) {
                        serviceIngDialog?.requestData(roomId, talentId)
                    }
                })
    }

    /**
     * 订单移动到末尾
     */
    fun requestServiceMoveEnd(
        roomId: String, order_id: String, serviceIngDialog: ServiceIngDialog?, talentId: String?, type: String = "bottom"
    ) {
        // On success, the same dialog reloads its data so the moved order shows in its new place.
        HttpServiceMoveEndImpl(roomId, order_id)
                .requestNewDomain(object : NewDomainHttpCallBack<Any?>(Any::class.java, null) {
                    override fun onRequestSuccess(data: Any?) {
                        serviceIngDialog?.requestData(roomId, talentId)
                    }
                })
    }

    /**
     * 麦上用户上麦设置
     */
    fun requestMuteVoiceSetting(
        status: Int, roomId: String, applyMicrophoneListDialog: ApplyMicrophoneListDialog?
    ) {
        // The dialog takes the status that was sent, and only when the server returns true, so a
        // failed request leaves the old status showing.
        HttpUpdateApplyImpl(status, roomId)
                .requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(Boolean::class.java) {
                    override fun onRequestSuccess(json: Boolean?) {
                        if (json == true) {
                            applyMicrophoneListDialog?.changeApplyStatus(status)
                        }
                    }
                })
    }

    /**
     * 私聊设置
     */
    fun requestPrivateChat(private_status: Int, roomId: String, user_id_list: Array<String>?) {
        // user_id_list may be null and goes to the request unchanged; the response is not used.
        HttpPrivateChatImpl(private_status, roomId, user_id_list)
                .requestNewDomain(object : NewDomainHttpCallBack<Any?>(Any::class.java) {
                    override fun onRequestSuccess(json: Any?) {

                    }
                })
    }

    /**
     * 图像检测
     */
    fun requestCheckImg(imageUrl: String) {
        // The check result reaches the view only when it is not null. Errors get the default
        // handling only, so the view is not told when a check fails.
        HttpImageCheckImpl(imageUrl)
                .requestNewDomain(object : NewDomainHttpCallBack<ImageCheckBean?>(ImageCheckBean::class.java) {
                    override fun onRequestSuccess(data: ImageCheckBean?) {
                        data?.let { pre.get()?.onResponseImgCheck(data) }
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        super.onRequestError(errorCode, errorMsg)
                    }
                })
    }

    /**
     * 获取房间背景图
     */
    fun requestBgUrls(){
        // The request needs no room id; the background list reaches the view only when the body is
        // not null.
        HttpRoomBackgroundsImpl()
            .requestNewDomain(object : NewDomainHttpCallBack<BgUrlsBean?>(BgUrlsBean::class.java) {
                override fun onRequestSuccess(data: BgUrlsBean?) {
                    data?.let { pre.get()?.onResponseBgUrls(it) }
                }
            })
    }
}
