/*
 * Runs a one-to-one chat screen with the user whose alias id comes from the launching intent.
 * initData registers the IM listeners, restores the saved draft and asks the presenter for chat
 * info and the latest topic. The presenter answers through the IMChatV callbacks, which fill
 * chatInfoBean; most click and send handlers do nothing until it is set, and they read its
 * isBlocked and isTalent flags. Incoming, history and outgoing messages are turned into IMBean
 * items by IMBeanUtils and put into one adapter backed by datas. Each send goes through
 * IMSendUtils with a cloud JSON that carries the current quote. The draft is saved on exit and the
 * listeners are removed in onDestroy.
 */
package com.velnomex.imchat

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.app.component.AppKey
import com.app.component.appitemkey.AppItemKey
import com.app.component.constant.IntentKeyStringConstant
import com.app.component.constant.SpKeyConstant
import com.app.component.permission.PermissionManager
import com.blankj.utilcode.util.KeyboardUtils
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.notice.AddToIMBlackList
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.google.gson.Gson
import com.velnomex.bridge.router.Router
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.imchat.adapter.IMChatAdapter
import com.velnomex.imchat.bean.Account
import com.velnomex.imchat.bean.IMBean
import com.velnomex.imchat.bean.IMBeanUtils
import com.velnomex.imchat.bean.ImageIMBean
import com.velnomex.imchat.bean.QuestionItemBean
import com.velnomex.imchat.bean.TalentChatInfoBean
import com.velnomex.imchat.bean.TextIMBean
import com.velnomex.imchat.bean.TopicDataIMBean
import com.velnomex.imchat.bean.TopicInfoBean
import com.velnomex.imchat.databinding.LayoutImChatBinding
import com.velnomex.imchat.dialog.BlackRiskDialog
import com.velnomex.imchat.dialog.QuestionListDialog
import com.velnomex.imchat.dialog.RecordDialog
import com.velnomex.imchat.p.IMChatP
import com.velnomex.imchat.sound.SoundPlayerUtil
import com.velnomex.imchat.v.IMChatV
import com.kotlin.net.NetToast
import com.kotlin.net.Urls
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import com.kotlin.ui.widget.voice.bean.CommonChatQuoteBean
import com.message.im.IMManager
import com.message.im.bean.Content
import com.message.im.bean.MsgBean
import com.message.im.bean.RefBean
import com.message.im.bean.UserStatusBean
import com.message.im.enums.IMMsgType
import com.message.im.listener.IMIDFilterEventIdListener
import com.message.im.listener.IMIDReceiveMsgListener
import com.message.im.listener.IMSendMsgListener
import com.message.im.listener.LocalHistoryListener
import com.message.im.listener.UserStatusListener
import com.message.im.util.IMCloudJsonUtils
import com.message.im.util.IMSendUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reached through the "talent/chat" route. It implements IMChatV for presenter results and
 * MsgHandleCallBack for item actions, which the adapter calls once setMsgHandleCallBack(this) has
 * run.
 */
@Router(path = "talent/chat")
class IMChatActivity : BModuleMVPActivity<IMChatV, IMChatP>(), IMChatV, MsgHandleCallBack {

    /**
     * Set in obtainLayoutId. Every view access in this class goes through it, so reading it before
     * that call throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutImChatBinding
    /**
     * Stays null until onChatInfoResponsed runs, and is replaced when chat info is fetched again
     * after blacklisting. While it is null, every chatInfoBean?.apply block skips its work.
     */
    private var chatInfoBean: TalentChatInfoBean? = null
    /**
     * Only the first history batch scrolls to the bottom. Later pull-to-refresh batches are put at
     * the top and leave the scroll position alone.
     */
    private var firstScrollToEnd = false

    /**
     * Created in initView; it wraps datas.
     */
    private var imChatAdapter: IMChatAdapter? = null

    /**
     * Assigned in initIMListener and removed in onDestroy; the same holds for the two receive
     * listeners below.
     */
    private lateinit var imSendMsgListener: IMSendMsgListener
    private lateinit var imMsgListener: IMIDReceiveMsgListener
    private lateinit var imEventIdListener: IMIDFilterEventIdListener

    /**
     * Index 0 is checked for tarot and index 1 for astrology against the other account's askAuth.
     * Both showUI and the 1v1 click handlers depend on this order.
     */
    private val auth = mutableListOf("tarot", "astrology")

    /**
     * Makes sure the view analytics event is sent once per activity instance, even though
     * onChatInfoResponsed can run again after blacklisting.
     */
    var isEvent: Boolean = false

    /**
     * The backing list handed to IMChatAdapter in initView.
     */
    private val datas = arrayListOf<IMBean>()

    /**
     * Holds the last dialog opened by showQuestionListDialog, so that reply events and onDestroy
     * can dismiss it.
     */
    private var questionListDialog : QuestionListDialog? = null

