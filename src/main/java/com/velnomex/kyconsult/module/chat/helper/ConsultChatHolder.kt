/*
 * Renders the system and status rows of the consult chat list: each function takes a
 * KYBaseViewHolder, looks up views by id and sets text, colors, spans and visibility for one kind
 * of message. Most tip rows hide tvTime and write into tvTip, either through the
 * setSpannableString extension or through a SpannableStringBuilder whose spans sit at fixed
 * character offsets in fixed Chinese strings. Role decisions come from KYConsultModule.isDoctor()
 * and from comparing a message's fromUserId with KYConsultUtil.getUserId(). Because holders are
 * reused, several functions set both the shown and hidden state of a view. holderTime reads the
 * activity's mChatList, so its position must index that list.
 */
package com.velnomex.kyconsult.module.chat.helper

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.toColorInt

import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.view.CHeaderView
import com.dalnotra.kotlin.widget.wraprecyclerview.KYBaseViewHolder
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.data.ConsultDoctorData
import com.velnomex.kyconsult.common.define.ConsultApiDefine
import com.velnomex.kyconsult.common.define.kThemeColor
import com.velnomex.kyconsult.common.util.KYConsultChatUtil
import com.velnomex.kyconsult.common.util.KYConsultDBUtil
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.common.util.KYConsultUtil
import com.velnomex.kyconsult.module.chat.activity.KYBaseConsultChatActivity
import com.velnomex.kyconsult.module.chat.data.ConsultChatBean
import com.velnomex.kyconsult.module.chat.data.ItemChatMessage
import com.velnomex.kyconsult.module.chat.view.AutoWrapView
import com.velnomex.kyconsult.module.chat.view.KYConsultChatStatusView
import com.velnomex.kyconsult.module.chat.view.KYConsultStarView
import com.velnomex.kyconsult.module.comment.Comment
import com.bralevex.biz_kit.common.extentions.setSpannableString
import com.bralevex.biz_kit.common.extentions.setBgCorner
import com.bralevex.biz_kit.common.extentions.setStrokeCorner
import com.kotlin.tools.ColorTools

import org.jetbrains.anko.dip

/**
 * Stateless singleton of binder functions; nothing is kept between calls, so each one depends only
 * on its arguments and on the global role and user-id lookups.
 */
object ConsultChatHolder {
    fun holderUseInstruction(context: Context, holder: KYBaseViewHolder) {
        holder.get<AppCompatTextView>(R.id.tvTime).visibility = View.GONE
        holder.get<AppCompatTextView>(R.id.tvTip).apply {
            setTextColor(Color.BLACK)
            // The highlighted phrase is the same literal as the middle part of the full text, so
            // it is always found inside the string being colored.
            setSpannableString("欢迎使用聊愈服务，聊愈服务不适用于自杀、精神病患等，详情可点击" +
                    "《聊愈服务介绍及使用说明》" +
                    "了解服务形式、服务收费及使用操作等", "《聊愈服务介绍及使用说明》", kThemeColor) {
            }
        }
    }


    fun holderMatchDoctor(context: Context, holder: KYBaseViewHolder, callback: () -> Unit) {
        holder.get<AppCompatTextView>(R.id.tvTime).visibility = View.GONE
        holder.get<AppCompatTextView>(R.id.tvTip).apply {
            // Black at half alpha, giving a softer grey than the pure black used in the welcome
            // tip.
            setTextColor(ColorTools.parseColor("#000000", 0.5f))
            setSpannableString("很抱歉当前聊愈师可能临时有事，您可以回到首页寻找其他在线的聊愈师哦~",
                "回到首页", "#3B3FBD".toColorInt(), false, null)
        }
    }

