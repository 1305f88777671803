package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.adapter.OnlinePeopleAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.adapter.TeapartyChatMsgAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyDetailImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyJoinImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyUserInfoImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.callback.IClickTeaPartyUser
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.JoinData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleStatusData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.TeapartyDetailData
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.MessageFactory
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyActionHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyChatHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyFlowHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyPopMsgHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceOrderSocketDataDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.AllPopMsgView
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.ChatTitleView
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.HostControlView
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.TeaPartyQuickCopyView
import cc.velnomex.ky.services.RtcControlService

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.utils.TimeUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.net.LogUtils
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack

/**
 * Tea party room screen. Joining runs as a chain: join, then the online-people status, then the
 * party detail. Each request starts only from the previous one's success callback, so later steps
 * can read data the earlier ones stored.
 */
public class TeaPartyMainActivity : BaseModuleActivity(), TeapartyFlowHandler.FlowListener,
    OnlinePeopleHandler.OnlinePeopleListener, FreeTalkHandler.FreeTalkStatusListener,
    TeapartyChatHandler.OnReceiveChatMsgListener, TeapartyActionHandler.OnReceiveActionListener,
        TeapartyPopMsgHandler.OnReceivePopMsgListener, IClickTeaPartyUser,
        OrderVoiceHandler.OrderVoiceHandlerListener {

    /**
     * Set only by a successful join response. Anything reading it, such as the enter event, must
     * run after joinTeapartyChat has succeeded.
     */
    lateinit var joinData: JoinData

    var teapartyDetailData: TeapartyDetailData? = null

    var mOnlinePeopleAdapter: OnlinePeopleAdapter? = null

    var mTeapartyChatMsgAdapter: TeapartyChatMsgAdapter? = null

    lateinit var tepartyPopMsgDialog: AllPopMsgView

    var hostControlView: HostControlView? = null

    private var rtcService: RtcControlService? = null

    /**
     * Stays 0 until a join response supplies the room id.
     */
    private var roomId: Long = 0L

    var isChange = false

    var is_submit = false

    var remainCount = 0

    /**
     * The try block covers parsing and every view update. If any step throws, the exception is
     * logged and all the steps after it are skipped, including history, the guider, the
     * order-voice state and the enter event.
     */
    private fun obtainTeapartyDetail(index: Int, isSocketOut: Boolean) {
        HttpTeapartyDetailImpl(getTeaPartyId().toInt()).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                try {
                    val teapartyDetailDataTemp: TeapartyDetailData = getGson().fromJson(json, TeapartyDetailData::class.java)
                    teapartyDetailData = teapartyDetailDataTemp
                    // This flag is kept in TeapartyUtils, so other parts of the party share the
                    // open/private state decided here.
                    TeapartyUtils.isOpenTeaparty = TeapartyUtils.isOpenTeaparty(teapartyDetailDataTemp)
                    TeapartyUtils.addHostUserId(teapartyDetailDataTemp.result.admin_id, teapartyDetailDataTemp.result.admin_2_id)
                    // A private party never shows the pop message area. An open party shows it
                    // only while there are pop messages to list.
                    if (!TeapartyUtils.isOpenTeaparty) {
                        findViewById<ConstraintLayout>(R.id.popMsgParentRL).visibility = View.GONE
                        hostControlView?.showPrivateTeapartyView()
                        if (isSelfHost()) {
                            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeEditHintText("点击与茶话会参与者聊天")
                        }
                    } else {
                        hostControlView?.showPubilcTeapartyView()
                        findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).showPubilcTeapartyView()
                        if (isSelfHost()) {
                            findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeEditHintText("点击与茶话会参与者聊天")
                        }
                        if(TeapartyPopMsgHandler.getAllPopMsgs().size > 0){
                            findViewById<ConstraintLayout>(R.id.popMsgParentRL).visibility = View.VISIBLE
                        }else{
                            findViewById<ConstraintLayout>(R.id.popMsgParentRL).visibility = View.GONE
                        }
                    }
                    updateShowTime()
                    val title = teapartyDetailDataTemp.result.title
                    TeapartyUtils.addTitle(title)
                    findViewById<ChatTitleView>(R.id.chatTitleView).addTitleText(title)
                    val obtainNotice = obtainNotice()
                    if (obtainNotice != null) {
                        showNoticeView(index, obtainNotice.size)
                        // The notice index is 1-based: index 1 reads the first entry of the notice
                        // list.
                        val notice = obtainNotice.get(index - 1)
                        addNoticeTipContent(notice.notice, notice.tip)
                    }
                    // Host ids go to TeapartyUtils and to both adapters, so every list can mark
                    // the hosts from the same detail data.
                    if (null != mTeapartyChatMsgAdapter) {
                        mTeapartyChatMsgAdapter!!.addHostUserId(teapartyDetailDataTemp.result.admin_id, teapartyDetailDataTemp.result.admin_2_id)
                    }
                    if (null != mOnlinePeopleAdapter) {
                        mOnlinePeopleAdapter!!.addHostUserId(teapartyDetailDataTemp.result.admin_id, teapartyDetailDataTemp.result.admin_2_id)
                    }
                    // tepartyPopMsgDialog is lateinit, so it must be initialized before this
                    // response arrives.
                    tepartyPopMsgDialog.addPartyInfo(getTeaPartyId().toInt(),teapartyDetailData!!.result.admin_id,teapartyDetailData!!.result.admin_2_id,teapartyDetailDataTemp.result.party_room.admin_quick_copy)
                    findViewById<TeaPartyQuickCopyView>(R.id.quickCopyContainer).mAdapter.replaceList(teapartyDetailDataTemp.result.party_room.admin_quick_copy)
                    if (null != mOnlinePeopleAdapter) {
                        mOnlinePeopleAdapter?.notifyDataSetChanged()
                    }
                    obtainHistoryMsg()
                    showNewGuider()
                    initOrderVoice(teapartyDetailDataTemp.result.wheel_mike_data)
                    addJoinEventData()
                } catch (e: Exception) {
                    LogUtils.w(e.message)
                }
            }
        }, this)
    }

    private fun addJoinEventData() {
        // is_first_join comes from the join response, which is why this call runs only at the end
        // of the join chain.
        val recordBean = RecordUtils.PartyEnter(TimeUtil.getTimeString(),
                getTeaPartyId(), TeapartyUtils.getRecordType(), TeapartyUtils.getTeapartyTitle(), TeapartyUtils.getHostIdString(),joinData.result.is_first_join)
        UMUtils.event(recordBean)
    }

    /**
     * The start button is shown by default. Saved wheel data is replayed first, and the start
     * button's visibility is decided afterwards, so this final state wins over anything the replay
     * changed. The start button stays visible only when the saved status is END.
     */
    private fun initOrderVoice(wheelMikeData: VoiceOrderSocketDataDataContent?) {
        hostControlView?.showStartOrderVoiceView()
        if (null != wheelMikeData) {
            onReceiveOrderVoiceMsg(wheelMikeData,true)
            if (wheelMikeData.status == OrderVoiceHandler.END) {
                hostControlView?.showStartOrderVoiceView()
            } else {
                hostControlView?.hideStartOrderVoiceView()
            }
        }
    }

    private fun addNoticeTipContent(noticeStr: String?, tipStr: String?) {
        if (TextUtils.isEmpty(noticeStr)) {
            findViewById<ConstraintLayout>(R.id.noticell).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.noticell).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNoticeContent).text = noticeStr
        }

        if (TextUtils.isEmpty(tipStr)) {
            findViewById<LinearLayout>(R.id.tipsll).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.tipsll).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTipsContent).text = tipStr
        }

        // This check comes last, so non-hosts never see the tips even when tip text is present.
        if (!isSelfHost()) {
            findViewById<LinearLayout>(R.id.tipsll).visibility = View.GONE
        }
    }

    /**
     * Both branches handle the response the same way. They differ only in the HttpCallBack they
     * build. The detail request needs the notice index stored here, so it starts from this
     * callback.
     */
    private fun obtainOnlinePeopleStatus(isSocketOut: Boolean) {
        if(isSocketOut){
            HttpTeapartyUserInfoImpl(getTeaPartyId().toInt()).requestBindActivity(object : HttpCallBack(null) {
                override fun onRequestSuccess(json: String?) {
                    val onlinePeopleStatusData: OnlinePeopleStatusData = getGson().fromJson(json, OnlinePeopleStatusData::class.java)
                    val userList = onlinePeopleStatusData.result.list
                    // isChange, is_submit and remainCount are replaced by each status load.
                    isChange = onlinePeopleStatusData.result.other_info.is_change
                    is_submit = onlinePeopleStatusData.result.other_info.is_submit
                    OnlinePeopleHandler.initOnlineData(userList)
                    setNoticeIndex(onlinePeopleStatusData.result.other_info.notice_current_show)
                    findViewById<ChatTitleView>(R.id.chatTitleView).addOnLineNumber(onlinePeopleStatusData.result.other_info.all_count)
                    remainCount = onlinePeopleStatusData.result.other_info.remain_count
                    hostControlView?.addRemainCount(remainCount)
                    obtainTeapartyDetail(getNoticeIndex(), isSocketOut)
                }

            },this)
            return
        }
        HttpTeapartyUserInfoImpl(getTeaPartyId().toInt()).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                val onlinePeopleStatusData: OnlinePeopleStatusData = getGson().fromJson(json, OnlinePeopleStatusData::class.java)
                val userList = onlinePeopleStatusData.result.list
                isChange = onlinePeopleStatusData.result.other_info.is_change
                is_submit = onlinePeopleStatusData.result.other_info.is_submit
                OnlinePeopleHandler.initOnlineData(userList)
                setNoticeIndex(onlinePeopleStatusData.result.other_info.notice_current_show)
                findViewById<ChatTitleView>(R.id.chatTitleView).addOnLineNumber(onlinePeopleStatusData.result.other_info.all_count)
                remainCount = onlinePeopleStatusData.result.other_info.remain_count
                hostControlView?.addRemainCount(remainCount)
                obtainTeapartyDetail(getNoticeIndex(), isSocketOut)
            }

        },this)
    }

    /**
     * When isSocketOut is true, the flag and the room id are also passed to rtcService. That path
     * skips the leave-state toast, hiding controlGroupView and the first-join notices, which
     * happen only on the default path.
     */
    private fun joinTeapartyChat(isSocketOut: Boolean = false) {
        if(isSocketOut){
            // The second argument is always false on this path. On the default path it is the
            // inverse of isComefromMin().
            HttpTeapartyJoinImpl(getTeaPartyId().toInt(), false).requestBindActivity(object : HttpCallBack(null) {
                override fun onRequestSuccess(json: String?) {
                    joinData = getGson().fromJson(json, JoinData::class.java)
                    findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).showUI(joinData.result.identity)
                    findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeOpenIdStatus(joinData.result.is_public)
                    tepartyPopMsgDialog.getBottomEditView().changeOpenIdStatus(joinData.result.is_public)
                    roomId = joinData.result.room_id
                    rtcService?.addRoomId(roomId)
                    MessageFactory.addCurrentRoomId(joinData.result.room_id)
                    initJoinDataStatus(joinData)
                    //获取默认状态
                    obtainOnlinePeopleStatus(isSocketOut)
                }

                // A failed join closes the screen and stops the chat service, so the user is never
                // left in a room they did not join.
                override fun onRequestError(code: Int, json: String) {
                    super.onRequestError(code, json)
                    finish()
                    getChatServiceConnection().stopservice()
                }
            }, this)
            return
        }
        HttpTeapartyJoinImpl(getTeaPartyId().toInt(), !isComefromMin()).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                joinData = getGson().fromJson(json, JoinData::class.java)
                // A user who joins while in the leave state gets a toast asking them to clear that
                // state from the top right.
                if(joinData.result.user_status == OnlinePeopleHandler.USER_STATUS_LEAVE){
                    NetToast.showToast("请点击右上角，解除暂时离开状态")
                }
                findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).showUI(joinData.result.identity)
                findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).changeOpenIdStatus(joinData.result.is_public)
                tepartyPopMsgDialog.getBottomEditView().changeOpenIdStatus(joinData.result.is_public)
                roomId = joinData.result.room_id
                MessageFactory.addCurrentRoomId(joinData.result.room_id)
                findViewById<FrameLayout>(R.id.controlGroupView).visibility = View.GONE
                initJoinDataStatus(joinData)
                //获取默认状态
                obtainOnlinePeopleStatus(isSocketOut)
                addFirstJoinNotice()
            }

            override fun onRequestError(errCode: Int, errMsg: String) {
                super.onRequestError(errCode, errMsg)
                finish()
                getChatServiceConnection().stopservice()
            }
        }, this)
    }

    /**
     * Only the default join path calls this. A looker gets its extra notice after the general
     * first-join notice.
     */
    private fun addFirstJoinNotice() {
        //提示用户first_join
        if (joinData.result.is_first_join) {
            addChatMsgToLast(obtainSysJoinMsgData(TeapartyChatHandler.SYSTEM_NOTICE_FIRST_JOIN))
            if (joinData.result.identity == OnlinePeopleHandler.IDENTITY_LOOKER) {
                addChatMsgToLast(obtainSysJoinMsgData(TeapartyChatHandler.SYSTEM_NOTICE_LOOKER_FIRST_JOIN))
            }
        }
    }
}
