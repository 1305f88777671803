/*
 * Keeps the in-memory list of people shown as online in a tea party and tells registered listeners
 * about each change. Socket messages arrive through handleMessage and the typed handle methods.
 * Each one edits peoples and then calls handleOnlinePeopleChange, which maps a Status to at most
 * one listener callback. Inserts first remove any entry with the same id and are placed by
 * insertItemData, with hosts at the front. initOnlineData resets the list from a full snapshot,
 * releaseData empties it, and a single invitation popup is held in freeTalkInvite, with its answer
 * sent over HTTP.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.handler

import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyInviteAskImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.CancelLeaveDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.InviteUserFreeTalkDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.KickOutTeapartyDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.LookerFreeTalkDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.LookerOutOnlineDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyLeaveDataData
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.ConfirmPopupWindow
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.callback.IConfirmPopupwindowCallback

import com.dalnotra.kotlin.utils.ActivityManager
import com.kotlin.login.AppCache
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack

/**
 * As a singleton object, peoples and freeTalkInvite are shared by every caller until releaseData
 * clears the list.
 */
object OnlinePeopleHandler : BaseHandler<OnlinePeopleHandler.OnlinePeopleListener, OnlinePeopleData>() {

    /**
     * Identity codes compared with OnlinePeopleData.identity; joins of lookers are dropped, and
     * initOnlineData keeps a looker only when its user_status is USER_STATUS_LEAVE.
     */
    val IDENTITY_USER: Int = 1
    val IDENTITY_HOST: Int = 2
    val IDENTITY_LOOKER: Int = 3

    /**
     * Values of OnlinePeopleData.user_status; handleLeaveMessage sets LEAVE for a temporary leave
     * and EXIT otherwise.
     */
    val USER_STATUS_JOIN: Int = 1
    val USER_STATUS_EXIT: Int = 2
    val USER_STATUS_LEAVE: Int = 4

    /**
     * Change kinds passed to handleOnlinePeopleChange; only some of them reach a listener
     * callback, the rest (such as REPLACE) update the list silently.
     */
    enum class Status {
        JOIN, LEAVE, CANCEL_LEAVE, EXIT, UNCHANGE_OPENID, UNCHANGE, KICK_OUT, UNCHANGE_FREETALK_ASK, UNCHANGE_FREETALK_NOT_ASK, UNCHANGE_OUT_ONLINE, UNCHANGE_INIT, ALLOW_ONLINE, NOT_ALLOW_ONLINE, REPLACE
    }

    /**
     * Kept in the order insertItemData produces: hosts first, then others by ascending number.
     */
    val peoples: MutableList<OnlinePeopleData> = mutableListOf()

    /**
     * A looker's join returns from the whole method, so that looker is never listed; an exit
     * removes the equal entry without notifying listeners.
     */
    override fun handleMessage(msg: Message<OnlinePeopleData>) {
        when (msg.what) {
            MessageType.TEAPARTY_JOIN -> {
                msg.t?.let {
                    if (it.identity == IDENTITY_LOOKER)
                        return
                    addPeople(msg.t)
                }
            }
            MessageType.TEAPARTY_EXIT -> removePeople(msg.t)

            MessageType.TEAPARTY_OPEN_ID -> changeOpenIdStatus(msg.t)

            else -> {
            }
        }
    }

    /**
     * Swaps in the new data when the id is already listed, keeping the old isOrderVoice, and calls
     * onOpenId whether or not it was listed.
     */
    private fun changeOpenIdStatus(t: OnlinePeopleData?) {
        t?.let {
            isUserOnlineAndReplace(it.id.toString(), it)
            handleOnlinePeopleChange(it, Status.UNCHANGE_OPENID)
        }
    }

    /**
     * Removing by id first means re-adding a person moves them instead of duplicating them. JOIN,
     * UNCHANGE_INIT and ALLOW_ONLINE reach onPeopleJoin, CANCEL_LEAVE reaches onPeopleLeaveCancel,
     * and REPLACE reaches no callback.
     */
    private fun addPeople(t: OnlinePeopleData?, status: Status = Status.JOIN) {
        if (t == null)
            return
        removePeople(t.id)

        if (peoples.size == 0) {
            peoples.add(t)
        } else {
            insertItemData(t)
        }
        if (status != Status.JOIN) {
            handleOnlinePeopleChange(t, status)
            return
        }
        handleOnlinePeopleChange(t, status)
    }

