package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.velnomex.ky.R
import cc.velnomex.ky.flutter.FlutterNotification
import cc.velnomex.ky.mvp.ui.activity.teaparty.adapter.TeapartyChatMsgAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyHostOrderVoiceImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.callback.IClickTeaPartyUser
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.TeapartyDetailData
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoicePeopleListDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.OrderVoiceSelfStartDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.SocketConnectDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.TeaPartyUserDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyActionHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyChatHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyFlowHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyPopMsgHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceiveMsgScoketDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceOrderSocketDataDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceRecordItem
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.HeightProvider
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.music.BgMusicView
import cc.velnomex.ky.services.RtcControlService
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.login.AppCache
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/*
 * This file shows one part of the class TeaPartyMainActivity: its chat message list,
 * background music, back-press and destroy handling, and the user dialog callbacks.
 * Members used here that other parts declare:
 *   val teaPartyId: String
 *   private val mWaitDialog: HostUserWaitDialog
 *   private fun sendActionMessage(interactiveType: InteractiveType, msgFromUserNick: String, msgFromUserId: Long)
 *   private fun releaseTeapartyListener()
 *   private fun unBindService()
 *   private fun minTeaParty()
 *   val configOrderVoiceTime: Int
 *   private fun playMusic(url: String, cycle: Boolean)
 *   private fun stopPlayMusic()
 */
