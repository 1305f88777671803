package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyExchangeMsgImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyExchangeMsgInfoImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyExchangeMsgListImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyFreeTalkImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartySubmitExchangeMsgImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyUserApplyFreeTalkImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.callback.IClickTeaPartyUser
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.ExchangeMsgInfoData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.ExchangeMsgInfoList
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.TeapartyDetailData
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyActionHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyChatHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyFlowHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyPopMsgHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.TeaPartyQuickCopyView
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.TeaPartyEditMessagePopupWindow
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.TeaPartyExchangeMsgDialog
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.callback.IEditMessageCallback
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.utils.wordsfilter.SensitiveWordsModel
import com.dalnotra.kotlin.websocket.util.MessageSendUtil
import com.kotlin.login.AppCache
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.ui.widget.dialog.CommonDialog

class TeaPartyMainActivity : BaseModuleActivity(), TeapartyFlowHandler.FlowListener,
    OnlinePeopleHandler.OnlinePeopleListener, FreeTalkHandler.FreeTalkStatusListener,
    TeapartyChatHandler.OnReceiveChatMsgListener, TeapartyActionHandler.OnReceiveActionListener,
    TeapartyPopMsgHandler.OnReceivePopMsgListener, IClickTeaPartyUser, OrderVoiceHandler.OrderVoiceHandlerListener {
    var isChange = false
    var is_submit = false
    /**
     * roomId addresses pop messages and is separate from teaPartyId, which the HTTP requests use.
     */
    private var roomId: Long = 0
    var teapartyDetailData: TeapartyDetailData? = null // 房间详细信息
    val KEY_FIRST_SEND: String

    private fun initBottomEditView() {
        findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).addTeapartyId(teaPartyId)
        findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).setControlClickListener(object : TeapartyBottomEditView.OnControlClickListener {
            override fun OnClickSendImage() {
                // In an open tea party, images can only be sent by someone in the online list;
                // anyone else is ignored silently.
                if (TeapartyUtils.isOpenTeaparty(teapartyDetailData!!) && TeapartyUtils.findOnlineSelf() == null) {
                    return
                }
                if (TeapartyUtils.isTeapartyLeaveStatus(AppCache.getInstance().getUserId().toLong())) return
                // Hide the keyboard before the picker opens. At most 9 photos can be chosen.
                SoftKeyboardUtils.hideSoftKeyboard(this@TeaPartyMainActivity, findViewById<EditText>(R.id.etInputContent))
                ImageSelectorUtils.getInstance()
                    .getHelper()
                    .onChoosePhoto(this@TeaPartyMainActivity, 9)
            }

            override fun onClickSend(sendText: String) {
                if (TextUtils.isEmpty(sendText)) {
                    return
                }
                if (TeapartyUtils.isTeapartyLeaveStatusSelf(true)) {
                    return
                }
                // A user not found in the online list has not joined the room, so text goes out as
                // a pop message instead of a chat message.
                val onlineSelf = TeapartyUtils.findOnlineSelf()
                if (onlineSelf == null) { // 未加入房间
                    sendPopTextMsg(sendText)
                } else {
                    // In quote mode the typed sendText is not passed on; sendMsgWithUsed builds
                    // the message itself. The reference is cleared and the flag reset only after
                    // sending, so the next send is plain text again.
                    if (sendWithChatMsg) { // 发言引用模式
                        sendMsgWithUsed()
                        findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).clearRefText()
                        sendWithChatMsg = false
                    } else {
                        sendTextMsg(sendText)
                    }
                }
            }

            override fun onClickVoiceControl() {
                if (TeapartyUtils.isTeapartyLeaveStatusSelf(true)) { // 离开状态，直接返回
                    return
                }
                val onlineSelf = TeapartyUtils.findOnlineSelf()
                // During an ordered-voice turn this button cannot end the turn; the user is
                // pointed to the top-right button.
                if (onlineSelf != null && onlineSelf.isOrderVoice) { // 麦序发言中
                    NetToast.showToast("结束发言请点击右上角的按钮哦")
                    return
                }
                // Only a plain user under both the global ban and the room ban gets the apply
                // dialog. A single ban falls through to the normal mic request.
                if (onlineSelf != null && onlineSelf.identity == OnlinePeopleHandler.IDENTITY_USER
                    && onlineSelf.admin_global_ban == FreeTalkHandler.BAN && onlineSelf.ban == FreeTalkHandler.BAN) { // 禁言状态
                    showApplyFreeTalkDialog()
                    return
                }
                // The third argument is true only when ban equals FREE_TALK. With no online entry
                // nothing is sent.
                if (onlineSelf != null) {
                    val userId = onlineSelf.id
                    // 申请开麦
                    HttpTeapartyFreeTalkImpl(userId, teaPartyId.toInt(), onlineSelf.ban == FreeTalkHandler.FREE_TALK)
                        .requestBindActivity(VoiceControlCallBack(), this@TeaPartyMainActivity)
                }
            }

            override fun onClickExchangeMsg() {
                if (TeapartyUtils.isTeapartyLeaveStatus(AppCache.getInstance().getUserId().toLong())) { // 离开状态， 点击不处理
                    return
                }
                // If the host has already exchanged and this user never submitted, the exchange is
                // closed; every other case fetches the current exchange info.
                if (isChange && !is_submit) { // 主持人已交换且自己未提交
                    NetToast.showToast("你来晚啦～主持人已经交换完寄语了哦")
                } else {
                    requestExchangMsgInfo()
                }
            }

            override fun onClickClearCopyText() { // 清除关联对象
                setSendWithChatMsg(false)
            }

            override fun onClickQuickCopy() { // 快捷回复
                showQuickCopyView()
            }
        })
    }

    private fun initQuickCopyView() {
        findViewById<TeaPartyQuickCopyView>(R.id.quickCopyContainer).setCloseCallBack {
            updateMaskVisibility(false)
        }
        // Quick replies always go through sendTextMsg, bypassing quote mode and the pop-message
        // path used for users who have not joined.
        findViewById<TeaPartyQuickCopyView>(R.id.quickCopyContainer).setSendQuickCopyCallback { content: String -> sendTextMsg(content) }
    }

    private fun showQuickCopyView() {
        updateMaskVisibility(true)
        showView(findViewById<TeaPartyQuickCopyView>(R.id.quickCopyContainer))
    }

    /**
     * Closing restores the plain dark status bar and hides both the mask and the quick copy view.
     * Opening tints the status bar with black at alpha 0x33 (51/255, about 20%) to match the mask.
     */
    private fun updateMaskVisibility(isOpen: Boolean) {
        if (!isOpen) {
            StatusBarUtil.darkMode(this)
            goneView(findViewById<View>(R.id.musicMaskView), findViewById<TeaPartyQuickCopyView>(R.id.quickCopyContainer))
        } else {
            StatusBarUtil.darkMode(this, Color.parseColor("#33000000"), 1.0f)
            showView(findViewById<View>(R.id.musicMaskView))
        }
    }

    private fun showApplyFreeTalkDialog() { // 申请开麦|取消
        val dialog = TeapartyDialog(this)
        dialog.setTitle("申请开麦")
        dialog.setContent("是否要向主持人发送【开麦】申请？")
        dialog.setOnClickBtn(object : TeapartyDialog.OnClickBtn {
            override fun onLeftClick() {
                // The left button only records the popup event; the right button sends the apply
                // request first and then records its event.
                UMUtils.event(RecordUtils.V3ClkTeaCallMicrophonePopup(teaPartyId, Records.PTPopupType.Fou))
            }

            override fun onRightClick() {
                HttpTeapartyUserApplyFreeTalkImpl(teaPartyId.toInt())
                    .requestBindActivity(ApplyFreeTalkCallBack(), this@TeaPartyMainActivity)
                UMUtils.event(RecordUtils.V3ClkTeaCallMicrophonePopup(teaPartyId, Records.PTPopupType.Shi))
            }
        })
        dialog.show()
    }

    private fun requestExchangMsgInfo() {  // 获取交换寄语弹框
        HttpTeapartyExchangeMsgInfoImpl(teaPartyId.toInt()).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(result: String?) {
                val msgInfo = gson.fromJson(result, ExchangeMsgInfoData::class.java)
                // Status 1 has nothing saved yet. Statuses 2 and 3 both carry saved content and
                // differ only in the is_exchange flag (3 passes true). Any other status shows
                // nothing.
                when (msgInfo.result.status) {
                    1 -> showEditMessagePopupWindow(
                        msgInfo.result.card_guide,
                        msgInfo.result.grey_message
                    )
                    2 -> showEditMessagePopupWindow(
                        msgInfo.result.content,
                        msgInfo.result.nickname,
                        false,
                        msgInfo.result.card_guide,
                        msgInfo.result.from.content,
                        msgInfo.result.from.nickname,
                        msgInfo.result.grey_message
                    )
                    3 -> showEditMessagePopupWindow(
                        msgInfo.result.content,
                        msgInfo.result.nickname,
                        true,
                        msgInfo.result.card_guide,
                        msgInfo.result.from.content,
                        msgInfo.result.from.nickname,
                        msgInfo.result.grey_message
                    )
                    else -> {}
                }
            }
        }, this@TeaPartyMainActivity)
    }

    private fun showEditMessagePopupWindow(
        msg: String?,
        hintText: String?
    ) { // 交换状态:待交换
        // The nickname falls back to an empty string when the current user is not in the online
        // list.
        val editMessagePopupWindow = TeaPartyEditMessagePopupWindow(
            this,
            TeapartyUtils.findOnlinePeople(AppCache.getInstance().getUserId().toLong())?.nickname.orEmpty()
        )
        if (msg != null) {
            editMessagePopupWindow.tvCardInfo.text = msg
        }
        hintText?.let { editMessagePopupWindow.setInputHint(it) }
        editMessagePopupWindow.setEditMessageCallback(object : IEditMessageCallback {
            override fun onComplete(
                message: String,
                teaPartyEditMessagePopupWindow: TeaPartyEditMessagePopupWindow
            ) {
                showConfirmDialog(message, teaPartyEditMessagePopupWindow)
            }
        })
        editMessagePopupWindow.showPopupWindow()
    }

    private fun showEditMessagePopupWindow(
        content: String,
        nickname: String,
        is_exchange: Boolean,
        msg: String? = null,
        fromContent: String,
        fromNick: String,
        hintText: String?,
    ) { // 带已保存寄语的编辑弹框
        val editMessagePopupWindow = TeaPartyEditMessagePopupWindow(
            this,
            TeapartyUtils.findOnlinePeople(AppCache.getInstance().getUserId().toLong())?.nickname.orEmpty()
        )
        if (msg != null) {
            editMessagePopupWindow.tvCardInfo.text = msg
        }
        hintText?.let { editMessagePopupWindow.setInputHint(it) }
        editMessagePopupWindow.setEditMessageCallback(object : IEditMessageCallback {
            override fun onComplete(
                message: String,
                teaPartyEditMessagePopupWindow: TeaPartyEditMessagePopupWindow
            ) {
                showConfirmDialog(message, teaPartyEditMessagePopupWindow)
            }
        })
        editMessagePopupWindow.setSavedContent(
            content,
            nickname,
            is_exchange,
            teaPartyId,
            fromContent,
            fromNick
        )
        editMessagePopupWindow.showPopupWindow()
    }

    private fun showConfirmDialog(
        message: String,
        teaPartyEditMessagePopupWindow: TeaPartyEditMessagePopupWindow
    ) {
        val dialog: CommonDialog = CommonDialog(this@TeaPartyMainActivity)
        dialog.setTitle("确认提交吗？")
        dialog.setDesc("提交后无法再次修改哦～")
        // The dialog cannot be cancelled, so it closes only through a button; the text warns that
        // submission cannot be edited later.
        dialog.setCancelable(false)
        dialog.setClickListener(object : CommonDialog.ClickListener {
            override fun onLeftClick(dialog: CommonDialog?) {
                dialog?.dismiss()
            }

            override fun onRightClick(dialog: CommonDialog?) {
                // The dialog is dismissed right after the request starts, without waiting for the
                // result. The popup window is handed to the callback to act on the response.
                HttpTeapartySubmitExchangeMsgImpl(teaPartyId.toInt(), message)
                    .requestBindActivity(
                        ConfirmExchangeCallBack(
                            teaPartyEditMessagePopupWindow
                        ), this@TeaPartyMainActivity
                    )
                dialog?.dismiss()
            }
        })
        dialog.show()
    }

    private fun requestExchangeListInfo() { // 交换状态：交换列表弹框
        HttpTeapartyExchangeMsgListImpl(teaPartyId.toInt()).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(result: String?) {
                val exchangeMsgList = gson.fromJson(result, ExchangeMsgInfoList::class.java)
                val exchangeMsgDialog = TeaPartyExchangeMsgDialog()
                // The dialog receives the completed and incomplete lists separately.
                exchangeMsgDialog.setData(exchangeMsgList.result.completed, exchangeMsgList.result.incomplete)
                exchangeMsgDialog.setListener(ExchangeListClickListener(this@TeaPartyMainActivity, exchangeMsgDialog))
                exchangeMsgDialog.show(supportFragmentManager)
            }
        }, this@TeaPartyMainActivity)
    }

    internal fun exchangeMsg() { // 交换寄语
        // Unlike the other requests here, this one uses request rather than requestBindActivity.
        HttpTeapartyExchangeMsgImpl(teaPartyId.toInt()).request(object : ExchangeMsgCallBack() {})
    }

    private fun sendPopTextMsg(sendText: String) {
        // Sensitive words are replaced before sending, and only the replaced text reaches the pop
        // message. The last argument is the inverse of isOpenId.
        SensitiveWordsModel.replace(sendText) { replace ->
            MessageSendUtil.sendPopTextMessage(
                roomId,
                replace,
                null,
                joinData.result.avatar,
                joinData.result.nickname,
                !findViewById<TeapartyBottomEditView>(R.id.teapartyBottomEditView).isOpenId
            )
        }
    }
}