    // Hosts go first; everyone else is placed before the first non-host with a larger number.
    private fun insertItemData(t: OnlinePeopleData) {
        removePeople(t.id)

        if (peoples.size == 0) {
            peoples.add(t)
            return
        }

        if (t.identity == IDENTITY_HOST) {
            peoples.add(0, t)
            return
        }

        // With hosts kept in front, a host in the last slot means no non-host is listed, so the
        // newcomer simply goes to the end.
        if (peoples[peoples.size - 1].identity == IDENTITY_HOST) {
            peoples.add(t)
            return
        }

        // Example: with [host, number 1, number 4] and a newcomer numbered 3, the scan stops at
        // number 4 (index 2), giving [host, 1, 3, 4]; equal numbers go after existing ones because
        // the test is strictly greater.
        var index = 0
        var inserted = false
        var current: Int = 0
        for (item in peoples) {
            if (item.identity != IDENTITY_HOST && item.number > t.number) {
                index = current
                inserted = true
                break
            }
            current++
        }
        if (inserted) {
            peoples.add(index, t)
        } else {
            peoples.add(t)
        }
    }

    /**
     * Returns the first index whose identity matches, or -1 when none does.
     */
    private fun findFirstIndentityIndex(identity: Int): Int {
        for ((index, item) in peoples.withIndex()) {
            if (item.identity == identity)
                return index
        }
        return -1
    }


    /**
     * Removes by object equality, not by id; the Long overload looks the entry up by id first.
     */
    private fun removePeople(t: OnlinePeopleData?) {
        if (t != null)
            peoples.remove(t)
    }

