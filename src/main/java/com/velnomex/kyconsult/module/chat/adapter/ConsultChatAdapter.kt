/*
 * Binds the message list of a consultation chat. Each MsgBean's msgType value is its view type:
 * onCreateViewLayoutID uses it to pick a layout, and onBindViewHolder uses it to pick a binder.
 * Every bind first decides whether to show a timestamp. The binder then fills own-side (right) or
 * other-side (left) bubbles, tip lines, call results, rating cards or top-up cards, parsing JSON
 * events from customData where needed. Avatars follow isSelfDoctor and addUserAndDoctor, and taps
 * go to mConsultAdapterClickListener. Send callbacks insert or replace rows by msgId, and preAnim
 * tracks the single animating voice bubble across rows.
 */
package com.velnomex.kyconsult.module.chat.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.app.component.constant.ColorConstant
import com.app.component.constant.SpKeyConstant
import com.kotlin.ui.widget.utils.UITools
import com.dalnotra.kotlin.utils.ImageCenterSpan
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.view.CHeaderView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.bean.ChatInfoBean
import com.velnomex.kyconsult.bean.UserAliasCounsellingData
import com.velnomex.kyconsult.common.define.kThemeColor
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.common.util.KYConsultUtil
import com.velnomex.kyconsult.common.widgets.KYCustomTextView
import com.velnomex.kyconsult.enum_.CallResultEnum
import com.velnomex.kyconsult.module.chat.listener.ConsultAdapterClickListener
import com.velnomex.kyconsult.module.chat.utils.SoundPlayerUtil
import com.velnomex.kyconsult.module.chat.view.AutoWrapView
import com.velnomex.kyconsult.module.chat.view.KYConsultChangeWordsView
import com.velnomex.kyconsult.module.chat.view.KYConsultChatStatusView
import com.velnomex.kyconsult.module.chat.view.KYConsultStarView
import com.velnomex.kyconsult.module.comment.Comment
import com.bralevex.biz_kit.common.extentions.setSpannableString
import com.bralevex.biz_kit.common.extentions.setStrokeCorner
import com.kotlin.login.LoginModule
import com.kotlin.net.Urls
import com.kotlin.tools.ColorTools
import com.kotlin.ui.widget.common.number.KYFontNumberView
import com.message.im.bean.IMCustomDataBean
import com.message.im.bean.IMCustomEvent
import com.message.im.bean.MsgBean
import com.message.im.enums.IMMsgType
import com.message.im.enums.MsgSendStatus

import java.math.BigDecimal
import java.math.MathContext
import java.util.regex.Pattern

import org.jetbrains.anko.dip

/**
 * Holds per-screen state shared across binds: send tracking, viewer role, avatars, the active
 * voice animation and a one-shot search highlight. addUserAndDoctor, isSelfDoctor, backgroundMsg
 * and both read-receipt methods end with notifyDataSetChanged. Each of these changes therefore
 * rebinds every visible row rather than a single position.
 */
