/*
 * Runs the one-to-one consultation chat screen for both roles, with LoginModule.mIsConsult
 * (isDoctor) switching behaviour between the doctor side and the user side. onResume asks the
 * presenter for chat info. onChatInfoResponse stores it in mChatInfoBean, resets the free-message
 * counters, and on the first response requests a page of history that comes back through
 * imLocalHistoryListener and is merged into mChatAdapter by addHistoryChatMsg. Live incoming,
 * sending and local-insert events reach the adapter through listeners that initIMListener
 * registers and onDestroy removes. Outgoing text, image and voice must first pass
 * checkCanFreeMsgSend or canSendVoiceAndImage, and createLyCloudJson attaches sender and quote
 * data to each message. A non-empty IM_MSG_ID extra puts the screen in search mode: it finds that
 * message, loads the history around it and ignores send events.
 */
package com.velnomex.kyconsult.module.chat.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.velnomex.pay.PayResult
import cc.velnomex.pay.bean.OrderDoctorInfo
import cc.velnomex.pay.bean.Product
import cc.velnomex.pay.cashier.CashierParam
import cc.velnomex.pay.cashier.CashierUtil
import cc.velnomex.pay.enum_.H5Info
import cc.velnomex.pay.listener.CashierControlListener

import com.app.component.AppKey
import com.app.component.appitemkey.AppItemKey
import com.app.component.constant.IntentKeyStringConstant
import com.app.component.constant.SpKeyConstant
import com.app.component.permission.PermissionManager
import com.kotlin.ui.widget.utils.UITools
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KeyboardStateObserver
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.guide.PopupGuideHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velnomex.bridge.router.Router
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.kyconsult.DoctorStatusEnums
import com.velnomex.kyconsult.GlobalConsultIMReceiveMsgListener
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.ServiceStatusEnums
import com.velnomex.kyconsult.bean.ChatInfoBean
import com.velnomex.kyconsult.bean.ChatSubInfoBean
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.databinding.ActivityConsultChatNewBinding
import com.velnomex.kyconsult.databinding.LayoutMoreControlConsultBinding
import com.velnomex.kyconsult.dialog.ConsultVoiceCallDialog
import com.velnomex.kyconsult.enum_.DoctorWorkStatus
import com.velnomex.kyconsult.module.chat.ConsultChatPresenter
import com.velnomex.kyconsult.module.chat.adapter.ConsultChatAdapter
import com.velnomex.kyconsult.module.chat.listener.ChatTopViewClickListener
import com.velnomex.kyconsult.module.chat.listener.ConsultAdapterClickListener
import com.velnomex.kyconsult.module.chat.utils.SoundPlayerUtil
import com.velnomex.kyconsult.module.chat.view.ChatTopForDoctorView
import com.velnomex.kyconsult.module.chat.view.ChatTopForUserView
import com.velnomex.kyconsult.module.chat.view.ChatTopView
import com.velnomex.kyconsult.module.chat.view.ConsultFreeOutDialog
import com.velnomex.kyconsult.module.chat.viewinter.IConsultChatView
import com.velnomex.kyconsult.module.terms.ConsultCommonWordsFragment
import com.bralevex.biz_kit.common.utils.KYNotificationUtil
import com.bralevex.biz_kit.pay.KYPayModule
import com.kotlin.login.AppCache
import com.kotlin.login.LoginModule
import com.kotlin.net.NetToast
import com.kotlin.net.Urls
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.dialog.CommonDialog
import com.kotlin.ui.widget.utils.TextStyleUtil
import com.kotlin.ui.widget.voice.bean.CommonChatQuoteBean
import com.kotlin.ui.widget.voice.bean.InputStatusWatcher
import com.live.chat.ICallProvider
import com.message.im.IMManager
import com.message.im.bean.Content
import com.message.im.bean.IMCustomDataBean
import com.message.im.bean.MsgBean
import com.message.im.bean.RefBean
import com.message.im.enums.IMMsgType
import com.message.im.enums.MsgSendStatus
import com.message.im.enums.SoundTranslateStatus
import com.message.im.listener.FindIMMsgListener
import com.message.im.listener.IMInsertLocalMsgListener
import com.message.im.listener.IMReceiveMsgListener
import com.message.im.listener.IMSendMsgListener
import com.message.im.listener.IMUnReadListener
import com.message.im.listener.LocalHistoryListener
import com.message.im.util.IMCloudJsonUtils
import com.message.im.util.IMMsgConvert
import com.message.im.util.IMSendUtils

/**
 * 聊天页面
 * 需要区分身份（用户端/医生端）
 */
