/*
 * Renders a consultation chat as a RecyclerView list of ConsultChatBean rows. getItemViewType
 * reduces each message type to a ChatViewType, onCreateViewLayoutID maps that view type to a
 * layout, and onBindViewHolder sends each row to a per-kind binder here or in ConsultChatHolder.
 * Order, doctor and chat info come in through initData, and several bind paths force-unwrap them,
 * so they must be set before those messages are bound. Network calls and delayed text resets run
 * on one MainScope that is cancelled when the owning activity is destroyed. The voice rows share
 * play state through each bean's isPlaying flag, so only one row animates at a time.
 */
package com.velnomex.kyconsult.module.chat.activity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.dalnotra.kotlin.commom.bean.ConsultExtraBean
import com.dalnotra.kotlin.utils.ImageCenterSpan
import com.dalnotra.kotlin.utils.wordsfilter.ConsultWordsFilterUtil
import com.dalnotra.kotlin.view.CHeaderView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.KYBaseRecycleAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.KYBaseViewHolder
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.data.ConsultDoctorData
import com.velnomex.kyconsult.common.data.ConsultMessageDirection
import com.velnomex.kyconsult.common.util.KYConsultDBUtil
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.common.util.KYConsultUtil
import com.velnomex.kyconsult.common.util.KYMediaPlayerUtil
import com.velnomex.kyconsult.module.chat.data.ChatMessageType
import com.velnomex.kyconsult.module.chat.data.ChatViewType
import com.velnomex.kyconsult.module.chat.data.ConsultChatBean
import com.velnomex.kyconsult.module.chat.data.ConsultOrderData
import com.velnomex.kyconsult.module.chat.data.ItemChatMessage
import com.velnomex.kyconsult.module.chat.helper.ConsultChatHolder
import com.velnomex.kyconsult.module.chat.helper.ConsultChatHolder.holderAlertAddTime
import com.velnomex.kyconsult.module.chat.helper.ConsultChatHolder.holderCommentDetail
import com.velnomex.kyconsult.module.chat.helper.ConsultChatHolder.holderCommentDetailUserAvater
import com.velnomex.kyconsult.module.chat.helper.ConsultChatHolder.holderIntroduceDoctor
import com.velnomex.kyconsult.module.chat.helper.ConsultChatHolder.holderMatchDoctor
import com.velnomex.kyconsult.module.chat.helper.ConsultChatHolder.holderNormalLine
import com.velnomex.kyconsult.module.chat.helper.ConsultChatHolder.holderNormalToast
import com.velnomex.kyconsult.module.chat.helper.ConsultChatHolder.holderReadView
import com.velnomex.kyconsult.module.chat.helper.ConsultChatHolder.holderReport
import com.velnomex.kyconsult.module.chat.helper.ConsultChatHolder.holderReqeustComment
import com.velnomex.kyconsult.module.chat.helper.ConsultChatHolder.holderServerOther
import com.velnomex.kyconsult.module.chat.helper.ConsultChatHolder.holderServeringDoctorNotReply
import com.velnomex.kyconsult.module.chat.helper.ConsultChatHolder.holderTime
import com.velnomex.kyconsult.module.chat.helper.ConsultChatHolder.holderUseInstruction
import com.velnomex.kyconsult.module.chat.listener.KYConsultChatListener
import com.velnomex.kyconsult.module.chat.utils.ChatPopGuiderUtil
import com.velnomex.kyconsult.module.chat.view.KYConsultChangeWordsView
import com.velnomex.kyconsult.module.search.data.ConsultChatSearchResultData
import com.bralevex.biz_kit.common.utils.KYNotificationUtil
import com.kotlin.login.AppCache
import com.kotlin.net.NetToast
import com.velnomex.kyconsult.module.chat.api.HttpConsultApi

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.dip

/**
 * Built through the secondary constructor. The primary no-arg constructor runs the property
 * initializers first, so the null defaults below do not overwrite the values the secondary
 * constructor assigns.
 */
class KYChatAdapter() : KYBaseRecycleAdapter<ConsultChatBean>() {

