/*
 * Keeps shared state for the current teaparty room in a singleton: whether it is open, its title
 * and two host user ids. Host checks, self-identity lookups and online filters read that state
 * together with the user id from AppCache and OnlinePeopleHandler's online list. addHostUserId and
 * addTitle must run before the host and title helpers give room-specific answers. The identity
 * dialog first checks leave status, then sends the open-identity request and records analytics
 * events.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.util

import android.content.Context
import android.text.TextUtils

import cc.velnomex.ky.mvp.ui.activity.teaparty.TeapartyDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyOpenIdImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.JoinData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.TeapartyDetailData
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceRecordItem

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordBean
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.login.AppCache
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack

/**
 * Teaparty统一管理
 *
 */
object TeapartyUtils {

    /**
     * 是否是开放房
     */
    var isOpenTeaparty = false

    /**
     * 房间名称
     */
    var teapartyTitle = ""

    /**
     * 房主id
     */
    private var adminId: Long = -10086L
    /**
     * Second host slot. Both slots start negative, so getHostIdString returns "" until
     * addHostUserId stores real ids.
     */
    private var admin2Id: Long = -10010L

    /**
     * 保存房主Uid
     */
    fun addHostUserId(adminId: Long, admin2Id: Long) {
        this.adminId = adminId
        this.admin2Id = admin2Id
    }

    /**
     * 获取房主Uid列表
     */
    fun getHostIdArr(): ArrayList<String> {
        // Always returns both slots, even ids that are zero or negative, unlike getHostIdString,
        // which drops them; e.g. adminId=5, admin2Id=-10010 gives ["5", "-10010"].
        val hostIdArr = ArrayList<String>()
        hostIdArr.add(adminId.toString())
        hostIdArr.add(admin2Id.toString())
        return hostIdArr
    }

    /**
     * 获取房主id文本
     */
    fun getHostIdString(): String {
        // Ids of zero or less count as absent. For example, 0 and 12 give "12", and 5 and 12 give
        // "5 and 12".
        return when {
            // 没有
            adminId <= 0 && admin2Id <= 0 -> ""
            // 有单个人
            adminId <= 0 -> admin2Id.toString()
            admin2Id <= 0 -> adminId.toString()
            // 有两个人
            else -> "$adminId and $admin2Id"
        }
    }

    /**
     * 判断是否是房主
     */
    fun isSelfHost(): Boolean {
        var userId = AppCache.getInstance().userId
        if (TextUtils.isEmpty(userId)) {
            // With no logged-in id the check compares 0 against the two host slots.
            userId = "0"
        }
        return isHostUser(userId.toLong())
    }

    /**
     * 判断是否是房主
     */
    fun isHostUser(userId: Long? = -1): Boolean {
        // A null userId equals neither Long slot, so it returns false, and the default -1 matches
        // neither initial slot value.
        if (userId == adminId || userId == admin2Id) {
            return true
        }
        return false
    }

    /**
     * 判断是否是围观角色
     */
    fun isLookerUser(identity: Int): Boolean {
        return identity == OnlinePeopleHandler.IDENTITY_LOOKER
    }


    /**
     * 录音埋点需要的开放信息
     */
    fun getRecordType(): Records.PTTeaType {
        return if (isOpenTeaparty) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang
    }

    /**
     * 是否公开房
     */
    fun isOpenTeaparty(detailData: TeapartyDetailData): Boolean {
        // Room type 2 marks a public room. This does not set isOpenTeaparty, so the caller must
        // store the result there itself.
        return detailData.result.party_room.type == 2
    }

    /**
     * 当前是否时离开状态,默认展示Toast提示
     *
     * @param showToast 是否展示Toast提示
     */
    fun isTeapartyLeaveStatus(userId: Long, showToast: Boolean = true): Boolean {
        val onlinePeople = OnlinePeopleHandler.findOnlinePeople(userId)
        // A user who is not in the online list counts as not leaving, and no toast is shown.
        onlinePeople ?: return false

        if ((onlinePeople.user_status == OnlinePeopleHandler.USER_STATUS_LEAVE) && showToast) {
            NetToast.showToast("请点击右上角，解除暂时离开状态")
        }
        return onlinePeople.user_status == OnlinePeopleHandler.USER_STATUS_LEAVE
    }

    /**
     * 当前是否时离开状态,默认展示Toast提示
     *
     * @param showToast 是否展示Toast提示
     */
    fun isTeapartyLeaveStatusSelf(showToast: Boolean = true): Boolean {
        // A missing or non-numeric own id makes toLongOrNull yield null, so the result is false
        // with no toast.
        val onlinePeople = AppCache.getInstance().userId.toLongOrNull()?.let { OnlinePeopleHandler.findOnlinePeople(it) }
        onlinePeople ?: return false

        if ((onlinePeople.user_status == OnlinePeopleHandler.USER_STATUS_LEAVE) && showToast) {
            NetToast.showToast("请点击右上角，解除暂时离开状态")
        }
        return onlinePeople.user_status == OnlinePeopleHandler.USER_STATUS_LEAVE
    }