class ConsultChatAdapter(context: Context) :
    BaseRecyclerAdapter<MsgBean>(context) {

    /**
     * Messages reported through replaceLastMsgBean and not yet confirmed by onSuccessMsg, keyed by
     * msgId. onPreSend checks it so that a message already tracked after progress or an error is
     * not inserted again.
     */
    private val msgIdMap = mutableMapOf<String, MsgBean>()
    /**
     * True when the viewer is on the counsellor side; inflateLeftAvatar and inflateRightAvatar
     * swap the user and doctor avatars on it. It is set only through isSelfDoctor(Boolean) and is
     * separate from isDoctor(), which reads the login module.
     */
    private var isSelfDoctor = false
    /**
     * The voice animation ImageView started by the last play tap, across all rows. Play handlers
     * and onRefSoundClicked stop its AnimationDrawable and reset it to play_voice3 before another
     * starts; null means none is tracked.
     */
    private var preAnim: ImageView? = null
    /**
     * Avatar sources filled by addUserAndDoctor; until that call both are null and the header
     * views are passed a null avatar.
     */
    private var userInfo: UserAliasCounsellingData? = null
    private var doctorInfo: UserAliasCounsellingData? = null
    /**
     * Whole chat info from addUserAndDoctor; later read for the doctor's end time, the reminder
     * key, the doctorId and the nickname.
     */
    private var mChatInfoBean: ChatInfoBean? = null
    /**
     * Receives every tap, resend and playback event. All calls use ?., so while it is null those
     * callbacks are skipped.
     */
    var mConsultAdapterClickListener: ConsultAdapterClickListener? = null
    /**
     * One-shot search target set by backgroundMsg. addTextData highlights searchKeyWord in the
     * message whose msgId matches, and a delayed task clears searchMsgBean five seconds after that
     * bind.
     */
    private var searchMsgBean: MsgBean? = null
    private var searchKeyWord: String? = null

    /**
     * Maps a view type, which getItemViewType takes from msgType.value, to a layout. Both
     * comment-request types share one layout and both completed-comment types share another. The
     * notice types and any unlisted type fall back to item_consult_chat_tip.
     */
    override fun onCreateViewLayoutID(viewType: Int): Int = when (viewType) {
        IMMsgType.TEXT.value -> R.layout.item_consult_chat_text
        IMMsgType.IMAGE.value -> R.layout.item_consult_chat_img
        IMMsgType.SOUND.value -> R.layout.item_consult_chat_voice
        //咨询开始时间
        IMMsgType.TEXT_CHAT_PAID.value -> R.layout.item_consult_chat_tip_line
        //服务结束
        IMMsgType.TEXT_END_SERVICE.value -> R.layout.item_consult_chat_tip_line
        IMMsgType.CALL_COMMENT.value,
        IMMsgType.TEXT_COMMENT.value -> R.layout.item_consult_chat_custom_request_comment
        IMMsgType.CALL_COMMENT_COMPLETED.value,
        IMMsgType.TEXT_COMMENT_COMPLETED.value -> R.layout.item_consult_chat_custom_comment


        // Top-up messages get their own card; addAddTime fills its time and price views on both
        // sides.
        IMMsgType.TEXT_ADD_TIME.value -> R.layout.item_consult_chat_custom_addtime
        IMMsgType.CALL_PAID.value,
        IMMsgType.CALL_NOTREPLY_1_MIN.value,
        IMMsgType.LOCAL_USER_FIRST_USE_CONSULT.value,
        IMMsgType.LOCAL_DOCTOR_SERVICE_OTHER.value,
        IMMsgType.LOCAL_USER_TEXT_LEFT_3_MIN.value,
        IMMsgType.TEXT_GIVE_FREE_MSG.value,
        IMMsgType.TEXT_CHAT_PAID_WAIT_3_MIN.value,
        IMMsgType.TEXT_FREE_MSG_1_MIN.value,
        IMMsgType.TEXT_CONTAIN_RISK_CONTENT.value,
        IMMsgType.TEXT_END_SERVICE_BY_USER.value,
        IMMsgType.TEXT_FREE_MSG_EMPTY.value,
        IMMsgType.LOCAL_FIRST_CHAT_DOCTOR.value,
        IMMsgType.LOCAL_DOCTOR_WORK_LEAVE.value,

        IMMsgType.TEXT_END_SERVICE_BY_DOCTOR.value -> R.layout.item_consult_chat_tip
        // Call results use a two-sided bubble layout; other-device answers use a layout whose
        // right side addCallOtherDeviceResult fills.
        IMMsgType.CALL_RESULT.value -> R.layout.item_consult_chat_call
        IMMsgType.CALL_OTHER_DEVICE_REPLY.value -> R.layout.item_consult_call_other_device
        else -> R.layout.item_consult_chat_tip
    }

    /**
     * Reads the bean at position, sets the timestamp row first, then dispatches on msgType to one
     * binder. Types with no branch fall into the empty else, so only the timestamp is bound for
     * them.
     */
    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        // A null holder is skipped with no binding at all.
        baseHolder ?: return
        val bean = mList[position]
        addTimeStamp(position, bean, baseHolder)
        when (bean.msgType) {
            //文字
            IMMsgType.TEXT -> addTextData(baseHolder, bean)
            //图片
            IMMsgType.IMAGE -> addImageData(baseHolder, bean)
            //声音
            IMMsgType.SOUND -> addSoundData(baseHolder, bean)
            //开始服务
            IMMsgType.TEXT_CHAT_PAID -> addStartService(baseHolder, bean)
            //开始通话
            IMMsgType.CALL_PAID -> addCallPaid(baseHolder, bean)
            //通话无响应
            IMMsgType.CALL_NOTREPLY_1_MIN -> addCallNotReply(baseHolder, bean){
                // Runs when the highlighted phrase in the no-reply notice is tapped; the
                // free-message notice below forwards taps the same way.
                mConsultAdapterClickListener?.onClickFinishToHome()
            }
            //通话结果
            IMMsgType.CALL_RESULT -> addCallResult(baseHolder, bean)
            //其它设备接听
            IMMsgType.CALL_OTHER_DEVICE_REPLY -> addCallOtherDeviceResult(baseHolder, bean)
            //服务结束
            IMMsgType.TEXT_END_SERVICE -> addEndService(baseHolder, bean)
            //服务结束评价
            IMMsgType.TEXT_COMMENT, IMMsgType.CALL_COMMENT -> addServiceComment(
                baseHolder,
                bean,
                bean.msgType == IMMsgType.TEXT_COMMENT
            )
            //用户首次使用咨询
            IMMsgType.LOCAL_USER_FIRST_USE_CONSULT -> addUserFirstUserConsult(baseHolder, bean)
            //提示医生其他服务中信息
            IMMsgType.LOCAL_DOCTOR_SERVICE_OTHER -> addDoctorServiceOther(baseHolder, bean)
            //用户文字相关的页面，用户剩余咨询时长不足指定时间提示展示
            IMMsgType.LOCAL_USER_TEXT_LEFT_3_MIN -> addTextUserLeft3Min(baseHolder, bean)
            //免费消息推荐给 3条消息
            IMMsgType.TEXT_GIVE_FREE_MSG -> addGiveFreeMsg(baseHolder, bean)
            //已评价信息卡片
            IMMsgType.TEXT_COMMENT_COMPLETED, IMMsgType.CALL_COMMENT_COMPLETED -> addCommentedData(
                baseHolder,
                bean
            )
            //用户付款后，3分钟未发送我给你发消息
            IMMsgType.TEXT_CHAT_PAID_WAIT_3_MIN -> addWait3Minutes(baseHolder)
            //用户发送过免费消息，1分钟内未回复消息
            IMMsgType.TEXT_FREE_MSG_1_MIN -> addWait1Minutes(baseHolder) {
                mConsultAdapterClickListener?.onClickFinishToHome()
            }
            //包含敏感词
            IMMsgType.TEXT_CONTAIN_RISK_CONTENT -> addRiskNotice(baseHolder)
            //医生关闭服务
            IMMsgType.TEXT_END_SERVICE_BY_DOCTOR -> addDoctorCloseService(baseHolder)
            IMMsgType.TEXT_ADD_TIME -> addAddTime(baseHolder, bean)
            //用户关闭服务
            IMMsgType.TEXT_END_SERVICE_BY_USER -> addEndServiceByUser(baseHolder, bean)
            //互动免费消息已用完
            IMMsgType.TEXT_FREE_MSG_EMPTY -> addFreeMsgEmpty(baseHolder, bean)
            //用户首次聊天提示语
            IMMsgType.LOCAL_FIRST_CHAT_DOCTOR -> addDoctorFirstChat(baseHolder, bean)
            //医生离职
            IMMsgType.LOCAL_DOCTOR_WORK_LEAVE -> addDoctorWorkLeave(baseHolder,bean)

            else -> {
            }
        }
    }

    /**
     * Shows the right-hand root with the viewer's own avatar and fixed text saying the call was
     * answered on another device. The view with id leftRoot is not touched here.
     */
    private fun addCallOtherDeviceResult(holder: BaseViewHolder, itemData: MsgBean) {
        val leftRoot = holder.get<View>(R.id.rightRoot)
        val tvContentLeft = holder.getFitText(R.id.tvContentRight)
        leftRoot.visibility = View.VISIBLE
        inflateRightAvatar(holder)
        tvContentLeft.text = "已在其他设备接听"
    }

    /**
     * Tip binders like this one write fixed text into tvTip, make it visible and hide
     * layoutEndTip. This one says the counsellor has left the service, and itemData is not read.
     */
    private fun addDoctorWorkLeave(holder: BaseViewHolder, itemData: MsgBean) {
        val tvTip = holder.get<AppCompatTextView>(R.id.tvTip)
        tvTip.text = "该聊愈师已离职，您可选择其他聊愈师服务哦～"
        tvTip.visibility = View.VISIBLE
        holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
    }

    /**
     * Notice that the counsellor is not answering. The text is black at half opacity. The phrase
     * 回到首页 is passed, together with colour #3B3FBD and the callback, to the setSpannableString
     * extension, and the binder's callback calls onClickFinishToHome.
     */
    private fun addCallNotReply(
        holder: BaseViewHolder,
        itemData: MsgBean,
        callback: () -> Unit,
    ) {
        val tvTip = holder.get<AppCompatTextView>(R.id.tvTip)
        tvTip.visibility = View.VISIBLE
        holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
        tvTip.setTextColor(ColorTools.parseColor("#000000", 0.5f))
        tvTip.setSpannableString(
            "很抱歉当前聊愈师可能临时有事无法应答，您可以回到首页寻找其他在线的聊愈师哦~",
            "回到首页", Color.parseColor("#3B3FBD"), false, callback
        )
    }

    /**
     * Counsellor-facing hint for a first conversation, suggesting an introduction; it follows the
     * same tip pattern as addDoctorWorkLeave.
     */
    private fun addDoctorFirstChat(holder: BaseViewHolder, itemData: MsgBean) {
        val tvTip = holder.get<AppCompatTextView>(R.id.tvTip)
        tvTip.text = "该用户首次与您沟通，建议先自我介绍并询问用户称呼哦～"
        tvTip.visibility = View.VISIBLE
        holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
    }

    /**
     * Fixed warning; the remaining time is not computed here, and the text names three minutes on
     * every bind.
     */
    private fun addTextUserLeft3Min(holder: BaseViewHolder, itemData: MsgBean) {
        val tvTip = holder.get<AppCompatTextView>(R.id.tvTip)
        tvTip.text = "本次服务还剩3分钟结束，如需继续可点击右上角继续咨询加时。"
        tvTip.visibility = View.VISIBLE
        holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
    }

    /**
     * Renders a call outcome bubble. Both roots are hidden first because the holder may be reused,
     * then the sender's side is shown with its avatar. For own messages tvContent is repointed to
     * the right-hand text view, so the text lands on the visible side.
     */
    private fun addCallResult(holder: BaseViewHolder, itemData: MsgBean) {
        val leftRoot = holder.get<View>(R.id.leftRoot)
        val rightRoot = holder.get<View>(R.id.rightRoot)
        var tvContent = holder.getFitText(R.id.tvContentLeft)
        val tvContentRight = holder.getFitText(R.id.tvContentRight)
        leftRoot.visibility = View.GONE
        rightRoot.visibility = View.GONE
        if (itemData.isSelfSend) {
            rightRoot.visibility = View.VISIBLE
            rightRoot.visibility = View.VISIBLE
            inflateRightAvatar(holder)
            tvContent = tvContentRight
        } else {
            leftRoot.visibility = View.VISIBLE
            inflateLeftAvatar(holder)
        }
        // customData holds JSON for IMCustomDataBean<IMCustomEvent>. An empty string or a parse
        // exception yields null, and then no result text is set below.
        val customDataBean =
            if (TextUtils.isEmpty(itemData.customData)) null else try {
                Gson().fromJson<IMCustomDataBean<IMCustomEvent>>(
                    itemData.customData,
                    object : TypeToken<IMCustomDataBean<IMCustomEvent>>() {}.type
                )
            } catch (e: Exception) {
                null
            }
        customDataBean?.event?.let {
            // event.type is a string, so each CallResultEnum value is converted to a string for
            // the comparison. Each outcome picks descUser for own-side messages and descDoctor
            // otherwise; any other type sets no text.
            when (it.type) {
                CallResultEnum.NO_RESPONSE.value.toString() -> {
                    if (itemData.isSelfSend) {
                        tvContent.text = CallResultEnum.NO_RESPONSE.descUser
                    } else {
                        tvContent.text = CallResultEnum.NO_RESPONSE.descDoctor
                    }
                }
                CallResultEnum.CALL_CANCEL.value.toString() -> {
                    if (itemData.isSelfSend) {
                        tvContent.text = CallResultEnum.CALL_CANCEL.descUser
                    } else {
                        tvContent.text = CallResultEnum.CALL_CANCEL.descDoctor
                    }
                }
                // A finished call appends TimeUtils.getHourMinute of time/60 using integer
                // division, so a time of 150 passes 2. time must be present here, since !! throws
                // on null.
                CallResultEnum.CALL_END.value.toString() -> {
                    if (itemData.isSelfSend) {
                        tvContent.text =
                            CallResultEnum.CALL_END.descUser + TimeUtils.getHourMinute(it.time!!.toLong() / 60)
                    } else {
                        tvContent.text =
                            CallResultEnum.CALL_END.descDoctor + TimeUtils.getHourMinute(it.time!!.toLong() / 60)
                    }
                }
                CallResultEnum.CALL_REFUSE.value.toString() -> {
                    if (itemData.isSelfSend) {
                        tvContent.text = CallResultEnum.CALL_REFUSE.descUser
                    } else {
                        tvContent.text = CallResultEnum.CALL_REFUSE.descDoctor
                    }
                }
                else -> {
                }
            }
        }

    }

    /**
     * Notice that a call package was bought, worded for the counsellor when isDoctor() is true and
     * for the user otherwise. The parse result is unwrapped with !!, so customData must parse and
     * must carry event, consultSeconds and balance.
     */
    private fun addCallPaid(holder: BaseViewHolder, itemData: MsgBean) {
        val tvTip = holder.get<AppCompatTextView>(R.id.tvTip)
        val customDataBean =
            if (TextUtils.isEmpty(itemData.customData)) null else try {
                Gson().fromJson<IMCustomDataBean<IMCustomEvent>>(
                    itemData.customData,
                    object : TypeToken<IMCustomDataBean<IMCustomEvent>>() {}.type
                )
            } catch (e: Exception) {
                null
            }
        val event = customDataBean!!.event!!
        val builder = SpannableStringBuilder()
        // Seconds become whole minutes by integer division: a consultSeconds of 1800 gives 30分钟,
        // and a balance of 3599 gives 59分钟.
        val consultServiceTimeStr = (event.consultSeconds!! / 60).toString() + "分钟"
        val useTimeStr = (event.balance!! / 60).toString() + "分钟"
        val firstStr =
            if (isDoctor()) "用户已成功购买即时通话服务" else "您已成功购买即时通话服务"
        builder.append(firstStr + consultServiceTimeStr + "，剩余总通话时长" + useTimeStr)
        val firstForeSpan = ForegroundColorSpan(ColorConstant._3B3FBD)
        val minuteForeSpan = ForegroundColorSpan(ColorConstant._3B3FBD)
        // The first span colours the purchased minutes, which start right after firstStr; with the
        // 12-character user wording and 30分钟 it covers 12..16.
        builder.setSpan(
            firstForeSpan,
            firstStr.length,
            firstStr.length + consultServiceTimeStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The +8 skips the literal '，剩余总通话时长', a comma plus seven characters, so this span starts
        // at useTimeStr and runs to the end. In the same example it starts at 12 + 4 + 8 = 24.
        builder.setSpan(
            minuteForeSpan,
            firstStr.length + consultServiceTimeStr.length + 8, builder.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tvTip.text = builder
        tvTip.visibility = View.VISIBLE
        holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
    }

    private fun addFreeMsgEmpty(holder: BaseViewHolder, itemData: MsgBean) {
        val tvTip = holder.get<AppCompatTextView>(R.id.tvTip)
        tvTip.text = "用户今日免费消息已用完"
        tvTip.visibility = View.VISIBLE
        holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
    }

    /**
     * The user closed the order; this wording refers to a refund to the other party's account and
     * is the counterpart of addDoctorCloseService.
     */
    private fun addEndServiceByUser(holder: BaseViewHolder, itemData: MsgBean) {
        val tvTip = holder.get<AppCompatTextView>(R.id.tvTip)
        tvTip.text =
            "用户已主动关闭订单，本次服务结束。剩余未消耗时长的金额，系统将自动退还至对方账户。"
        tvTip.visibility = View.VISIBLE
        holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
    }

    /**
     * Top-up card for either side. Both roots are reset, the sender's side is shown, and the left
     * and right number views are all filled from event.seconds and event.payment, which must both
     * be present.
     */
    private fun addAddTime(holder: BaseViewHolder, itemData: MsgBean) {
        val leftRoot = holder.get<View>(R.id.leftRoot)
        val rightRoot = holder.get<View>(R.id.rightRoot)
        leftRoot.visibility = View.GONE
        rightRoot.visibility = View.GONE
        if (itemData.isSelfSend) {
            rightRoot.visibility = View.VISIBLE
            inflateRightAvatar(holder)
        } else {
            leftRoot.visibility = View.VISIBLE
            inflateLeftAvatar(holder)
        }
        val timeLeftText = holder.get<KYFontNumberView>(R.id.timeLeftText)
        val timeRightText = holder.get<KYFontNumberView>(R.id.timeRightText)
        val priceLeft = holder.get<KYFontNumberView>(R.id.priceLeft)
        val priceRight = holder.get<KYFontNumberView>(R.id.priceRight)
        val customDataBean = if (TextUtils.isEmpty(itemData.customData)) null else try {
            Gson().fromJson<IMCustomDataBean<IMCustomEvent>>(
                itemData.customData,
                object : TypeToken<IMCustomDataBean<IMCustomEvent>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
        val time = customDataBean!!.event!!.seconds!!
        val price = customDataBean.event!!.payment!!
        // This divides with MathContext.DECIMAL64: 90 seconds shows 1.5 and 120 shows 2. A
        // quotient that does not terminate, as for 100 seconds, is rounded to that precision.
        timeLeftText.text = (BigDecimal.valueOf(time.toLong())
            .divide(BigDecimal.valueOf(60), MathContext.DECIMAL64)).toString()
        timeRightText.text = (BigDecimal.valueOf(time.toLong())
            .divide(BigDecimal.valueOf(60), MathContext.DECIMAL64)).toString()
        // payment is handled as hundredths. BigDecimal division by 100 always terminates, so 1990
        // shows ¥19.9, 2000 shows ¥20 and 5 shows ¥0.05.
        priceLeft.text =
            "¥" + BigDecimal.valueOf(price.toLong()).divide(BigDecimal.valueOf(100)).toString()
        priceRight.text =
            "¥" + BigDecimal.valueOf(price.toLong()).divide(BigDecimal.valueOf(100)).toString()
    }

    /**
     * The counsellor closed the order; this wording refers to a refund to the viewer's own
     * account.
     */
    private fun addDoctorCloseService(holder: BaseViewHolder) {
        val tvTip = holder.get<AppCompatTextView>(R.id.tvTip)
        tvTip.text =
            "聊愈师已关闭订单，本次服务结束。剩余未消耗时长的金额，系统将自动退还至您的账户。"
        tvTip.visibility = View.VISIBLE
        holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
    }

    /**
     * Risk warning. The orange #F58B00 colour is applied to the shared tvTip after the text is
     * set.
     */
    private fun addRiskNotice(holder: BaseViewHolder) {
        val tvTip = holder.get<AppCompatTextView>(R.id.tvTip)
        tvTip.text = "当前会话可能存在风险，请避免涉及转账/添加私人账号等风险行为，注意保护隐私和财产安全。"
        tvTip.visibility = View.VISIBLE
        holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
        tvTip.setTextColor(Color.parseColor("#F58B00"))
    }

    /**
     * Public notice for the case where free messages were sent and got no reply within a minute.
     * It uses the same grey text and 回到首页 callback wiring as addCallNotReply, with shorter
     * wording.
     */
    fun addWait1Minutes(
        holder: BaseViewHolder,
        callback: () -> Unit,
    ) {
        val tvTip = holder.get<AppCompatTextView>(R.id.tvTip)
        tvTip.visibility = View.VISIBLE
        holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
        tvTip.setTextColor(ColorTools.parseColor("#000000", 0.5f))
        tvTip.setSpannableString(
            "很抱歉当前聊愈师可能临时有事，您可以回到首页寻找其他在线的聊愈师哦~",
            "回到首页", Color.parseColor("#3B3FBD"), false, callback
        )

    }

    /**
     * Completed rating card with the viewer's avatar on the right. When parsing fails the apply
     * block is skipped, so the stars, description and tags are not filled.
     */
    private fun addCommentedData(holder: BaseViewHolder, itemData: MsgBean) {
        holder.get<View>(R.id.commentRootView).visibility = View.VISIBLE
        inflateRightAvatar(holder)
        val customDataBean = if (TextUtils.isEmpty(itemData.customData)) null else try {
            Gson().fromJson<IMCustomDataBean<IMCustomEvent>>(
                itemData.customData,
                object : TypeToken<IMCustomDataBean<IMCustomEvent>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
        customDataBean?.apply {
            val h5OrderDetails: String = Urls.H5_DOCTOR_ORDER_DETAIL
            // Tapping the card opens the web activity, named by its class string, with
            // H5_DOCTOR_ORDER_DETAIL followed by the order id.
            holder.get<View>(R.id.layoutContent).setOnClickListener {
                JumpUtil.jumpWeb(
                    mContext,
                    "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                    h5OrderDetails.plus(event?.orderId)
                )
            }
            // score goes through toInt() and then toFloat(), so the star view only ever receives
            // whole values; a null score throws at !!.
            holder.get<KYConsultStarView>(R.id.vStar).setScore(event?.score!!.toInt().toFloat())
            holder.get<TextView>(R.id.tvDes).text = event?.content ?: ""
            val tagView = holder.get<AutoWrapView>(R.id.layoutTagView)
            // Null or empty tags hide the tag container and leave the apply block early.
            if (event?.consultOrderCommentTags == null || event?.consultOrderCommentTags!!.isEmpty()) {
                tagView.visibility = View.GONE
                return@apply
            }
            tagView.visibility = View.VISIBLE
            // Old tag views are removed first because the holder and its AutoWrapView are reused
            // across binds.
            tagView.removeAllViews()
            event?.consultOrderCommentTags!!.forEach {
                val tv = TextView(context)
                tv.setLines(1)
                tv.gravity = Gravity.CENTER
                // Each tag value is looked up in Comment by value. An unknown value still adds a
                // view, with an empty label.
                tv.text = Comment.values().firstOrNull { com -> com.value == it }?.desc ?: ""
                tv.textSize = 10f
                tv.setPadding(context.dip(8), context.dip(5), context.dip(8), context.dip(5))
                tv.setStrokeCorner(1, kThemeColor)
                tv.setTextColor(kThemeColor)
                tagView.addView(tv)
            }
        }
    }

    private fun addGiveFreeMsg(holder: BaseViewHolder, itemData: MsgBean) {
        val tvTip = holder.getText(R.id.tvTip)
        tvTip.text = "聊愈师给您赠送了3条免费消息"
        tvTip.visibility = View.VISIBLE
        holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
    }

    /**
     * Tells the user the counsellor is busy. The estimate comes from formatServerOtherTimeMilli on
     * the doctor's endTime, followed by 分钟, and is coloured orange.
     */
    private fun addDoctorServiceOther(holder: BaseViewHolder, itemData: MsgBean) {
        val tvTip = holder.get<AppCompatTextView>(R.id.tvTip)
        val timeStr = StringBuilder().append(
            mChatInfoBean?.doctor?.let {
                KYConsultUtil.formatServerOtherTimeMilli(it.endTime)
            }
        ).append("分钟").toString()

        val resultStr =
            "聊愈师当前正在服务中，预计${timeStr}后可与您服务。您可以给ta留言预约服务时间，或点击可服务时提醒我，在聊愈师可服务时提醒您。"
        val spannableBuilder = SpannableStringBuilder(resultStr)
        val clickReminderSpannable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                mConsultAdapterClickListener?.onClickServiceReminder()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        val timeSpan = ForegroundColorSpan(Color.parseColor("#F58B00"))
        // The reminder flag is stored per doctor under SP_KEY_SERVICE_REMIND_PRE plus userAliasId.
        // When it is already set, the phrase 可服务时提醒我 only gets half-opacity green. Otherwise it
        // gets full green and a ClickableSpan that calls onClickServiceReminder.
        val serviceReminder = SPUtils.getBoolean(
            SpKeyConstant.SP_KEY_SERVICE_REMIND_PRE + mChatInfoBean?.doctor?.userAliasId,
            false
        )
        var clickReminderSpan = ForegroundColorSpan(Color.parseColor("#008255"))
        if (serviceReminder) {
            clickReminderSpan =
                ForegroundColorSpan(ColorTools.parseColor("#008255", 0.5f))
        } else {
            // The range starts at the first index of the seven-character phrase 可服务时提醒我. The later
            // 可服务时提醒您 differs in its last character, so indexOf lands on the tappable phrase.
            spannableBuilder.setSpan(
                clickReminderSpannable,
                resultStr.indexOf("可服务时提醒我"),
                resultStr.indexOf("可服务时提醒我") + 7,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        spannableBuilder.setSpan(
            clickReminderSpan,
            resultStr.indexOf("可服务时提醒我"),
            resultStr.indexOf("可服务时提醒我") + 7,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // timeStr is found by indexOf in the final text, where it sits right after 预计.
        spannableBuilder.setSpan(
            timeSpan,
            resultStr.indexOf(timeStr),
            resultStr.indexOf(timeStr) + timeStr.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight removes the pressed background.
        tvTip.movementMethod = LinkMovementMethod.getInstance()
        tvTip.text = spannableBuilder
        tvTip.highlightColor = Color.TRANSPARENT
        tvTip.visibility = View.VISIBLE
        holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
    }

    /**
     * First-use notice in black. The bracketed title is passed to setSpannableString with a
     * callback that opens the informed-consent page from Urls in the web activity named by its
     * class string.
     */
    private fun addUserFirstUserConsult(holder: BaseViewHolder, itemData: MsgBean) {
        val tvTip = holder.getText(R.id.tvTip)
        tvTip.setTextColor(Color.BLACK)
        val content =
            "欢迎使用即时咨询服务，本服务不适用于自杀、精神病患等，详情可点击《即时咨询介绍及使用说明》了解服务形式、服务收费及使用操作等"
        val h5Protocol: String = Urls.H5_SERVICE_INFORMED_CONSENT
        tvTip.setSpannableString(
            content,
            "《即时咨询介绍及使用说明》", ColorConstant._3B3FBD,
            callback = {
                JumpUtil.jumpWeb(
                    context,
                    "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                    h5Protocol
                )
            })
        tvTip.visibility = View.VISIBLE
        holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
    }

    /**
     * Rating request shown from the counsellor side with the left avatar. customData is parsed
     * only when tvComment is tapped; bad JSON then yields an empty orderId.
     */
    private fun addServiceComment(holder: BaseViewHolder, itemData: MsgBean, isTextService: Boolean) {
        inflateLeftAvatar(holder)
        holder.get<View>(R.id.tvComment).setOnClickListener {
            val customDataBean = if (TextUtils.isEmpty(itemData.customData)) null else try {
                Gson().fromJson(
                    itemData.customData,
                    object : TypeToken<IMCustomDataBean<IMCustomEvent>>() {}.type
                ) as IMCustomDataBean<IMCustomEvent>
            } catch (e: Exception) {
                null
            }
            val orderId = customDataBean?.event?.orderId ?: ""
            // The second argument is 1 for the text service and 4 for a call. The doctor id and
            // nickname fall back to empty strings when mChatInfoBean or its doctor is missing.
            KYConsultModule.toNewConsultCommentActivity(
                orderId,
                if (isTextService) 1 else 4,
                mChatInfoBean?.let {
                    if (it.doctor != null) {
                        it.doctor?.doctorId ?: ""
                    } else null
                } ?: "",
                mChatInfoBean?.doctor?.userAliasCounsellingData?.nickName ?: ""
            )
        }
        holder.getFitText(R.id.tvContent).text =
            if (isTextService) "请对我的服务进行评价～"
            else "本次语音通话订单时长已耗完，请对我的服务进行评价"
    }

    /**
     * 用户付款后，3分钟未发送我给你发消息
     */
    fun addWait3Minutes(holder: BaseViewHolder) {
        val tvTip = holder.get<AppCompatTextView>(R.id.tvTip)
        // Counsellors get a plain warning. Users get a ClickableSpan over characters 23..27, which
        // are exactly 关闭服务 in the fixed text, wired to onClickCloseService and coloured red.
        // Changing the sentence before that phrase shifts these offsets.
        if (isDoctor()) {
            tvTip.text = "用户已等待超过3分钟，你的迟到可能引发用户投诉，请尽快回复用户。"
        } else {
            val spann =
                SpannableStringBuilder("当前聊愈师可能临时有事无法及时回复，您可以点击关闭服务，系统会自动为您退还本次订单消耗的金额，如您未主动点击关闭服务，系统会持续扣费直到服务时间结束哦～")

            val clickRequireSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mConsultAdapterClickListener?.onClickCloseService()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            val rejectForeSpan = ForegroundColorSpan(Color.parseColor("#E04041"))
            spann.setSpan(clickRequireSpan, 23, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spann.setSpan(rejectForeSpan, 23, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            tvTip.movementMethod = LinkMovementMethod.getInstance()
            tvTip.text = spann
            tvTip.highlightColor = Color.TRANSPARENT
            holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
        }
        tvTip.visibility = View.VISIBLE
    }

    /**
     * Voice bubble. Both sides are hidden first, then the sender's side shows the duration in
     * seconds, the translation state and a play handler. Own messages also show the send status
     * with a resend on failure; incoming ones show an unread red dot.
     */
    private fun addSoundData(holder: BaseViewHolder, itemData: MsgBean) {
        val layoutRight = holder.get<View>(R.id.layoutRight)
        val layoutLeft = holder.get<View>(R.id.layoutLeft)
        val vChatStatusView = holder.get<KYConsultChatStatusView>(R.id.vChatStatusView)
        val layoutChangeVoiceToWordsRight =
            holder.get<KYConsultChangeWordsView>(R.id.layoutChangeVoiceToWordsRight)
        val layoutChangeVoiceToWordsLeft =
            holder.get<KYConsultChangeWordsView>(R.id.layoutChangeVoiceToWordsLeft)
        val voicePlayAnimationLeft = holder.get<ImageView>(R.id.voicePlayAnimationLeft)
        val voicePlayAnimationRight = holder.get<ImageView>(R.id.voicePlayAnimationRight)
        layoutRight.visibility = View.GONE
        layoutLeft.visibility = View.GONE
        if (itemData.isSelfSend) {
            layoutRight.visibility = View.VISIBLE
            inflateRightAvatar(holder)
            holder.getFitText(R.id.tvContentRight).text = itemData.soundDuration.toString() + "s"
            vChatStatusView.updateIMStatus(itemData.sendStatus.value, itemData.isAnotherRead)
            vChatStatusView.mFailClickCallback = {
                mConsultAdapterClickListener?.onClickReSend(itemData)
            }
            val layoutRightContainer = holder.get<View>(R.id.layoutVoiceRight)
            layoutRightContainer.setOnClickListener {
                if (preAnim == layoutRightContainer) {
                    if (preAnim?.background is AnimationDrawable) {
                        (preAnim?.background as AnimationDrawable).stop()
                    }
                    preAnim?.setBackgroundResource(R.drawable.play_voice3)
                }
                // Playback starts here. The block below then stops and resets the animation kept
                // in preAnim, when it is another bubble, before preAnim moves to this bubble.
                SoundPlayerUtil.playWithAnim(itemData, voicePlayAnimationRight)
                if (preAnim != null && preAnim !== voicePlayAnimationRight) {
                    if (preAnim?.background is AnimationDrawable) {
                        (preAnim?.background as AnimationDrawable).stop()
                    }
                    preAnim?.setBackgroundResource(R.drawable.play_voice3)
                }
                preAnim = voicePlayAnimationRight
                mConsultAdapterClickListener?.onClickPlaySound(
                    itemData
                )
            }
            layoutRightContainer.setOnLongClickListener {
                showOnLongClickSoundPop(it, itemData)
                true
            }
            layoutChangeVoiceToWordsRight.translateSound(
                itemData.soundTranslateStatus,
                itemData.soundTranslate
            )
            // Bubble width grows with duration: soundDuration/60 times the value
            // dpNumValue2dpIdPxValue gives for 230, with the value for 67 as a floor. 30 s gives
            // half the 230 value; 10 s gives a sixth, below the floor, so the floor is used.
            // soundDuration must be non-null.
            val layoutParamsRight = layoutRightContainer.layoutParams
            val currentMarginWithRatio =
                ((itemData.soundDuration!!.toInt() / 60.toDouble()) * UITools.dpNumValue2dpIdPxValue(230, mContext)).toInt().run {
                    if (this < UITools.dpNumValue2dpIdPxValue(67, mContext))
                        UITools.dpNumValue2dpIdPxValue(67, mContext) else this
                }
            layoutParamsRight.width = currentMarginWithRatio
            layoutRightContainer.layoutParams = layoutParamsRight
        } else {
            layoutLeft.visibility = View.VISIBLE
            inflateLeftAvatar(holder)
            holder.getFitText(R.id.tvContentLeft).text = itemData.soundDuration.toString() + "s"
            val messageReadTag = holder.get<View>(R.id.vRed)
            if (itemData.isRead) {
                messageReadTag.visibility = View.GONE
            } else {
                messageReadTag.visibility = View.VISIBLE
            }
            layoutChangeVoiceToWordsLeft.translateSound(
                itemData.soundTranslateStatus,
                itemData.soundTranslate
            )
            val layoutLeftContainer = holder.get<View>(R.id.layoutContentLeft)
            layoutLeftContainer.setOnClickListener {
                // When the same incoming bubble is tapped again, its running animation is stopped
                // and reset before playWithAnim is called for it.
                if (preAnim === voicePlayAnimationLeft) {
                    if (preAnim?.background is AnimationDrawable) {
                        (preAnim?.background as AnimationDrawable).stop()
                    }
                    preAnim?.setBackgroundResource(R.drawable.play_voice3)
                }
                SoundPlayerUtil.playWithAnim(itemData, voicePlayAnimationLeft)
                if (preAnim != null && preAnim !== voicePlayAnimationLeft) {
                    if (preAnim?.background is AnimationDrawable) {
                        (preAnim?.background as AnimationDrawable).stop()
                    }
                    preAnim?.setBackgroundResource(R.drawable.play_voice3)
                }
                preAnim = voicePlayAnimationLeft
                mConsultAdapterClickListener?.onClickPlaySound(
                    itemData
                )
                // Playing marks the incoming voice as read, and the full refresh rebinds this row
                // so that vRed hides.
                itemData.isRead = true
                notifyDataSetChanged()
            }
            layoutLeftContainer.setOnLongClickListener {
                showOnLongClickSoundPop(it, itemData)
                true
            }
            val layoutParamsLeft = layoutLeftContainer.layoutParams
            val currentMarginWithRatio =
                ((itemData.soundDuration!!.toInt() / 60.toDouble()) * UITools.dpNumValue2dpIdPxValue(230, mContext)).toInt().run {
                    if (this < UITools.dpNumValue2dpIdPxValue(67, mContext))
                        UITools.dpNumValue2dpIdPxValue(67, mContext) else this
                }
            layoutParamsLeft.width = currentMarginWithRatio
            layoutLeftContainer.layoutParams = layoutParamsLeft
        }
    }

    /**
     * Image bubble. For own messages the source is chosen in order: an origin URL with no local
     * file loads the URL; otherwise an unsent message decodes imgFilePath; otherwise the URL
     * loads. Incoming images always load imageMsgOriginURL.
     */
    private fun addImageData(holder: BaseViewHolder, itemData: MsgBean) {
        val layoutRight = holder.get<View>(R.id.layoutRight)
        val layoutLeft = holder.get<View>(R.id.layoutLeft)
        val vChatStatusView = holder.get<KYConsultChatStatusView>(R.id.vChatStatusView)
        val ivChatImageRight = holder.get<AppCompatImageView>(R.id.ivChatImageRight)
        val ivChatImageLeft = holder.get<AppCompatImageView>(R.id.ivChatImageLeft)
        layoutRight.visibility = View.GONE
        layoutLeft.visibility = View.GONE
        if (itemData.isSelfSend) {
            layoutRight.visibility = View.VISIBLE
            inflateRightAvatar(holder)
            vChatStatusView.updateIMStatus(itemData.sendStatus.value, itemData.isAnotherRead)
            vChatStatusView.mFailClickCallback = {
                mConsultAdapterClickListener?.onClickReSend(itemData)
            }
            if (!TextUtils.isEmpty(itemData.imageMsgOriginURL) && TextUtils.isEmpty(itemData.imgFilePath)) {
                ImageLoader.load(context, itemData.imageMsgOriginURL, ivChatImageRight)
            } else if (itemData.sendStatus != MsgSendStatus.MSG_STATUS_SUCCESS) {
                ivChatImageRight.setImageBitmap(BitmapFactory.decodeFile(itemData.imgFilePath))
            } else {
                ImageLoader.load(context, itemData.imageMsgOriginURL, ivChatImageRight)
            }
        } else {
            layoutLeft.visibility = View.VISIBLE
            inflateLeftAvatar(holder)
            ImageLoader.load(context, itemData.imageMsgOriginURL, ivChatImageLeft)
        }
        // Long-press and tap listeners are set on both image views on each bind, including the
        // hidden side.
        ivChatImageRight.setOnLongClickListener {
            showOnLongClickPop(ivChatImageRight, itemData)
            true
        }
        ivChatImageLeft.setOnLongClickListener {
            showOnLongClickPop(ivChatImageLeft, itemData)
            true
        }
        // Preview prefers imageMsgOriginURL and falls back to imgFilePath, which must then be
        // non-null.
        ivChatImageLeft.setOnClickListener {
            if (TextUtils.isEmpty(itemData.imageMsgOriginURL)) {
                toImageDetail(itemData.imgFilePath!!)
            } else {
                toImageDetail(itemData.imageMsgOriginURL!!)
            }
        }
        ivChatImageRight.setOnClickListener {
            if (TextUtils.isEmpty(itemData.imageMsgOriginURL)) {
                toImageDetail(itemData.imgFilePath!!)
            } else {
                toImageDetail(itemData.imageMsgOriginURL!!)
            }
        }
    }

    /**
     * Passes the single URL as image, with pos 0, to the image/preview route.
     */
    private fun toImageDetail(url: String) {
        RouterUtils.route("image/preview", mapOf("image" to url, "pos" to 0))
    }

    /**
     * 高亮关键字
     * @param keyWord 关键字
     * @param txt 待高亮的文本
     */
    fun highLight(keyWord: String, txt: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(txt)
        // 关键字按普通文本匹配
        val p = Pattern.compile(Pattern.quote(keyWord))
        val m = p.matcher(txt)
        // find() walks non-overlapping matches from left to right, and each gets its own colour
        // span: keyword 'aa' in 'aaaa' colours 0..2 and 2..4, and 'a.b' matches only a literal
        // dot.
        while (m.find()) {
            val i = m.start()
            val j = m.end()
            builder.setSpan(
                ForegroundColorSpan(ColorConstant._3B3FBD),
                i, j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    /**
     * Text bubble with an optional search highlight and a quoted-message header. All quote views
     * are reset to visible first because the holder is reused, then hidden or filled below
     * according to the side and the cloud custom JSON.
     */
    private fun addTextData(holder: BaseViewHolder, itemData: MsgBean) {
        val layoutRight = holder.get<View>(R.id.layoutRight)
        val layoutLeft = holder.get<View>(R.id.layoutLeft)
        val tvContentRight = holder.get<KYCustomTextView>(R.id.tvContentRight)
        val tvContentLeft = holder.get<KYCustomTextView>(R.id.tvContentLeft)
        val vChatStatusView = holder.get<KYConsultChatStatusView>(R.id.vChatStatusView)
        val layoutRefLeft = holder.get<View>(R.id.layoutRefLeft)
        val layoutRefRight = holder.get<View>(R.id.layoutRefRight)
        val tvQuoteRight = holder.getText(R.id.tvQuoteRight)
        val tvQuoteLeft = holder.getText(R.id.tvQuoteLeft)
        val ivRefRight = holder.get<AppCompatImageView>(R.id.ivRefRight)
        val ivRefLeft = holder.get<AppCompatImageView>(R.id.ivRefLeft)
        layoutRight.visibility = View.GONE
        layoutLeft.visibility = View.GONE
        layoutRefLeft.visibility = View.VISIBLE
        layoutRefRight.visibility = View.VISIBLE
        tvQuoteRight.visibility = View.VISIBLE
        tvQuoteLeft.visibility = View.VISIBLE
        ivRefRight.visibility = View.VISIBLE
        ivRefLeft.visibility = View.VISIBLE
        // bl is true only for the message chosen by backgroundMsg; searchKeyWord and
        // textMsgContent must then be non-null.
        val bl = itemData.msgId == searchMsgBean?.msgId
        val builder = if (bl) {
            highLight(searchKeyWord!!, itemData.textMsgContent!!)
        } else null
        // Stores msgId as a tag on the row under the key R.id.tvContentRight. The delayed tasks
        // compare it, so a row rebound to another message keeps that message's text.
        holder.convertView.setTag(R.id.tvContentRight, itemData.msgId)
        if (itemData.isSelfSend) {
            layoutRight.visibility = View.VISIBLE
            inflateRightAvatar(holder)
            builder?.apply {
                tvContentRight.setBuilderContent(builder)
            } ?: tvContentRight.setContent(itemData.textMsgContent)
            if (bl) {
                // Five seconds after the highlighted message is bound, the search target is
                // cleared and, if the row still carries this msgId, plain text replaces the
                // highlight.
                holder.convertView.postDelayed({
                    searchMsgBean = null
                    if (holder.convertView.getTag(R.id.tvContentRight) == itemData.msgId) tvContentRight.setContent(itemData.textMsgContent)
                }, DateUtils.SECOND_IN_MILLIS * 5)
            }
            vChatStatusView.updateIMStatus(itemData.sendStatus.value, itemData.isAnotherRead)
            vChatStatusView.mFailClickCallback = {
                mConsultAdapterClickListener?.onClickReSend(itemData)
            }
        } else {
            layoutLeft.visibility = View.VISIBLE
            inflateLeftAvatar(holder)
            builder?.apply {
                tvContentLeft.setBuilderContent(builder)
            } ?: tvContentLeft.setContent(itemData.textMsgContent)
            if (bl) {
                holder.convertView.postDelayed({
                    searchMsgBean = null
                    if (holder.convertView.getTag(R.id.tvContentRight) == itemData.msgId) tvContentLeft.setContent(itemData.textMsgContent)
                }, DateUtils.SECOND_IN_MILLIS * 5)
            }
        }
        // The quote area on the sender's side is hidden when there is no cloud bean or when it has
        // no ref.
        val cloudBean = itemData.parseCloudCustomJson()
        if (cloudBean == null) {
            if (itemData.isSelfSend) {
                layoutRefRight.visibility = View.GONE
            } else {
                layoutRefLeft.visibility = View.GONE
            }
        } else {
            if (cloudBean.ref == null) {
                if (itemData.isSelfSend) {
                    layoutRefRight.visibility = View.GONE
                } else {
                    layoutRefLeft.visibility = View.GONE
                }
            }
        }
        // A ref may carry a message, an image and a voice. The blocks run in that order, so a
        // later one overwrites quote text set by an earlier one; an image quote, for example, cuts
        // the text down to the nickname and a colon.
        if (cloudBean != null && cloudBean.ref != null) {
            val ref = cloudBean.ref!!
            if (!TextUtils.isEmpty(ref.content.message)) {
                if (itemData.isSelfSend) {
                    layoutRefRight.visibility = View.VISIBLE
                    tvQuoteRight.visibility = View.VISIBLE
                    ivRefRight.visibility = View.GONE
                    tvQuoteRight.text = ref.content.nickname + ":" + ref.content.message
                    tvQuoteRight.setOnClickListener {
                        mConsultAdapterClickListener?.onClickRefText(ref.content.message)
                    }
                } else {
                    ivRefLeft.visibility = View.GONE
                    layoutRefLeft.visibility = View.VISIBLE
                    tvContentLeft.visibility = View.VISIBLE
                    tvQuoteLeft.text = ref.content.nickname + ":" + ref.content.message
                    tvQuoteLeft.setOnClickListener {
                        mConsultAdapterClickListener?.onClickRefText(ref.content.message)
                    }
                }
            }
            if (!TextUtils.isEmpty(ref.content.image)) {
                if (itemData.isSelfSend) {
                    layoutRefRight.visibility = View.VISIBLE
                    ivRefRight.visibility = View.VISIBLE
                    ImageLoader.load(mContext, ref.content.image, ivRefRight)
                    tvQuoteRight.text = ref.content.nickname + ":"
                    ivRefRight.setOnClickListener {
                        toImageDetail(ref.content.image!!)
                    }
                } else {
                    layoutRefLeft.visibility = View.VISIBLE
                    ivRefLeft.visibility = View.VISIBLE
                    ImageLoader.load(mContext, ref.content.image, ivRefLeft)
                    tvQuoteLeft.text = ref.content.nickname + ":"
                    ivRefLeft.setOnClickListener {
                        toImageDetail(ref.content.image!!)
                    }
                }
            }
            if (!TextUtils.isEmpty(ref.content.voice)) {
                if (itemData.isSelfSend) {
                    layoutRefRight.visibility = View.VISIBLE
                    ivRefRight.visibility = View.GONE
                    // The voice quote reads nickname, full-width colon, two spaces, duration and
                    // two apostrophes. The icon span covers the one character at length-4-d, where
                    // d is the duration's length. For nickname A and duration 12 the length is 8,
                    // so the span covers index 2, the first space.
                    val message = ref.content.nickname + "：  " + ref.content.duration + "''"
                    val spannable = SpannableString(message)
                    val drawable =
                        mContext.resources.getDrawable(R.drawable.svg_message_voice)
                    drawable.setBounds(
                        0, 5, mContext.resources.getDimensionPixelOffset(R.dimen.dp_16),
                        mContext.resources.getDimensionPixelOffset(R.dimen.dp_14)
                    )
                    spannable.setSpan(
                        ImageCenterSpan(drawable), message.length - 4 - ref.content.duration.toString().length,
                        message.length - 3 - ref.content.duration.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    tvQuoteRight.text = spannable
                    tvQuoteRight.setOnClickListener {
                        mConsultAdapterClickListener?.onClickRefSound(ref.content.voice)
                    }
                } else {
                    layoutRefLeft.visibility = View.VISIBLE
                    ivRefLeft.visibility = View.GONE
                    val message = ref.content.nickname + "：  " + ref.content.duration + "''"
                    val spannable = SpannableString(message)
                    val drawable =
                        mContext.resources.getDrawable(R.drawable.svg_message_voice)
                    drawable.setBounds(
                        0, 5, mContext.resources.getDimensionPixelOffset(R.dimen.dp_16),
                        mContext.resources.getDimensionPixelOffset(R.dimen.dp_14)
                    )
                    spannable.setSpan(
                        ImageCenterSpan(drawable), message.length - 4 - ref.content.duration.toString().length,
                        message.length - 3 - ref.content.duration.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    tvQuoteLeft.text = spannable
                    tvQuoteLeft.setOnClickListener {
                        mConsultAdapterClickListener?.onClickRefSound(ref.content.voice)
                    }
                }
            }
        }
        // Long pressing either text view opens the message pop-up; both views are wired on every
        // bind.
        tvContentRight.setOnLongClickListener {
            showOnLongClickPop(it, itemData)
            true
        }
        tvContentLeft.setOnLongClickListener {
            showOnLongClickPop(it, itemData)
            true
        }
    }

    /**
     * Shows the message action pop-up as a drop-down below the pressed view, passing it this
     * adapter and the message.
     */
    private fun showOnLongClickPop(view: View, itemData: MsgBean) {
        ConsultChatAdapterLongClickPopWindow(this, itemData, mContext).showAsDropDown(view)
    }

    /**
     * Voice messages use a separate pop-up class, which is given the pressed view to show from.
     */
    private fun showOnLongClickSoundPop(view: View, itemData: MsgBean) {
        ConsultChatAdapterLongClickSoundPopWindow(itemData, this, context).showPopupWindow(view)
    }


    /**
     * The left avatar is the other party. For a counsellor viewer it shows the user's avatar;
     * otherwise it shows the doctor's avatar with consult_doctor_sign as the second argument. Taps
     * go to onClickLeftHeadImg.
     */
    private fun inflateLeftAvatar(holder: BaseViewHolder) {
        val userPhotoLeft = holder.get<CHeaderView>(R.id.userPhotoLeft)
        if (isSelfDoctor) userPhotoLeft.setData(
            userInfo?.avatar,
            null,
            null
        ) else userPhotoLeft.setData(
            doctorInfo?.avatar, R.mipmap.consult_doctor_sign, null
        )
        userPhotoLeft.setOnClickListener {
            mConsultAdapterClickListener?.onClickLeftHeadImg()
        }
    }

    /**
     * Mirror of inflateLeftAvatar for the viewer's own side, with taps going to
     * onClickRightHeadImg.
     */
    private fun inflateRightAvatar(holder: BaseViewHolder) {
        val userPhotoRight = holder.get<CHeaderView>(R.id.userPhotoRight)
        if (isSelfDoctor) userPhotoRight.setData(
            doctorInfo?.avatar, R.mipmap.consult_doctor_sign, null
        ) else userPhotoRight.setData(
            userInfo?.avatar,
            null,
            null
        )
        userPhotoRight.setOnClickListener {
            mConsultAdapterClickListener?.onClickRightHeadImg()
        }
    }

    /**
     * Shows a time label on the first row and on any row more than three minutes after the
     * previous row. Layouts without tvTime return early.
     */
    private fun addTimeStamp(position: Int, itemData: MsgBean, holder: BaseViewHolder) {
        val tvTime = holder.getText(R.id.tvTime) ?: return
        if (position > 0) {
            val timeIntervalMilli = 3 * 60 * 1000
            val lastTime = mList[position - 1].timestamp
            // With the previous row at 10:00:00, a row at 10:03:01 is 181000 ms later, over
            // 180000, so its label is shown; at exactly 10:03:00 it is hidden. A row older than
            // its predecessor gives a negative gap and is hidden.
            if (itemData.timestamp - lastTime > timeIntervalMilli) {
                tvTime.text = (TimeUtils.getMsgTimeString(itemData.timestamp))
                tvTime.visibility = View.VISIBLE
            } else {
                tvTime.visibility = View.GONE
            }
        } else {
            tvTime.text = (TimeUtils.getMsgTimeString(itemData.timestamp))
            tvTime.visibility = View.VISIBLE
        }
    }

    /**
     * The start and end lines only set the text; visibility is left as the tip-line layout gives
     * it.
     */
    private fun addStartService(holder: BaseViewHolder, itemData: MsgBean) {
        val tvTip = holder.get<AppCompatTextView>(R.id.tvTip)
        tvTip.text = "- 本次服务已开始 -"
    }

    private fun addEndService(holder: BaseViewHolder, itemData: MsgBean) {
        val tvTip = holder.get<AppCompatTextView>(R.id.tvTip)
        tvTip.text = "- 本次服务结束 -"
    }

    /**
     * Returns msgType.value, which onCreateViewLayoutID maps to a layout, so views are recycled
     * per message type.
     */
    override fun getItemViewType(position: Int): Int {
        return mList[position].msgType.value
    }

    /**
     * Stores both profiles and the whole chat info, then rebinds all rows so that avatars and
     * doctor-derived text update. data.user and data.doctor are dereferenced directly, so both
     * must be present.
     */
    fun addUserAndDoctor(data: ChatInfoBean) {
        userInfo = data.user.userAliasCounsellingData
        doctorInfo = data.doctor.userAliasCounsellingData
        mChatInfoBean = data
        notifyDataSetChanged()
    }

    /**
     * Sets the viewer role used for avatar sides and rebinds every row.
     */
    fun isSelfDoctor(isDoctor: Boolean) {
        this.isSelfDoctor = isDoctor
        notifyDataSetChanged()
    }

    /**
     * 改变已读未读
     */
    fun changeReadReceipts(msgIds: List<String>) {
        // For each id, only the last message with that msgId is marked as read by the other party,
        // and ids not in the list are ignored. One refresh follows the whole batch.
        msgIds.forEach { msgId ->
            mList.lastOrNull { it.msgId == msgId }?.isAnotherRead = true
        }
        notifyDataSetChanged()
    }

    /**
     * Progress for a message already in the list changes nothing. An unknown msgId is added
     * through replaceLastMsgBean and starts being tracked.
     */
    fun onProgressMsg(msgBean: MsgBean, progress: Int) {
        val i = mList.indexOfLast { it.msgId == msgBean.msgId }
        if (i >= 0) {

        } else replaceLastMsgBean(msgBean)
    }

    /**
     * A failed message replaces or is appended to the list and stays in msgIdMap, so a later
     * onPreSend with the same id leaves the list alone.
     */
    fun onErrorMsg(msgBean: MsgBean) {
        replaceLastMsgBean(msgBean)
    }

    /**
     * Replaces the last entry with the same msgId, or appends when there is none, and records the
     * message in msgIdMap. Searching from the end finds the most recent copy, since new sends are
     * appended.
     */
    private fun replaceLastMsgBean(msgBean: MsgBean) {
        val i = mList.indexOfLast { it.msgId == msgBean.msgId }
        if (i >= 0) {
            replaceItem(msgBean, i)
        } else addListBeanAtEnd(msgBean)
        msgIdMap[msgBean.msgId] = msgBean
    }

    /**
     * Success updates the row like the other callbacks, then drops the id from tracking, so a
     * later onPreSend with that id goes through replaceLastMsgBean again.
     */
    fun onSuccessMsg(msgBean: MsgBean) {
        replaceLastMsgBean(msgBean)
        msgIdMap.remove(msgBean.msgId)
    }

    /**
     * Inserts or replaces only when the id is not already tracked, so a pre-send after progress or
     * an error does not overwrite the tracked copy.
     */
    fun onPreSend(msgBean: MsgBean) {
        if (msgIdMap[msgBean.msgId] == null) replaceLastMsgBean(msgBean)
    }

    fun setConsultAdapterClickListener(consultAdapterClickListener: ConsultAdapterClickListener) {
        mConsultAdapterClickListener = consultAdapterClickListener
    }

    /**
     * Reads the login module's consult flag. addCallPaid and addWait3Minutes use it for their
     * wording, independently of isSelfDoctor.
     */
    fun isDoctor(): Boolean {
        return LoginModule.mIsConsult
    }

    /**
     * Called when a quoted voice plays. It stops the player, resets the animated bubble and
     * forgets it, so the next bubble tap finds no earlier animation to reset.
     */
    fun onRefSoundClicked() {
        SoundPlayerUtil.stop()
        if (preAnim != null) {
            if (preAnim?.background is AnimationDrawable) {
                (preAnim?.background as AnimationDrawable).stop()
            }
            preAnim?.setBackgroundResource(R.drawable.play_voice3)
        }
        preAnim = null
    }

    /**
     * Marks a message for search highlighting. keyword must be non-null when msgBean is a text
     * message, since addTextData unwraps it.
     */
    fun backgroundMsg(msgBean: MsgBean, keyword: String?) {
        searchMsgBean = msgBean
        searchKeyWord = keyword
        notifyDataSetChanged()
    }

    /**
     * Marks every item in list as read by the other party, then rebinds all rows so the status
     * views update.
     */
    fun changeAllReadReceiptsRead() {
        list.forEach {
            it.isAnotherRead = true
        }
        notifyDataSetChanged()
    }
}