    /**
     * Stays 0 until onAnswerCountResponsed delivers a value. It is copied into each new
     * QuestionListDialog and shown in waitAnswerText.
     */
    private var waitAnswerCount: Int = 0

    /**
     * Reads the intent on every call. The ANOTHER_ALIAS_ID extra wins unless it is null or empty,
     * in which case toAliasId is used. Example: ANOTHER_ALIAS_ID "" and toAliasId "u1" give "u1".
     */
    private fun getAnotherAliasId(): String {
        val anotherAliasId = intent.getStringExtra(IntentKeyStringConstant.ANOTHER_ALIAS_ID)
        val toAliasId = intent.getStringExtra(IntentKeyStringConstant.toAliasId)
        return if (anotherAliasId.isNullOrEmpty()) toAliasId!! else anotherAliasId
    }

    /**
     * Receives pages of local history, both for the first load from initIMListener and for
     * pull-to-refresh.
     */
    private val imLocalHistoryListener = object : LocalHistoryListener {
        override fun onReceiveHistoryMsg(
            msgBeans: MutableList<MsgBean>,
            beforeMsg: Boolean,
            containMsg: Boolean
        ) {
            // Both indicators are finished, so whichever one started the request is closed.
            binding.layoutRefresh.finishRefresh()

            binding.layoutRefresh.finishLoadMore()
            // Reverses the received list in place before conversion, so the caller's list is
            // changed as well.
            msgBeans.reverse()

            // Converts the page and puts it at the start of the adapter. The beforeMsg flag is
            // passed through.
            addHistoryChatMsg(msgBeans, beforeMsg)
            // After each page the conversation's unread count is cleared.
            readAllMsg()
        }
    }

    /**
     * Turns a custom event message into an adapter item. It picks the IMBeanUtils factory that
     * matches eventId and appends the result. Question sends, replies and timeouts also call
     * requestAnswerCount, which only does anything when the current user is the talent side.
     * Replies dismiss any open question list dialog. The two astrology question events share
     * makeStarOrHepanQuestionBean. An eventId with no branch adds nothing.
     */
    private fun handleIMMsg(eventId: Int, msgBean: MsgBean) {
        if (eventId == IMMsgType.talentArchive.value) {
            val messageBean = IMBeanUtils.makeRecordIMBean(msgBean)
            imChatAdapter?.addDataItem(messageBean)
        } else if (eventId == IMMsgType.sendTarrotQuestion.value) {
            //对主理人的tarot索要
            val messageBean = IMBeanUtils.makeTarotQuestionBean(msgBean)
            imChatAdapter?.addDataItem(messageBean)

            // Keeps the pending-answer label and the question entry visibility up to date after a
            // new tarot request arrives.
            requestAnswerCount()

        } else if (eventId == IMMsgType.replyTarrotQuestion.value) {
            val messageBean = IMBeanUtils.makeTarotQuestionAnswerBean(msgBean)
            imChatAdapter?.addDataItem(messageBean)
            requestAnswerCount()

            // The dialog lists questions, and one of them has just been answered.
            questionListDialog?.dismiss()

        } else if (eventId == IMMsgType.replyPsychologyMbti.value) {
            val messageBean = IMBeanUtils.makePsychologyMbtiAnswerBean(msgBean)
            imChatAdapter?.addDataItem(messageBean)
        } else if (eventId == IMMsgType.sendAstrologyQuestion.value) {
            //对星盘的索要
            val messageBean = IMBeanUtils.makeStarOrHepanQuestionBean(msgBean)
            imChatAdapter?.addDataItem(messageBean)
            requestAnswerCount()
        } else if (eventId == IMMsgType.sendAstrologyHepanQuestion.value) {
            //和盘的索要
            val messageBean = IMBeanUtils.makeStarOrHepanQuestionBean(msgBean)
            imChatAdapter?.addDataItem(messageBean)
            requestAnswerCount()
        } else if (eventId == IMMsgType.replyAstrologyQuestion.value) {
            val messageBean = IMBeanUtils.makeReplyStarQuestionBean(msgBean)
            imChatAdapter?.addDataItem(messageBean)
            requestAnswerCount()
            questionListDialog?.dismiss()
        } else if (eventId == IMMsgType.replyAstrologyHePanQuestion.value) {
            val messageBean = IMBeanUtils.makeReplyStarHepanQuestionBean(msgBean)
            imChatAdapter?.addDataItem(messageBean)
            requestAnswerCount()
            questionListDialog?.dismiss()
        } else if(eventId == IMMsgType.TimeoutReply.value) {
            val messageBean = IMBeanUtils.makeTimeOutReplyBean(msgBean)
            imChatAdapter?.addDataItem(messageBean)
            requestAnswerCount()
        }else if(eventId == IMMsgType.TalentSensitiveWordTip.value) {
            val messageBean = IMBeanUtils.makeSystemInfoBean_5011(msgBean)
            imChatAdapter?.addDataItem(messageBean)
        } else if(eventId == IMMsgType.lastestTopicData.value) {
            val messageBean = IMBeanUtils.makeLastestTopicDataBean(msgBean)
            imChatAdapter?.addDataItem(messageBean)
        }


    }