    /**
     * context supplies the lifecycle and is stored as mContext, which the binders force-unwrap.
     * activity is used for loading dialogs, runOnUiThread and time rows. chatPopGuiderUtil may be
     * null, and every use of it is null-safe.
     */
    constructor(context: ComponentActivity, activity: KYBaseConsultChatActivity, listener: KYConsultChatListener, chatPopGuiderUtil: ChatPopGuiderUtil?) : this() {
        mContext = context
        mActivity = activity
        mListener = listener
        mChatPopGuiderUtil = chatPopGuiderUtil
        // Cancels the coroutine scope on ON_DESTROY, so pending remind requests and 2-second
        // highlight resets never touch views after the screen is gone. Reading the lazy scope here
        // creates it if no row has used it yet.
        context.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
        })

    }

    /**
     * Guide overlay helper. holderUserAvater points it at the right-hand avatar of whichever sent
     * row was bound most recently.
     */
    var mChatPopGuiderUtil: ChatPopGuiderUtil? = null

    /**
     * Stores the order, doctor and chat header data, then redraws every row, because avatars and
     * several notice rows read these fields at bind time rather than from the message.
     */
    fun initData(consultOrderData: ConsultOrderData?, doctor: ConsultDoctorData?, chatInfo: ItemChatMessage?) {
        this.mConsultOrderData = consultOrderData
        this.mDoctor = doctor
        this.mChatInfo = chatInfo
        notifyDataSetChanged()
    }

    /**
     * Assigned only by the secondary constructor. Building the adapter with the no-arg constructor
     * leaves these uninitialized, and the first bind that touches them throws.
     */
    lateinit var mActivity: KYBaseConsultChatActivity
    lateinit var mListener: KYConsultChatListener
    /**
     * Set from outside when opening a search result. holderText compares its uuid against received
     * messages to highlight the keyword.
     */
    var mSearchData: ConsultChatSearchResultData? = null
    var mConsultOrderData: ConsultOrderData? = null
    var mDoctor: ConsultDoctorData? = null
    var mChatInfo: ItemChatMessage? = null
    /**
     * Lazy, so no scope exists until a click handler, a highlight reset or the destroy observer
     * first reads it.
     */
    private val scope by lazy { MainScope() }

    /**
     * Chooses the row kind from the message type alone, except for EventCloseOrder, which also
     * depends on the role and eventData. Any type not listed falls to Filter, which binds nothing.
     */
    override fun getItemViewType(position: Int): Int {
        val message = mList[position]
        val messageType = message.messageType

        // Ten notice-like message types share one tip layout. onBindViewHolder then checks
        // messageType again to choose which banner to draw.
        val viewType = if (messageType == ChatMessageType.CustomUserFirstChat.value
                || messageType == ChatMessageType.CustomMatchDoctor.value
                || messageType == ChatMessageType.CustomServeOther.value
                || messageType == ChatMessageType.EventReport.value
                || messageType == ChatMessageType.CustomAlertAddTime.value
                || messageType == ChatMessageType.CustomIntroduceDoctor.value
                || messageType == ChatMessageType.CustomServeringDoctorNotReply.value
                || messageType == ChatMessageType.CustomQuickReplyUser.value
                || messageType == ChatMessageType.CustomHasSensitiveWords.value
                || messageType == ChatMessageType.CustomNoAllPermission.value
        ) {
            ChatViewType.Notice
        } else if (messageType == ChatMessageType.EventOrderFinish.value
                || messageType == ChatMessageType.EventPaySuccess.value
        ) {
            ChatViewType.Line
        } else if (messageType == ChatMessageType.EventAddTime.value) {
            ChatViewType.AddTime
        } else if (messageType == ChatMessageType.EventCloseOrder.value) {
            // A close event without eventData cannot be shown and becomes Filter. When eventData
            // is present, a doctor with close_type 1 gets a Notice banner, and every other case
            // gets the CloseOrder line.
            val eventData = message.eventData
            if (eventData != null) {
                // This is the only route by which EventCloseOrder reaches the Notice branch of
                // onBindViewHolder. Because of that, the role check there is always true when it
                // runs.
                if (KYConsultModule.isDoctor() && eventData.close_type == 1) {
                    ChatViewType.Notice
                } else {
                    ChatViewType.CloseOrder
                }
            } else {
                //不支持
                ChatViewType.Filter
            }
        } else if (messageType == ChatMessageType.EventRequestComment.value) {
            ChatViewType.RequestComment
        } else if (messageType == ChatMessageType.EventCommentDetail.value) {
            ChatViewType.CommentDetail
        } else if (messageType == ChatMessageType.Img.value) {
            ChatViewType.Img
        } else if (messageType == ChatMessageType.Voice.value) {
            ChatViewType.Voice
        } else if (messageType == ChatMessageType.Text.value
                || messageType == ChatMessageType.EventMessageAutoReplyFirstMessage.value
                || messageType == ChatMessageType.EventMessageAutoReplyRest.value
        ) {
            ChatViewType.Text
        } else {
            ChatViewType.Filter
        }

        return viewType.value
    }

    /**
     * Maps view types to layouts. CloseOrder and Line share the tip-line layout. AddTime depends
     * on the role: doctors get the plain tip layout, whose tvTip view holdAddTime fills. Unknown
     * types fall back to the filter layout.
     */
    override fun onCreateViewLayoutID(viewType: Int): Int {
        return if (viewType == ChatViewType.Notice.value) {
            R.layout.item_consult_chat_tip
        } else if (viewType == ChatViewType.Filter.value) {
            R.layout.item_consult_chat_filter
        } else if (viewType == ChatViewType.CloseOrder.value) {
            R.layout.item_consult_chat_tip_line
        } else if (viewType == ChatViewType.Line.value) {
            R.layout.item_consult_chat_tip_line
        } else if (viewType == ChatViewType.RequestComment.value) {
            R.layout.item_consult_chat_custom_request_comment
        } else if (viewType == ChatViewType.AddTime.value) {
            // This role split must match holderAddTime, which writes only tvTip for doctors and
            // binds an avatar and a time for users.
            if (KYConsultModule.isDoctor()) {
                R.layout.item_consult_chat_tip
            } else {
                R.layout.item_consult_chat_custom_addtime
            }
        } else if (viewType == ChatViewType.Text.value) {
            R.layout.item_consult_chat_text
        } else if (viewType == ChatViewType.Img.value) {
            R.layout.item_consult_chat_img
        } else if (viewType == ChatViewType.Voice.value) {
            R.layout.item_consult_chat_voice
        } else if (viewType == ChatViewType.Call.value) {
            R.layout.item_consult_chat_call
        } else if (viewType == ChatViewType.CommentDetail.value) {
            R.layout.item_consult_chat_custom_comment
        } else {
            R.layout.item_consult_chat_filter
        }
    }

    /**
     * Calls getItemViewType again instead of trusting the holder's type. That is consistent
     * because both depend only on mList[position] and the role. CloseOrder and Filter rows get no
     * binding here.
     */
    override fun onBindViewHolder(holder: KYBaseViewHolder, position: Int) {
        val item = mList[position]
        val viewType = getItemViewType(position)

        if (viewType == ChatViewType.Notice.value) {
            val messageType = item.messageType
            if (messageType == ChatMessageType.CustomUserFirstChat.value) {
                holderUseInstruction(mContext!!, holder)
                holderTime(mActivity, holder, item, position)
            } else if (messageType == ChatMessageType.CustomMatchDoctor.value) {
                // The callback closes the chat screen, if mContext is an Activity, and then
                // broadcasts a return to the consult home.
                holderMatchDoctor(mContext!!, holder) {
                    (mContext as? Activity)?.finish()
                    KYNotificationUtil.instance.call("back_consult_home")
                }
            } else if (messageType == ChatMessageType.CustomServeOther.value) {
                holderTime(mActivity, holder, item, position)
                // Needs mConsultOrderData with a doctor and a non-null mDoctor, so initData must
                // have supplied both before this message type is bound.
                holderServerOther(mContext!!, holder, mConsultOrderData!!.doctor!!.end_time, this@KYChatAdapter.mDoctor!!) {
                    // The request runs on the main scope. On success the row is redrawn at the
                    // position captured when it was bound, and a toast is shown either way.
                    scope.launch {
                        //提醒医生可以服务
                        val remindDoctorCanServer = HttpConsultApi.RemindDoctorCanServer(mConsultOrderData!!.doctor!!.room_id)
                        val doRequest = remindDoctorCanServer.doRequest(true)
                        if (doRequest.isSuccess()) {
                            notifyItemChanged(position)
                            NetToast.showToast("设置成功")
                        } else {
                            NetToast.showToast("服务器异常")
                        }
                    }
                }
            } else if (messageType == ChatMessageType.EventReport.value) {
                holderReport(mContext!!, holder, item)
            } else if (messageType == ChatMessageType.CustomAlertAddTime.value) {
                holderAlertAddTime(mContext!!, holder)
            } else if (messageType == ChatMessageType.CustomIntroduceDoctor.value) {
                holderIntroduceDoctor(mContext!!, holder)
            } else if (messageType == ChatMessageType.CustomQuickReplyUser.value) {
                // The second argument is the substring of the title that holderNormalLightToast is
                // given to emphasise with the colour.
                val title = "用户已等待超过1分钟，用户可能会因此选择关闭本次服务，请您尽快回复用户哦～"
                ConsultChatHolder.holderNormalLightToast(mContext!!, holder, title, "1分钟", Color.parseColor("#F58B00"))
            } else if (messageType == ChatMessageType.CustomHasSensitiveWords.value) {
                holderNormalToast(mContext!!, holder, "当前会话可能存在风险，请避免涉及转账/添加私人账号等风险行为，注意保护隐私和财产安全。", Color.parseColor("#F58B00"))
            } else if (messageType == ChatMessageType.CustomNoAllPermission.value) {
                holderNormalToast(mContext!!, holder, "该聊愈师今日书信聊愈服务已达上限或已关闭信箱，您可以明日再试试给ta写信哦")
            } else if (messageType == ChatMessageType.EventCloseOrder.value) {
                // For doctors, shows a fixed notice about the user closing the order and reveals
                // layoutEndTip, which stays hidden otherwise.
                if (KYConsultModule.isDoctor()) {
                    holderNormalToast(mContext!!, holder, "用户已主动关闭订单，本次服务结束。剩余未消耗时长的金额，系统将自动退还至对方账户。")
                    holder.get<View>(R.id.layoutEndTip).visibility = View.VISIBLE
                }
            } else if (messageType == ChatMessageType.CustomServeringDoctorNotReply.value) {
                // Ending the order is allowed only if KYConsultUtil.isServerMe accepts mDoctor.
                // Otherwise only a toast appears. mDoctor must be non-null here.
                holderServeringDoctorNotReply(mContext!!, holder) {
                    if (KYConsultUtil.isServerMe(mDoctor!!)) {
                        mListener.onCloseOrder()
                    } else {
                        NetToast.showToast("服务已结束")
                    }
                }
            }

        } else if (viewType == ChatViewType.Line.value) {
            // Only the pay-success and order-finish events map to Line, so each gets a fixed
            // centred divider text.
            val messageType = item.messageType
            if (messageType == ChatMessageType.EventPaySuccess.value) {
                holderNormalLine(mContext!!, holder, "- 本次服务已开始 -")
            } else if (messageType == ChatMessageType.EventOrderFinish.value) {
                holderNormalLine(mContext!!, holder, "- 本次服务结束 -")
            }

        } else if (viewType == ChatViewType.Img.value) {
            holderImage(holder, item, position)

        } else if (viewType == ChatViewType.Text.value) {
            val messageType = item.messageType
            if (messageType == ChatMessageType.EventMessageAutoReplyFirstMessage.value || messageType == ChatMessageType.EventMessageAutoReplyRest.value) {
                // Auto-reply events carry their text in eventData.message, so a throwaway bean is
                // built with that text, the original time and uuid, and isRead set to true, and
                // then shown with the normal text binder.
                val autoMessage = ConsultChatBean()
                autoMessage.time = item.time
                autoMessage.uuid = item.uuid
                autoMessage.text = item.eventData?.message ?: ""
                autoMessage.isRead = true
                // Auto-replies come from the doctor side. A doctor therefore sees them as their
                // own message on the right, and a user sees them as received on the left.
                if (KYConsultModule.isDoctor()) {
                    autoMessage.direction = ConsultMessageDirection.send
                } else {
                    autoMessage.direction = ConsultMessageDirection.receive
                }

                holderText(holder, autoMessage, position)
            } else if (messageType == ChatMessageType.Text.value) {
                holderText(holder, item, position)
            }


        } else if (viewType == ChatViewType.Voice.value) {
            // Retrying a failed voice send and the voice ref action are delegated to the listener
            // with the original bean.
            holderTime(mActivity, holder, item, position)
            holderUserAvater(holder, item, position)
            holderVoice(mActivity, holder, item, {
                mListener.onRetrySendVoiceMessage(item)
            }) {
                mListener.onRefVoice(item)
            }
        } else if (viewType == ChatViewType.Call.value) {//不支持
            holderCall(holder, item, position)
        } else if (viewType == ChatViewType.AddTime.value) {
            holderAddTime(mActivity, holder, item, position)
        } else if (viewType == ChatViewType.RequestComment.value) {
            // Request-comment rows draw the avatar, and mDoctor is passed on even when it is null.
            holderUserAvater(holder, item, position)
            holderReqeustComment(mContext!!, holder, item, mDoctor)
        } else if (viewType == ChatViewType.CommentDetail.value) {
            // Comment-detail rows also take the user avatar from mChatInfo in addition to the
            // normal avatar binding.
            holderUserAvater(holder, item, position)
            holderCommentDetailUserAvater(holder, item, mChatInfo)
            holderTime(mActivity, holder, item, position)
            holderCommentDetail(mActivity, holder, item)
        } else if (viewType == ChatViewType.Filter.value) {
            //不支持

        }

    }

    /**
     * Fills whichever avatar slot matches the message direction. Sent messages show the logged-in
     * user's own avatar on the right. Received messages show the other party on the left: the user
     * archive from mChatInfo for doctors, the doctor's user_data for users. A missing avatar
     * becomes an empty string.
     */
    fun holderUserAvater(holder: KYBaseViewHolder, item: ConsultChatBean, pos: Int) {
        val direction = item.direction
        if (direction == ConsultMessageDirection.send) { //right
            var userPhotoRight: CHeaderView? = null


            if (KYConsultModule.isDoctor()) {
                userPhotoRight = holder.get(R.id.userPhotoRight) as CHeaderView
                userPhotoRight.setData(AppCache.getInstance().curUser?.avatar ?: "", null, "")
            } else {
                userPhotoRight = holder.get(R.id.userPhotoRight) as CHeaderView
                userPhotoRight.setData(AppCache.getInstance().curUser?.avatar ?: "", null, "")
            }

            // Each bind of a sent row moves the guide target, so it ends on the last sent row that
            // was bound.
            mChatPopGuiderUtil?.setTarget(userPhotoRight)
        } else {//left
            if (KYConsultModule.isDoctor()) {
                val userPhotoLeft = holder.get(R.id.userPhotoLeft) as CHeaderView
                userPhotoLeft.setData(this.mChatInfo?.user_archives?.avatar ?: "", null, "")
            } else {
                val userPhotoLeft = holder.get(R.id.userPhotoLeft) as CHeaderView
                userPhotoLeft.setData(this.mDoctor?.user_data?.avatar ?: "", null, "")
            }
        }
    }

    /**
     * Binds a text bubble in three parts: time and avatar, the body on the side given by
     * direction, and an optional quoted message whose look depends on extra.ref.type. Both sides'
     * views are toggled on every bind because holders are recycled between directions.
     */
    fun holderText(holder: KYBaseViewHolder, item: ConsultChatBean, position: Int) {
        var tvContent: View? = null
        holderTime(mActivity, holder, item, position)
        holderUserAvater(holder, item, position)
        //REF
        var layoutRef: View? = null
        var tvQuote: TextView? = null
        var ivRef: AppCompatImageView? = null
        val direction = item.direction
        // Only received messages get search highlighting and the sensitive-word warning. The sent
        // branch always hides tvTip.
        if (direction == ConsultMessageDirection.receive) {
            val layoutContentLeft: View
            (holder.get<View>(R.id.layoutLeft)).visibility = View.VISIBLE
            (holder.get<View>(R.id.layoutRight)).visibility = View.GONE

            layoutRef = holder.get(R.id.layoutRefLeft)
            tvQuote = holder.get(R.id.tvQuoteLeft) as TextView
            ivRef = holder.get(R.id.ivRefLeft) as AppCompatImageView
            tvContent = holder.get(R.id.tvContentLeft)
            layoutContentLeft = holder.get(R.id.layoutContentLeft)
            // A match happens when this row is the message the user jumped to from search. The
            // keyword is coloured first, and after 2 seconds the plain text returns.
            if (mSearchData != null && mSearchData!!.uuid == item.uuid) {
                mActivity.runOnUiThread {
                    (tvContent as TextView).post {
                        (tvContent as TextView).text = KYConsultUtil.matcherSearchText(Color.parseColor("#0175AC"), item.text, mSearchData!!.keyword
                                ?: "")
                    }
                }

                // The 2-second reset clears item.keyword and restores the plain text, but only if
                // the holder still shows a message with the same uuid. A holder recycled to
                // another row in the meantime is left alone.
                scope.launch {
                    delay(2000)
                    item.keyword = ""
                    if (mList.getOrNull(holder.adapterPosition)?.uuid != item.uuid) return@launch
                    mActivity.runOnUiThread {
                        (tvContent as TextView).post {
                            (tvContent as TextView).text = item.text ?: ""
                        }
                    }
                }
            } else {
                mActivity.runOnUiThread {
                    (tvContent as TextView).post {
                        (tvContent as TextView).text = item.text ?: ""
                    }
                }
            }

            // Scans the received text with the shared word filter. On a hit a fixed risk warning
            // appears under the bubble. Otherwise the tip is hidden and cleared so a recycled
            // holder does not keep an old warning.
            val contain = ConsultWordsFilterUtil.getInstance().contain(item.text)
            if (contain) {
                (holder.get(R.id.tvTip) as TextView).visibility = View.VISIBLE;
                (holder.get(R.id.tvTip) as TextView).text = ("当前会话可能存在风险，请避免涉及转账/添加私人账号等风险行为，注意保护隐私和财产安全。");
            } else {
                (holder.get(R.id.tvTip) as TextView).visibility = View.GONE;
                (holder.get(R.id.tvTip) as TextView).text = ("");
            }
        } else {
            (holder.get(R.id.tvTip) as TextView).visibility = View.GONE;
            (holder.get(R.id.tvTip) as TextView).text = ("");
            // Sent text bubbles show read status through holderReadView, and the retry callback
            // does nothing here.
            holderReadView(mContext!!, holder, item) {

            }
            (holder.get<View>(R.id.layoutLeft)).visibility = View.GONE
            (holder.get<View>(R.id.layoutRight)).visibility = View.VISIBLE

            layoutRef = holder.get(R.id.layoutRefRight)
            tvQuote = holder.get(R.id.tvQuoteRight) as TextView
            ivRef = holder.get(R.id.ivRefRight) as AppCompatImageView
            tvContent = holder.getTextView(R.id.tvContentRight)

            var layoutContentRight = holder.get<View>(R.id.layoutContentRight)

            // The text is set through post, so it is applied on a later main-thread pass after the
            // other bind steps have run.
            mActivity.runOnUiThread {
                (tvContent as TextView).post {
                    (tvContent as AppCompatTextView).text = item.text ?: ""
                }
            }

        }

        // The quote fields fall back to empty strings. When extra is not a ConsultExtraBean or has
        // no ref, ref_type becomes -1 and the quote block is hidden.
        val extra = item.extra as? ConsultExtraBean
        val ref_message = extra?.ref?.content?.message ?: ""
        val ref_image = extra?.ref?.content?.image ?: ""
        val ref_nickname = extra?.ref?.content?.nickname ?: ""
        val ref_duration = extra?.ref?.content?.duration
        val ref_type = extra?.ref?.type ?: -1
        // Type 0 quotes text as "nickname：message", type 1 shows the nickname with a thumbnail,
        // and type 2 shows the nickname with a voice icon and duration. Any other value hides the
        // quote area.
        when (ref_type) {
            0 -> {
                layoutRef.visibility = View.VISIBLE;
                tvQuote.visibility = View.VISIBLE;
                tvQuote.text = ("$ref_nickname：$ref_message");
                ivRef.visibility = View.GONE;
            }
            // Only the image view and the container are made visible here. tvQuote keeps whatever
            // visibility it already had.
            1 -> {
                ivRef.visibility = View.VISIBLE;
                layoutRef.visibility = View.VISIBLE;
                tvQuote.text = ("$ref_nickname：");
                ImageLoader.load(mContext!!, ref_image, ivRef);
            }
            2 -> {
                ivRef.visibility = View.GONE;
                tvQuote.visibility = View.VISIBLE;
                layoutRef.visibility = View.VISIBLE;
                // The icon replaces the first of the two spaces after the colon. For nickname "A"
                // and duration 12, the text is "A：  12''" with length 8, so the span covers
                // 8-4-2=2 to 8-3-2=3, which is index 2. A null duration prints "null", and its
                // length of 4 keeps the same offset.
                val ref_text = "$ref_nickname：  $ref_duration''"
                val widthDip = mContext!!.resources.getDimensionPixelOffset(R.dimen.dp_16)
                val heightDip = mContext!!.resources.getDimensionPixelOffset(R.dimen.dp_14)
                val ss = SpannableString(ref_text)
                //这一步必须要做,否则不会显示.
                val drawable = mContext!!.resources.getDrawable(R.drawable.svg_message_voice)!!
                // The top bound of 5 px shifts the icon down within its line box.
                drawable.setBounds(0, 5, widthDip, heightDip)
                //要让图片替代指定的文字就要用ImageSpan
                val span = ImageCenterSpan(drawable)
                //开始替换，注意第2和第3个参数表示从哪里开始替换到哪里替换结束（start和end）
                //最后一个参数类似数学中的集合,[5,12)表示从5到12，包括5但不包括12
                ss.setSpan(span, ref_text.length - 4 - ref_duration.toString().length, ref_text.length - 3 - ref_duration.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // A SpannableString is assigned, so the span draws the icon in place of that
                // space.
                tvQuote.text = (ss);
            }
            else -> {
                layoutRef.visibility = View.GONE;
            }
        }

    }

    /**
     * Binds the call layout: time, avatar, then the text on the side given by direction, with the
     * other side hidden.
     */
    fun holderCall(holder: KYBaseViewHolder, item: ConsultChatBean, position: Int) {
        var tvContent: View? = null
        holderTime(mActivity, holder, item, position)
        holderUserAvater(holder, item, position)
        val direction = item.direction
        if (direction == ConsultMessageDirection.receive) {
            (holder.get<View>(R.id.layoutLeft)).visibility = View.VISIBLE
            (holder.get<View>(R.id.layoutRight)).visibility = View.GONE
            tvContent = holder.get(R.id.tvContentLeft)
            (tvContent as TextView).post {
                (tvContent as TextView).text = item.text ?: ""
            }
        } else {
            (holder.get<View>(R.id.layoutLeft)).visibility = View.GONE
            (holder.get<View>(R.id.layoutRight)).visibility = View.VISIBLE
            tvContent = holder.get(R.id.tvContentRight)
            (tvContent as TextView).post {
                (tvContent as TextView).text = item.text ?: ""
            }
        }
    }

    /**
     * Binds an image bubble. Sent images also get read status, with a retry that resends through
     * the listener. Both sides load message.imagePath with corners rounded by 4dp.
     */
    private fun holderImage(holder: KYBaseViewHolder, message: ConsultChatBean, position: Int) {
        holderTime(mActivity, holder, message, position)
        holderUserAvater(holder, message, position)

        val direction = message.direction
        val ivChatImageRight: AppCompatImageView?

        if (direction == ConsultMessageDirection.send) {
            // The retry callback resends this same bean through the listener.
            holderReadView(mContext!!, holder, message) {
                mListener.onRetrySendImage(message)
            }
            (holder.get<View>(R.id.layoutRight)).visibility = View.VISIBLE
            (holder.get<View>(R.id.layoutLeft)).visibility = View.GONE
            ivChatImageRight = holder.get(R.id.ivChatImageRight) as AppCompatImageView
            ImageLoader.load(mContext!!, message.imagePath, ivChatImageRight, mContext!!.dip(4F).toFloat())
        } else {
            (holder.get<View>(R.id.layoutRight)).visibility = View.GONE
            (holder.get<View>(R.id.layoutLeft)).visibility = View.VISIBLE
            ivChatImageRight = holder.get(R.id.ivChatImageLeft) as AppCompatImageView
            ImageLoader.load(mContext!!, message.imagePath, ivChatImageRight, mContext!!.dip(4F).toFloat())
        }


        // Tapping opens the image from the URL stored in the local database for this uuid, not
        // from imagePath, and showPic may be unset, in which case nothing happens.
        ivChatImageRight.setOnClickListener {
            val pair = KYConsultDBUtil.getImageUrl(message.uuid)
            KYConsultModule.showPic?.invoke(mActivity, pair.second)
        }


    }

    /**
     * Binds a voice bubble: an unplayed red dot for received messages, the duration label, the
     * speech-to-text status view, a bubble width scaled by duration, and the play animation.
     * Tapping toggles playback. Sent voices also get read status with sendcallback as the retry.
     */
    fun holderVoice(context: Context, holder: KYBaseViewHolder, item: ConsultChatBean, sendcallback: (() -> Unit)? = null, callback: (aniPlay: Int) -> Unit) {
        var tvVoiceTime: TextView? = null
        var layoutContent: View? = null
        var layoutChangeWords: KYConsultChangeWordsView? = null
        var voiceAnimation: ImageView? = null
        var vRed: View? = null
        // The red dot exists only on the received side and disappears once isPlayed is true.
        if (item.direction == ConsultMessageDirection.receive) {
            vRed = holder.get(R.id.vRed);
            if (item.isPlayed) {
                vRed?.visibility = View.GONE;
            } else {
                vRed?.visibility = View.VISIBLE;
            }
            voiceAnimation = holder.get(R.id.voicePlayAnimationLeft) as ImageView
            holder.get<View>(R.id.layoutLeft).visibility = View.VISIBLE
            holder.get<View>(R.id.layoutRight).visibility = View.GONE
            layoutChangeWords = holder.get(R.id.layoutChangeVoiceToWordsLeft) as KYConsultChangeWordsView
            layoutContent = holder.get(R.id.layoutContentLeft)
            tvVoiceTime = holder.get(R.id.tvContentLeft) as TextView
        } else {
            layoutContent = holder.get(R.id.layoutVoiceRight)
            voiceAnimation = holder.get(R.id.voicePlayAnimationRight) as ImageView
            holder.get<View>(R.id.layoutLeft).visibility = View.GONE
            holder.get<View>(R.id.layoutRight).visibility = View.VISIBLE
            layoutChangeWords = holder.get(R.id.layoutChangeVoiceToWordsRight) as KYConsultChangeWordsView
            tvVoiceTime = holder.get(R.id.tvContentRight) as TextView
        }
        // Duration is shown in whole units followed by "s".
        tvVoiceTime.post { tvVoiceTime.text = "${item.voiceDuration}s" }

        layoutChangeWords?.updateStatus(item.changeType, item.changedText)
        // Width scales linearly so that 60 seconds would be 250dp, and it is then clamped to
        // 70–190dp. For example, 30 seconds gives 125dp, 10 seconds gives about 41dp and is raised
        // to 70dp, and 60 seconds gives 250dp and is capped at 190dp.
        var width = (item.voiceDuration / 60.0 * context.dip(250)).toInt()
        if (width < context.dip(70)) {
            width = context.dip(70)
        } else if (width > context.dip(190)) {
            width = context.dip(190)
        }
        layoutContent.layoutParams.width = width
        // Called on every voice bind before any click can start playback.
        KYMediaPlayerUtil.instance.initMediaPlayer()
        //播放动画
        if (item.isPlaying) {
            // A new AnimationDrawable is set as the background and started while this row's bean
            // is marked playing. The else branch stops any running animation and shows the static
            // icon, so a recycled holder does not keep animating.
            voiceAnimation.setBackgroundResource(R.drawable.animation_play_voice)
            val animationDrawable = voiceAnimation.background as AnimationDrawable
            animationDrawable.start()
        } else {
            val backgroup = voiceAnimation.background
            if (backgroup is AnimationDrawable) {
                backgroup.stop()
            }
            voiceAnimation.setBackgroundResource(R.drawable.play_voice3)
        }
        // Each tap marks the voice as played both in memory and in the local database, whether the
        // tap starts or stops playback.
        layoutContent.setOnClickListener {
            val pair = KYConsultDBUtil.getVoiceUrl(item.uuid)

            //更改已读 和 本地数据库
            item.isPlayed = true
            //本地数据库 已播放
            KYConsultDBUtil.setVoicePlayed(item.uuid)

            // Starting playback first clears isPlaying on whichever row had it and redraws that
            // row, so at most one bean is marked playing.
            if (!item.isPlaying) {
                val find = mList.find { it.isPlaying }
                if (find != null) {
                    find.isPlaying = false
                    notifyItemChanged(mList.indexOf(find))
                }
                item.isPlaying = true

                // Plays the URL stored in the database for this uuid. The red dot is hidden at
                // once, without waiting for a redraw.
                val uri = Uri.parse(pair.second)
                vRed?.visibility = View.GONE
                // The completion callback clears isPlaying and redraws this row. The status
                // callback shows the activity's loading dialog when the status is 0 and dismisses
                // it for any other value.
                KYMediaPlayerUtil.instance.play(uri, {
                    item.isPlaying = false
                    notifyItemChanged(mList.indexOf(item))
                }) { play_status ->
                    if (play_status == 0) {
                        mActivity.showLoading()
                    } else {
                        mActivity.dismissLoading()
                    }
                }
                // Redraws the row so that the next bind starts the play animation.
                notifyItemChanged(mList.indexOf(item))
            } else {
                // A tap on the playing row stops the shared player and redraws the row back to the
                // static icon.
                item.isPlaying = false
                KYMediaPlayerUtil.instance.stop()
                notifyItemChanged(mList.indexOf(item))
            }

        }

        // Read status and the retry apply only to voices this side sent.
        if (item.direction != ConsultMessageDirection.receive) {
            holderReadView(context, holder, item, sendcallback)
        }
    }

    /**
     * Event rows for added service time. Doctors get one formatted tip with the minutes added and
     * the new end time. Users get the avatar and time bubble instead.
     */
    fun holderAddTime(activity: KYBaseConsultChatActivity, holder: KYBaseViewHolder, item: ConsultChatBean, position: Int) {
        //隐藏时间
        if (KYConsultModule.isDoctor()) {
            // extra is read as a map whose numbers are Doubles, then truncated. The string
            // receives whole minutes, so 150 seconds shows as 2, and a missing key counts as 0.
            val seconds = (((item.extra as? MutableMap<*, *>)?.get("seconds") as? Double) ?: 0.0).toInt()
            // end_time is truncated to a Long and formatted by KYConsultUtil.formatTime. The
            // result goes through Html.fromHtml, so the string resource may contain markup.
            val end_time = ((item.extra as? MutableMap<*, *>)?.get("end_time") as? Double ?: 0.0).toLong()
            (holder.get(R.id.tvTip) as AppCompatTextView).text = Html.fromHtml(String.format(activity.getString(R.string.doctor_chat_add_time), seconds / 60, KYConsultUtil.formatTime(end_time)))
        } else {
            // On the user side this row uses the custom add-time layout, which carries its own
            // avatar and time views.
            holderUserAvater(holder, item, position)
            holderTime(activity, holder, item, position)
            val seconds = ((item.extra as? MutableMap<*, *>)?.get("seconds") as? Double)?.toInt() ?: 0
            val dot = ((item.extra as? MutableMap<*, *>)?.get("dot") as? Double)?.toInt() ?: 0
        }

    }
}
