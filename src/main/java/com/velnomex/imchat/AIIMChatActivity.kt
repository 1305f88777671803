/*
 * Runs a tarot chat screen. A presenter fetches chat history, remaining ask counts and AI replies,
 * and its callbacks here turn each result into adapter items. Adapter position 0 is kept for a
 * pull-down header, so history pages are inserted at index 1, while new messages are appended and
 * scrolled into view. A question goes through questionToAI, then a reply carrying a card layout,
 * then an AiAnalysisCard event that renders a card image, then an answer request. latestId carries
 * the paging cursor between history requests.
 */
package com.velnomex.imchat

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import com.app.component.appitemkey.AppItemKey
import com.app.component.constant.IntentKeyStringConstant
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.notice.AITarotAskTimesUpdated
import com.dalnotra.kotlin.utils.KYClickListener
import com.velnomex.bridge.router.Router
import com.velnomex.imchat.adapter.AIIMChatAdapter
import com.velnomex.imchat.api.AITalkRequest
import com.velnomex.imchat.bean.AIAnswerBean
import com.velnomex.imchat.bean.AIBean
import com.velnomex.imchat.bean.AIChatInfoBean
import com.velnomex.imchat.bean.AIPullDownBean
import com.velnomex.imchat.bean.AIQuestionBean
import com.velnomex.imchat.bean.AIReplyBean
import com.velnomex.imchat.bean.AIUserInfoBean
import com.velnomex.imchat.bean.ApplyCardBean
import com.velnomex.imchat.bean.CardArrayBean
import com.velnomex.imchat.bean.CardArrayImgBean
import com.velnomex.imchat.bean.ChatInfoData
import com.velnomex.imchat.bean.WelcomeBean
import com.velnomex.imchat.databinding.LayoutAiImChatBinding
import com.velnomex.imchat.dialog.AITimesBuyDialog
import com.velnomex.imchat.enum_.AIItemType
import com.velnomex.imchat.enum_.CardArrayType
import com.velnomex.imchat.p.AIIMChatP
import com.velnomex.imchat.v.AIIMChatV
import com.velnomex.imchat.widget.AICardImgGroupView
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Router(path="moon/tarot/chat")
class AIIMChatActivity : BModuleMVPActivity<AIIMChatV, AIIMChatP>(), AIIMChatV,AIMsgHandleClick {
    /**
     * Set in obtainLayoutId; every other member reads it, so that must have run first.
     */
    lateinit var binding: LayoutAiImChatBinding
    private var aiimChatAdapter: AIIMChatAdapter? = null

    /**
     * Paging cursor. 0 means the first load, which shows the welcome item. After each response it
     * is replaced by nextId. A negative value means there is no more history.
     */
    private var latestId: Long = 0 //第一次请求时为0

    /**
     * Reply text of the latest question, copied into the card-analysis request by
     * onAiAnalysisCard.
     */
    private var answerText = ""
    /**
     * Set by questionToAI and copied into the card-analysis request by onAiAnalysisCard.
     */
    private var question = ""//自己提问的问题
    override fun createPresenter(): AIIMChatP {
        return AIIMChatP()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy, so the EventBus subscribers below only fire
        // while the activity is alive.
        EventBus.getDefault().register(this)
        requestLeftRequestTimes()
    }
    /**
     * The flag goes straight to the presenter. Refreshes after an answer or an ask-count event
     * pass false.
     */
    private fun requestLeftRequestTimes(dismissProgress: Boolean = true) {
        presnenter?.requestLeftRequestTimes(dismissProgress)
    }