    /**
     * Order matters: listeners are registered first, so messages arriving during startup are
     * caught. The draft is then restored, and both presenter requests are sent.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Needed for onAddToIMBlackList; unregistered in onDestroy.
        EventBus.getDefault().register(this)

        initIMListener()
        //初始化草稿
        addCacheMsg()
        //请求聊天的用户信息
        presnenter?.requestChatInfo(getAnotherAliasId())
        // This can answer before chat info does; onGetLastestTopicInfo retries until chatInfoBean
        // is set.
        presnenter?.requestLastestTopicInfo(getAnotherAliasId())

        //添加沉静式状态栏
        StatusBarUtil.immersive(this, Color.WHITE)
    }

    /**
     * Clears the unread count of this C2C conversation. It is called after history pages, plain
     * messages and event messages.
     */
    private fun readAllMsg() {
        IMManager.cleanC2CUnreadMessageCount(getAnotherAliasId())
    }

    /**
     * Puts a converted batch at the top. Only on the very first batch does it jump to the last
     * item. Example: a first batch of 20 items gives itemCount 20, so it scrolls to position 19.
     */
    private fun addHistoryChatMsg(msgBeans: List<MsgBean>, beforeMsg: Boolean) {
        val list: List<IMBean> = IMBeanUtils.pasrseToIMBeans(msgBeans)
        imChatAdapter?.addListAtStartInserted(list)
        if (!firstScrollToEnd) {
            firstScrollToEnd = true
            // Requires the adapter to exist by the time the first history page arrives.
            binding.imChatRecycler.scrollToPosition(imChatAdapter!!.itemCount - 1)

        }

    }

    /**
     * Builds the status, receive and send listeners, registers them with the IM layer, subscribes
     * to the other user's status and loads the first history page.
     */
    private fun initIMListener() {
        //给所有的人设置用户信息
        //1 统一获取用户信息
        IMManager.setIMUserStatusListener(object : UserStatusListener {
            // The list can hold several users; only the entry whose userId matches the other user
            // is used.
            override fun onUserStatusChanged(userStatusList: MutableList<UserStatusBean>) {

                userStatusList.forEach { userStatusBean ->
                    if (userStatusBean.userId == getAnotherAliasId()) {
                        //对方直播中时不更新在线状态
                        val isLiving = chatInfoBean?.toAccount?.liveStatus == 1
                        if (!isLiving) {
                            binding.hostInfoView.showUserStatus(userStatusBean.onlineStatus)
                        }
                    }
                }

            }

        })

        //2 获取消息通知
        imMsgListener = object : IMIDReceiveMsgListener(getAnotherAliasId()) {
            // Only text, image and sound messages become chat items here. For every other msgType
            // the conversation is still marked read.
            override fun onReceiveIMMsgFromAnother(msgBean: MsgBean) {
                //群聊的消息不处理
                if (msgBean.isGroupMsg) {
                    return
                }

                if (msgBean.msgType == IMMsgType.TEXT || msgBean.msgType == IMMsgType.IMAGE || msgBean.msgType == IMMsgType.SOUND) {
                    val messageBean = IMBeanUtils.parseMsgBeanToIMBean(msgBean)
                    // parseMsgBeanToIMBean can return null here; in that case nothing is added,
                    // but the list still scrolls.
                    if (messageBean != null) {
                        imChatAdapter?.addDataItem(messageBean)
                    }
                    scrollToEnd()
                }
                readAllMsg()
            }

            // An empty id anywhere in the list means everything has been read. All items are then
            // switched to read and the method returns before the per-id update. Example: ["a", "",
            // "b"] marks everything read.
            override fun onReceiveReadReceipts(msgIds: MutableList<String>) {
                //如果出现全部已读
                msgIds.forEach {
                    if (TextUtils.isEmpty(it)) {
                        imChatAdapter?.changeAllReadReceiptsRead()
                        return
                    }
                }
                imChatAdapter?.changeReadReceipts(msgIds)

            }
        }

        // Only messages whose eventId is in this spread vararg list reach handleReceiveIMMsg. Each
        // id listed here needs a branch in handleIMMsg, or it is dropped.
        imEventIdListener = object : IMIDFilterEventIdListener(
            getAnotherAliasId(), *intArrayOf(
                IMMsgType.talentArchive.value,//发送语音名片
                IMMsgType.sendTarrotQuestion.value,//发送tarot提问
                IMMsgType.replyTarrotQuestion.value,//回复tarot提问
                IMMsgType.sendAstrologyQuestion.value,//发送星盘问题
                IMMsgType.sendAstrologyHepanQuestion.value,//发送和盘提问
                IMMsgType.replyAstrologyQuestion.value,//回复星盘问题
                IMMsgType.replyAstrologyHePanQuestion.value,//回复和盘问题
                IMMsgType.TalentSensitiveWordTip.value,//敏感词汇提示
                IMMsgType.TimeoutReply.value, //回答超时
                IMMsgType.replyPsychologyMbti.value,//mbti的回复
                IMMsgType.lastestTopicData.value, //最新的话题

            )
        ) {
            // Marks read and scrolls after every filtered event, even one that handleIMMsg
            // ignores.
            override fun handleReceiveIMMsg(eventId: Int, msgBean: MsgBean) {
                handleIMMsg(eventId, msgBean)

                readAllMsg()
                scrollToEnd()

            }

        }

        //3 发送消息本地处理
        imSendMsgListener = object : IMSendMsgListener(getAnotherAliasId()) {
            override fun onPreSend(msgBean: MsgBean) {

                val messageBean = IMBeanUtils.parseMsgBeanToIMBean(msgBean)
                imChatAdapter?.onPreSend(messageBean)
                scrollToEnd()
            }

            override fun onSuccess(msgBean: MsgBean) {

                val messageBean = IMBeanUtils.parseMsgBeanToIMBean(msgBean)
                imChatAdapter?.onSendSuccess(messageBean)
                scrollToEnd()
            }

            override fun onError(msgBean: MsgBean) {
                val messageBean = IMBeanUtils.parseMsgBeanToIMBean(msgBean)
                imChatAdapter?.onSendError(messageBean)
                scrollToEnd()
            }

            override fun onProgress(progress: Int, msgBean: MsgBean) {
                val messageBean = IMBeanUtils.parseMsgBeanToIMBean(msgBean)
                imChatAdapter?.onSendProgress(messageBean)
            }

        }


        // Status updates arrive through the listener set above; getUserStatus in
        // onChatInfoResponsed asks for the current value.
        IMManager.subscribeUserStatus(mutableListOf(getAnotherAliasId()))
        IMManager.addIMReceiveMsgListener(imEventIdListener)
        IMManager.addIMReceiveMsgListener(imMsgListener)
        IMSendUtils.addIMSendMsgListener(imSendMsgListener)

        //取出本地的消息
        getHistoryMsg(null, true, true)

    }