    fun holderServerOther(context: Context, holder: KYBaseViewHolder, endTime: Long, doctor: ConsultDoctorData, callback: (() -> Unit)? = null) {
        holder.get<AppCompatTextView>(R.id.tvTip).apply {
            // The formatted remaining time gets the minutes suffix appended, so time.length below
            // counts those two characters as well.
            val time = KYConsultUtil.formatServerOtherTime(endTime) + "分钟"
            val s = "该聊愈师目前还在服务中，预计${time}后可接单，您可以选择给ta留言预约时间，或稍后再回来～可服务时提醒我>>"

            val ss = SpannableStringBuilder(s)
            val remindMeClick = object : ClickableSpan() {
                override fun onClick(widget: View) {
                }
            }
            // Orange span for the waiting-time figure.
            val fSpan1 = ForegroundColorSpan("#F58B00".toColorInt())
            // The remind-me flag is stored per room under a key built from doctor.room_id; it
            // defaults to false, so a room with no stored flag gets the active, clickable suffix.
            val ifremindme = SPUtils.getBoolean("key_alert_me_canserver_" + doctor.room_id, false)
            // Already opted in: the suffix is drawn in green at half alpha and gets no click span;
            // otherwise the click span is attached first and full green is used.
            val fSpan = if (ifremindme) ForegroundColorSpan(ColorTools.parseColor("#008255", 0.5f)) else {
                // The last 9 characters are exactly the trailing call-to-action, seven Chinese
                // characters plus ">>", so the span is anchored to the end of s rather than to a
                // fixed start.
                ss.setSpan(remindMeClick, s.length - 9, s.length, SPAN_INCLUSIVE_INCLUSIVE);
                ForegroundColorSpan("#008255".toColorInt())
            }
            ss.setSpan(fSpan, s.length - 9, s.length, SPAN_INCLUSIVE_INCLUSIVE)
            // The prefix before the time is 14 characters long, so the time starts at index 14;
            // for example a formatted value "5" gives time "5分钟", length 3, and the span covers 14
            // to 17.
            ss.setSpan(fSpan1, 14, 14 + time.length, SPAN_INCLUSIVE_INCLUSIVE)
            // Without LinkMovementMethod the ClickableSpan would not receive taps; the transparent
            // highlight suppresses the press background on the link.
            movementMethod = LinkMovementMethod.getInstance()
            text = ss
            setHighlightColor(Color.TRANSPARENT)
        }
    }