@Router(path = "consult/chat")
class ConsultChatActivity : BModuleMVPActivity<IConsultChatView, ConsultChatPresenter>(),
    IConsultChatView {
    /**
     * Assigned in obtainLayoutId; every view access in this class goes through it, so nothing may
     * touch it before that runs.
     */
    lateinit var binding: ActivityConsultChatNewBinding
    /**
     * Read from the intent on every access, and the !! throws if the extra is absent. This peer id
     * is used for each IM call, draft key prefix, route and presenter request.
     */
    val anotherAliasId: String
        get() = intent.getStringExtra(IntentKeyStringConstant.ANOTHER_ALIAS_ID)!!

    /**
     * Non-empty only when the screen is opened from message search; isFromMsgSearch tests exactly
     * this value.
     */
    private val imMsgId: String?
        get() = intent.getStringExtra(IntentKeyStringConstant.IM_MSG_ID)

    /**
     * Passed to backgroundMsg so the adapter can mark the searched message.
     */
    private val keyword: String?
        get() = intent.getStringExtra(IntentKeyStringConstant.IM_MSG_KEYWORD)

    //首次获取到聊天信息时的处理只执行一次
    var firstIn = true
    /**
     * Non-null only while a free-message dialog is showing, because the dismiss listener sets it
     * back to null. Both checkCanFreeMsgSend and the pre-input check test for null first, so at
     * most one dialog is open at a time.
     */
    var mConsultFreeOutDialog: ConsultFreeOutDialog? = null

    /**
     * Merges one page of history. beforeMsg true means an older page that goes at the top of the
     * list; false means a newer page appended at the end. The doctor side parses each bean's
     * customData and drops the comment-completed events, plus the two 1-minute reminders when
     * appending. Empty or unparsable JSON counts as no custom data, so those beans are kept.
     */
    private fun addHistoryChatMsg(
        msgBeans: MutableList<MsgBean>,
        beforeMsg: Boolean,
        containMsg: Boolean
    ) {
        if (beforeMsg) {
            if (LoginModule.mIsConsult) {
                for (bean in msgBeans) {
                    //医生端不展示评价完成消息
                    var msgCustomData: IMCustomDataBean<*>? =
                        if (TextUtils.isEmpty(bean.customData)) {
                            null
                        } else {
                            try {
                                Gson().fromJson(
                                    bean.customData,
                                    object : TypeToken<IMCustomDataBean<Any?>?>() {
                                    }.type
                                )
                            } catch (e: Exception) {
                                null
                            }
                        }
                    if (msgCustomData?.eventId == IMMsgType.TEXT_COMMENT_COMPLETED.value
                        || msgCustomData?.eventId == IMMsgType.CALL_COMMENT_COMPLETED.value
                    ) {
                        continue
                    }
                    // The doctor branch inserts beans one at a time in the page's own order, while
                    // the user branch reverses the page and inserts it as a block.
                    mChatAdapter?.addListBeanAtStartInserted(bean)
                }
                if (containMsg) {
                    // In search mode the page that contains the searched message is marked and
                    // then followed by a forward load from it, so the messages after it also
                    // appear.
                    if (isFromMsgSearch()) {
                        //从搜索进入时标记搜索到的消息，并继续加载其后的消息
                        mChatAdapter?.backgroundMsg(
                            msgBeans.first(),
                            keyword
                        )
                        presnenter?.getIMHistoryMsg(
                            anotherAliasId,
                            msgBeans.first(),
                            imLocalHistoryListener,
                            containLocalLeftMsg = false,
                            reversed = false
                        )
                    }
                }
            } else {
                // After this reverse(), msgBeans.last() is the bean that was first before
                // reversing. The user branch's last() therefore points at the same message as the
                // doctor branch's first().
                msgBeans.reverse()
                mChatAdapter?.addListAtStartInserted(msgBeans)
                if (containMsg) {
                    if (isFromMsgSearch()) {
                        //从搜索进入时标记搜索到的消息，并继续加载其后的消息
                        mChatAdapter?.backgroundMsg(
                            msgBeans.last(),
                            keyword
                        )
                        presnenter?.getIMHistoryMsg(
                            anotherAliasId,
                            msgBeans.last(),
                            imLocalHistoryListener,
                            containLocalLeftMsg = false,
                            reversed = false
                        )
                    }
                }
            }
        } else {
            if (LoginModule.mIsConsult) {
                for (bean in msgBeans) {
                    //医生端不展示评价完成和1分钟提醒消息
                    val msgCustomData: IMCustomDataBean<*>? =
                        if (TextUtils.isEmpty(bean.customData)) {
                            null
                        } else {
                            try {
                                Gson().fromJson(
                                    bean.customData,
                                    object : TypeToken<IMCustomDataBean<Any?>?>() {
                                    }.type
                                )
                            } catch (e: Exception) {
                                null
                            }
                        }
                    if (msgCustomData?.eventId == IMMsgType.TEXT_COMMENT_COMPLETED.value
                        || msgCustomData?.eventId == IMMsgType.CALL_COMMENT_COMPLETED.value
                        || msgCustomData?.eventId == IMMsgType.TEXT_FREE_MSG_1_MIN.value
                        || msgCustomData?.eventId == IMMsgType.CALL_NOTREPLY_1_MIN.value
                    ) {
                        continue
                    }
                    // Newer pages go in one bean at a time, so the filtered events never reach the
                    // adapter.
                    mChatAdapter?.addListBeanAtEnd(bean)
                }
            } else {
                //用户端
                mChatAdapter?.addListAtEnd(msgBeans)
            }
        }
        // firstScrollToEnd flips only once, so only the first merged page jumps to the bottom.
        // Later pull-to-refresh pages leave the scroll position alone.
        if (!firstScrollToEnd) {
            firstScrollToEnd = true
            binding.chatRecycler.scrollToPosition(mChatAdapter!!.itemCount - 1)
        }
    }

    /**
     * Analytics event. doctorId, doctorName, tagList and serviceState are all null before chat
     * info has loaded.
     */
    private fun eventPreTalkMessage() {
        val doctorId = mChatInfoBean?.doctor?.doctorId
        val doctorName = mChatInfoBean?.doctor?.userAliasCounsellingData?.nickName
        UMUtils.event(RecordUtils.PreTalkMessage(doctorId, doctorName, tagList, serviceState))
    }

    /**
     * Stores the page-from marker "3" in SPUtils, then routes with the id concatenated into the
     * query string as is.
     */
    private fun toUserDetailPage(aliasId: String) {
        SPUtils.putString(IntentKeyStringConstant.PAGE_FROM, "3")
        RouterUtils.route("user/detail?id=" + aliasId)
    }

    private var firstScrollToEnd = false
    /**
     * Saves the draft per conversation, since both keys are prefixed with anotherAliasId. The old
     * values are cleared first so a quote from an earlier draft is not left behind when the
     * current input has none. The text is stored even when it is empty. initView restores both
     * values.
     */
    private fun cacheInput() {
        SPUtils.clearUser(anotherAliasId + SpKeyConstant.SP_KEY_INPUT)
        SPUtils.clearUser(anotherAliasId + SpKeyConstant.SP_KEY_INPUT_REF)
        binding.consultChatBottomInput.inputView?.text?.toString()?.let { oldInput ->
            SPUtils.putStrUser(
                anotherAliasId + SpKeyConstant.SP_KEY_INPUT,
                oldInput
            )
        }
        val quoteBean = binding.consultChatBottomInput.quote
        if (quoteBean != null) {
            SPUtils.putStrUser(
                anotherAliasId + SpKeyConstant.SP_KEY_INPUT_REF,
                Gson().toJson(quoteBean)
            )
        }
    }

    /**
     * Set true after the first history callback. onChatInfoResponse checks it so that each
     * onResume refresh does not request the initial page again, and it also limits the first-use
     * banner to an empty first page.
     */
    private var hasLoadHistory = false

    //只执行一次
    private fun insertFirstUserLocal() {
        // Builds a custom payload with no data and only an event id, then asks IMSendUtils to
        // insert it as a local message. The completed insert comes back through
        // imInsertLocalMsgListener, which shows it and schedules the auto reply. Unlike the other
        // insert helpers, this call passes a trailing true.
        val bannerCustom: IMCustomDataBean<Any?> = IMCustomDataBean(
            null,
            IMMsgType.LOCAL_USER_FIRST_USE_CONSULT.value
        )
        val json: String = Gson().toJson(bannerCustom)
        IMSendUtils.insertLocalCustomMsg(
            json,
            AppCache.getInstance().userId,
            anotherAliasId,
            true
        )
    }

    /**
     * Same local-insert pattern for the three-minutes-left notice. It is triggered from the user
     * top view's countdown and shown by imInsertLocalMsgListener.
     */
    private fun insertTextLeft3MinUserLocal() {
        val bannerCustom: IMCustomDataBean<Any?> = IMCustomDataBean(
            null,
            IMMsgType.LOCAL_USER_TEXT_LEFT_3_MIN.value
        )
        val json: String = Gson().toJson(bannerCustom)
        IMSendUtils.insertLocalCustomMsg(
            json,
            AppCache.getInstance().userId,
            anotherAliasId
        )
    }

    /**
     * Local insert for the doctor's first-chat tip. onChatInfoResponse guards it with a
     * per-conversation SP flag.
     */
    private fun insertFirstChatDoctorLocal() {
        val bannerCustom: IMCustomDataBean<Any?> = IMCustomDataBean(
            null,
            IMMsgType.LOCAL_FIRST_CHAT_DOCTOR.value
        )
        val json: String = Gson().toJson(bannerCustom)
        IMSendUtils.insertLocalCustomMsg(
            json,
            AppCache.getInstance().userId,
            anotherAliasId
        )
    }

    /**
     * Local insert for the doctor-on-leave notice. onChatInfoResponse calls it only on the first
     * response, and only when workStatus is LEAVE.
     */
    private fun insertDoctorLeaveStatusLocal() {
        val bannerCustom: IMCustomDataBean<Any?> = IMCustomDataBean(
            null,
            IMMsgType.LOCAL_DOCTOR_WORK_LEAVE.value
        )
        val json: String = Gson().toJson(bannerCustom)
        IMSendUtils.insertLocalCustomMsg(
            json,
            AppCache.getInstance().userId,
            anotherAliasId
        )
    }

    /**
     * Dispatches an incoming custom-event message. Status-changing events refresh chat info
     * without a loading indicator. Typing indicators only update the top view and return, so they
     * never enter the list. Comment-completed and 1-minute reminders are dropped on the doctor
     * side, which matches the history filter. Every other case falls through and is appended with
     * a scroll check.
     */
    private fun handleCustomData(customMsg: MsgBean) {
        when (customMsg.msgType) {
            IMMsgType.DOCTOR_LEAVE_ONLINE -> {
                requestChatInfo(false)
                return
            }

            IMMsgType.SOUND_EDIT_ING -> {
                // initData adds exactly one top view, either the doctor or the user variant, so
                // child 0 is always that ChatTopView.
                val topView: ChatTopView = binding.topView.getChildAt(0) as ChatTopView
                topView.onAnotherSoundEdit()
                return
            }

            IMMsgType.TEXT_EDIT_ING -> {
                val topView: ChatTopView = binding.topView.getChildAt(0) as ChatTopView
                topView.onAnotherTextEdit()
                return
            }
            // Refreshes chat info. On the user side it also shows the call guide anchored on the
            // record button, and then the message is still appended below.
            IMMsgType.CALL_PAID -> {
                requestChatInfo(false)
                if (!isDoctor()) {
                    PopupGuideHelper.showGuider(
                        binding.consultChatBottomInput.widgetRecordButtonPic,
                        PopupGuideHelper.Type.ConsultUserCall
                    )
                }
            }
            IMMsgType.DOCTOR_CAN_SERVICE_NOTICE, IMMsgType.CALL_RESULT, IMMsgType.VOICE_CALL_CLOSE,
            IMMsgType.TEXT_CHAT_PAID -> {
                requestChatInfo(false)
            }
            IMMsgType.TEXT_ADD_TIME, IMMsgType.TEXT_END_SERVICE, IMMsgType.TEXT_GIVE_FREE_MSG -> {
                requestChatInfo(false)
            }
            IMMsgType.CALL_COMMENT_COMPLETED, IMMsgType.TEXT_COMMENT_COMPLETED -> {
                //医生端不展示
                if (isDoctor()) {
                    return
                }
            }
            IMMsgType.CALL_NOTREPLY_1_MIN, IMMsgType.TEXT_FREE_MSG_1_MIN -> {
                //医生端不展示
                if (isDoctor()) {
                    return
                }
            }
            else -> {

            }
        }
        addListBeanAtEnd(customMsg, true)
    }

    /**
     * Auto-scrolls only when the user is near the bottom; otherwise it shows the new-message
     * badge. With 20 items and last visible index 17: 17+3=20 > 19, so the list scrolls and the
     * badge hides. With last visible index 15: 18 ≤ 19, so the badge shows and the position stays.
     */
    private fun scrollToEnd() {
        mChatAdapter?.apply {
            val layoutManager = binding.chatRecycler.layoutManager as LinearLayoutManager
            val lastCompletelyVisibleItemPosition: Int =
                layoutManager.findLastVisibleItemPosition()
            val childCount = lastCompletelyVisibleItemPosition + 3
            if (childCount > itemCount - 1) {
                binding.layoutHasNews.visibility = View.GONE
                binding.chatRecycler.scrollToPosition(itemCount - 1)
            } else {
                binding.layoutHasNews.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Creates the adapter and the role-specific top view, then registers the IM listeners last, so
     * the listener objects exist before anything can call back.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mChatAdapter = ConsultChatAdapter(this)
        mChatAdapter?.setConsultAdapterClickListener(mConsultAdapterClickListener)
        binding.chatRecycler.adapter = mChatAdapter
        if (isDoctor()) {
            val chatTopForDoctorView = ChatTopForDoctorView(this)
            chatTopForDoctorView.chatTopViewClickListener = chatTopViewClickListener
            binding.topView.addView(chatTopForDoctorView)
        } else {
            val chatTopForUserView = ChatTopForUserView(this)
            chatTopForUserView.chatTopViewClickListener = chatTopViewClickListener
            chatTopForUserView.onTimeDownListener = (object :
                ChatTopForUserView.OnTimeDownListener {
                override fun onTick(millisUntilFinished: Long) {
                    // The window is 1000 ms wide, from 179001 up to but not including 180001. For
                    // example, 179500 qualifies, while 180001 and 179000 do not. Only ticks in
                    // this window insert the three-minutes-left local message.
                    if (179001 <= millisUntilFinished && millisUntilFinished < 180001.toLong()) {
                        if (!isDoctor()) {
                            insertTextLeft3MinUserLocal()
                        }
                    }
                }

                override fun onFinish() {

                }

            })
            binding.topView.addView(chatTopForUserView)
        }
        initIMListener()
    }

    /**
     * Time of the last typing or recording status sent to the peer; used to throttle those events
     * to one per 3000 ms.
     */
    private var preEditTime = 0L
    /**
     * Returns whether the user may send a message now. As side effects it also sets the input's
     * max length and hint, and it can open the out-of-messages dialog. Doctors get no limit (-1)
     * and false, so callers test isDoctor first. Before chat info loads the answer is false. A
     * self-ordered service or isLoveTeach allows 250 characters. Otherwise sending depends on the
     * free counters, with a 50-character limit.
     */
    fun checkCanFreeMsgSend(showDialog: Boolean = true): Boolean {
        //医生不用管免费消息
        if (isDoctor()) {
            binding.consultChatBottomInput.updateMaxInputLength(-1)
            return false
        }
        //信息还没加载,先不允许发送
        val chatInfoBean = mChatInfoBean ?: return false
        // 50 is set first and is replaced by 250 only on the self-ordered or isLoveTeach path.
        binding.consultChatBottomInput.updateMaxInputLength(50)
        val selfOrderService =
            chatInfoBean.counsellingService?.serviceUserAliasId == AppCache.getInstance().userId
        //自己下单或爱传中，不需要限制
        if (selfOrderService || chatInfoBean.doctor.isLoveTeach) {
            binding.consultChatBottomInput.inputView?.updateHint(
                "点击输入与聊愈师交流"
            )
            binding.consultChatBottomInput.updateMaxInputLength(250)
            return true
        }
        //聊愈师既不在服务中也不在休息中
        val orderStatus =
            chatInfoBean.doctor.doctorServiceStatus != DoctorStatusEnums.SERVICE.value && chatInfoBean.doctor.doctorServiceStatus != DoctorStatusEnums.REST.value
        // Both counters must be positive. The hint shows the smaller one: with mDoctorNum 3 and
        // mCanSendTotalNum 8, it reads 3条.
        if (mDoctorNum > 0 && mCanSendTotalNum > 0) {
            val realCanSendNum = mDoctorNum.coerceAtMost(mCanSendTotalNum)
            val centerHighlightText = TextStyleUtil.getCenterHighlightText(
                "今日免费消息剩",
                ",用于下单前沟通", "${realCanSendNum}条",
                ContextCompat.getColor(this, R.color.appThemeOrange)
            )
            binding.consultChatBottomInput.inputView?.updateHint(
                centerHighlightText
            )

            return true
        }
        val canNotSendMsg: CharSequence
        // orderStatus is true when the doctor is neither serving nor resting, and only then does
        // the hint invite the user to place an order.
        if (orderStatus) {
            canNotSendMsg = "今日免费消息已用完，现在下单开启畅聊"
        } else {
            canNotSendMsg = "今日免费消息已用完"
        }
        // The dialog is created only when asked for and none is already open. Its first two flags
        // tell it which counter ran out.
        if (showDialog && mConsultFreeOutDialog == null) {
            mConsultFreeOutDialog = ConsultFreeOutDialog(
                this,
                mChatInfoBean?.doctor?.userAliasCounsellingData?.avatar
            )
            mConsultFreeOutDialog?.setOnDismissListener {
                mConsultFreeOutDialog = null
            }
            mConsultFreeOutDialog?.show(mDoctorNum <= 0, mCanSendTotalNum <= 0,
                canOrder(), anotherAliasId
            )
        }
        binding.consultChatBottomInput.inputView?.updateHint(
            canNotSendMsg
        )
        return false
    }

    /**
     * Ensures the "doctor is serving someone else" notice is added at most once per activity
     * instance, even though each onResume brings a new chat info response.
     */
    private var hasAddLocalIMService = false
    /**
     * Builds the receive and send listeners, then registers them together with the unread, insert
     * and find listeners. It finishes by clearing this conversation's unread count and asking
     * IMManager for the total unread count. iMReceiveMsgListener and imSendMsgListener are
     * lateinit and assigned only here, and onDestroy reads them.
     */
    private fun initIMListener() {
        iMReceiveMsgListener = object : IMReceiveMsgListener() {
            override fun onReceiveIMMsg(msgBean: MsgBean) {
                // Accepts messages from the peer, and the user's own messages addressed to the
                // peer. Anything else belongs to another conversation and is ignored.
                if (msgBean.senderUserId == anotherAliasId || (msgBean.senderUserId == AppCache.getInstance().userId && msgBean.receiverUserId == anotherAliasId)) {
                    readAllMsg()
                    // Search mode still marks the message read but does not append it, so the list
                    // keeps showing only the searched context.
                    if (isFromMsgSearch()) {
                        //如果是搜索到的消息，不在当前页面消息列表显示
                        return
                    }
                    if (msgBean.senderUserId == anotherAliasId || msgBean.senderUserId == AppCache.getInstance().userId) {
                        // Plain messages are appended directly. Messages whose customData parses
                        // go to handleCustomData, and unparsable customData is appended as an
                        // ordinary message.
                        if (TextUtils.isEmpty(msgBean.customData)) {
                            addListBeanAtEnd(msgBean, true)
                        } else {
                            var customData: IMCustomDataBean<*>?
                            try {
                                customData = Gson().fromJson(
                                    msgBean.customData,
                                    object : TypeToken<IMCustomDataBean<Any?>?>() {}.type
                                )
                            } catch (e: Exception) {
                                customData = null
                            }
                            if (customData == null) {
                                addListBeanAtEnd(msgBean, true)
                            } else {
                                handleCustomData(msgBean)
                            }
                        }
                    }
                }
            }

            // An empty id anywhere in the list marks every message read and stops. Otherwise only
            // the listed ids are updated.
            override fun onReceiveReadReceipts(msgIds: MutableList<String>) {
                for (msgId in msgIds) {
                    if (TextUtils.isEmpty(msgId)) {
                        mChatAdapter?.changeAllReadReceiptsRead()
                        return
                    }
                }
                mChatAdapter?.changeReadReceipts(msgIds)
            }
        }
        imSendMsgListener = object : IMSendMsgListener(anotherAliasId) {
            // Each send callback returns early in search mode, so sending from that screen does
            // not change the list shown.
            override fun onPreSend(msgBean: MsgBean) {
                if (isFromMsgSearch()) {
                    return
                }
                mChatAdapter?.let { adapter ->
                    adapter.onPreSend(msgBean)
                    scrollToEnd()
                }
            }

            // On the user side each successful send takes one from both counters. The free-message
            // report goes out while mDoctorNum is still ≥ 0 after the decrement: going from 1 to 0
            // still reports. Once either counter reaches zero or below, the peer gets
            // TEXT_FREE_MSG_EMPTY, unless the user placed this service.
            override fun onSuccess(msgBean: MsgBean) {
                if (isFromMsgSearch()) {
                    return
                }
                if (mChatAdapter != null) {
                    mChatAdapter?.onSuccessMsg(msgBean)
                    scrollToEnd()
                    if (!isDoctor()) {
                        mCanSendTotalNum -= 1
                        mDoctorNum -= 1
                        if (mDoctorNum >= 0) {
                            presnenter?.requestFreeMsgSend(
                                anotherAliasId,
                                AppCache.getInstance().userId,
                                mChatInfoBean?.preOrderId
                            )
                        }
                        // The analytics event is sent only when the doctor is not serving this
                        // user.
                        if (!isServiceMe()) {
                            eventPreTalkMessage()
                        }
                        //免费消息用完，通知对方
                        if (mDoctorNum <= 0 || mCanSendTotalNum <= 0) {
                            if (mChatInfoBean?.counsellingService?.serviceUserAliasId != AppCache.getInstance().userId) {
                                IMSendUtils.sendIMCustomEvent(
                                    anotherAliasId,
                                    IMMsgType.TEXT_FREE_MSG_EMPTY.value
                                )
                            }
                        }
                    }
                    // Recomputes the hint and limit, which may also open the dialog, and disables
                    // input on the user side once sending is no longer allowed.
                    if (!checkCanFreeMsgSend() && !isDoctor()) {
                        binding.consultChatBottomInput.inputView?.updateInputEnable(false)
                    }
                }
            }

            // Lets the adapter mark the message failed, then applies the usual near-bottom scroll
            // rule.
            override fun onError(msgBean: MsgBean) {
                if (isFromMsgSearch()) {
                    return
                }
                if (mChatAdapter != null) {
                    mChatAdapter?.onErrorMsg(msgBean)
                    scrollToEnd()
                }
            }

            // Progress updates go through the same scroll rule, so an upload keeps the list pinned
            // only when the user is near the bottom.
            override fun onProgress(progress: Int, msgBean: MsgBean) {
                if (isFromMsgSearch()) {
                    return
                }
                if (mChatAdapter != null) {
                    mChatAdapter?.onProgressMsg(msgBean, progress)
                    scrollToEnd()
                }
            }
        }
        IMManager.addIMReceiveMsgListener(iMReceiveMsgListener)
        IMManager.addIMUnReadListener(imUnReadListener)
        IMSendUtils.addIMSendMsgListener(imSendMsgListener)
        IMSendUtils.setIMInsertLocalMsgListener(imInsertLocalMsgListener)
        IMManager.addFindMessageListener(imFindImListener)
        readAllMsg()
        IMManager.getTotalUnreadMessageCount()
    }

    /**
     * Passes the current peer id to every GlobalConsultIMReceiveMsgListener registered in
     * IMManager. It runs on each onResume, so the id follows whichever chat was resumed last.
     */
    private fun changeGlobalIMConsultUser() {
        IMManager.imReceiveMsgListeners.forEach {
            if (it is GlobalConsultIMReceiveMsgListener) {
                it.setCurrentIMConsultId(anotherAliasId)
            }
        }
    }


    /**
     * Clears the C2C unread count for this peer. It runs at init, for every accepted incoming
     * message and after each history page.
     */
    private fun readAllMsg() {
        IMManager.cleanC2CUnreadMessageCount(anotherAliasId)
    }

    /**
     * Runs only on the user side and only while the activity is alive. The check matters because
     * imInsertLocalMsgListener also calls this after a 3000 ms delay.
     */
    private fun requestDoctorAutoReply() {
        if (isDoctor() || isFinishing || isDestroyed) {
            return
        }
        presnenter?.requestDoctorAutoReply(anotherAliasId)
    }

    /**
     * Clears this peer's service-remind SP key and pads ccLayout for the top bar and navigation
     * bar. It then restores the draft text and quote that cacheInput saved for this peer.
     */
    override fun initView() {
        SPUtils.clear(SpKeyConstant.SP_KEY_SERVICE_REMIND_PRE + anotherAliasId)
        binding.consultChatBottomInput.setUifitsSystemWindows(false)
        binding.ccLayout.setPadding(
            0,
            DeviceTools.getOnlyTopBarHeight(),
            0,
            DeviceTools.getNavigationBarHeight()
        )
        val oldInput = SPUtils.getStrUser(anotherAliasId + SpKeyConstant.SP_KEY_INPUT)
        val refInput = SPUtils.getStrUser(anotherAliasId + SpKeyConstant.SP_KEY_INPUT_REF)
        if (!TextUtils.isEmpty(oldInput)) {
            binding.consultChatBottomInput.inputView?.setText(oldInput)
        }
        if (!TextUtils.isEmpty(refInput)) {
            val refBean =
                Gson().fromJson(
                    refInput,
                    CommonChatQuoteBean::class.java
                )
            binding.consultChatBottomInput.updateQuoteText(refBean)
        }

    }

    /**
     * Null until initData runs. Listener code uses ?. on it, but the keyboard-show callback uses
     * !!.
     */
    internal var mChatAdapter: ConsultChatAdapter? = null
    /**
     * Makes sure finSingleMessage runs only once in search mode, even though onChatInfoResponse
     * repeats on every resume.
     */
    private var hasFindMsg = false

    //页面底部图片/语音/常用语等操作区是否展示中
    private val isBottomViewShow: Boolean
        get() = binding.layoutOperationView.visibility == View.VISIBLE

    /**
     * Wires all input, panel, refresh and scroll callbacks. Most of them read mChatInfoBean and do
     * nothing until chat info has loaded.
     */
    override fun initListener() {
        // Tapping the new-message badge jumps to the last item and hides the badge.
        binding.layoutHasNews.setOnClickListener {
            mChatAdapter?.apply {
                binding.chatRecycler.scrollToPosition(itemCount - 1)
                binding.layoutHasNews.visibility = View.GONE
            }
        }
        // The lambda's last expression is its result. Doctors can always type. For users,
        // showDialog false is passed, so the dialog is opened here explicitly, and the returned
        // value comes from a second checkCanFreeMsgSend(false).
        binding.consultChatBottomInput.inputView?.apply {
            setPreInputCheck {
                if (isDoctor()) {
                    true
                } else {
                    if (!checkCanFreeMsgSend(false) && mConsultFreeOutDialog == null) {
                        mConsultFreeOutDialog = ConsultFreeOutDialog(
                            this@ConsultChatActivity,
                            mChatInfoBean?.doctor?.userAliasCounsellingData?.avatar
                        )
                        mConsultFreeOutDialog?.setOnDismissListener {
                            mConsultFreeOutDialog = null
                        }
                        mConsultFreeOutDialog?.show(
                            mDoctorNum <= 0, mCanSendTotalNum <= 0,
                            canOrder(), anotherAliasId
                        )
                    }
                    checkCanFreeMsgSend(false)
                }
            }
        }
        // An empty list has no anchor message, so the refresh indicator is stopped at once.
        // Otherwise an older page is loaded before the first item, with containLocalLeftMsg true.
        // imLocalHistoryListener stops both indicators when the page arrives.
        binding.layoutRefresh.setEnableLoadMore(true)
        //下拉刷新消息
        binding.layoutRefresh.setOnRefreshListener { _: RefreshLayout? ->
            if (mChatAdapter?.list == null || mChatAdapter?.list
                    ?.isEmpty() == true
            ) {
                binding.layoutRefresh.finishRefresh()
            } else {
                presnenter?.getIMHistoryMsg(
                    anotherAliasId,
                    mChatAdapter?.list?.first(),
                    imLocalHistoryListener,
                    containLocalLeftMsg = true,
                    reversed = false
                )
            }
        }
        //上拉
        binding.layoutRefresh.setOnLoadMoreListener { _: RefreshLayout? ->
            if (mChatAdapter?.list == null || mChatAdapter?.list
                    ?.isEmpty() == true
            ) {
                // Same guard as pull-to-refresh. Load-more anchors on the last item with
                // containLocalLeftMsg false to fetch newer messages.
                binding.layoutRefresh.finishLoadMore()
            } else {
                presnenter?.getIMHistoryMsg(
                    anotherAliasId,
                    mChatAdapter?.list?.last() as MsgBean,
                    imLocalHistoryListener,
                    containLocalLeftMsg = false,
                    reversed = false
                )
            }
        }
        // The quote bar's tap action depends on its type: text shows in tvQueryQuote, an image
        // opens the preview, and a voice clip plays.
        binding.consultChatBottomInput.setOnClickQuote {
            if (it.quoteType === CommonChatQuoteBean.QuoteType.Text) {
                clickTextRef(it.value)
            } else if (it.quoteType === CommonChatQuoteBean.QuoteType.Image) {
                clickImageRef(it.value)
            } else if (it.quoteType === CommonChatQuoteBean.QuoteType.Voice) {
                clickSoundRef(it.value)
            }
        }
        // Shown only to doctors, because showBottomView hides it on the user side. The dialog
        // title prefers the user's remark name over the nickname, and only the right button sends
        // the request.
        binding.layoutGiveMsg.setOnClickListener {
            mChatInfoBean?.let { chatInfo ->
                //有备注显示备注，没有备注显示昵称
                val userName: String =
                    if (!TextUtils.isEmpty(chatInfo.user.userAliasCounsellingData.remarkName)) {
                        chatInfo.user.userAliasCounsellingData.remarkName!!
                    } else {
                        chatInfo.user.userAliasCounsellingData.nickName
                    }
                CommonDialog(this)
                    .setTitle("确定赠送${userName} 3条免费消息吗？")
                    .setDesc("每日对一个用户只可赠送一次")
                    .leftText("取消", resources.getColor(R.color.c40))
                    .rightText("确认赠送", resources.getColor(android.R.color.black))
                    .setClickListener(object : CommonDialog.ClickListener {
                        fun onConfirm() {

                        }

                        override fun onRightClick(dialog: CommonDialog?) {
                            requestGiveFreeMsg(anotherAliasId)
                        }

                        override fun onLeftClick(dialog: CommonDialog?) {

                        }

                    })
                    .show()
            }
        }
        // Shown only to users. commitAllowingStateLoss lets the call dialog be added even after
        // the activity state has been saved, at the cost of losing it on restore.
        binding.layoutVoice.setOnClickListener {
            mChatInfoBean?.doctor?.let { doctorBean ->
                supportFragmentManager.beginTransaction().run {
                    add(ConsultVoiceCallDialog.newInstance(doctorBean), "")
                    commitAllowingStateLoss()
                }
            }
        }
        binding.tvQueryQuote.setOnClickListener {
            binding.tvQueryQuote.visibility = View.GONE
        }

        // Does nothing until chat info loads. The trimmed text is used only for the blank check,
        // and the original text is what gets sent. The saved draft keys are cleared before sending
        // so a sent message is not restored as a draft later.
        binding.consultChatBottomInput.setOnSendInputMsgCallback {
            mChatInfoBean?.let { chatInfo ->
                val mInputText = it.trim()
                if (mInputText.isEmpty()) {
                    NetToast.showToast("不能发送空白消息")
                    return@setOnSendInputMsgCallback
                }
                if (chatInfo.doctor.userReport) {
                    NetToast.showToast("暂不可与该聊愈师沟通…")
                    return@setOnSendInputMsgCallback
                }
                if (isDoctor()) {
                    SPUtils.clearUser(anotherAliasId + SpKeyConstant.SP_KEY_INPUT)
                    SPUtils.clearUser(anotherAliasId + SpKeyConstant.SP_KEY_INPUT_REF)
                    IMSendUtils.sendC2CText(it, anotherAliasId, createLyCloudJson())
                } else if (checkCanFreeMsgSend()) {
                    SPUtils.clearUser(anotherAliasId + SpKeyConstant.SP_KEY_INPUT)
                    SPUtils.clearUser(anotherAliasId + SpKeyConstant.SP_KEY_INPUT_REF)
                    IMSendUtils.sendC2CText(it, anotherAliasId, createLyCloudJson())
                }
            }
        }
        // newLimit matches the two limits set by checkCanFreeMsgSend: 50 for free messages and 250
        // for paid chats. Any other value, and every doctor case, shows nothing.
        binding.consultChatBottomInput.setOnSendInputOutOfLimit { _, newLimit ->
            if (!isDoctor()) {
                when (newLimit) {
                    50 -> {
                        DialogHelper.showIosSingleButtonDialog(
                            this,
                            "抱歉，单条消息字数超出限制",
                            "每日的免费消息，单条最多只可输入50字哦～",
                            "知道了",
                            null
                        )

                    }
                    250 -> {
                        DialogHelper.showIosSingleButtonDialog(
                            this,
                            "抱歉，单条信息超出限制",
                            "为确保聊愈师可以及时回应您的倾诉，单条消息最多只能发送250字哦～",
                            "知道了",
                            null
                        )

                    }
                }
            }

        }

        // Throttle: a status at t=0 is sent, one at t=2000 is dropped, and one at t=3500 is sent.
        // The timestamp updates even for statuses that are neither OnInput nor OnRecord.
        binding.consultChatBottomInput.setStatusUpdateCallback {
            if (System.currentTimeMillis() - preEditTime < 3000) {
                //发送时间太频繁
                return@setStatusUpdateCallback
            }
            preEditTime = System.currentTimeMillis()
            if (it == InputStatusWatcher.InputStatus.OnInput) {
                IMSendUtils.sendIMEditText(anotherAliasId)
            }
            if (it == InputStatusWatcher.InputStatus.OnRecord) {
                IMSendUtils.sendIMRecordVoice(anotherAliasId)
            }
        }
        //图片/拍摄/语音/常用语
        binding.consultChatBottomInput.setOnClickImgCallback {
            // The keyboard is hidden before the panel toggles, and onKeyboardShow hides the panel
            // again, so the two never show together.
            KeyboardUtils.hideSoftInput(this)
            if (!isBottomViewShow) {
                showBottomView()
            } else {
                hideBottomView()
            }
        }
        //选择图片
        binding.layoutImage.setOnClickListener {
            // Users need a self-ordered service or isLoveTeach. Reported doctors are blocked. One
            // photo is requested, and the result arrives in onActivityResult.
            if (canSendVoiceAndImage()) {
                mChatInfoBean?.let { chatInfo ->
                    if (chatInfo.doctor.userReport) {
                        NetToast.showToast("暂不可与该聊愈师沟通…")
                        return@setOnClickListener
                    }
                    ImageSelectorUtils.getInstance()
                        .helper
                        .onChoosePhoto(this, 1)
                }
            } else {
                NetToast.showToast("下文字单后可使用图片功能哦")
            }
        }
        //语音条
        binding.consultChatBottomInput.setEnableVoiceCheck {
            // Order of checks: microphone permission, then eligibility (with a toast), then no
            // call in progress. During a call it returns false with no toast.
            if (!PermissionManager.checkRecordVoicePermissionWithDialog(
                    this,
                    "语音条功能需要麦克风和存储权限，来进行录音和保存文件"
                )
            ) {
                return@setEnableVoiceCheck false
            }
            val canSend = canSendVoiceAndImage()
            if (!canSend) {
                NetToast.showToast("下文字单后使用语音条功能哦")
            }
            canSend && !ICallProvider.isCalling()
        }
        //语音结束回调
        binding.consultChatBottomInput.setOnRecordFinishCallback { audioPath, audioLength ->
            mChatInfoBean?.let { chatInfo ->
                if (chatInfo.doctor.userReport) {
                    // Rechecks the report flag and eligibility after recording, because either may
                    // have changed while recording.
                    NetToast.showToast("暂不可与该聊愈师沟通…")
                    return@setOnRecordFinishCallback
                }
                if (canSendVoiceAndImage()) {
                    IMSendUtils.sendC2CVoice(
                        audioPath,
                        anotherAliasId,
                        audioLength,
                        createLyCloudJson()
                    )
                } else {
                    NetToast.showToast("下文字单后可使用语音功能哦")
                }
            }
        }
        // Keyboard show scrolls to the end, closes the panel and pads the input by the keyboard
        // height minus the same navigation and top bar heights that initView already applies to
        // ccLayout. For example, 900 − 48 − 72 = 780. Keyboard hide resets the bottom padding to
        // 0.
        KeyboardStateObserver.getKeyboardStateObserver(this)
            .setKeyboardVisibilityListener(object :
                KeyboardStateObserver.OnKeyboardVisibilityListenerWithHeight {
                override fun onKeyboardShow(height: Int) {
                    val count = mChatAdapter!!.itemCount
                    // With an empty list, count − 1 would be −1, so position 0 is used instead.
                    binding.chatRecycler.scrollToPosition(if (count < 1) 0 else count - 1)
                    hideBottomView()
                    binding.consultChatBottomInput.setPadding(
                        0,
                        binding.consultChatBottomInput.paddingTop,
                        0,
                        height - DeviceTools.getNavigationBarHeight() - DeviceTools.getOnlyTopBarHeight()
                    )
                }

                override fun onKeyboardHide() {
                    binding.consultChatBottomInput.setPadding(
                        0,
                        binding.consultChatBottomInput.paddingTop,
                        0,
                        0
                    )
                }
            })
        //打开常用语
        binding.layoutCommonUseWords.setOnClickListener {
            // Swaps the image panel for the common-words container and puts a new
            // ConsultCommonWordsFragment into it each time. The fragment's back action and a
            // chosen term both restore the image panel.
            binding.layoutChooseImgAndOther.visibility = View.GONE
            binding.layoutWordsContainer.visibility = View.VISIBLE
            val fragment = ConsultCommonWordsFragment()
            fragment.backFunction = {
                binding.layoutWordsContainer.visibility = View.GONE
                binding.layoutChooseImgAndOther.visibility = View.VISIBLE
            }
            fragment.termOptListener = object : ConsultCommonWordsFragment.ITermOptListener {
                override fun click(termEdit: String) {
                    val oldInput = binding.consultChatBottomInput.inputView?.text
                    // requestCommonTerms is sent only when the input is empty and this side may
                    // send at that moment.
                    if (TextUtils.isEmpty(oldInput)
                        && (checkCanFreeMsgSend(false) || isDoctor() || isServiceMe())
                    ) {
                        presnenter?.requestCommonTerms(
                            anotherAliasId
                        )
                    }
                    // The term is cut to the space left. For example, with maxLen 50 and 45 typed,
                    // 5 chars are inserted. The notice only shows when at least two characters are
                    // cut: canWriteNum 9 with a 10-char term cuts one silently. A max length of -1
                    // means no limit, so the whole term goes in.
                    val pos = oldInput?.length ?: 0
                    val maxLen = binding.consultChatBottomInput.getMaxLength()
                    val canWriteNum = if (maxLen == -1) termEdit.length else maxLen - pos
                    // pos is the current text length, so the term is always appended at the end of
                    // the text.
                    binding.consultChatBottomInput.inputView?.text!!.insert(
                        pos,
                        termEdit.take(canWriteNum)
                    )
                    if (canWriteNum < termEdit.length - 1) {
                        DialogHelper.showIosSingleButtonDialog(
                            this@ConsultChatActivity,
                            "提示", "单条消息最多只能发送${maxLen}字，已超出的字符将被截取", "知道了",
                            null
                        )
                    }
                    ToastUtils.showShort("已选择常用语")
                    binding.layoutWordsContainer.visibility = View.GONE
                    binding.layoutChooseImgAndOther.visibility = View.VISIBLE
                }
            }
            supportFragmentManager.beginTransaction().run {
                replace(R.id.layoutWordsContainer, fragment)
                commitAllowingStateLoss()
            }
        }

        // When scrolling stops with the last item visible, the new-message badge is hidden. It
        // stays hidden until scrollToEnd shows it again.
        binding.chatRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        //获取最后一个可见条目的位置
                        val layoutManager: LinearLayoutManager =
                            recyclerView.layoutManager as LinearLayoutManager
                        val lastVisibleItemPosition: Int =
                            layoutManager.findLastVisibleItemPosition()
                        recyclerView.adapter?.apply {
                            //获取所有条目的长度
                            val totalItemCount = itemCount
                            //最后一个可见条目就是最后一条，代表已经滚动到最底部，隐藏新消息提示
                            if (lastVisibleItemPosition == totalItemCount - 1) {
                                binding.layoutHasNews.visibility = View.GONE
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        })
    }

    /**
     * Tells the adapter a quoted clip was clicked, then plays the URL through SoundPlayerUtil.
     * onDestroy calls stopAll.
     */
    private fun clickSoundRef(soundUrl: String) {
        mChatAdapter?.onRefSoundClicked()
        SoundPlayerUtil.playRefSound(soundUrl)
    }

    /**
     * Opens the image preview route with this single URL at position 0.
     */
    private fun clickImageRef(imgUrl: String?) {
        RouterUtils.route("image/preview", mapOf("image" to imgUrl, "pos" to 0))
    }

    /**
     * Shows the quoted text in tvQueryQuote. Tapping it hides it again.
     */
    private fun clickTextRef(textContent: String?) {
        binding.tvQueryQuote.visibility = View.VISIBLE
        binding.tvQueryQuote.text = textContent
    }

    private fun hideBottomView() {
        binding.layoutOperationView.visibility = View.GONE
    }

    /**
     * Internal so code outside this class can trigger the give-free-message request.
     */
    internal fun requestGiveFreeMsg(anotherAliasId: String) {
        presnenter?.requestGiveFreeMsg(anotherAliasId)
    }

    //判断是否能使用语音条和图片
    private fun canSendVoiceAndImage(): Boolean = if (isDoctor()) true else {
        // Same condition as the paid path in checkCanFreeMsgSend: the user placed the service, or
        // the doctor is isLoveTeach. The answer is false before chat info loads.
        val chatInfoBean = mChatInfoBean
        if (chatInfoBean === null) {
            false
        } else {
            //自己下单或者是爱传用户
            chatInfoBean.counsellingService?.serviceUserAliasId == AppCache.getInstance().userId || chatInfoBean.doctor.isLoveTeach
        }
    }

    /**
     * Opens the image panel with the common-words container hidden. Doctors see give-message and
     * common words but no voice call. Users see voice call but neither of the other two. The role
     * never changes, so these GONE settings are not undone.
     */
    private fun showBottomView() {
        binding.layoutOperationView.visibility = View.VISIBLE
        binding.layoutChooseImgAndOther.visibility = View.VISIBLE
        binding.layoutWordsContainer.visibility = View.GONE
        if (isDoctor()) {
            binding.layoutVoice.visibility = View.GONE
        } else {
            binding.layoutGiveMsg.visibility = View.GONE
            binding.layoutCommonUseWords.visibility = View.GONE
        }

    }

    /**
     * Builds a new popup on each tap. The transparent background plus isOutsideTouchable let a tap
     * outside dismiss it.
     */
    private fun showMorePopUpWindow(
        parent: View
    ) {
        val popupWindow = PopupWindow(this)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        val finishViewBinding = LayoutMoreControlConsultBinding.inflate(layoutInflater)
        popupWindow.contentView = finishViewBinding.root
        finishViewBinding.getCallHistoryChat.setOnClickListener {
            // In both branches the first argument is the user side's id and the second the doctor
            // side's. Only the last argument differs, 1 or 2. The entry is visible only to
            // doctors.
            val callRecordH5 = if (LoginModule.mIsConsult) {
                Urls.getCallRecordH5(anotherAliasId, AppCache.getInstance().userId, 1)
            } else {
                Urls.getCallRecordH5(AppCache.getInstance().userId, anotherAliasId, 2)
            }
            JumpUtil.jumpWeb(
                applicationContext,
                "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                callRecordH5
            )
        }
        // Close service is offered only while the service status is IN_PROGRESS.
        val isOnService = mChatInfoBean?.counsellingService?.serviceStatus == ServiceStatusEnums.IN_PROGRESS.value
        if (isOnService) {
            finishViewBinding.closeService.visibility = View.VISIBLE
        } else {
            finishViewBinding.closeService.visibility = View.GONE
        }
        // Doctors see risk reporting except when doctor.toUserAliasId equals this peer. Users
        // always see it and never see call history.
        if (isDoctor()) {
            val toUserAliasId = mChatInfoBean?.doctor?.toUserAliasId
            if (toUserAliasId == anotherAliasId) {
                finishViewBinding.riskService.visibility = View.GONE
            } else {
                finishViewBinding.riskService.visibility = View.VISIBLE
            }
            finishViewBinding.getCallHistoryChat.visibility = View.VISIBLE
        } else {
            finishViewBinding.riskService.visibility = View.VISIBLE
            finishViewBinding.getCallHistoryChat.visibility = View.GONE
        }
        //查看聊天记录
        finishViewBinding.getHistoryChat.setOnClickListener {
            popupWindow.dismiss()
            // Builds the search page's self and other fields by role. On the doctor side the other
            // name prefers the user's remark name. Null values become empty strings.
            val searchPageParams = if (isDoctor()) {
                val userName = mChatInfoBean?.user?.userAliasCounsellingData?.remarkName
                val userShowName = if (!TextUtils.isEmpty(userName)) {
                    mChatInfoBean?.user?.userAliasCounsellingData?.remarkName
                } else {
                    mChatInfoBean?.user?.userAliasCounsellingData?.nickName
                }
                val selfAlbim = mChatInfoBean?.doctor?.userAliasCounsellingData?.avatar
                val selfNickName = mChatInfoBean?.doctor?.userAliasCounsellingData?.nickName
                val otherAlbim = mChatInfoBean?.user?.userAliasCounsellingData?.avatar
                mapOf(IntentKeyStringConstant.IM_SELF_AVATAR to selfAlbim.orEmpty(), IntentKeyStringConstant.IM_SELF_NICK_NAME to selfNickName.orEmpty(), IntentKeyStringConstant.IM_OTHER_AVATAR to otherAlbim.orEmpty(), IntentKeyStringConstant.IM_OTHER_NICK_NAME to userShowName.orEmpty(), IntentKeyStringConstant.IM_ID to anotherAliasId)
            } else {
                val selfAlbim = mChatInfoBean?.user?.userAliasCounsellingData?.avatar
                val selfNickName = mChatInfoBean?.user?.userAliasCounsellingData?.nickName
                val otherAlbim = mChatInfoBean?.doctor?.userAliasCounsellingData?.avatar
                val userShowName = mChatInfoBean?.doctor?.userAliasCounsellingData?.nickName
                mapOf(IntentKeyStringConstant.IM_SELF_AVATAR to selfAlbim.orEmpty(), IntentKeyStringConstant.IM_SELF_NICK_NAME to selfNickName.orEmpty(), IntentKeyStringConstant.IM_OTHER_AVATAR to otherAlbim.orEmpty(), IntentKeyStringConstant.IM_OTHER_NICK_NAME to userShowName.orEmpty(), IntentKeyStringConstant.IM_ID to anotherAliasId)
            }
            RouterUtils.route("consult/chat/search", searchPageParams)
        }
        finishViewBinding.closeService.setOnClickListener {
            //弹框
            if (isDoctor()) {
                // Both roles get a confirmation dialog, with text that differs by role. Only the
                // right button calls requestCloseService.
                CommonDialog(this)
                    .setTitle("确认关闭服务？")
                    .setDesc("关闭后本次服务结束，订单内如存在风险请前往聊愈订单处上报。")
                    .leftText("取消", resources.getColor(R.color.c40))
                    .rightText("确定", resources.getColor(android.R.color.black))
                    .setClickListener(object : CommonDialog.ClickListener {
                        fun onConfirm() {
                        }

                        override fun onRightClick(dialog: CommonDialog?) {
                            requestCloseService()
                        }

                        override fun onLeftClick(dialog: CommonDialog?) {
                        }

                    })
                    .show()
            } else {
                CommonDialog(this)
                    .setTitle("确认关闭服务？")
                    .setDesc("关闭后本次服务结束，未消耗时长金额按实付计算后原路退还（如已使用优惠券不予退回），每天最多可操作关闭服务3次。")
                    .leftText("取消", resources.getColor(R.color.c40))
                    .rightText("确定关闭", resources.getColor(android.R.color.black))
                    .setClickListener(object : CommonDialog.ClickListener {
                        fun onConfirm() {
                        }

                        override fun onRightClick(dialog: CommonDialog?) {
                            requestCloseService()
                        }

                        override fun onLeftClick(dialog: CommonDialog?) {
                        }

                    })
                    .show()
            }
            // The popup is dismissed right after the dialog is shown, so the dialog outlives it.
            popupWindow.dismiss()
        }
        //风险上报
        finishViewBinding.riskService.setOnClickListener {
            // The presenter answers through onDoctorRiskResponse, which opens the report screen.
            requestDoctorRisk()
        }
        // Shifts the popup 68dp left and 4dp down from the More button's lower edge.
        popupWindow.showAsDropDown(
            parent,
            -UITools.dpNumValue2dpIdPxValue(68, applicationContext),
            UITools.dpNumValue2dpIdPxValue(4, this)
        )
    }

    private fun requestDoctorRisk() {
        presnenter?.requestDoctorRisk(
            AppCache.getInstance().userId,
            anotherAliasId
        )
    }

    /**
     * Sends nothing without a service or with an empty serviceId. The third argument is "5" on the
     * doctor side and "1" on the user side.
     */
    internal fun requestCloseService() {
        val counsellingService = mChatInfoBean?.counsellingService
        if (counsellingService != null) {
            if (!TextUtils.isEmpty(counsellingService.serviceId)) {
                if (isDoctor()) {
                    presnenter?.requestCloseService(
                        counsellingService.serviceId,
                        counsellingService.appItemKey,
                        "5"
                    )
                } else {
                    presnenter?.requestCloseService(
                        counsellingService.serviceId,
                        counsellingService.appItemKey,
                        "1"
                    )
                }
            }
        }
    }

    /**
     * A non-empty image URL wins, and that builds an Image quote. Otherwise a Text quote is built
     * from text. Duration is 0 for both kinds.
     */
    private fun showQuote(text: String, imgUrl: String? = "", nickname: String? = "") {
        if (!imgUrl.isNullOrEmpty()) {
            val refBean = CommonChatQuoteBean(
                nickname ?: "",
                imgUrl,
                CommonChatQuoteBean.QuoteType.Image,
                0
            )
            binding.consultChatBottomInput.updateQuoteText(refBean)
        } else {
            val refBean = CommonChatQuoteBean(
                nickname ?: "",
                text,
                CommonChatQuoteBean.QuoteType.Text,
                0
            )
            binding.consultChatBottomInput.updateQuoteText(refBean)
        }
    }

    /**
     * Builds a Voice quote whose value is the sound URL and whose duration comes from the message.
     */
    private fun showQuoteVoice(soundUrl: String, duration: Int, nickname: String? = "") {
        val refBean =
            CommonChatQuoteBean(
                nickname ?: "",
                soundUrl,
                CommonChatQuoteBean.QuoteType.Voice,
                duration
            )
        binding.consultChatBottomInput.updateQuoteText(refBean)
    }

    /**
     * Each resume updates the global listener's peer id and reloads chat info with the loading
     * indicator. The screen stays on while visible, and onPause clears that flag.
     */
    override fun onResume() {
        super.onResume()
        changeGlobalIMConsultUser()
        requestChatInfo()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Defaults to showing loading. IM events call it with false so that refreshes caused by events
     * do not show a loader.
     */
    private fun requestChatInfo(loading: Boolean = true) {
        presnenter?.requestChatInfo(
            anotherAliasId,
            loading
        )
    }

    /**
     * Null until the first chat info response. Until then send, order and quote checks either
     * refuse or do nothing.
     */
    private var mChatInfoBean: ChatInfoBean? = null

    /**
     * The only place binding is assigned.
     */
    override fun obtainLayoutId(): View {
        binding = ActivityConsultChatNewBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The let runs even when remarkName is null. TextUtils.isEmpty(null) is true, so the nickname,
     * or "", is used in that case.
     */
    private fun toRemarkPage() {
        val remarkPageParams = mapOf(IntentKeyStringConstant.USER_ALIAS_ID to anotherAliasId,
                IntentKeyStringConstant.AVATAR to mChatInfoBean?.user?.userAliasCounsellingData?.avatar.orEmpty(),
                IntentKeyStringConstant.IM_OTHER_NICK_NAME to mChatInfoBean?.user?.userAliasCounsellingData?.remarkName.let{
                    if (TextUtils.isEmpty(it)) { mChatInfoBean?.user?.userAliasCounsellingData?.nickName ?: ""} else {it}
                })
        RouterUtils.route("remark/user", remarkPageParams)
    }

    private fun requestAddTimeProduct(userAliasId: String) {
        presnenter?.requestAddTimeProduct(userAliasId)
    }

    /**
     * Analytics on the first chat info only, guarded by firstIn.
     */
    private fun eventPreTalkEnter(chatInfoBean: ChatInfoBean) {
        val bean = RecordUtils.PreTalkEnter(
            chatInfoBean.doctor.doctorId,
            chatInfoBean.doctor.userAliasCounsellingData.nickName,
            chatInfoBean.counsellingService?.orderId,
            tagList,
            serviceState
        )
        UMUtils.event(bean)
    }

    private val tagList
        get() = mChatInfoBean?.doctor?.characteristic

    /**
     * Maps the doctor's service status to an analytics state. SERVICE splits by whether the doctor
     * is serving this user. The value is null without chat info or for any other status.
     */
    private val serviceState
        get() = mChatInfoBean?.let {
            if (it.doctor.doctorServiceStatus == DoctorStatusEnums.REST.value) {
                Records.PTConsultantState.XiuXiZhong
            } else if (it.doctor.doctorServiceStatus == DoctorStatusEnums.SERVICE.value) {
                if (isServiceMe()) {
                    Records.PTConsultantState.YuWoFuWuZhong
                } else {
                    Records.PTConsultantState.FuWuZhong
                }
            } else if (it.doctor.doctorServiceStatus == DoctorStatusEnums.IDLE.value) {
                Records.PTConsultantState.KeJieDan
            } else {
                null
            }
        }

    /**
     * Applies fresh chat info. It hides the input when the doctor is on leave or the user
     * isPublish, resets the free counters, and updates the adapter and the top view. It then
     * either locates the searched message once or runs the normal first-load steps: the history
     * request, local notices and analytics.
     */
    override fun onChatInfoResponse(data: ChatInfoBean?) {
        mChatInfoBean = data
        mChatInfoBean?.let { chatInfo ->
            chatInfo.let {
                if (it.doctor.workStatus == DoctorWorkStatus.LEAVE.value
                    || it.user.isPublish
                ) {
                    binding.consultChatBottomInput.visibility = View.GONE
                    binding.layoutChooseImgAndOther.visibility = View.GONE
                } else {
                    binding.consultChatBottomInput.visibility = View.VISIBLE
                }
            }
            mDoctorNum = chatInfo.freeMessage.doctorNum
            // Gifted messages add to the daily total. For example, total 5 + give 3 gives 8, and
            // checkCanFreeMsgSend then allows min(doctorNum, 8).
            mCanSendTotalNum = chatInfo.freeMessage.totalNum + chatInfo.freeMessage.giveNum
            checkCanFreeMsgSend(false)
            mChatAdapter?.isSelfDoctor(chatInfo.isSelfDoctor())
            mChatAdapter?.addUserAndDoctor(chatInfo)
            val topView: View = binding.topView.getChildAt(0)
            if (topView is ChatTopView) {
                topView.addData(chatInfo)
            }
            if (isDoctor()) {
                val doctorStatus = chatInfo.doctor.doctorServiceStatus
                // Doctors see the status label only while resting. The text still changes for
                // SERVICE and IDLE, but the label is hidden then.
                if (doctorStatus == DoctorStatusEnums.REST.value) {
                    binding.tvOrderStatus.text =
                        "当前状态：休息中"
                    binding.tvOrderStatus.visibility = View.VISIBLE
                } else if (doctorStatus == DoctorStatusEnums.SERVICE.value) {
                    binding.tvOrderStatus.text =
                        "当前状态：服务中"
                    binding.tvOrderStatus.visibility = View.GONE
                } else if (doctorStatus == DoctorStatusEnums.IDLE.value) {
                    binding.tvOrderStatus.text =
                        "当前状态：可服务"
                    binding.tvOrderStatus.visibility = View.GONE
                }
            } else {
                binding.tvOrderStatus.visibility = View.GONE
            }
            // After the first response in search mode, later responses take the else branch.
            if (isFromMsgSearch() && !hasFindMsg) {
                IMManager.finSingleMessage(imMsgId!!)
                hasFindMsg = true
            } else {
                if (!hasLoadHistory) {
                    presnenter?.getIMHistoryMsg(
                        anotherAliasId,
                        null,
                        imLocalHistoryListener,
                        containLocalLeftMsg = true,
                        reversed = false
                    )
                }
                // The notice is built in memory and added to the adapter only, unlike the insert
                // helpers, which go through IMSendUtils. It appears on the user side when the
                // doctor is serving someone else.
                if (!hasAddLocalIMService && !isServiceMe()
                    && !isDoctor() && // 自己没下单
                    chatInfo.doctor.doctorServiceStatus == DoctorStatusEnums.SERVICE.value
                ) {
                    hasAddLocalIMService = true
                    val content: MsgBean = IMMsgConvert.createDefaultMsgBean(
                        AppCache.getInstance().userId,
                        true,
                        IMMsgType.LOCAL_DOCTOR_SERVICE_OTHER
                    )
                    addListBeanAtEnd(content, true)
                }
                //是否插入过首次聊天提示，只插入一次
                val hasSend = SPUtils.getBooleanUser(SpKeyConstant.SP_KEY_HAS_SEND + anotherAliasId)
                // The flag is saved per peer in SPUtils, so the doctor's first-chat tip appears
                // once across launches, and only for a user with no counselling services yet.
                if (chatInfo.user.counsellingServiceCount <= 0 && !hasSend && isDoctor()) {
                    SPUtils.putBooleanUser(SpKeyConstant.SP_KEY_HAS_SEND + anotherAliasId, true)
                    insertFirstChatDoctorLocal()
                }
                // firstIn makes the leave notice and the enter event happen once per activity
                // instance.
                if (firstIn) {
                    firstIn = false
                    if (chatInfo.doctor.workStatus == DoctorWorkStatus.LEAVE.value) {
                        insertDoctorLeaveStatusLocal()
                    }
                    eventPreTalkEnter(chatInfo)
                }
            }

        }

    }

    /**
     * Opens the cashier for the jswzjs item with an empty product id list, the doctor's info and
     * the products returned for extra time. The control listener is registered before showing, and
     * onDestroy removes it.
     */
    override fun onSubDoctorInfoResponse(data: ChatSubInfoBean?) {
        if (data != null) {
            val appItemKey: String = AppItemKey.jswzjs.appItemKey
            val appProductIdList: MutableList<Product> = arrayListOf()
            val doctorInfo = OrderDoctorInfo(
                data.doctorId,
                data.userAliasCounsellingData.nickName ?: "",
                data.userAliasCounsellingData.avatar ?: "",
                mChatInfoBean?.counsellingService?.orderId
            )
            val cashierParam = CashierUtil.createCashierParamItem(
                appItemKey,
                appProductIdList,
                doctorInfo,
                data.product.toMutableList()
            )
            val cashierParamItemList = arrayListOf<CashierParam>()
            cashierParamItemList.add(cashierParam)
            CashierUtil.addCashierControlListener(cashierControlListener)
            CashierUtil.showCashier(cashierParamItemList)
        }
    }

    override fun onDoctorRiskResponse() {
        KYConsultModule.toConsultReportActivity(
            false, null,
            null, null, anotherAliasId, LoginModule.mUserAliasId
        )
    }

    /**
     * Handles only the LY link: it opens the informed-consent page, appending 1 or 0 to the URL
     * according to isCheckH5. The pay result callbacks are left empty. The moon-coin shortfall
     * shows an alert.
     */
    private val cashierControlListener = object : CashierControlListener() {
        override fun onClickH5Link(h5Info: H5Info, isCheckH5: Boolean) {
            if (h5Info === H5Info.LY) {
                val checkURL: String =
                    Urls.H5_SERVICE_INFORMED_CHAT + if (isCheckH5) 1 else 0
                JumpUtil.jumpWeb(
                    applicationContext,
                    "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                    checkURL
                )
            }
        }

        override fun onPaySuccess() {

        }

        override fun onPayCancel() {

        }

        override fun onPayError(payResult: PayResult) {

        }

        override fun onYLBNotEnough() {
            KYPayModule.showUserMoonCoinLessAlert(this@ConsultChatActivity)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to a successful photo pick with data. Every chosen path is sent as a
        // separate C2C image, each carrying the current quote in its cloud JSON.
        if (RESULT_OK == resultCode && ImageSelectorUtils.getInstance()
                .helper
                .RC_CHOOSE_PHOTO == requestCode && data != null
        ) {
            val set: MutableList<String> = ImageSelectorUtils.getInstance()
                .helper
                .obtainPathResultBase(data)
            for (path in set) {
                IMSendUtils.sendC2CImage(path, anotherAliasId, createLyCloudJson())
            }
        }
    }

    /**
     * The quote type becomes 0 for Text, 1 for Image and 2 for Voice, and the quote is wrapped in
     * a RefBean. Sender fields come from this side's own profile; only the user side includes a
     * remark name. appItemKey falls back to jswzcs when there is no service. The quote is read at
     * send time and is not cleared here.
     */
    private fun createLyCloudJson(): String {
        val refBean = binding.consultChatBottomInput.quote
        val lyCloudJson: String
        val ref: RefBean?
        //是选择引用的item
        if (refBean != null) {
            //获取到引用的内容
            val quote = Content(
                refBean.quoteVoiceDuration,
                refBean.quoteImg,
                refBean.quoteText,
                refBean.name,
                refBean.quoteVoiceUrl
            )
            val type: Int = when (refBean.quoteType) {
                CommonChatQuoteBean.QuoteType.Text -> 0
                CommonChatQuoteBean.QuoteType.Image -> 1
                CommonChatQuoteBean.QuoteType.Voice -> 2
            }
            ref = RefBean(quote, type)
        } else {
            ref = null
        }
        if (!isDoctor()) {
            lyCloudJson =
                IMCloudJsonUtils.getLyCloudJson(
                    AppKey.ly.value,
                    mChatInfoBean?.user?.userAliasCounsellingData?.avatar,
                    mChatInfoBean?.user?.userAliasCounsellingData?.nickName,
                    mChatInfoBean?.counsellingService?.appItemKey
                        ?: AppItemKey.jswzcs.appItemKey,
                    mChatInfoBean?.counsellingService?.orderId,
                    ref,
                    mChatInfoBean?.user?.userAliasCounsellingData?.remarkName,
                    true
                )
        } else {
            lyCloudJson = IMCloudJsonUtils.getLyCloudJson(
                AppKey.ly.value,
                mChatInfoBean?.doctor?.userAliasCounsellingData?.avatar,
                mChatInfoBean?.doctor?.userAliasCounsellingData?.nickName,
                mChatInfoBean?.counsellingService?.appItemKey
                    ?: AppItemKey.jswzcs.appItemKey,
                mChatInfoBean?.counsellingService?.orderId,
                ref,
                null,
                true
            )
        }
        return lyCloudJson
    }

    /**
     * Both counters are reset from chat info and reduced by one on each successful user send, so
     * they can go below zero.
     */
    private var mCanSendTotalNum = 0
    private var mDoctorNum = 0
    private lateinit var iMReceiveMsgListener: IMReceiveMsgListener
    private lateinit var imSendMsgListener: IMSendMsgListener
    /**
     * Always stops both refresh indicators. An empty page before any history has loaded, on the
     * user side, inserts the first-use banner instead of merging. Otherwise the page is merged,
     * the auto reply is requested and messages are marked read. hasLoadHistory is true after any
     * callback.
     */
    private val imLocalHistoryListener: LocalHistoryListener = object : LocalHistoryListener {
        override fun onReceiveHistoryMsg(
            msgBeans: MutableList<MsgBean>,
            fromBefore: Boolean,
            containLocalLeft: Boolean
        ) {
            binding.layoutRefresh.finishRefresh()
            binding.layoutRefresh.finishLoadMore()
            if (msgBeans.isEmpty() && !hasLoadHistory && !isDoctor()) {
                insertFirstUserLocal()
            } else {
                addHistoryChatMsg(msgBeans, fromBefore, containMsg = containLocalLeft)
                requestDoctorAutoReply()
                readAllMsg()
            }
            hasLoadHistory = true
        }
    }
    /**
     * Shows only the local notice types this screen inserts. The first-use banner also schedules
     * the auto reply after 3000 ms, and requestDoctorAutoReply's isFinishing/isDestroyed check
     * covers the case where the screen closes in that time. Other types are ignored.
     */
    private val imInsertLocalMsgListener: IMInsertLocalMsgListener =
        object : IMInsertLocalMsgListener {
            override fun onInsertCompleted(msgBean: MsgBean) {
                when (msgBean.msgType) {
                    IMMsgType.LOCAL_DOCTOR_WORK_LEAVE, IMMsgType.LOCAL_FIRST_CHAT_DOCTOR, IMMsgType.LOCAL_USER_TEXT_LEFT_3_MIN -> {
                        addListBeanAtEnd(msgBean, true)
                    }
                    IMMsgType.LOCAL_USER_FIRST_USE_CONSULT -> {
                        addListBeanAtEnd(msgBean, true)
                        binding.root.postDelayed({
                            requestDoctorAutoReply()
                        }, 3000)
                    }
                    else -> {

                    }
                }
            }
        }

    /**
     * Once search finds the message, history is loaded around it with reversed true. The later
     * page that contains it then triggers backgroundMsg in addHistoryChatMsg. A null result loads
     * nothing.
     */
    private val imFindImListener: FindIMMsgListener = object : FindIMMsgListener {
        override fun onFindIMMsg(item: MsgBean?) {
            item?.let {
                presnenter?.getIMHistoryMsg(
                    anotherAliasId,
                    it,
                    imLocalHistoryListener,
                    containLocalLeftMsg = true,
                    reversed = true
                )
            }
        }
    }
    /**
     * Relies on the single top view at child 0 to show the unread number.
     */
    private val imUnReadListener: IMUnReadListener = object : IMUnReadListener {
        override fun onGetUnreadNum(num: Long) {
            val topView: ChatTopView = binding.topView.getChildAt(0) as ChatTopView
            topView.setUnReadNum(num)
        }
    }

    /**
     * 顶部栏点击事件
     */
    private val chatTopViewClickListener: ChatTopViewClickListener =
        object : ChatTopViewClickListener {
            // The peer id goes into the route inside literal braces, and the pre-order button
            // analytics event is sent too.
            override fun onClickBuy(userAliasId: String) {
                RouterUtils.route(
                    "create/consult/order/info?" + IntentKeyStringConstant.USER_ALIAS_ID + "={" + userAliasId + "}"
                )
                UMUtils.event(
                    RecordUtils.ConsultantPreOrderButtonClick(
                        mChatInfoBean?.doctor?.doctorId,
                        mChatInfoBean?.doctor?.userAliasCounsellingData?.nickName,
                        tagList,
                        serviceState
                    )
                )
            }

            // Adding time is refused while the doctor is resting. Otherwise products are
            // requested, and onSubDoctorInfoResponse opens the cashier.
            override fun onClickContinueBuy(userAliasId: String) {
                //聊愈师休息中不可加时
                if (mChatInfoBean?.doctor?.doctorServiceStatus == DoctorStatusEnums.REST.value) {
                    NetToast.showToast("聊愈师即将休息，暂不可加时")
                    return
                }
                requestAddTimeProduct(userAliasId)
            }

            // Saves the draft before finishing, the same as onBackPressed.
            override fun onClickBack() {
                cacheInput()
                finish()
            }

            override fun onClickMore(view: View) {
                showMorePopUpWindow(view)
            }

            override fun onClickUserDetail() {
                toUserDetailPage(anotherAliasId)
            }

            override fun onClickRemark() {
                toRemarkPage()
            }

            override fun onClickContinueBuyCall(userAliasId: String) {
                RouterUtils.route(
                    "create/consult/order/info?" + IntentKeyStringConstant.USER_ALIAS_ID + "={" + userAliasId + "}"
                )
            }
        }

    /**
     * 点击事件
     */
    private val mConsultAdapterClickListener: ConsultAdapterClickListener =
        object : ConsultAdapterClickListener {
            override fun onClickPlaySound(msgBean: MsgBean) {

            }

            // Doctors open the remark page for this user. Users open this peer's detail page.
            override fun onClickLeftHeadImg() {
                //跳转用户的备注页面
                if (isDoctor()) {
                    toRemarkPage()
                } else {
                    //这个another 一定是个用户
                    toUserDetailPage(anotherAliasId)
                }
            }

            override fun onClickRightHeadImg() {
                //一定是跳自己用户数据，这里就写死不用 另一个用户的 AliasId
                val id = AppCache.getInstance().userId
                toUserDetailPage(id)
            }

            override fun onClickRefText(ref: String?) {
                if (ref != null) {
                    clickTextRef(ref)
                }
            }

            override fun onClickRefSound(url: String?) {
                if (url != null) {
                    clickSoundRef(url)
                }
            }

            // The quoted name is the sender's own nickname for self-sent messages; otherwise it is
            // the peer's nickname for this role. The !! calls throw if soundDuration or chat info
            // is missing.
            override fun onClickRefSoundMsg(msg: MsgBean, url: String) {
                showQuoteVoice(
                    url,
                    msg.soundDuration!!,
                    if (msg.isSelfSend) {
                        msg.senderNickName
                    } else {
                        if (isDoctor()) {
                            mChatInfoBean!!.user.userAliasCounsellingData.nickName
                        } else {
                            mChatInfoBean!!.doctor.userAliasCounsellingData.nickName
                        }
                    }
                )
            }

            // Saves the draft, sends the jump-home notification with 1, then passes the home
            // activity's class name to ActivityManager.finishOtherActivity.
            override fun onClickFinishToHome() {
                cacheInput()
                KYNotificationUtil.instance
                    .call("notification_jump_home_tab", 1)
                ActivityManager.getInstance()
                    .finishOtherActivity("cc.velnomex.kymeditation.business.home.HomeActivity")
            }

            override fun onClickCloseService() {
                requestCloseService()
            }

            // The message is marked translating before the asynchronous URL lookup starts, and the
            // adapter is refreshed so the new status shows right away.
            override fun onClickTransLateVoice(msgBean: MsgBean) {
                msgBean.soundTranslateStatus = SoundTranslateStatus.translating
                msgBean.sdkImMsg?.soundElem
                    ?.getUrl(
                        TransLateVoiceCallback(
                            msgBean,
                            this@ConsultChatActivity
                        )
                    )
                mChatAdapter?.notifyDataSetChanged()
            }

            // Only successfully sent TEXT and IMAGE messages can be quoted. showQuote picks the
            // image when imageMsgOriginURL is non-empty.
            override fun onClickRefTextImgMsg(msg: MsgBean) {
                if (msg.sendStatus !== MsgSendStatus.MSG_STATUS_SUCCESS) {
                    NetToast.showToast("消息不可引用")
                    return
                }
                when (msg.msgType) {
                    IMMsgType.TEXT, IMMsgType.IMAGE -> {
                        val senderNickName = if (msg.isSelfSend) {
                            msg.senderNickName
                        } else {
                            if (isDoctor()) {
                                mChatInfoBean!!.user.userAliasCounsellingData.nickName
                            } else {
                                mChatInfoBean!!.doctor.userAliasCounsellingData.nickName
                            }
                        }
                        showQuote(
                            msg.textMsgContent ?: "",
                            msg.imageMsgOriginURL,
                            senderNickName
                        )
                    }
                    else -> {

                    }
                }
            }

            // Passes the adapter to the presenter along with the doctor's alias id, and does
            // nothing before chat info loads.
            override fun onClickServiceReminder() {
                mChatInfoBean?.let { chatInfo ->
                    presnenter?.requestDoctorRemind(
                        chatInfo.doctor.userAliasId,
                        mChatAdapter
                    )
                }
            }

            // Shows a confirm dialog whose listener is given this activity and the failed message.
            override fun onClickReSend(msg: MsgBean) {
                DialogHelper.showIosDoubleButtonDialog(
                    this@ConsultChatActivity,
                    "重发该消息？", null, "取消", "重新发送",
                    ReSendOptionListener(
                        this@ConsultChatActivity,
                        msg
                    )
                )
            }
        }

    /**
     * Stops playback, closes any free-message dialog, clears the single insert-listener slot and
     * removes the find, receive, send, cashier and unread listeners registered earlier.
     */
    override fun onDestroy() {
        super.onDestroy()
        SoundPlayerUtil.stopAll()
        mConsultFreeOutDialog?.dismiss()
        IMManager.removeFindMessageListener(imFindImListener)
        IMSendUtils.setIMInsertLocalMsgListener(null)
        IMManager.removeIMReceiveMsgListener(iMReceiveMsgListener)
        IMSendUtils.removeIMSendMsgListener(imSendMsgListener)
        CashierUtil.removeCashierControlListener(cashierControlListener)
        IMManager.removeIMUnReadListener(imUnReadListener)
    }

    override fun createPresenter(): ConsultChatPresenter {
        return ConsultChatPresenter()
    }

    /**
     * Public entry point for appending. needScrollToEnd applies scrollToEnd's near-bottom rule
     * instead of always jumping.
     */
    fun addListBeanAtEnd(msgBean: MsgBean, needScrollToEnd: Boolean) {
        mChatAdapter?.addListBeanAtEnd(msgBean)
        if (needScrollToEnd) {
            scrollToEnd()
        }
    }

    /**
     * Saves the draft before the default back handling finishes the activity.
     */
    override fun onBackPressed() {
        cacheInput()
        super.onBackPressed()
    }

    /**
     * Returns true when chat info has not loaded. Leave status, a user report or isPublish each
     * return false. Otherwise ordering depends only on the doctor being IDLE.
     */
    private fun canOrder(): Boolean {
        mChatInfoBean?.let {
            //医生离线
            if (it.doctor.workStatus == DoctorWorkStatus.LEAVE.value) {
                return false
            }
            //用户举报
            if (it.doctor.userReport) {
                return false
            }
            if (it.user.isPublish) {
                return false
            }
            //聊愈师空闲才可下单
            return if (it.doctor.doctorServiceStatus == DoctorStatusEnums.IDLE.value) {
                true
            } else {
                false
            }
        }
        return true
    }

    /**
     * True when the doctor's toUserAliasId is the logged-in user, meaning this doctor's current
     * service is with me.
     */
    private fun isServiceMe(): Boolean {
        return mChatInfoBean != null && mChatInfoBean!!.doctor.toUserAliasId == AppCache.getInstance().userId
    }

    /**
     * A global login flag rather than data about this chat, so it is fixed for the lifetime of the
     * screen.
     */
    fun isDoctor(): Boolean {
        return LoginModule.mIsConsult
    }

    /**
     * 是否从消息查询页面进入聊天页面
     */
    private fun isFromMsgSearch(): Boolean {
        // Reads the intent on each call, so any non-empty IM_MSG_ID keeps search mode on for the
        // whole lifetime of the screen.
        return !TextUtils.isEmpty(imMsgId)
    }
}