    /**
     * The first load passes a null anchor with beforeMsg and containMsg both true. Pull-to-refresh
     * passes the oldest shown message with beforeMsg true and containMsg false. Results go to
     * imLocalHistoryListener.
     */
    private fun getHistoryMsg(lastMsgBean: MsgBean?, beforeMsg: Boolean, containMsg: Boolean) {
        IMManager.getIMLocalHistoryMsg(
            getAnotherAliasId(),
            lastMsgBean,
            imLocalHistoryListener,
            beforeMsg,
            containMsg
        )
    }

    override fun initView() {

        // The adapter works on datas directly, so items are changed only through its methods.
        imChatAdapter = IMChatAdapter(this, datas)
        binding.imChatRecycler.adapter = imChatAdapter
        binding.imChatRecycler.addItemDecoration(
            RecyclerItemIDDecoration(16, 0, 0, 0)
        )

        //设置输入无限制
        binding.inputView.updateMaxInputLength(-1)

    }

    /**
     * Does nothing while the adapter is null. With an empty adapter the target position is -1.
     */
    private fun scrollToEnd() {

        imChatAdapter?.apply {
            binding.imChatRecycler.scrollToPosition(itemCount - 1)
        }
    }

    /**
     * Wires the input view, the header buttons, refresh and quote handling. Most handlers read
     * chatInfoBean and therefore do nothing before chat info arrives.
     */
    override fun initListener() {
        //设置输入监听
        binding.inputView.inputView?.setPreInputCheck {
            (chatInfoBean?.isBlocked != true)
        }

        //设置点击
        binding.anotherNickName.setOnClickListener {
            RouterUtils.route("user/detail?id=${getAnotherAliasId()}")
        }

        //订阅主理人
        binding.statusBtn.addYesAndNoStatusView(TextView(this).apply { text = "已订阅" }, TextView(this).apply { text = "订阅" })
        // The button is toggled before the request goes out, and the new state picks the code: 1
        // subscribes and 2 unsubscribes. Example: status false becomes true and sends 1.
        binding.statusBtn.setOnClickListener {
            binding.statusBtn.status = !binding.statusBtn.status
            presnenter?.requestSubscribe(getAnotherAliasId(), if (binding.statusBtn.status) 1 else 2)
        }

        // Quote, resend and profile actions on items call back into this activity.
        imChatAdapter?.setMsgHandleCallBack(this)



        // Checks the tarot auth again at click time. return@apply skips both the web jump and the
        // analytics event.
        binding.tarot1v1.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                chatInfoBean?.apply {
                    if (!toAccount.askAuth.contains(auth[0])) {
                        NetToast.showToast("主理人不支持Tarot提问")
                        return@apply
                    }
                    // The URL is the Urls constant with toAccount.id appended.
                    JumpUtil.jumpWeb(this@IMChatActivity, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.moon_askTarot_1v1 + toAccount.id)
                    UMUtils.event(RecordUtils.ChatroomhostIMClick("塔罗提问", toAccount.id, toAccount.name))

                }
            }
        })

        /**
         * 点击查看所有的提问列表
         */
        binding.talentShowView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                showQuestionListDialog()
            }
        })

        // Same flow as the tarot button, but it checks auth[1] and uses the astrolabe URL.
        binding.star1v1.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                chatInfoBean?.apply {
                    if (!toAccount.askAuth.contains(auth[1])) {
                        NetToast.showToast("主理人不支持星盘提问")
                        return@apply
                    }

                    JumpUtil.jumpWeb(this@IMChatActivity, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.moon_askAstrolabe_1V1 + toAccount.id)
                    UMUtils.event(RecordUtils.ChatroomhostIMClick("星盘提问", toAccount.id, toAccount.name))

                }
            }
        })

        //设置是否禁止录音
        binding.inputView.setEnableVoiceCheck {
            // Returns whether the input view may record itself. The talent side gets true only
            // with record and storage permission and when not blocked. The other side opens
            // RecordDialog when not blocked and always falls through to false, so the built-in
            // recorder stays off. Null chat info also gives false.
            chatInfoBean?.apply {
                if (fromAccount.isTalent) {
                    //如果是主理人
                    //判断录音和存储权限
                    val hasPermission = PermissionManager.checkRecordVoicePermissionWithDialog(
                        this@IMChatActivity,
                        "语音条功能需要麦克风和存储权限，来进行录音和保存文件"
                    )
                    // Without permission this yields hasPermission, which is false.
                    return@setEnableVoiceCheck if (hasPermission) {
                        !isBlocked
                    } else {
                        hasPermission
                    }

                } else {
                    //如果不是主理人，打开录音对话框
                    if (!isBlocked) {
                        showRecordDialog()
                    }
                }

            }

            return@setEnableVoiceCheck false

        }


        //录音结束的回调
        binding.inputView.setOnRecordFinishCallback { realPath, time ->
            chatInfoBean?.apply {
                // A blocked chat drops the recording without sending it.
                if (!isBlocked) {
                    //发送音频文件
                    IMSendUtils.sendC2CVoice(realPath, getAnotherAliasId(), time, createCloudJson())
                }

            }

        }

        // Hides the keyboard first. The talent side toggles the bottom group; the other side opens
        // the picker for one image, whose result comes back in onActivityResult.
        binding.inputView.setOnClickImgCallback {
            chatInfoBean?.apply {
                KeyboardUtils.hideSoftInput(this@IMChatActivity)
                if (fromAccount.isTalent) {
                    //如果是主理人
                    //点击切换
                    changeBottomViewStatus()
                } else {

                    if (!isBlocked) {
                        //进行发送图片操作
                        ImageSelectorUtils.getInstance().helper.onChoosePhoto(this@IMChatActivity, 1)
                    }


                }
            }

        }

        // These two buttons are handlers for the bottom group that the talent side toggles.
        binding.sendImgView.setOnClickListener {
            chatInfoBean?.apply {
                if (!isBlocked) {
                    KeyboardUtils.hideSoftInput(this@IMChatActivity)
                    ImageSelectorUtils.getInstance().helper.onChoosePhoto(this@IMChatActivity, 1)
                }
            }
        }

        binding.sendRecordView.setOnClickListener {
            chatInfoBean?.apply {
                if (!isBlocked) {
                    //显示语音管理对话框
                    showRecordDialog()
                }
            }
        }


        //发送文字
        binding.inputView.setOnSendInputMsgCallback {
            // A blank message after trimming shows a toast, even when blocked. A non-blank message
            // is sent only when not blocked; otherwise it is dropped without notice. Example: "  "
            // shows the toast.
            chatInfoBean?.apply {
                when {
                    it.trim().isEmpty() -> {
                        NetToast.showToast("不能发送空白消息")
                    }
                    !isBlocked -> {
                        IMSendUtils.sendC2CText(it, getAnotherAliasId(), createCloudJson())
                    }
                }
            }
        }

        // Saves the draft before finishing, as onBackPressed does.
        binding.backImg.setOnClickListener {
            cacheInput()
            finish()
        }


        // A text quote opens the tvQueryQuote overlay and an image quote opens the preview. A
        // voice quote has no branch here.
        binding.inputView.setOnClickQuote {
            if (it.quoteType == CommonChatQuoteBean.QuoteType.Text) {
                clickTextRef(it.value)
            } else if (it.quoteType == CommonChatQuoteBean.QuoteType.Image) {
                clickImageRef(it.value)
            }
        }
        // Tapping the overlay closes it again.
        binding.tvQueryQuote.setOnClickListener {
            it.visibility = View.GONE
        }

        // Only pull-down refresh loads more; it fetches older messages.
        binding.layoutRefresh.setEnableLoadMore(false)
        binding.layoutRefresh.setOnRefreshListener {
            //加载更多的历史消息
            if (imChatAdapter != null && imChatAdapter!!.itemCount > 0) {
                val data = imChatAdapter!!.dataList.first()
                getHistoryMsg(data.msgBean, true, false)
            } else {
                binding.layoutRefresh.finishRefresh()
            }


        }

        binding.ivMore.setOnClickListener {
            showMorePopUpWindow(it)
        }


    }

    /**
     * Toggles between VISIBLE and GONE; an INVISIBLE group becomes VISIBLE.
     */
    private fun changeBottomViewStatus() {
        if (binding.bottomGroupView.visibility == View.VISIBLE) {
            binding.bottomGroupView.visibility = View.GONE
        } else {
            binding.bottomGroupView.visibility = View.VISIBLE
        }
    }

    /**
     * Restores the draft that cacheInput saved under user-scoped keys prefixed with the alias id.
     * An empty text is not applied. A non-empty quote is parsed with Gson into CommonChatQuoteBean
     * and shown as the input's quote.
     */
    private fun addCacheMsg() {
        val inputStr: String? =
            SPUtils.getStrUser(getAnotherAliasId() + SpKeyConstant.SP_KEY_INPUT)
        val inputQuoteJson: String? =
            SPUtils.getStrUser(getAnotherAliasId() + SpKeyConstant.SP_KEY_INPUT_REF)

        if (!TextUtils.isEmpty(inputStr)) {
            binding.inputView.inputView?.setText(inputStr)
        }
        if (!TextUtils.isEmpty(inputQuoteJson)) {
            val fromJson = Gson().fromJson(inputQuoteJson, CommonChatQuoteBean::class.java)
            binding.inputView.updateQuoteText(fromJson)

        }

    }

    private fun clickImageRef(url: String) {
        // Previews a single image, so the start position is 0.
        RouterUtils.route("image/preview", mapOf("image" to url, "pos" to 0))
    }

    private fun clickTextRef(text: String) {
        binding.tvQueryQuote.visibility = View.VISIBLE
        binding.tvQueryQuote.text = text
    }

    private fun showQuestionListDialog() {
        // A new dialog is built each time and replaces the stored reference. It copies the
        // waitAnswerCount of that moment.
        questionListDialog =  QuestionListDialog(this, getAnotherAliasId(), waitAnswerCount).requestQuestionListAndShow()
    }


    /**
     * Only RESULT_OK for the photo request code is handled. Each returned path is sent as its own
     * image message, and all of them carry the same quote JSON.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == ImageSelectorUtils.getInstance().helper.RC_CHOOSE_PHOTO) {
                data?.apply {
                    val obtainPathResultBase = ImageSelectorUtils.getInstance().helper.obtainPathResultBase(data)

                    for (element in obtainPathResultBase) {
                        IMSendUtils.sendC2CImage(element, getAnotherAliasId(), createCloudJson())
                    }

                }
            }
        }
    }

    private fun showRecordDialog() {
        RecordDialog(this, getAnotherAliasId()).show()
    }

    override fun createPresenter(): IMChatP {
        return IMChatP()
    }

    /**
     * Inflates the layout and stores binding for all later view access.
     */
    override fun obtainLayoutId(): View {
        binding = LayoutImChatBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Stores the chat info and fills in the header. It then requests the other user's status and
     * sets the input hint from the blocked flag and role. It runs again after a successful
     * blacklist.
     */
    override fun onChatInfoResponsed(chatInfo: TalentChatInfoBean) {
        chatInfoBean = chatInfo
        showUI(chatInfoBean!!.fromAccount, chatInfoBean!!.toAccount, chatInfoBean!!.isSubscribe)
        IMManager.getUserStatus(mutableListOf(getAnotherAliasId()))

        //设置拉黑状态
        val isBlocked = chatInfoBean?.isBlocked ?: false
        if (isBlocked) {
            if (chatInfoBean!!.fromAccount.isTalent) {
                binding.inputView.inputView?.updateHint("你已拉黑该用户")
            } else {
                binding.inputView.inputView?.updateHint("因主理人隐私设置，暂不可沟通")

            }
        } else {
            binding.inputView.inputView?.updateHint("点击输入…")
        }
        // The input only shows once chat info is known, so its checks have data to read.
        binding.inputView.visibility = View.VISIBLE

        // Keeps the view event to once, even when chat info is fetched again.
        if (!isEvent) {
            UMUtils.event(
                RecordUtils.ChatroomhostIMView(
                    getAnotherAliasId(),
                    chatInfo.toAccount.name
                )
            )
            isEvent = true
        }

    }

    /**
     * A null count is ignored and keeps the last value and label.
     */
    override fun onAnswerCountResponsed(data: Int?) {
        data?.apply {
            this@IMChatActivity.waitAnswerCount = this
            binding.waitAnswerText.text = "TA的提问 (待回答：$waitAnswerCount)"
        }

    }

    /**
     * The question entry shows only for a non-null result with total greater than 0.
     */
    override fun onGetQuestionList(data: QuestionItemBean?) {
        if (data == null) {
            binding.talentShowView.visibility = View.INVISIBLE
        } else {
            if (data!!.total > 0) {
                binding.talentShowView.visibility = View.VISIBLE
            } else {
                binding.talentShowView.visibility = View.INVISIBLE
            }
        }
    }

    override fun onGetLastestTopicInfo(data: TopicInfoBean) {
        if (chatInfoBean == null) {
            // Re-posts itself on the recycler every 500 ms until chat info exists, because the
            // avatar comes from toAccount.
            binding.imChatRecycler.postDelayed(Runnable {
                onGetLastestTopicInfo(data)
            }, 500)
        } else {
            chatInfoBean?.apply {
                // Copies the other user's avatar into the topic data before it is wrapped as a
                // list item.
                data.avatar = this.toAccount.avatar
                val topDataIMBean = TopicDataIMBean(data)

                    imChatAdapter?.addDataItem(topDataIMBean)
                    scrollToEnd()

            }
        }

    }

    /**
     * Hides both ask buttons first, so a repeat call starts clean. The talent side hides the host
     * info and subscribe button, asks for the answer count and uses the voice and more icons. The
     * other side shows the subscribe state and fills the host info only when the other account is
     * a talent. An ask button shows only if its auth is in askAuth.
     */
    private fun showUI(fromAccount: Account, toAccount: Account, isSubscribe: Boolean) {
        binding.anotherNickName.setText(toAccount.name)
        //隐藏所有tab
        binding.tarot1v1.visibility = View.GONE
        binding.star1v1.visibility = View.GONE
        if (fromAccount.isTalent) {
            binding.hostInfoView.visibility = View.GONE
            binding.statusBtn.visibility = View.GONE
            //我是主理人
            //待回答
            requestAnswerCount()
            binding.inputView.widgetRecordButtonLeft.setImageResource(R.drawable.ic_input_voice)
            binding.inputView.widgetRecordButtonPic.setImageResource(R.mipmap.keyboard_ic_more)
        } else {
            binding.talentShowView.visibility = View.GONE
            //我不是主理人
            binding.hostInfoView.visibility = View.VISIBLE
            binding.statusBtn.visibility = View.VISIBLE
            binding.statusBtn.status = isSubscribe

            if (toAccount.isTalent) {
                binding.hostInfoView.addInfoData(toAccount)

                if (toAccount.askAuth.contains(auth[0])) {
                    binding.tarot1v1.visibility = View.VISIBLE
                }
                if (toAccount.askAuth.contains(auth[1])) {
                    binding.star1v1.visibility = View.VISIBLE
                }

            }
            binding.inputView.widgetRecordButtonLeft.setImageResource(R.mipmap.icon_record)
            binding.inputView.widgetRecordButtonPic.setImageResource(R.mipmap.icon_send_img)
        }
    }

    /**
     * Opens the blacklist dialog. On success it asks for chat info again, which updates the
     * blocked state, the hints and the UI.
     */
    private fun showMorePopUpWindow(view: View) {
        chatInfoBean?.apply {
            val dialog = BlackRiskDialog(
                this@IMChatActivity, this.toAccount.id, this.fromAccount.isTalent,
                object : BlackRiskDialog.AddToBlackListener {
                    override fun onAddToBlackList() {
                        presnenter?.apply {
                            this.requestChatInfo(getAnotherAliasId())
                        }
                    }

                }
            )


            dialog.show()


        }


    }

    /**
     * Talent side only: asks for the pending-answer count and the question list. The results
     * arrive in onAnswerCountResponsed and onGetQuestionList.
     */
    private fun requestAnswerCount() {
        chatInfoBean?.apply {
            if (this.fromAccount.isTalent) {
                presnenter?.requestAnswerCount(getAnotherAliasId())
                presnenter?.getQuestionList(getAnotherAliasId())
            }

        }
    }

    /**
     * Stops voice playback, unregisters EventBus, closes the question dialog and removes the send
     * and receive listeners that initIMListener added.
     */
    override fun onDestroy() {
        super.onDestroy()
        SoundPlayerUtil.stopAll()
        PlayVoiceUtils.stop()
        EventBus.getDefault().unregister(this)

        questionListDialog?.dismiss()

        IMSendUtils.removeIMSendMsgListener(imSendMsgListener)
        IMManager.removeIMReceiveMsgListener(imMsgListener)
        IMManager.removeIMReceiveMsgListener(imEventIdListener)

    }


    /**
     * Builds the JSON attached to every text, voice and image message. If a quote is set, it
     * becomes a RefBean with type 0 for text, 1 for image and 2 for voice; otherwise the ref is
     * null. The when has no else, so it covers every QuoteType. The sender's avatar and name are
     * null until chat info arrives.
     */
    private fun createCloudJson(): String {
        val quote = binding.inputView.quote
        val refBean: RefBean? = if (quote != null) {
            val content = Content(
                quote.quoteVoiceDuration,
                quote.quoteImg,
                quote.quoteText,
                quote.name,
                quote.quoteVoiceUrl
            )
            // Example: an image quote maps to 1.
            val typeInt = when (quote.quoteType) {
                CommonChatQuoteBean.QuoteType.Text -> {
                    0
                }
                CommonChatQuoteBean.QuoteType.Image -> 1
                CommonChatQuoteBean.QuoteType.Voice -> 2
            }

            RefBean(content, typeInt)
        } else {
            null
        }

        return IMCloudJsonUtils.getIMYYFCloudJson(
            AppKey.yyf.value,
            AppItemKey.yyf.appItemKey,
            chatInfoBean?.fromAccount?.avatar,
            chatInfoBean?.fromAccount?.name,
            refBean,
            true
        )

    }

    /**
     * Quotes a text item using its sender name and text. sendText must be non-null.
     */
    override fun userTextMsgView(itemData: TextIMBean) {

        val bean = CommonChatQuoteBean(
            itemData.sendMsgInfo.name,
            itemData.sendMsgInfo.sendText!!,
            CommonChatQuoteBean.QuoteType.Text,
            0

        )
        binding.inputView.updateQuoteText(bean)
    }

    /**
     * Same as the text quote, but it uses sendImage and QuoteType.Image.
     */
    override fun userImageMsgView(itemData: ImageIMBean) {

        val bean = CommonChatQuoteBean(
            itemData.sendMsgInfo.name,
            itemData.sendMsgInfo.sendImage!!,
            CommonChatQuoteBean.QuoteType.Image,
            0

        )
        binding.inputView.updateQuoteText(bean)
    }

    override fun reSendIMMsg(msgBean: MsgBean) {
        //重发
        IMSendUtils.reSendMsg(msgBean, getAnotherAliasId())
    }

    override fun clickSoundItem(msgBean: MsgBean, position: Int) {

    }

    /**
     * Opens the detail page of whichever account is the talent side: the user's own when they are
     * the talent, otherwise the other user's. pos is 1.
     */
    override fun toTalentDetailPage() {
        chatInfoBean?.let {
            var id = ""
            id = if (it.fromAccount.isTalent) {
                it.fromAccount.id
            } else {
                it.toAccount.id
            }
            RouterUtils.route("user/detail?id=${id}&pos=1")

        }

    }


    /***
     * 保存输入内容到SP中
     */
    private fun cacheInput() {

        // Both keys are cleared first, so emptied input or a removed quote does not leave an old
        // draft behind.
        SPUtils.clearUser(getAnotherAliasId() + SpKeyConstant.SP_KEY_INPUT)
        SPUtils.clearUser(getAnotherAliasId() + SpKeyConstant.SP_KEY_INPUT_REF)

        //记录草稿
        binding.inputView.inputView?.apply {
            if (this.text != null) {
                SPUtils.putStrUser(
                    getAnotherAliasId() + SpKeyConstant.SP_KEY_INPUT,
                    this.text.toString()
                )
            }
        }

        //记录引用的消息
        binding.inputView.quote?.apply {
            // Stored as Gson JSON; addCacheMsg reads it back into CommonChatQuoteBean.
            SPUtils.putStrUser(
                getAnotherAliasId() + SpKeyConstant.SP_KEY_INPUT_REF,
                Gson().toJson(this)
            )
        }
    }

    //加入黑名单
    //加入黑名单成功的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddToIMBlackList(event: AddToIMBlackList) {
        //关闭页面
        if (chatInfoBean != null && !chatInfoBean!!.fromAccount.isTalent) {
            //如果不是主理人，就关闭页面
            finish()
        }
    }

    /**
     * Saves the draft before super.onBackPressed closes the screen.
     */
    override fun onBackPressed() {
        cacheInput()
        super.onBackPressed()
    }


}
