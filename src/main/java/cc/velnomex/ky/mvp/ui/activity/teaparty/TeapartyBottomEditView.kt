/*
 * A bottom input bar for a tea party screen: it inflates its layout, sends button taps out through
 * OnControlClickListener plus analytics events, and offers methods the host calls to change what
 * is shown. State flows in through showUI, onKeyboardShow/onKeyboardHide, changeVoiceStatus and
 * changeOpenIdStatus, and user actions flow out through controlClickListener. Two text fields
 * share the typed text: etInputContentEdit is the one focused while the keyboard is up, and
 * etInputContent receives a copy when it hides. The global TeapartyUtils.isOpenTeaparty flag is
 * read both to tag analytics and to hide the exchange, bottom and first image views.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyJoinTalkPositionImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack
import kotlinx.android.synthetic.main.layout_bottom_edit.view.*

class TeapartyBottomEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    //语音按钮状态文案集合
    private val voiceStatusTexts = arrayOf(
        "取消静音", "静音"
    )

    // Used in place of voiceStatusTexts when the admin-ban flag is set; index 1 is used when free
    // talk is on, index 0 otherwise.
    private val voiceStatusAdminBanTexts = arrayOf(
        "已闭麦", "静音"
    )

    // Index 1 is shown while the identity is open and index 0 while it is not, as picked in
    // changeOpenIdStatus.
    private val openIdStatusTexts = arrayOf(
        "公开身份", "取消公开"
    )

    // Empty until addTeapartyId is called; it is put into every analytics event and parsed to Int
    // for the join-talk request.
    private var teaPartyId = ""

    // Identity codes matched in showUI; a value other than these three leaves the visibility
    // untouched.
    private val LOOKER = 3

    private val HOST = 2

    private val USER = 1

    init {
        // The layout is inflated with no root and then added, and the synthetic view fields used
        // below only resolve once this has run.
        addView(inflate(context, R.layout.layout_bottom_edit, null))
        // Hides the quoted text here first and then notifies the listener, so the bar updates even
        // if no listener is set.
        clearCopyText.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                clearRefText()
                controlClickListener?.onClickClearCopyText()
            }
        })

        openIdView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // Passes the inverse of the current checkbox state so the dialog asks for a
                // toggle; the checkbox itself changes only when the host calls changeOpenIdStatus.
                TeapartyUtils.showOpenIdentityDialog(teaPartyId, !openIdStatus.isChecked)
            }
        })

        // Both voice buttons share the same action and event, with the event typed as open or
        // non-open by the global flag.
        voiceStatusView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                controlClickListener?.onClickVoiceControl()
                UMUtils.event(
                    RecordUtils.V3ClkTeaCallButton(
                        teaPartyId,
                        if (TeapartyUtils.isOpenTeaparty) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang,
                        Records.PTCallbuttonType.MaiKeFeng
                    )
                )
            }
        })
        voiceStatusView2.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                controlClickListener?.onClickVoiceControl()
                UMUtils.event(
                    RecordUtils.V3ClkTeaCallButton(
                        teaPartyId,
                        if (TeapartyUtils.isOpenTeaparty) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang,
                        Records.PTCallbuttonType.MaiKeFeng
                    )
                )
            }
        })

        exQuickCopyView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                controlClickListener?.onClickQuickCopy()
            }
        })

        // The three image views run the same send-image action and log the same event.
        ivImageOne.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                controlClickListener?.OnClickSendImage()
                UMUtils.event(
                    RecordUtils.V3ClkTeaCallButton(
                        teaPartyId,
                        if (TeapartyUtils.isOpenTeaparty) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang,
                        Records.PTCallbuttonType.TuPian
                    )
                )
            }
        })
        ivImageTwo.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                controlClickListener?.OnClickSendImage()
                UMUtils.event(
                    RecordUtils.V3ClkTeaCallButton(
                        teaPartyId,
                        if (TeapartyUtils.isOpenTeaparty) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang,
                        Records.PTCallbuttonType.TuPian
                    )
                )
            }
        })
        ivImageThree.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                controlClickListener?.OnClickSendImage()
                UMUtils.event(
                    RecordUtils.V3ClkTeaCallButton(
                        teaPartyId,
                        if (TeapartyUtils.isOpenTeaparty) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang,
                        Records.PTCallbuttonType.TuPian
                    )
                )
            }
        })
        // The edit field text is sent before both fields are cleared; clearing etInputContent as
        // well removes the copy left there by onKeyboardHide.
        tvSend.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                controlClickListener?.onClickSend(etInputContentEdit.text.toString())
                SoftKeyboardUtils.hideSoftKeyboard(context, this@TeapartyBottomEditView)
                etInputContentEdit.text.clear()
                etInputContent.text.clear()
            }
        })

        joinTalkPositionView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // On success the join button is hidden and a toast is shown; the analytics event
                // below is logged as soon as the request starts, without waiting for the result.
                HttpTeapartyJoinTalkPositionImpl(teaPartyId.toInt()).request(object : HttpCallBack() {
                    override fun onRequestSuccess(json: String?) {
                        hideRequestFreeTalkView()
                        NetToast.showToast("你已申请上麦，等待主持人同意")
                    }
                })
                UMUtils.event(
                    RecordUtils.V3ClkTeaCallButton(
                        teaPartyId,
                        if (TeapartyUtils.isOpenTeaparty) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang,
                        Records.PTCallbuttonType.ShenQingFaYan
                    )
                )
            }
        })

        exChangeMsgView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                controlClickListener?.onClickExchangeMsg()
                UMUtils.event(
                    RecordUtils.V3ClkTeaCallButton(
                        teaPartyId,
                        if (TeapartyUtils.isOpenTeaparty) Records.PTTeaType.GongKaiFang else Records.PTTeaType.FeiGongKaiFang,
                        Records.PTCallbuttonType.JiYu
                    )
                )
            }
        })
    }

    // Every click handler calls it with a safe call, so taps made while it is null still run their
    // local steps.
    var controlClickListener: OnControlClickListener? = null

    interface OnControlClickListener {

        //点击了快捷复制
        fun onClickQuickCopy()

        //点击了交换信息
        fun onClickExchangeMsg()

        //点击语音按钮
        fun onClickVoiceControl()

        //点击清除了引用内容
        fun onClickClearCopyText()

        //发送图片
        fun OnClickSendImage()

        //点击发送
        fun onClickSend(sendText: String)
    }

    // Switches to the editing layout: hides the top area, shows the reference area, and shows the
    // quote row only when hasRefText is true.
    fun onKeyboardShow(hasRefText: Boolean) {
        topfl.visibility = View.GONE
        refMsgParent.visibility = View.VISIBLE
        if (hasRefText) {
            groupUseTextrl.visibility = View.VISIBLE
        } else {
            groupUseTextrl.visibility = View.GONE
        }
        if (TeapartyUtils.isOpenTeaparty) {//公开场时隐藏公开/非公开窗口
            exChangeMsgView.visibility = View.GONE
            bottomfl.visibility = View.GONE
            ivImageOne.visibility = View.GONE
        }
        // Moves the cursor to the end of the text before focusing, so typing continues after what
        // is already there.
        etInputContentEdit.setSelection(etInputContentEdit.text.length)
        etInputContentEdit.requestFocus()
    }

    // Returns to the collapsed layout and copies the edited text into etInputContent, which is
    // shown while the keyboard is down.
    fun onKeyboardHide() {
        bottomfl.visibility = View.GONE
        topfl.visibility = View.VISIBLE
        refMsgParent.visibility = View.GONE
        //先保存编辑中的内容
        etInputContent.text = etInputContentEdit.text
        // The length comes from the edit field, which matches the text just copied, so the cursor
        // lands at its end.
        etInputContent.setSelection(etInputContentEdit.text.length)
    }

    // Null or empty input is ignored, so an earlier quote stays as it was.
    fun addRefMsg(refMsg: String?) {
        if (!TextUtils.isEmpty(refMsg)) {
            copyText.text = refMsg
            groupUseTextrl.visibility = View.VISIBLE
            etInputContentEdit.setSelection(etInputContentEdit.text.length)
            etInputContentEdit.requestFocus()
        }
    }

    fun clearRefText() {
        // Only hides the row; copyText keeps its text, so usedMessageText still returns the last
        // quote.
        groupUseTextrl.visibility = View.GONE
    }

    fun addTeapartyId(teaPartyId: String) {
        this.teaPartyId = teaPartyId
    }

    fun usedMessageText(): String = copyText.text.toString()

    fun editMessageText(): String = etInputContentEdit.text.toString()

    fun changeOpenIdStatus(isOpen: Boolean) {
        openIdStatus.isChecked = isOpen
        openIdStatusText.text = if (isOpen) openIdStatusTexts[1] else openIdStatusTexts[0]
    }

    // Both voice checkables follow isFreeTalk. Example: (false, true) shows
    // voiceStatusAdminBanTexts[0], while (true, true) shows index 1, the same text as the non-ban
    // case.
    fun changeVoiceStatus(isFreeTalk: Boolean, isAdminBan: Boolean = false) {
        voiceStatus.isChecked = isFreeTalk
        voiceStatusView2.isChecked = isFreeTalk
        if (!isAdminBan)
            voiceStatusDesc.text =
                if (isFreeTalk) voiceStatusTexts[1] else voiceStatusTexts[0]
        else
            voiceStatusDesc.text =
                if (isFreeTalk) voiceStatusAdminBanTexts[1] else voiceStatusAdminBanTexts[0]
    }

    //根据不同身份显示不同UI
    fun showUI(identity: Int) {
        // Each branch sets the same five views, so calling showUI again fully replaces the
        // previous identity layout.
        when (identity) {
            LOOKER -> showLookerUi()
            HOST -> showHostUi()
            USER -> showUserUi()
        }
    }

    // A user gets image, exchange and voice controls but no quick copy; with the open flag set,
    // the exchange, bottom and first image views are hidden again.
    private fun showUserUi() {
        ivImageOne.visibility = View.VISIBLE
        exQuickCopyView.visibility = View.GONE
        exChangeMsgView.visibility = View.VISIBLE
        voiceStatusView.visibility = View.VISIBLE
        joinTalkPositionView.visibility = View.GONE
        if (TeapartyUtils.isOpenTeaparty) {//公开场时隐藏公开/非公开窗口
            exChangeMsgView.visibility = View.GONE
            bottomfl.visibility = View.GONE
            ivImageOne.visibility = View.GONE
        }
    }

    // A looker has every control hidden, so the open-flag block changes nothing the lines above
    // did not already hide.
    private fun showLookerUi() {
        ivImageOne.visibility = View.GONE
        exQuickCopyView.visibility = View.GONE
        exChangeMsgView.visibility = View.GONE
        voiceStatusView.visibility = View.GONE
        joinTalkPositionView.visibility = View.GONE
        if (TeapartyUtils.isOpenTeaparty) {//公开场时隐藏公开/非公开窗口
            exChangeMsgView.visibility = View.GONE
            bottomfl.visibility = View.GONE
            ivImageOne.visibility = View.GONE
        }
    }

    // A host gets quick copy, image and voice but not exchange, and the open flag trims the same
    // views as for a user.
    private fun showHostUi() {
        ivImageOne.visibility = View.VISIBLE
        exQuickCopyView.visibility = View.VISIBLE
        exChangeMsgView.visibility = View.GONE
        voiceStatusView.visibility = View.VISIBLE
        joinTalkPositionView.visibility = View.GONE
        if (TeapartyUtils.isOpenTeaparty) {//公开场时隐藏公开/非公开窗口
            exChangeMsgView.visibility = View.GONE
            bottomfl.visibility = View.GONE
            ivImageOne.visibility = View.GONE
        }
    }

    //显示申请发言按钮（只有听众身份时才会有申请发言按钮）
    fun showRequestFreeTalkView() {
        // Applies the looker layout first and then shows only the join button on top of it.
        showLookerUi()
        joinTalkPositionView.visibility = View.VISIBLE
    }


    fun hideRequestFreeTalkView() {
        joinTalkPositionView.visibility = View.GONE
    }

    // Unlike the identity layouts, this also hides ivImageThree.
    fun showPubilcTeapartyView() {
        exChangeMsgView.visibility = View.GONE
        bottomfl.visibility = View.GONE
        ivImageOne.visibility = View.GONE
        ivImageThree.visibility = View.GONE
    }

    fun hideTopView() {
        topfl.visibility = View.GONE
    }

    fun showTopView() {
        topfl.visibility = View.VISIBLE
    }

    // Reads the checkbox, which reflects the last changeOpenIdStatus call.
    fun isOpenId(): Boolean = openIdStatus.isChecked

    fun changeVoiceStatusText(text: String) {
        // Overrides the text set by changeVoiceStatus until that method is called again.
        voiceStatusDesc.text = text
    }

    fun changeEditHintText(hint: String) {
        // Both fields get the same hint, so it stays the same whether or not the keyboard is
        // shown.
        etInputContent.hint = hint
        etInputContentEdit.hint = hint
    }

}
