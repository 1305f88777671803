/*
 * Provides the host's control panel for a tea party room. Some clicks go to the optional
 * HostControlListener. The free-talk and notice buttons instead send HTTP requests that use the
 * party id set by addTeapartyId, so that id must be a numeric string before those buttons are
 * used. Free talk is gated by the order-voice data set through addOrderVoiceData. The dialog text
 * and the request flag both come from the checked state of freeTalkTextIcon, which
 * initFreeTalkDesc sets from the room's whole-ban value. Other public methods only swap which
 * buttons are visible.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeapartyDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyChangeNoticeImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyFreeTalkImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceOrderSocketDataDataContent

import com.dalnotra.kotlin.utils.KYClickListener
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack

import kotlinx.android.synthetic.main.layout_host_control_view.view.*

class HostControlView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    // Callbacks for the buttons this view does not handle itself; each is called only when a
    // listener is set.
    interface HostControlListener{
            fun onClickOpenTalkPositionView()

            fun onRequestTalkViewList()

            fun onClickllExchangeMsgView()

            fun onClickOrderVoice()
            fun onClickMusic()

            fun onClickOrderVoicePeopleList()

    }

    var hostControlListener : HostControlListener? = null


    // Order-voice state; when present and its status is not OrderVoiceHandler.END, switching free
    // talk is refused.
    var currentOderVoiceData : VoiceOrderSocketDataDataContent? = null


    // Each array is indexed by freeTalkTextIcon's checked state: index 0 is used when it is
    // checked and index 1 when it is not, for both the label and the dialog text.
    private val freeTalkTextDesc = arrayOf("自由开麦","全员闭麦")
    private val freeTalkTextContent = arrayOf("你确定要开启自由开麦吗？","你确定要开启全员闭麦吗？")

    init {
        addView(View.inflate(context, R.layout.layout_host_control_view, null))

        freeTalkView.setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View) {
                showConfirmDialog()
            }
        })

        beforeNoticeView.setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View) {
                changeNoticeRequest(isBeforeView = true)
            }

        })

        afterNoticeView.setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View) {
                changeNoticeRequest()
            }

        })

        requestTalkViewList.setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View) {
                // The red marker is cleared before either list is opened, so opening it counts as
                // seeing the pending item.
                hideRedIcon()
                hostControlListener?.onRequestTalkViewList()
            }
        })

        openTalkPositionView.setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View) {
                hideRedIcon()
                hostControlListener?.onClickOpenTalkPositionView()
            }
        })

        llExchangeMsgView.setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View) {
                hostControlListener?.onClickllExchangeMsgView()
            }
        })

        llOrderVoice.setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View) {
                hostControlListener?.onClickOrderVoice()
            }
        })

        llMusicView.setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View) {
                hostControlListener?.onClickMusic()
            }
        })

        llOrderVoicePeoplelist.setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View) {
                hostControlListener?.onClickOrderVoicePeopleList()
            }
        })

    }

    // Both layouts hide the request list. The public layout shows the open-position button, and
    // the private layout shows the exchange-message button instead.
    fun showPubilcTeapartyView(){
        requestTalkViewList.visibility = View.GONE
        openTalkPositionView.visibility = View.VISIBLE
        llExchangeMsgView.visibility = View.GONE
    }

    fun showPrivateTeapartyView(){
        requestTalkViewList.visibility = View.GONE

        openTalkPositionView.visibility = View.GONE

        llExchangeMsgView.visibility = View.VISIBLE
    }

    private fun showConfirmDialog(){
        // A null order-voice value lets the dialog open. Only a present value whose status differs
        // from END shows the toast and stops.
        if(currentOderVoiceData != null) {
            if(currentOderVoiceData?.status != OrderVoiceHandler.END) {
                NetToast.showToast("当前处于轮流开麦状态，不可自由开麦")
                return
            }
        }
        val dialog = TeapartyDialog(context).apply {
            setTitle(if(freeTalkTextIcon.isChecked) freeTalkTextDesc[0] else freeTalkTextDesc[1])
            setContent(if(freeTalkTextIcon.isChecked) freeTalkTextContent[0] else freeTalkTextContent[1] )
            setOnClickBtn(object : TeapartyDialog.OnClickBtn{
                override fun onRightClick() {
                    // Only the right button sends the request; the left button just closes the
                    // dialog.
                    changeFreeTalkRequest()
                }

                override fun onLeftClick() {

                }
            })
        }

        dialog.show()
    }

    private fun changeFreeTalkRequest(){
        // The flag sent is the inverse of the checked state, so a checked icon sends false. The
        // success callback is empty, and nothing in this class changes the checked state except
        // initFreeTalkDesc.
        val api = HttpTeapartyFreeTalkImpl(0L, teaPartyId.toInt(), !freeTalkTextIcon.isChecked)
        api.request(object : HttpCallBack(){
            override fun onRequestSuccess(json: String?) {

            }
        })
    }

    private var noticeIndex = 1
    private var teaPartyId = ""

    private fun changeNoticeRequest(isBeforeView : Boolean = false){
        // teaPartyId is parsed with toInt, so it must be numeric. The before-notice button passes
        // true and the after-notice button uses the default false.
        val api = HttpTeapartyChangeNoticeImpl(teapartyId = teaPartyId.toInt(), before = isBeforeView)
        api.request(object : HttpCallBack(){
            override fun onRequestSuccess(json: String?) {

            }
        })
    }

    fun initFreeTalkDesc(wholeBan : Int){
        // A BAN value shows label index 0 and checks the icon, and a FREE_TALK value shows index 1
        // and unchecks it. Any other value leaves the label and the icon unchanged.
        if(wholeBan == FreeTalkHandler.BAN){
            freeTalkText.text = freeTalkTextDesc[0]
            freeTalkTextIcon.isChecked = true
        }
        if(wholeBan == FreeTalkHandler.FREE_TALK){
            freeTalkText.text = freeTalkTextDesc[1]
            freeTalkTextIcon.isChecked = false
        }
    }

    fun addNoticeIndex(noticeIndex : Int){
        this.noticeIndex = noticeIndex
    }

    fun addTeapartyId(teaPartyId : String){
        this.teaPartyId = teaPartyId
    }

    fun hideBeforeView(){
        beforeNoticeView.visibility = View.GONE
    }

    fun hideAfterView(){
        afterNoticeView.visibility = View.GONE
    }

    fun showBeforeView(){
        beforeNoticeView.visibility = View.VISIBLE
    }

    fun showAfterView(){
        afterNoticeView.visibility = View.VISIBLE
    }

    fun addRemainCount(remainCount : Int){
        if(remainCount <= 0){
            freeTalkViewPositionText.text = "开放上麦"
        }else{
            freeTalkViewPositionText.text = "开放上麦"
        }

    }

    fun showRedIcon(){
        redIcon.visibility = View.VISIBLE
    }

    fun hideRedIcon(){
        redIcon.visibility = View.GONE
    }

    // The start button and the order-voice list button are swapped as a pair, so exactly one of
    // them is visible after either call.
    fun hideStartOrderVoiceView(){
        llOrderVoice.visibility = View.GONE
        llOrderVoicePeoplelist.visibility = View.VISIBLE
    }

    fun showStartOrderVoiceView(){
        llOrderVoice.visibility = View.VISIBLE
        llOrderVoicePeoplelist.visibility = View.GONE
    }

    // Replaces the stored value, which may be null; showConfirmDialog reads it on the next
    // free-talk click.
    fun addOrderVoiceData(currentOderVoiceData : VoiceOrderSocketDataDataContent?){
        this.currentOderVoiceData = currentOderVoiceData
    }
}
