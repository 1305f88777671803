/*
 * Renders one pop-up chat message row. addData stores the message, picks an avatar, and sets the
 * text to a bold, colored nickname prefix followed by the plain message. A long press on the text
 * opens a popup that offers report and, for a host viewer, kick out. The code decides whether the
 * sender or the current user is a host by comparing ids with adminId and admin2Id. Those fields
 * hold sentinel values until addHostUserId sets them, so it must run before addData for host
 * avatars and prefixes to appear.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyKickOutImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.PopMessageSocketDataDataListData
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils

import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.view.activity.commonReport.bean.KYCommonReportType
import com.dalnotra.kotlin.view.activity.commonReport.view.activity.KYCommonReportAct
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.login.AppCache
import com.kotlin.net.callback.HttpCallBack

class PopMsgItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var longClickListener: OnLongClickMsgListener? = null
    /**
     * This stays null until addData runs. A long press before then opens nothing.
     */
    var popMsgs: PopMessageSocketDataDataListData? = null
    var teaPartyId: Int = 0
    /**
     * This value is read once, in init, to set the text's maxLines. Assigning it later does not
     * update the TextView.
     */
    var maxLine: Int = 3
    /**
     * addData loads this as the avatar in place of the sender's own whenever the sender matches
     * either host id.
     */
    private val hostImgUrl = "https://cdn.example/icon/avatar-host.png"
    var adminId = 0L
    var admin2Id = 0L

    interface OnLongClickMsgListener {
        fun onLongClickMsg(popMsgs: PopMessageSocketDataDataListData)
    }

    init {
        addView(View.inflate(context, R.layout.layout_item_pop_msg, null))
        findViewById<TextView>(R.id.popMsgContent).maxLines = maxLine
        findViewById<TextView>(R.id.popMsgContent).setOnLongClickListener(object : OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                popMsgs?.let {
                    showKickPopWindow(it, v)
                }
                // Returning true consumes the long press even when popMsgs is null, so no click
                // follows it.
                return true
            }
        })
        // Sentinel ids until addHostUserId supplies the real hosts
        adminId = -10086
        admin2Id = -10010
    }

    /**
     * The popup is built only for a non-null anchor. The shared popup layout hides its other
     * actions, leaving report and, conditionally, kick out. Both actions capture msg, so they act
     * on the sender of the pressed message.
     */
    private fun showKickPopWindow(msg: PopMessageSocketDataDataListData, v: View?) {
        if (v != null) {
            val view: View = View.inflate(context, R.layout.message_pop_window, null)
            val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            view.findViewById<LinearLayout>(R.id.hug).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.consensus).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.agree).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.refMsg).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.thanks).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.report).visibility = View.VISIBLE
            ImageLoader.load(context, R.drawable.ic_remove_fill, view.findViewById<AppCompatImageView>(R.id.kickoutImg))
            // Kick out is offered only when the logged-in user's id matches adminId or admin2Id.
            if (isSelfHost()) {
                view.findViewById<LinearLayout>(R.id.kickout).visibility = View.VISIBLE
            }else {
                view.findViewById<LinearLayout>(R.id.kickout).visibility = View.GONE
            }
            view.findViewById<LinearLayout>(R.id.kickout).setOnClickListener(object : KYClickListener() {
                override fun dealClick(view: View) {
                    kickout(msg.from_user_id)
                    popupWindow.dismiss()
                }
            })
            view.findViewById<View>(R.id.report).setOnClickListener(object : KYClickListener() {
                override fun dealClick(view: View?) {
                    KYCommonReportAct.jump(context, msg.from_user_id.toString(), KYCommonReportType.ReportUser)
                    // The event carries teaPartyId and the sender id as strings, the record type
                    // from TeapartyUtils, and idType's result.
                    UMUtils.event(RecordUtils.V3ClkTeaCallIdIdcard(teaPartyId.toString(), TeapartyUtils.getRecordType(), msg.from_user_id.toString(), null, idType(msg.from_user_id)))
                }
            })
            popupWindow.isOutsideTouchable = true
            // The x offset is half the anchor's width. For example, a 300px-wide text view places
            // the popup 150px from its start, with Gravity.CENTER as the alignment gravity.
            popupWindow.showAsDropDown(v, v.width / 2, 0, Gravity.CENTER)
        }
    }

    private fun idType(fromUserId: Long): String {
        var idType = "3"
        val mySelfIdentity = TeapartyUtils.getMySelfIdentity()
        // Every branch, including the fallback, yields "3", so the result does not depend on the
        // viewer's identity.
        idType = when (mySelfIdentity) {
            OnlinePeopleHandler.IDENTITY_HOST -> {
                "3"
            }
            OnlinePeopleHandler.IDENTITY_USER -> {
                "3"
            }
            OnlinePeopleHandler.IDENTITY_LOOKER -> {
                "3"
            }
            else -> {
                "3"
            }
        }
        return idType
    }

    private fun isSelfHost(): Boolean {
        val userId = AppCache.getInstance().getUserId()
        return userId.toLong() == adminId || userId.toLong() == admin2Id
    }

    private fun kickout(fromUserId: Long) {
        HttpTeapartyKickOutImpl(fromUserId, teaPartyId).request(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {

            }
        })
    }

    /**
     * Each call rebinds the avatar, the text and the stored message, so the same view can be
     * refilled by calling it again. Host checks use whatever ids addHostUserId last set.
     */
    fun addData(popMsgs: PopMessageSocketDataDataListData) {
        this.popMsgs = popMsgs

        if (isMsgFromHost(popMsgs.from_user_id)){
            ImageLoader.loadHeader(context, hostImgUrl, findViewById<AppCompatImageView>(R.id.popMsgHeadView))
        }else {
            ImageLoader.loadHeader(context, popMsgs.content.avatar, findViewById<AppCompatImageView>(R.id.popMsgHeadView))
        }
        findViewById<AppCompatImageView>(R.id.popMsgHeadView).setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
            }
        })
        val message = popMsgs.content.message
        val nickStr: String = if (isMsgFromHost(popMsgs.from_user_id)) {
            "主持人-【" + popMsgs.content.nickname + "】: "
        } else {
            popMsgs.content.nickname + ": "
        }
        val ssb: SpannableStringBuilder = SpannableStringBuilder()
        ssb.append(nickStr)
        // start marks where the nickname prefix ends. For a non-host named "Ann", the prefix "Ann:
        // " gives start = 5, so the message begins at index 5 and is left unstyled.
        val start: Int = ssb.length
        ssb.append(message)
        // With EXCLUSIVE_INCLUSIVE, text inserted at index start would also take the span. The
        // builder is not edited again, so only the range 0 to start is colored and, by the next
        // span, bold.
        ssb.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.c333333
                )
            ),
            0,
            start,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.popMsgContent).text = ssb
    }

    /**
     * A sender counts as a host if its id equals either stored host id.
     */
    private fun isMsgFromHost(fromUserId: Long): Boolean {
        return fromUserId.toLong() == adminId || fromUserId.toLong() == admin2Id
    }

    /**
     * Both ids replace the sentinels set in init. Rows already bound keep their old avatar and
     * prefix until addData is called again.
     */
    fun addHostUserId(adminId: Long, admin2Id: Long) {
        this.adminId = adminId
        this.admin2Id = admin2Id
    }
}