    fun holderReport(context: Context, holder: KYBaseViewHolder, item: ConsultChatBean) {
        holder.get<AppCompatTextView>(R.id.tvTime).visibility = View.GONE
        holder.get<AppCompatTextView>(R.id.tvTip).apply {
            // Four cases: user or doctor, crossed with whether the report event was sent by the
            // current account; the text then depends on eventData.status.
            if (!KYConsultModule.isDoctor()) {//用户
                if (item.fromUserId == KYConsultUtil.getUserId()) {
                    // If eventData is null, no branch in this block runs and the tip keeps
                    // whatever text and color the view already had.
                    item.eventData?.apply {
                        setTextColor(Color.RED)
                        if (this.status == 0) {
                            text = "您已举报该聊愈师，当前暂时不可与该聊愈师进行沟通，如有疑问可以联系客服咨询。"
                        } else {
                            // Applies only when status is non-zero; doctor_reported picks the
                            // shorter message.
                            if (this.doctor_reported) {
                                text = "您已举报该聊愈师，平台会严肃审核。很抱歉给您带来不好的体验。"
                            } else {
                                text = "您已举报该聊愈师，系统已关闭本次服务，服务中未消耗的时长的金额，稍后系统将自动退还给您。当前您已不可与该聊愈师继续沟通，平台将在审核确认后做出处理。"
                            }
                        }
                    }
                } else {
                    item.eventData?.apply {
                        if (this.status == 1) {
                            // Visibility is set in both branches, because a reused holder may
                            // arrive hidden or shown.
                            visibility = View.VISIBLE
                            text =
                                "您在本次服务中可能存在超出聊愈服务范围/恶意骚扰/发布广告等相关行为 。系统已关闭本次服务，服务中未消耗的时长的金额，稍后系统将自动退还给您。"
                            setTextColor(Color.parseColor("#F4940E"))
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            } else {//聊愈师
                if (item.fromUserId == KYConsultUtil.getUserId()) {
                    item.eventData?.apply {
                        if (this.status == 0) {
                            text = "您已对该用户上报风险，本次服务已关闭，服务中未消耗服务时长的金额，系统将自动退还至对方账户。"
                        } else {
                            text = "您已对该用户上报风险，本次服务已关闭，服务中未消耗服务时长的金额，系统将自动退还至对方账户。"
                        }
                        setTextColor(Color.RED)
                    }
                    // This runs after the eventData block, so the final color here is orange even
                    // though red was set inside it.
                    setTextColor(Color.parseColor("#F4940E"))
                } else {
                    item.eventData?.apply {
                        if (this.status == 0) {
                            text = "您的服务可能存在不合规情况，该用户已举报您，7日内无法与该用户沟通。"
                        } else {
                            text = "订单服务关闭，服务中未消耗服务时长金额将自动退款"
                        }
                        setTextColor(Color.RED)
                    }
                    // Red is applied again outside the block, so the color is red even when
                    // eventData is null.
                    setTextColor(Color.RED)
                }
            }
        }
    }

    /*用户预警*/
    fun holderAlertAddTime(context: Context, holder: KYBaseViewHolder) {
        holder.get<AppCompatTextView>(R.id.tvTime).visibility = View.GONE
        holder.get<AppCompatTextView>(R.id.tvTip).apply {
            // The string resource is passed through String.format with no arguments and then
            // parsed as HTML, so its markup becomes styled text.
            text = Html.fromHtml(
                java.lang.String.format(context.getString(R.string.user_chat_alert_add_time))
            )
        }
    }

    /*聊愈师:介绍你自己*/
    fun holderIntroduceDoctor(context: Context, holder: KYBaseViewHolder) {
        holder.get<AppCompatTextView>(R.id.tvTime).visibility = View.GONE
        holder.get<AppCompatTextView>(R.id.tvTip).apply {
            text = "该用户首次与您沟通，建议先自我介绍并询问用户称呼哦～"
            setTextColor("#6C6C6C".toColorInt())
        }
    }

    /*聊愈师：正在接单，但是暂未给用户回复信息*/
    fun holderServeringDoctorNotReply(context: Context, holder: KYBaseViewHolder, callback: () -> Unit) {
        holder.get<AppCompatTextView>(R.id.tvTip).apply {
            val s = "当前聊愈师可能临时有事无法及时回复，您可以点击关闭服务，系统会自动为您退还本次订单消耗的金额，如您未主动点击关闭服务，系统会持续扣费直到服务时间结束哦～"
            val ss = SpannableStringBuilder(s)
            val lingDetailClick = object : ClickableSpan() {
                override fun onClick(widget: View) {
                }
            }
            val fSpan1 = ForegroundColorSpan("#E04041".toColorInt())
            // 高亮“关闭服务”
            ss.setSpan(lingDetailClick, 23, 27, SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(fSpan1, 23, 27, SPAN_INCLUSIVE_INCLUSIVE)
            // Required for the click span above to receive touches.
            movementMethod = LinkMovementMethod.getInstance()
            text = ss
            setHighlightColor(Color.TRANSPARENT)
        }
    }

    /*发起评价触发的提示 消息*/
    fun holderReqeustComment(context: Context, holder: KYBaseViewHolder, item: ConsultChatBean, mDoctor: ConsultDoctorData?) {
        //是否已评价
        val isChatCommented = KYConsultDBUtil.isChatComment(item.roomId)
        // The comment button keeps the same corner radius; only its background changes, grey at
        // 0.6 alpha once the room is recorded as commented and purple at 0.9 otherwise.
        holder.get<TextView>(R.id.tvComment).apply {
            if (isChatCommented) {
                setBgCorner(1, ColorTools.parseColor("#E1E2E6", 0.6f))
            } else {
                setBgCorner(1, ColorTools.parseColor("#646ED9", 0.9f))
            }
        }
    }

    fun holderCommentDetail(context: Activity, holder: KYBaseViewHolder, item: ConsultChatBean) {
        val comment = item.eventData?.comment
        // Without a comment object the holder is left untouched.
        if (comment != null) {
            if (!KYConsultModule.isDoctor()) {//用户

                ConsultApiDefine.H5_USER_ORDER_DETAIL.apply {
                }
                // The user sees the card in the right-hand bubble style and the doctor in the
                // left-hand style.
                holder.get<View>(R.id.layoutContent).setBackgroundResource(R.drawable.bg_consult_chat_right)
            } else {//聊愈师
                ConsultApiDefine.H5_DOCTOR_ORDER_DETAIL.apply {
                }
                holder.get<View>(R.id.layoutContent).setBackgroundResource(R.drawable.bg_consult_chat_left)
            }
            holder.get<KYConsultStarView>(R.id.vStar).setScore(comment.score.toFloat())
            holder.get<TextView>(R.id.tvDes).text = comment.content
            listOf("很专业", "回应及时", "被理解", "情绪被疏解", "很有启发")
            (holder.get<AutoWrapView>(R.id.layoutTagView)).apply {
                // An empty tag list hides the container; otherwise it is cleared first, so a
                // reused holder does not keep chips from an earlier comment.
                if (comment.tags.isEmpty()) visibility = View.GONE else {
                    visibility = View.VISIBLE
                    removeAllViews()
                    comment.tags.forEach {
                        addView(TextView(context).apply {
                            setLines(1)
                            gravity = Gravity.CENTER
                            // Each tag string is matched against Comment.values() by value; a tag
                            // with no match still adds a bordered chip, but with no text.
                            val tag = Comment.values().find { item ->
                                item.value == it
                            }
                            tag?.apply {
                                text = this.desc.toString()
                            }

                            textSize = 10f
                            // Padding is converted from dp with anko's dip, so chips keep the same
                            // size across screen densities.
                            setPadding(context.dip(8), context.dip(5), context.dip(8), context.dip(5))
                            setStrokeCorner(1, kThemeColor)
                            setTextColor(kThemeColor)
                        })
                    }
                }
            }
        }

    }

    fun holderNormalToast(context: Context, holder: KYBaseViewHolder, text: String, color: Int? = null) {
        holder.get<AppCompatTextView>(R.id.tvTime).visibility = View.GONE
        holder.get<AppCompatTextView>(R.id.tvTip).apply {
            this.text = text
            // The end-tip layout is hidden here, so this plain tip row never shows it.
            holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
            // A null color falls back to the default grey used by other neutral tips.
            if (color == null) {
                setTextColor(Color.parseColor("#6C6C6C"))
            } else {
                setTextColor(color)
            }
        }
    }


    fun holderNormalLightToast(context: Context, holder: KYBaseViewHolder, text: String, lightText: String, lightColor: Int) {
        holder.get<AppCompatTextView>(R.id.tvTime).visibility = View.GONE
        holder.get<AppCompatTextView>(R.id.tvTip).apply {
            holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
            // Single-highlight form: one substring of text is drawn in lightColor.
            setSpannableString(text, lightText, lightColor, null)
        }
    }

    /**
     * Overload for several highlighted substrings sharing one color.
     */
    fun holderNormalLightToast(context: Context, holder: KYBaseViewHolder, text: String, lightTexts: List<String>, lightColor: Int) {
        holder.get<AppCompatTextView>(R.id.tvTime).visibility = View.GONE
        holder.get<AppCompatTextView>(R.id.tvTip).apply {
            holder.get<View>(R.id.layoutEndTip).visibility = View.GONE
            setSpannableString(text, lightTexts, lightColor)
        }
    }

    /*中部不可点击*/
    fun holderNormalLine(context: Context, holder: KYBaseViewHolder, text: String) {
        holder.get<AppCompatTextView>(R.id.tvTip).apply {
            this.text = text
            // Center line at 12sp and 40% black, with no click handling.
            textSize = 12f
            setTextColor(ColorTools.parseColor("#000000", 0.4f))
        }
    }


    /*消息头像渲染*/
    fun holderCommentDetailUserAvater(holder: KYBaseViewHolder, item: ConsultChatBean, mChatInfo: ItemChatMessage? = null) {
        //评论
        val avatar = if (KYConsultModule.isDoctor()) {
            // For a doctor, the avatar comes from the chat's user archive, so mChatInfo must be
            // non-null in that role or the non-null assertion throws; users get an empty avatar
            // string.
            mChatInfo!!.user_archives.avatar
        } else {
            ""
        }
        //头像显示处理
        val headerViewLeft = holder.get<CHeaderView>(R.id.userPhotoLeft)
        val headerViewRight = holder.get<CHeaderView>(R.id.userPhotoRight)
        //我是谁
        if (KYConsultModule.isDoctor()) {
            // Doctors show the avatar on the left, users on the right; the other side is INVISIBLE
            // rather than GONE, so it still takes up space and the bubble layout stays aligned.
            headerViewLeft.visibility = View.VISIBLE
            headerViewRight.visibility = View.INVISIBLE
            headerViewLeft.setData(avatar, null, "")
        } else {
            headerViewLeft.visibility = View.INVISIBLE
            headerViewRight.visibility = View.VISIBLE
            headerViewRight.setData(avatar, null, "")
        }
    }

    /*回执*/
    fun holderReadView(context: Context, holder: KYBaseViewHolder, chatBean: ConsultChatBean, sendcallback: (() -> Unit)? = null) {
        // The status view gets the send state and read flag; the lambda only forwards to
        // sendcallback and does nothing when no callback is given.
        holder.get<KYConsultChatStatusView>(R.id.vChatStatusView)
            .updateStatusWithCallback(chatBean.sendType, chatBean.isRead) {
                sendcallback?.invoke()
            }
    }

    /*时间渲染*/
    fun holderTime(activity: KYBaseConsultChatActivity, holder: KYBaseViewHolder, item: ConsultChatBean, position: Int) {
        /*时间显示处理*/
        val chatList = activity.mChatList
        holder.get<AppCompatTextView>(R.id.tvTime).apply {
            // The first row always shows its time.
            if (position == 0) {
                visibility = View.VISIBLE
                text = KYConsultChatUtil.getConsultChatTimeShow(item.time)
            } else {
                // The previous message is read from mChatList at position - 1, so position must be
                // an index into that list.
                val preTime = chatList[position - 1].time
                // Times are compared in milliseconds against 3 minutes (180000). For example, a
                // gap of 181000 shows the time; a gap of exactly 180000 hides it, because the test
                // is strictly greater.
                if (item.time - preTime > 1000 * 60 * 3L) {
                    visibility = View.VISIBLE
                    text = KYConsultChatUtil.getConsultChatTimeShow(item.time)
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

}
