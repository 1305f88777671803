/*
 * Bottom-sheet dialog for one tea party that shows either a paged list of online people fetched
 * from the server or the order-voice queue built from the caller's list of user ids, with two tab
 * labels to switch between them. switchTabState is the one place that swaps the RecyclerView
 * adapter, the refresh/load-more listener and the tab selection, and nowTabState stores the last
 * state it applied. show() reloads the online list only while that tab is selected and redraws the
 * queue on every call. requestList owns the paging state in offset. Long-pressing a row opens a
 * kick-out popup only when the current user matches one of the ids passed to addHostUserId.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.adapter.OrderVoiceAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyKickOutImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyPeopleListImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.callback.IClickTeaPartyUser
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.PeopleListData
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.login.AppCache
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.ui.widget.dialog.BottomDialog

import io.agora.rtc2.IRtcEngineEventHandler

/**
 * 在线人数 or 顺麦
 */
class TeapartyPeopleListDialog(val mContext: Context,
                               val teaPartyId: String,
                               val clickUserCallBack: IClickTeaPartyUser,
                               val orderVoiceUserIds: MutableList<Long>) : BottomDialog(mContext, R.style.fitWindow),
        DialogInterface.OnCancelListener {
    /**
     * Start index for the next page request. It is reset to 0 on refresh and moved forward by
     * limit after each successful response, so with the default limit of 100 the third page asks
     * for offset 200.
     */
    var offset = 0
    var onlineAdapter: MyAdapter? = null
    var orderAdapter: OrderVoiceAdapter? = null
    /**
     * Shown as "partnerNum/payNum" in the header text for the host, and changed only through
     * setUserNum.
     */
    var partnerNum = 0
    var payNum = 0
    /**
     * Total count from the last list response, stored exactly as data.result.count gives it.
     */
    var onlineNum = "0"
    /**
     * Starts at -2, which no tab state uses, so the first switchTabState(0) in init is never
     * skipped by the equality guard.
     */
    var nowTabState = -2
    /**
     * One shared listener instance. It is attached for tab states 0 and -1 and set to null for
     * state 1, so pull-to-refresh and load-more only page the online list.
     */
    val refreshLoadMoreListener = object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            requestList(true)
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            requestList(false)
        }
    }

    override fun show() {
        super.show()
        // The selected flag on the online tab label also means that tab is active. States 0 and -1
        // set it and state 1 clears it, so the server list is not reloaded while the queue tab is
        // showing.
        if (findViewById<AppCompatTextView>(R.id.peopleNumText).isSelected) {
            requestList(true)
        }
        // The queue is redrawn on every show because orderVoiceUserIds is the caller's mutable
        // list and may have changed while the dialog was hidden.
        refreshOrderVoiceData()
    }

    fun refreshOrderVoiceData() {
        TeapartyUtils.filterNextUser(orderVoiceUserIds)
        // Animation state is cleared before notifyDataSetChanged redraws every queue row.
        orderAdapter?.clearAnim()
        orderAdapter?.notifyDataSetChanged()
    }

    /**
     * @param state 0在线人数列表，1顺麦列表,-1隐藏顺麦tab
     */
    private fun switchTabState(state: Int) {
        // Calling again with the current state does nothing, so the adapter and listener are not
        // set a second time.
        if (state == nowTabState) return
        when (state) {
            -1 -> {
                // State -1 hides the queue tab and both guider views, which leaves only the online
                // tab visible.
                goneView(findViewById(R.id.orderVoiceText), findViewById(R.id.orderVoiceTextGuider), findViewById(R.id.peopleNumTextGuider))

                findViewById<AppCompatTextView>(R.id.peopleNumText).isSelected = true

                findViewById<MRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(refreshLoadMoreListener)

                findViewById<RecyclerView>(R.id.peopleRecyList).adapter = onlineAdapter
            }
            0 -> {
                findViewById<AppCompatTextView>(R.id.orderVoiceText).isSelected = false
                findViewById<AppCompatTextView>(R.id.peopleNumText).isSelected = true

                // State 0 brings the queue label back, which matters when the previous state was
                // -1.
                showView(findViewById(R.id.peopleNumTextGuider), findViewById(R.id.orderVoiceText))
                hideView(findViewById(R.id.orderVoiceTextGuider))

                findViewById<MRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(refreshLoadMoreListener)

                findViewById<RecyclerView>(R.id.peopleRecyList).adapter = onlineAdapter
            }
            1 -> {
                findViewById<AppCompatTextView>(R.id.orderVoiceText).isSelected = true
                findViewById<AppCompatTextView>(R.id.peopleNumText).isSelected = false

                showView(findViewById(R.id.orderVoiceTextGuider), findViewById(R.id.orderVoiceText))
                hideView(findViewById(R.id.peopleNumTextGuider))

                // Passing null detaches paging, so pulling on the queue list does not call
                // requestList.
                findViewById<MRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(null)

                findViewById<RecyclerView>(R.id.peopleRecyList).adapter = orderAdapter
            }
        }
        nowTabState = state
    }

    /**
     * 话题是否支持顺麦
     */
    fun showOrderVoiceTab(isOnOrderVoice: Boolean) {
        // For the host this always gives state -1, whatever isOnOrderVoice is.
        if (TeapartyUtils.isSelfHost()) {
            switchTabState(-1)
            return
        } else {
            // When the queue is supported, an active queue tab (1) is kept and any other state
            // goes to the online tab (0). For example, nowTabState -1 with isOnOrderVoice true
            // gives 0, which shows the queue label again.
            switchTabState(if (isOnOrderVoice) {
                if (nowTabState == 1) {
                    1
                } else {
                    0
                }
            } else {
                -1
            })
        }
    }

    fun setUserNum(partnerNum: Int, payNum: Int) {
        this.partnerNum = partnerNum
        this.payNum = payNum
        updateOnlineNumText()
    }

    private fun updateOnlineNumText() {
        // The host sees partnerNum/payNum, with the online count added only when isOpenTeaparty is
        // true. Other users see only onlineNum. For example, a host of an open party with
        // onlineNum "12", 3 and 5 sees "房间在线 12 人 · 参与者3/5".
        findViewById<AppCompatTextView>(R.id.peopleNumText).text = if (TeapartyUtils.isSelfHost()) {
            if (TeapartyUtils.isOpenTeaparty) {
                "房间在线 $onlineNum 人 · 参与者${partnerNum}/${payNum}"
            } else {
                "参与者${partnerNum}/${payNum}"
            }
        } else {
            "房间在线 $onlineNum 人"
        }
    }

    init {
        // Cancelling the dialog goes to onCancel, which calls dismiss.
        setOnCancelListener(this)
        setContentView(R.layout.layout_dialog_teaparty_list)

        findViewById<AppCompatImageView>(R.id.dismissImg).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                dismiss()
            }
        })
        findViewById<AppCompatTextView>(R.id.orderVoiceText).setOnClickListener {
            switchTabState(1)
        }
        findViewById<AppCompatTextView>(R.id.peopleNumText).setOnClickListener {
            switchTabState(0)
        }
        // initRecy must run before switchTabState(0) so that the adapter put on the RecyclerView
        // is not null.
        initRecy(orderVoiceUserIds)
        switchTabState(0)//默认在线人数列表
    }

    private fun initRecy(orderVoiceUserIds: MutableList<Long>) {
        onlineAdapter = MyAdapter()
        orderAdapter = OrderVoiceAdapter(mContext).apply {
            // The show type is chosen from TeapartyUtils.isSelfHost() once, when the dialog is
            // built, and is not checked again later.
            setShowType(if (TeapartyUtils.isSelfHost()) OrderVoiceAdapter.ING else OrderVoiceAdapter.USER_ING)
        }
        with(orderVoiceUserIds) {
            TeapartyUtils.filterNextUser(this)
            orderAdapter?.replaceList(this)
        }
    }

    /**
     * teaPartyId.toInt() throws NumberFormatException if the id is not numeric. limit sets both
     * the page size and how far offset moves.
     */
    private fun requestList(refresh: Boolean, limit: Int = 100) {
        if (refresh) {
            offset = 0
        }
        HttpTeapartyPeopleListImpl(teaPartyId.toInt(), offset, limit).request(object : HttpCallBack(null) {
            override fun onRequestSuccess(json: String?) {
                val data = gson.fromJson(json, PeopleListData::class.java)
                // offset only moves when the adapter exists, while the count and header text are
                // updated either way.
                if (onlineAdapter != null) {
                    if (refresh) {
                        onlineAdapter?.replaceList(data.result.list)
                    } else {
                        onlineAdapter?.run {
                            // Load-more adds the new rows to the adapter's list and then redraws
                            // all rows.
                            list.addAll(data.result.list)
                            notifyDataSetChanged()
                        }
                    }
                    // offset moves by the requested limit, not by the number of rows returned. A
                    // page of 40 rows with limit 100 still moves offset from 100 to 200.
                    offset += limit
                }
                onlineNum = data.result.count
                updateOnlineNumText()
            }

            override fun completeRequest(e: Throwable?) {
                super.completeRequest(e)
                // Both the refresh and load-more indicators are stopped, whichever one started the
                // request.
                findViewById<MRefreshLayout>(R.id.refreshLayout).finishRefresh()
                findViewById<MRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            }
        })
    }

    inner class MyAdapter : BaseRecyclerAdapter<OnlinePeopleData>(mContext) {
        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_item_people_list
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            val data = mList[position]
            baseHolder?.run {
                val headerView = get<AppCompatImageView>(R.id.headerView)
                val headerViewLeave = get<AppCompatImageView>(R.id.headerViewLeave)
                var indenityTextRight = get<TextView>(R.id.indenityTextRight)//该显示位置显示人物的身份
                val indenityTextBottom = get<TextView>(R.id.indenityTextBottom)//当人物为自己身份显示在底部
                val publicOrPrivate = get<TextView>(R.id.peopleListPublicOrPrivate)
                val nickName = get<TextView>(R.id.nickName)
                val leaveStatus = get<TextView>(R.id.leaveStatus)
                val headerViewPosition = get<TextView>(R.id.headerViewPosition)
                val teaPartyUserIsPublic = get<View>(R.id.teaPartyUserIsPublic)
                // For the current user's own row, the identity label moves to the bottom view and
                // the public/private toggle is shown. indenityTextRight is then pointed at the
                // bottom view, so the identity text set later lands there.
                if (data.id.toString() == AppCache.getInstance().userId) {
                    showView(indenityTextBottom, publicOrPrivate)
                    goneView(indenityTextRight)
                    indenityTextRight = indenityTextBottom//赋值给变量
                    publicOrPrivate.text = if (data.is_public) "取消公开" else "公开身份"
                    // The toggle's selected state follows is_public, and its click handler passes
                    // the opposite value.
                    publicOrPrivate.isSelected = data.is_public
                } else {
                    goneView(indenityTextBottom, publicOrPrivate)
                    showView(indenityTextRight)
                }
                // A user who has left gets the leave avatar and status text instead of the normal
                // avatar and the public marker.
                if (data.user_status == OnlinePeopleHandler.USER_STATUS_LEAVE) {
                    hideView(headerView, teaPartyUserIsPublic)
                    showView(headerViewLeave, leaveStatus)
                } else {
                    showView(headerView)
                    // The public marker is shown only for a public user whose identity is not a
                    // looker.
                    teaPartyUserIsPublic.visibility = if (data.is_public && !TeapartyUtils.isLookerUser(data.identity)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    hideView(headerViewLeave, leaveStatus)
                }
                ImageLoader.loadHeader(mContext, data.avatar, headerView)
                // Any identity other than the two listed constants is labelled as host.
                indenityTextRight.text = when (data.identity) {
                    OnlinePeopleHandler.IDENTITY_LOOKER -> "围观者"
                    OnlinePeopleHandler.IDENTITY_USER -> "参与者"
                    else -> "主持人"
                }
                headerViewPosition.text = data.number.toString()
                // A number of 0 or less hides the badge, while 3 shows "3".
                if (data.number <= 0) {
                    goneView(headerViewPosition)
                } else {
                    showView(headerViewPosition)
                }
                nickName.text = data.nickname + if (data.isMyself()) {
                    " (我)"
                } else {
                    ""
                }
                // Listeners are set again on every bind because row views are reused, and each one
                // captures this row's data.
                publicOrPrivate.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View?) {
                        // The wanted new state is the opposite of the toggle's selected flag, and
                        // record events built with both PTJudgeType values are passed along.
                        TeapartyUtils.showOpenIdentityDialog(teaPartyId, !publicOrPrivate.isSelected,
                                RecordUtils.V3ClkTeaCallListDisclose(teaPartyId, TeapartyUtils.getRecordType(), Records.PTJudgeType.Fou),
                                RecordUtils.V3ClkTeaCallListDisclose(teaPartyId, TeapartyUtils.getRecordType(), Records.PTJudgeType.Shi))
                    }
                })
                headerView.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View?) {
                        showUserCard(data)
                    }
                })
                headerViewLeave.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View?) {
                        showUserCard(data)
                    }
                })
                nickName.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View?) {
                        showUserCard(data)
                    }
                })
                // Returning true consumes the long press even when showKickPopWindow returns early
                // for a user who is not the host.
                convertView.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View?): Boolean {
                        showKickPopWindow(data.id, v)
                        return true
                    }
                })

            }
        }
    }

    private fun showUserCard(onlinePeopleData: OnlinePeopleData) {
        // A click event with the user's id is logged before the row is passed to the caller's
        // callback.
        UMUtils.event(RecordUtils.V3ClkTeaCallListId(teaPartyId, TeapartyUtils.getRecordType(), onlinePeopleData.id.toString()))
        clickUserCallBack.clickUser(onlinePeopleData)
    }

    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }

    /**
     * Until addHostUserId is called, these starting negative values are what the current user id
     * is compared against.
     */
    private var adminId = -10086L
    private var admin2Id = -10010L
    fun addHostUserId(adminId: Long, admin2Id: Long) {
        this.adminId = adminId
        this.admin2Id = admin2Id
    }

    /**
     * Uses the ids from addHostUserId, not TeapartyUtils.isSelfHost(). AppCache userId must be
     * numeric, or toLong() throws.
     */
    private fun isSelfHost(): Boolean {
        val userId = AppCache.getInstance().userId.toLong()
        return userId == adminId || userId == admin2Id
    }

    private fun showKickPopWindow(fromUserId: Long, v: View?) {
        if (!isSelfHost()) {
            return
        }
        // Nothing is shown without an anchor view.
        v?.let { anchor ->
            val view = View.inflate(mContext, R.layout.message_pop_window, null)
            val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The popup layout holds several actions, and only the kick-out entry is left visible.
            view.findViewById<LinearLayout>(R.id.hug).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.agree).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.refMsg).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.kickout).setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View?) {
                    // The kick-out request is sent, then the popup and the whole dialog close
                    // right away without waiting for the response.
                    kickout(fromUserId)
                    popupWindow.dismiss()
                    dismiss()
                }

            })
            ImageLoader.load(mContext, R.drawable.ic_remove_fill, view.findViewById(R.id.kickoutImg))
            popupWindow.isOutsideTouchable = true
            // The popup drops below the long-pressed row, moved right by half the row's width.
            popupWindow.showAsDropDown(anchor, anchor.width / 2, 0, Gravity.CENTER)
        }
    }

    private fun kickout(msgFromUserId: Long) {
        // teaPartyId.toInt() has the same numeric requirement as in requestList. The success
        // handler does nothing.
        HttpTeapartyKickOutImpl(msgFromUserId, teaPartyId.toInt()).request(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {

            }
        })
    }

    /**
     * The first row with the same id is replaced. The return is a non-local return out of the
     * inline forEachIndexed, so it ends updateUserItem after the first match.
     */
    fun updateUserItem(userData: OnlinePeopleData) {
        onlineAdapter?.let {
            it.list.forEachIndexed { index, onlinePeopleData ->
                if (onlinePeopleData.id == userData.id) {
                    onlineAdapter?.replaceItem(userData, index)
                    return
                }
            }
        }
    }

    /**
     * The first row with the same id is removed, and the return stops the scan right after the
     * removal. If the id is not found, nothing changes.
     */
    fun checkExit(onlinePeopleData: OnlinePeopleData) {
        onlineAdapter?.let {
            it.list.forEachIndexed { index, item ->
                if (item.id == onlinePeopleData.id) {
                    onlineAdapter?.remove(index)
                    return
                }
            }
        }
    }

    /**
     * Audio volume info, which may be null, is passed straight to the queue adapter.
     */
    fun anim(infos: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?) {
        orderAdapter?.anim(infos)
    }
}