    /**
     * 查找在线人数据
     *
     * @return [OnlinePeopleData] 在线人数据
     */
    fun findOnlinePeople(userId: Long): OnlinePeopleData? {
        return OnlinePeopleHandler.findOnlinePeople(userId)
    }

    fun isExchangeMsg(joinData: JoinData): Boolean {
        return joinData.result.is_change
    }

    /**
     * 判断自己是否不在房间中
     */
    fun isSelfLooker(): Boolean {
        val onlinePeople = AppCache.getInstance().userId.toLongOrNull()?.let { findOnlinePeople(it) }
        // Also true when the own id cannot be parsed, because the lookup is then skipped.
        return onlinePeople == null
    }

    /**
     * 获取自己在房间中的信息
     */
    fun findOnlineSelf(): OnlinePeopleData? {
        return AppCache.getInstance().userId.toLongOrNull()?.let { findOnlinePeople(it) }
    }

    /**
     * 获取自己当前的身份
     */
    fun getMySelfIdentity(): Int {
        // 怕没有拿到自己在房间的身份,默认为看客
        return findOnlineSelf()?.identity ?: OnlinePeopleHandler.IDENTITY_LOOKER
    }

    /**
     * 展示公开身份弹窗
     *
     * @param teaPartyId 茶话会id
     * @param isOpen 是否公开身份(true:弹窗确认公开，false:取消公开)
     * @param onLeftEvent 左边按钮埋点事件,默认点击不公开按钮
     * @param onRightEvent 右边按钮埋点事件,默认点击公开按钮
     */
    fun showOpenIdentityDialog(
        teaPartyId: String,
        isOpen: Boolean,
        onLeftEvent: RecordBean = RecordUtils.V3ClkTeaCallDisclosePopup(teaPartyId, Records.PTPopupType.Fou),
        onRightEvent: RecordBean = RecordUtils.V3ClkTeaCallDisclosePopup(teaPartyId, Records.PTPopupType.Shi)
    ) {
        // While the user is in leave status, the method returns after the toast, without sending a
        // request or recording any event.
        if (isTeapartyLeaveStatusSelf()) {
            return
        }

        if (isOpen) {
            // The dialog attaches to whichever activity ActivityManager reports as current.
            val context = ActivityManager.getInstance().currentActivity() as Context
            val dialog = TeapartyDialog(context)
            dialog.setTitle("公开身份")
            dialog.setContent("是否公开身份？")
            dialog.setOnClickBtn(object : TeapartyDialog.OnClickBtn {
                override fun onLeftClick() {
                    // 取消点击埋点
                    UMUtils.event(onLeftEvent)
                }

                override fun onRightClick() {
                    // The open request (true) is sent only on right-button confirmation; the left
                    // button only records its event. The success callback ignores the response.
                    HttpTeapartyOpenIdImpl(teaPartyId.toInt(), true).request(object : HttpCallBack(null) {
                        override fun onRequestSuccess(json: String?) {
                        }
                    })
                    UMUtils.event(
                        RecordUtils.V3ClkTeaCallButton(
                            teaPartyId,
                            if (isOpenTeaparty) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang,
                            Records.PTCallbuttonType.GongKaiShenFen
                        )
                    )
                    // 公开点击埋点
                    UMUtils.event(onRightEvent)
                }
            })
            dialog.show()
        } else {
            // Cancelling the public identity needs no confirmation: the false request and the
            // cancel event go out at once.
            HttpTeapartyOpenIdImpl(teaPartyId.toInt(), false).request(object : HttpCallBack(null) {
                override fun onRequestSuccess(json: String?) {

                }
            })
            UMUtils.event(
                RecordUtils.V3ClkTeaCallButton(
                    teaPartyId,
                    if (isOpenTeaparty) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang,
                    Records.PTCallbuttonType.QuXiaoGongKai
                )
            )
        }
    }

    /**
     * 过滤下一位发言人,只保留在房间的人
     */
    fun filterNextUser(userIds: MutableList<Long>) {
        // The caller's list is changed in place. Order is kept, and a duplicate id stays
        // duplicated if that user is online; e.g. [3, 7, 3] with only 3 online becomes [3, 3].
        val nextUserIdList = ArrayList<Long>()
        for (userId in userIds) {
            if (findOnlinePeople(userId) != null) {
                nextUserIdList.add(userId)
            }
        }
        userIds.clear()
        userIds.addAll(nextUserIdList)
    }

    /**
     * 过滤语音轨迹列表,只保留在房间的人
     */
    fun filterRecordUser(records: MutableList<VoiceRecordItem>) {
        // Same in-place filtering as filterNextUser, keyed on each record's user_id. A record
        // whose user left the room is dropped from the caller's list.
        val resultRecordList = ArrayList<VoiceRecordItem>()
        for (record in records) {
            if (findOnlinePeople(record.user_id) != null) {
                resultRecordList.add(record)
            }
        }
        records.clear()
        records.addAll(resultRecordList)
    }

    /**
     * 保存房间名称
     */
    fun addTitle(title: String) {
        this.teapartyTitle = title
    }
}