    /**
     * Nothing happens when the data is null; statuses such as REPLACE, UNCHANGE and
     * NOT_ALLOW_ONLINE fall to the empty branch.
     */
    fun handleOnlinePeopleChange(changedPeopleData: OnlinePeopleData?, status: Status) {
        listeners.forEach {
            changedPeopleData?.let { peopleData ->
                when (status) {
                    Status.ALLOW_ONLINE,
                    Status.UNCHANGE_INIT,
                    Status.JOIN -> it.onPeopleJoin(peopleData, status)
                    Status.LEAVE -> it.onPeopleLeave(peopleData)
                    Status.CANCEL_LEAVE -> it.onPeopleLeaveCancel(peopleData)
                    Status.EXIT -> it.onPeopleExit(peopleData)
                    Status.UNCHANGE_OPENID -> it.onOpenId(peopleData)
                    Status.KICK_OUT -> it.onPeopleKickout(peopleData)
                    Status.UNCHANGE_OUT_ONLINE -> it.outOnlineFreeTalk(peopleData)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Matches on the string form of the id, so userid must be the decimal text of the Long.
     */
    private fun isUserOnline(userid: String): Boolean {
        peoples.forEach {
            if (it.id.toString() == userid)
                return true
        }
        return false
    }

    fun findOnlinePeople(userid: Long): OnlinePeopleData? {
        peoples.forEach {
            if (it.id == userid)
                return it
        }
        return null
    }

    /**
     * Returns right after the swap, so the loop never continues over the list it just changed.
     */
    fun isUserOnlineAndReplace(userid: String, peopleData: OnlinePeopleData): Boolean {
        peoples.forEach {
            if (it.id.toString() == userid) {
                peopleData.isOrderVoice = it.isOrderVoice
                addPeople(peopleData, Status.REPLACE)
                return true
            }
        }
        return false
    }

    /**
     * Each added person fires onPeopleJoin with UNCHANGE_INIT, so listeners rebuild their view one
     * entry at a time.
     */
    fun initOnlineData(peopleLists: List<OnlinePeopleData>) {
        peoples.clear()
        peopleLists.forEach {
            if (it.identity == IDENTITY_LOOKER && it.user_status == USER_STATUS_LEAVE) {
                addPeople(it, Status.UNCHANGE_INIT)
            }
            if (it.identity != IDENTITY_LOOKER) {
                addPeople(it, Status.UNCHANGE_INIT)
            }
        }
    }

    val UNFIND: Int = -1
    /**
     * Values of the status field in a looker free-talk reply.
     */
    val YES: Int = 1
    val NO: Int = 2

    /**
     * YES adds the user and fires onPeopleJoin with ALLOW_ONLINE. NO removes them without
     * notifying listeners and shows a refusal toast only when the refused user is the logged-in
     * one.
     */
    fun handleMessageForLooker(message: Message<LookerFreeTalkDataData>) {

        message?.t?.let {
            if (it.content!!.status == YES)
                addPeople(it.content!!.user, Status.ALLOW_ONLINE)

            if (it.content!!.status == NO) {
                removePeople(it.content!!.user)

                if (AppCache.getInstance().userId.toLong() == it.content!!.user_id)
                    NetToast.showToast("主持人已拒绝你的申请")
            }
        }
    }

    /**
     * The identity is changed to looker on the listed object itself, so outOnlineFreeTalk receives
     * the demoted entry; an unlisted id removes nothing and fires no callback.
     */
    fun handleMessageOutOnlineForLooker(message: Message<LookerOutOnlineDataData>) {
        message?.t?.let {
            val to_user_id = it.content!!.to_user_id
            val onLinePeople = findOnlinePeople(to_user_id)?.apply { identity = IDENTITY_LOOKER }
            removePeople(to_user_id)
            handleOnlinePeopleChange(onLinePeople, Status.UNCHANGE_OUT_ONLINE)
        }
    }

    private fun removePeople(userId: Long) {
        removePeople(findOnlinePeople(userId))
    }

    /**
     * Removes by to_user_id but reports content.user to onPeopleKickout.
     */
    fun handleKickoutMessage(message: Message<KickOutTeapartyDataData>) {
        message?.t?.let {
            removePeople(it.content!!.to_user_id)
            handleOnlinePeopleChange(it.content!!.user, Status.KICK_OUT)
        }
    }

    /**
     * Holds at most one invitation popup; each new one dismisses the previous.
     */
    private var freeTalkInvite: ConfirmPopupWindow? = null
    fun handleInviteFreeTalkMessage(message: Message<InviteUserFreeTalkDataData>) {
        message?.t?.let {
            // When invalid is false, any shown invitation is only dismissed; otherwise a fresh
            // popup replaces it, left (refuse) sending false and right (accept) sending true.
            if (!it.content!!.invalid) {
                freeTalkInvite?.dismiss()
                return
            }

            freeTalkInvite?.dismiss()
            freeTalkInvite = ConfirmPopupWindow(ActivityManager.getInstance().currentActivity().applicationContext, "开麦邀请", "主持人邀请你开麦发言，是否接受？", "拒绝", "接受")
                    .apply {
                        setConfirmCallBack(object : IConfirmPopupwindowCallback {
                            override fun leftCallback() {
                                freeTalkInviteAsk(false)
                            }

                            override fun rightCallback() {
                                freeTalkInviteAsk(true)
                            }
                        })
                    }
            freeTalkInvite?.showPopupWindow()
        }
    }

    /**
     * Posts the answer for the handler's teapartyId; the success body is empty, so a reply changes
     * no local state.
     */
    private fun freeTalkInviteAsk(freeTalk: Boolean) {
        HttpTeapartyInviteAskImpl(teapartyId, freeTalk).request(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
            }
        })
    }

    fun handleLeaveMessage(message: Message<TeapartyLeaveDataData>) {
        message?.t?.let {
            val user_id = it.content!!.user_id

            val onLinePeople = findOnlinePeople(user_id)

            // A temporary leave keeps the person listed with user_status LEAVE, re-placed by
            // insertItemData; a full leave marks EXIT and removes them. An unknown id changes
            // nothing and notifies nobody.
            if (it.content!!.is_temporary) {
                peoples.remove(onLinePeople)
                onLinePeople?.apply {
                    user_status = USER_STATUS_LEAVE
                    insertItemData(this)
                }
                handleOnlinePeopleChange(onLinePeople, Status.LEAVE)
            } else {
                onLinePeople?.apply { user_status = USER_STATUS_EXIT }
                removePeople(onLinePeople)
                handleOnlinePeopleChange(onLinePeople, Status.EXIT)
            }
        }
    }

    fun handleCancleLeaveMessage(message: Message<CancelLeaveDataData>) {
        message?.t?.let {
            // Replaces any entry with this id, so the listed state comes from the message's user
            // object.
            addPeople(it.content!!.user, Status.CANCEL_LEAVE)
        }
    }

    /**
     * freeTalkInvite is left as it is; only the list is emptied after the base release.
     */
    override fun releaseData() {
        super.releaseData()
        peoples.clear()
    }

    /**
     * onPeopleJoin receives the status so JOIN, UNCHANGE_INIT and ALLOW_ONLINE can be told apart.
     */
    interface OnlinePeopleListener {
        fun onPeopleJoin(changedPeopleData: OnlinePeopleData, status: Status)
        fun onPeopleLeave(changedPeopleData: OnlinePeopleData)
        fun onPeopleLeaveCancel(changedPeopleData: OnlinePeopleData)
        fun onPeopleExit(changedPeopleData: OnlinePeopleData)
        fun onOpenId(changedPeopleData: OnlinePeopleData)
        fun onPeopleKickout(onlinePeopleData: OnlinePeopleData)
        fun outOnlineFreeTalk(onlinePeopleData: OnlinePeopleData)
    }
}