class TeaPartyMainActivity : BaseModuleActivity(), TeapartyFlowHandler.FlowListener,
    OnlinePeopleHandler.OnlinePeopleListener, FreeTalkHandler.FreeTalkStatusListener,
    TeapartyChatHandler.OnReceiveChatMsgListener, TeapartyActionHandler.OnReceiveActionListener, TeapartyPopMsgHandler.OnReceivePopMsgListener,
    IClickTeaPartyUser, OrderVoiceHandler.OrderVoiceHandlerListener {
    private var rtcService: RtcControlService? = null
    private val chatDataList: MutableList<ReceiveMsgScoketDataData> = mutableListOf()
    private var teaPartyUserDialog: TeaPartyUserDialog? = null
    private var mTeapartyChatMsgAdapter: TeapartyChatMsgAdapter? = null


    /**
     * Keeps the reader's scroll position when a message arrives. If the list can still scroll down
     * and the message is from someone else, the new-message badge is updated instead of jumping.
     * Otherwise, including every message the current user sends, the list scrolls to the new last
     * item.
     */
    private fun addChatMsgToLast(data: ReceiveMsgScoketDataData) {
        chatDataList.add(data)
        // replaceList can reset the layout manager's scroll offset, so its state is saved before
        // the swap and restored after it.
        val parcelable =
            findViewById<RecyclerView>(R.id.chatMsgRecycler).layoutManager?.onSaveInstanceState()
        mTeapartyChatMsgAdapter?.replaceList(chatDataList)
        findViewById<RecyclerView>(R.id.chatMsgRecycler).layoutManager?.onRestoreInstanceState(
            parcelable
        )
        // from_user_id is compared as a string because AppCache exposes userId as a string.
        if (findViewById<RecyclerView>(R.id.chatMsgRecycler)!!.canScrollVertically(1) && data.from_user_id.toString() != AppCache.getInstance().userId) {
            updateHasNewMsg()
        } else {
            findViewById<RecyclerView>(R.id.chatMsgRecycler).smoothScrollToPosition(chatDataList.size - 1)
        }
    }


    private var lastViewChatMsgPos = 0
    private fun updateHasNewMsg() {
        // The position only ever grows, so it tracks the furthest item seen. Scrolling back up
        // never re-counts messages already passed.
        lastViewChatMsgPos = lastViewChatMsgPos.coerceAtLeast(
            (findViewById<RecyclerView>(R.id.chatMsgRecycler).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        )
        if (!findViewById<RecyclerView>(R.id.chatMsgRecycler)!!.canScrollVertically(1)) {
            hideView(findViewById<LinearLayout>(R.id.chatMsgHasNew)!!)
        }

        // Only image and text messages after the furthest seen item are counted. For example, if
        // the furthest seen index is 9 and indices 10 to 13 are all text, the badge reads "4条新消息".
        val filter = chatDataList.filterIndexed { index, cData ->
            index > lastViewChatMsgPos && cData.isImageOrTextMsg()
        }
        val count = filter.size

        // An empty count also hides the badge when the last visible position already covers every
        // item.
        if (count <= 0) hideView(findViewById<LinearLayout>(R.id.chatMsgHasNew)!!)
        else {
            showView(findViewById<LinearLayout>(R.id.chatMsgHasNew)!!)
            findViewById<TextView>(R.id.chatMsgHasNewText)!!.text = "${count}条新消息"
        }
    }

    private fun showBgMusic() {
        findViewById<BgMusicView>(R.id.viewBgMusic)!!.setCloseCallback {
            findViewById<BgMusicView>(R.id.viewBgMusic)!!.hidden()

            lifecycleScope.launch {
                showBgMusicCoroutine(this@TeaPartyMainActivity)
            }
        }
        findViewById<BgMusicView>(R.id.viewBgMusic)!!.setPlayCallback {
            // The chosen track is stored on the service and played looped. Clearing it stops
            // playback.
            if (it.isPlay) {
                rtcService!!.playingMusic = it
                UMUtils.event(
                    RecordUtils.V3ClkTeaCallBgm(
                        teaPartyId,
                        if (TeapartyUtils.isOpenTeaparty(teapartyDetailData!!))
                            Records.PTTeaType.GongKaiFang
                        else
                            Records.PTTeaType.FeiGongKaiFang,
                        it.src
                    )
                )
                playMusic(it.src, true)
            } else {
                rtcService!!.playingMusic = null
                stopPlayMusic()
            }
        }
        // Nothing is shown until the room details have loaded.
        if (teapartyDetailData != null) {
            var isInMusic = false
            // The room's own model objects are flagged in place, so isPlay stays set in
            // teapartyDetailData. The track is matched by src against the one the service is
            // playing.
            val musicList = teapartyDetailData!!.result.party_room.background_music.map { model ->
                if (rtcService!!.playingMusic != null && model.src == rtcService!!.playingMusic?.src) {
                    model.isPlay = true
                    isInMusic = true
                }
                model
            }
            // A track still playing from the service that is not in this room's list is stopped
            // and cleared, so the panel never shows a track that isn't playing.
            if (!isInMusic) {
                rtcService!!.playingMusic = null
                stopPlayMusic()
            }
            findViewById<View>(R.id.musicMaskView)!!.visibility = View.VISIBLE
            findViewById<BgMusicView>(R.id.viewBgMusic)!!.visibility = View.VISIBLE

            // The status bar is dimmed to match the mask shown behind the music panel.
            StatusBarUtil.darkMode(this@TeaPartyMainActivity, Color.parseColor("#33000000"), 1f)

            findViewById<BgMusicView>(R.id.viewBgMusic)!!.updateView(musicList)
        }
    }

    private var mKeyheightListener: HeightProvider? = null


    /**
     * After any layout pass, such as the keyboard opening, the visible chat list is pinned to its
     * end without animation.
     */
    private val chatMsgRecyclerLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (findViewById<RecyclerView>(R.id.chatMsgRecycler)?.isVisible == true) {
            mTeapartyChatMsgAdapter!!.scrollToPosition(chatDataList.size, smooth = false)
        }
    }


    /**
     * Back minimises the party instead of finishing the activity. super is deliberately not
     * called.
     */
    override fun onBackPressed() {
        minTeaParty()
    }


    override fun onDestroy() {
        FlutterNotification.postToFlutter("refreshTeaPartList", "")
        unBindService()
        mKeyheightListener?.dismiss()
        findViewById<RecyclerView>(R.id.chatMsgRecycler).viewTreeObserver.removeOnGlobalLayoutListener(
            chatMsgRecyclerLayoutListener
        )

        // unregisterReceiver throws for a receiver that was never registered, so the flag guards
        // it.
        if (mIsRegister) {
            unregisterReceiver(receiver)
        }
        releaseTeapartyListener()
        EventBus.getDefault().unregister(this)
        socketConnectDialog?.dismiss()
        timeDisposable?.dispose()
        orderVoicePeopleListDialog?.dismiss()
        orderVoiceSelfStartDialog?.dismiss()
        // super.onDestroy runs last, after every listener, dialog and timer owned here has been
        // released.
        super.onDestroy()

    }


    override fun clickUser(userData: OnlinePeopleData) {
        // The dialog and its callbacks are built once and reused. Each callback reads the fields
        // at call time, so it sees lists swapped in later through the setters.
        if (teaPartyUserDialog == null) {
            teaPartyUserDialog = TeaPartyUserDialog(this, teaPartyId)
            teaPartyUserDialog!!.setActionCallBack { it, msgFromUserNick, msgFromUserId ->
                sendActionMessage(it, msgFromUserNick, msgFromUserId)
            }
            teaPartyUserDialog!!.setUpWheatCallBack {
                mWaitDialog.setMClickListenerMy(HostUserWaitDialogClickListener(this, it))
                mWaitDialog.show()
            }

            teaPartyUserDialog!!.setIsOrderVoiceCallBack {
                // The order counts as active whenever there is order data whose status is not END.
                if (currentOderVoiceData == null  || currentOderVoiceData!!.status == OrderVoiceHandler.END) false else true
            }

            teaPartyUserDialog!!.setInOrderCallBack {
                // A user counts as in the order if they already have a record or are in the
                // pending invite ids.
                orderVoiceRecords.any { item -> item.user_id == it } || orderVoiceUserIds.contains(
                    it
                )
            }

            teaPartyUserDialog!!.setMJoinOrderCallback {
                // The id is added locally before the request. Copies of both lists are sent, so
                // later edits cannot change the request body.
                orderVoiceUserIds.add(it)
                HttpTeapartyHostOrderVoiceImpl(
                    teaPartyId.toInt(),
                    configOrderVoiceTime,
                    orderVoiceUserIds.toMutableList(),
                    HttpTeapartyHostOrderVoiceImpl.REFRESH,
                    orderVoiceRecords.toMutableList(),
                    HttpTeapartyHostOrderVoiceImpl.INVITE_ACTION
                ).request(JoinOrderHttpCallBack())
            }

            teaPartyUserDialog!!.setOnOrderCallBack(){
                // Unlike the active check above, this is true only while the status is ING.
                if(currentOderVoiceData == null) false else if(currentOderVoiceData!!.status == OrderVoiceHandler.ING) true else false
            }
        }
        teaPartyUserDialog?.changeUser(userData)
        teaPartyUserDialog?.show()
    }

    private var mIsRegister = false
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }

    var teapartyDetailData: TeapartyDetailData? = null

    private var socketConnectDialog: SocketConnectDialog? = null

    var currentOderVoiceData: VoiceOrderSocketDataDataContent? = null
    private var orderVoiceSelfStartDialog : OrderVoiceSelfStartDialog? = null
    private var orderVoicePeopleListDialog : OrderVoicePeopleListDialog? = null
    private var timeDisposable : Disposable? = null

    private var orderVoiceUserIds : MutableList<Long> = mutableListOf()
    private var orderVoiceRecords : MutableList<VoiceRecordItem> = mutableListOf()

    /**
     * These return the live list rather than a copy, so callers' edits change this activity's
     * state.
     */
    fun getOrderVoiceUserIds(): MutableList<Long> {
        return orderVoiceUserIds
    }

    fun setOrderVoiceUserIds(orderVoiceUserIds: MutableList<Long>) {
        this.orderVoiceUserIds = orderVoiceUserIds
    }

    fun getOrderVoiceRecords(): MutableList<VoiceRecordItem> {
        return orderVoiceRecords
    }

    fun setOrderVoiceRecords(orderVoiceRecords: MutableList<VoiceRecordItem>) {
        this.orderVoiceRecords = orderVoiceRecords
    }

}