    override fun initView() {
        aiimChatAdapter = AIIMChatAdapter(this,null)
        // Header item that changePullDown edits in place and insertAIBeansAtStart skips over.
        aiimChatAdapter!!.addDataItem(AIPullDownBean()) //默认加入一个下拉更多
        aiimChatAdapter?.setMsgHandleCallBack(this)
        binding.imChatRecycler.adapter = aiimChatAdapter
        binding.imChatRecycler.addItemDecoration(RecyclerItemIDDecoration(16,0,0,0))
        // latestId is still 0 here, so the response adds the welcome item.
        requestChatInfo(latestId)
        //输入框动作监听 回车事件监听
        binding.inputView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Whitespace-only input is rejected, but accepted text is sent untrimmed.
                if (v.text.toString().trim().isEmpty()) {
                    NetToast.showToast("不能发送空白消息")
                } else {
                    questionToAI(v.text.toString())
                    binding.inputView.setText("")
                }
            }
            // Returning false leaves the action unconsumed, so the default IME handling still
            // runs.
            false
        }
    }

    /**
     * Chooses between the claim button (notHasGotTimes) and the buy button (hasGotTimes), then
     * shows the count for the current appItemKey. For an unmatched key only the buttons change.
     */
    override fun onResponseHasGotTimes(data: AIUserInfoBean) {
        binding.notHasGotTimes.visibility = View.GONE
        binding.hasGotTimes.visibility = View.VISIBLE
        if(appItemKey==AppItemKey.beginningTarot.appItemKey) {//首次测评
            // The claim button appears only when claiming is allowed and no count is left. For
            // example, canReceiveBeginningTarot=1 with beginningTarotCount=0 shows it; a count of
            // 2 shows the buy button.
            if (data.canReceiveBeginningTarot==1) {
                if (data.beginningTarotCount > 0) {
                    binding.notHasGotTimes.visibility = View.GONE
                    binding.hasGotTimes.visibility = View.VISIBLE
                } else {
                    binding.notHasGotTimes.visibility = View.VISIBLE
                    binding.hasGotTimes.visibility = View.GONE
                }
            }else{
                //不能领取 改为立即购买
                binding.notHasGotTimes.visibility = View.GONE
                binding.hasGotTimes.visibility = View.VISIBLE
            }
            binding.timeNumDesc.text=data.beginningTarotCount.toString()+"次机会"

        }else if(appItemKey==AppItemKey.loveTarot.appItemKey) {//情感占卜
            binding.timeNumDesc.text=data.loveTarotCount.toString()+"次机会"
        }else if(appItemKey==AppItemKey.lifeTarot.appItemKey) {//生活占卜
            binding.timeNumDesc.text=data.lifeTarotCount.toString()+"次机会"
        }
    }
    override fun onResponseChatInfo(data: AIChatInfoBean?) {
        if (data != null) {
            binding.anotherNickName.text=data.talentInfo.nickname
            // Once the cursor is negative, the header reports no more history and pulling is
            // disabled. Nothing is inserted and the cursor is left unchanged.
            if (latestId<0){
                changePullDown("没有更多历史记录",dropDown = false)
                binding.layoutRefresh.finishRefresh()
                return
            }
            // The first page sets the header text and appends the welcome item. Each later page
            // renders one history record above the existing messages.
            if (latestId == 0L) { //第一次请求时latestId为0
                changePullDown("下拉查看历史记录")
                addWelcomeBean(data)
                binding.layoutRefresh.finishRefresh()
            } else {//后续聊天内容

                createCardImgBeanAndAnswer(data.chatInfo.data)
            }
            latestId = data.nextId
        }
    }



    /**
     * With an empty list a fresh header carrying the text is appended. Otherwise item 0 is edited
     * in place, but only if it is an AIPullDownBean.
     */
    private fun changePullDown(text: String,dropDown:Boolean=true) {
        val dataList = aiimChatAdapter?.dataList
        if(dataList.isNullOrEmpty()){
            aiimChatAdapter?.addDataItem(AIPullDownBean(text))
        }else {
            dataList[0].let {
                if (it is AIPullDownBean) {
                    it.pulltext=text
                    it.canPullDown=dropDown
                }
            }
            aiimChatAdapter?.notifyItemChanged(0)
        }
    }

    /**
     * Builds four items in chat order (question, card reply, card image, analysis) and inserts
     * them together at index 1. The refresh spinner only stops once the image callback fires.
     */
    private fun createCardImgBeanAndAnswer(chatInfoData: ChatInfoData) {
        var beans = ArrayList<AIBean>()
        var cardArrayBean=CardArrayBean(chatInfoData.tarotLayout,chatInfoData.tarotInfo.toTypedArray())
         binding.imgAICardGroupView.getImg(cardArrayBean, object : AICardImgGroupView.CacheImgListener {
            override fun onImgCached(imgBitmap:Bitmap) {
                val questionBean = AIQuestionBean(chatInfoData.question, true,0,chatInfoData.time,true)
                beans.add(questionBean)
                val imgBean = ApplyCardBean(chatInfoData.answer.toString() + "",chatInfoData.tarotLayout,false)
                beans.add(imgBean)

                val cardArrayImgBean = CardArrayImgBean(imgBitmap)
                beans.add(cardArrayImgBean)

                val answerBean = AIAnswerBean(chatInfoData.answerTarotAnalysis,true,0,false)
                beans.add(answerBean)
                insertAIBeansAtStart(beans)
                binding.layoutRefresh.finishRefresh()
            }
        })
    }

    override fun onResponseQuestionToAI(data: AIReplyBean?, questionText: String, success: Boolean, errorCode: Int) {
        // On failure the last item is removed and replaced by a failed question carrying
        // errorCode. That last item is the optimistic question appended by questionToAI. Input is
        // shown again.
        if (!success) {
            aiimChatAdapter?.removeIndex(aiimChatAdapter!!.itemCount-1)
            addAIBean(AIQuestionBean(questionText, success,errorCode))
            binding.inputView.visibility= View.VISIBLE
        }
        // Error code 2005 also opens the buy dialog.
        if (errorCode == 2005) {
            showAddTimesDialog()
        }
        // The reply is stored for the later analysis request and shown as a card-choice item.
        data?.let {
            answerText = it.reply
            addAIBean(ApplyCardBean(it.reply, it.cardLayout))
        }


    }
    override fun onAnswerCardLayout(answer: String?, success: Boolean, errorCode: Int) {
        // Removes the loading placeholder appended by addWaitAiBean, which must still be the last
        // item, then appends the answer and refreshes the counts.
        aiimChatAdapter?.removeIndex(aiimChatAdapter!!.itemCount-1)
        addAIBean(AIAnswerBean(answer,success,errorCode))
        binding.inputView.visibility=View.VISIBLE
        requestLeftRequestTimes(false)
    }

    private fun addWelcomeBean(aiChatInfoBean: AIChatInfoBean) {//第一次进入信息
        val welcomeBean = WelcomeBean(aiChatInfoBean.reply, aiChatInfoBean.recommendQuestion, aiChatInfoBean.nextId,
            aiChatInfoBean.talentInfo)
        // The adapter gets the talent info before the welcome item that displays it is added.
        aiimChatAdapter?.addAITalent(aiChatInfoBean.talentInfo)
        addAIBean(welcomeBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAITarotAskTimesUpdated(aiTarotAskTimesUpdated: AITarotAskTimesUpdated) {
        requestLeftRequestTimes(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiAnalysisCard(aiAnalysisCard: AiAnalysisCard) {//获得结果，触发提问包含图片部分生成与提问
        //获取问题 答案 Type 传入Card View 创建图片并存储
        //隐藏掉所有按钮
       aiimChatAdapter?.dataList?.map {
            if (it.msgType==AIItemType.APPLY_CARD){
                if ((it as ApplyCardBean).needShowBtn){
                    it.needShowBtn = false
                }
            }
        }
        aiimChatAdapter?.notifyDataSetChanged()

        binding.inputView.visibility= View.GONE
        aiAnalysisCard.chatDataType.question=question
        aiAnalysisCard.chatDataType.answer=answerText
        val cardArrayBean=CardArrayBean(aiAnalysisCard.chatDataType.tarotLayout!!,aiAnalysisCard.chatDataType.tarotInfo!!)
        val cardArrayType=CardArrayType.values().firstOrNull {
            it.cardLayout==cardArrayBean.cardLayout
        }
        if (cardArrayType!=null){
            binding.imgAICardGroupView.getImg(cardArrayBean,object : AICardImgGroupView.CacheImgListener {
               //所有生成图片均通过此控件
                override fun onImgCached(imgBitmap: Bitmap) {
                    // Order matters: image, then loading placeholder, then request, so
                    // onAnswerCardLayout finds the placeholder as the last item.
                    addAIBean(CardArrayImgBean(imgBitmap))
                    addWaitAiBean()
                    presnenter?.requestAIAnswer(aiAnalysisCard)
                }

            })
        }
    }

    private fun addWaitAiBean(){
        addAIBean(AIBean(AIItemType.ANSWER_LOADING))
    }
    /**
     * Index 1 keeps the pull-down header first.
     */
    fun insertAIBeansAtStart(aiBean: List<AIBean>){
        aiimChatAdapter?.addListAtPositionInserted(aiBean,1 )//列表头部 跳过下拉
    }
    /**
     * Appends the item and scrolls to it, so new messages stay visible.
     */
    fun addAIBean(aiBean: AIBean) {
        aiimChatAdapter?.addDataItem(aiBean)
        if (aiimChatAdapter != null) {
            binding.imChatRecycler.scrollToPosition(aiimChatAdapter!!.itemCount-1)
        }
    }

    fun removeAIBean(aiBean: AIBean) {
        aiimChatAdapter?.removeDataItem(aiBean)
    }

    fun clearAIBean() {
        aiimChatAdapter?.clearDataItem()
    }

    override fun onClickCommitQuestion(question: String, welcomeBean: WelcomeBean) {
        // Clearing the recommended questions removes them from the welcome item once one is
        // picked.
        welcomeBean.recommendQuestion?.clear()
        aiimChatAdapter?.notifyDataSetChanged()
        questionToAI(question)
    }

    override fun onClickrestartQuestion() {
        // The list is cleared first, so changePullDown re-adds the header. The cursor is then
        // reset and the first page reloaded with the welcome item.
        clearAIBean()
        changePullDown("下拉查看历史记录")
        latestId=0
        requestChatInfo(latestId)
        binding.inputView.visibility=View.VISIBLE
    }

    override fun onClickNeedTimes() {
        showAddTimesDialog()
    }

    override fun onClickCardImg(bitmap: Bitmap) {
        binding.cardImgBig.setImageBitmap(bitmap)
        binding.cardImgBig.visibility= View.VISIBLE
    }

    override fun onBackPressed() {
        // Back closes the enlarged card image before it closes the screen.
        if(binding.cardImgBig.visibility== View.VISIBLE){
            binding.cardImgBig.visibility= View.GONE
        }else{
            super.onBackPressed()
        }
    }
    private fun questionToAI(question:String){
        // Input stays hidden until a response callback shows it again. Nothing is sent when the
        // intent has no talentId.
        binding.inputView.visibility= View.GONE
        addAIBean(AIQuestionBean(question, true))
        this.question=question
        talentId?.let {
            presnenter?.requestQuestionToAI(AITalkRequest.ask,it,question)
        }
    }

    override fun initListener() {
        binding.cardImgBig.setOnClickListener {
            it.visibility= View.GONE
        }
        binding.backImg.setOnClickListener {
            finish()
        }
        // Only pull-down is used. Each pull requests the page at the current latestId.
        binding.layoutRefresh.setEnableLoadMore(false)
        binding.layoutRefresh.setOnRefreshListener {
            requestChatInfo(latestId)
        }
        // notHasGotTimes claims free counts; hasGotTimes opens the buy dialog.
        binding.notHasGotTimes.setOnClickListener(object :KYClickListener(true){
            override fun dealClick(v: View?) {
                requestGotTimes()
            }
        })
        binding.hasGotTimes.setOnClickListener(object :KYClickListener(true){
            override fun dealClick(v: View?) {
                showAddTimesDialog()
            }
        })
    }

    private fun showAddTimesDialog() {
        AITimesBuyDialog(this,appItemKey).requestAndShow()
    }

    /**
     * Both keys are read from the launching intent on every access.
     */
    val appItemKey: String?
        get() = intent.getStringExtra(IntentKeyStringConstant.appItemKey)
    val talentId: String?
        get() = intent.getStringExtra(IntentKeyStringConstant.talentId)
    private fun requestGotTimes(){
        presnenter?.requestGotTimes()
    }

    /**
     * Skipped entirely when the intent has no talentId.
     */
    private fun requestChatInfo(latestId: Long) {
        talentId?.let {
            presnenter?.requestChatInfo(latestId, it)
        }

    }

    override fun obtainLayoutId(): View {
        binding = LayoutAiImChatBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
