/*
 * Shows a list of reply or @ messages, with an optional system-message header row in front of
 * them. The "type" argument picks the mode, and the adapter maps row positions to list indexes
 * around that header. Data loads each time the page becomes visible. `updateView` then copies the
 * inherited `data` into the adapter and toggles the empty page. Row clicks go to user, topic or
 * comment pages. The reply button asks the server whether replying is allowed before it opens the
 * bottom input. Any open delete buttons, tracked by index in `showDelIds`, are cleared before
 * these actions and redrawn.
 */
package cc.velnomex.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope

import cc.velnomex.message.MessageModule
import cc.velnomex.message.R
import cc.velnomex.message.api.HttpMessageApi
import cc.velnomex.message.base.MessageUtil
import cc.velnomex.message.bean.LatestMessage
import cc.velnomex.message.bean.MessageItem
import cc.velnomex.message.bean.Sender
import cc.velnomex.message.bean.toData
import cc.velnomex.message.fragment.utils.ExpandTextUtil
import cc.velnomex.message.fragment.utils.MessageBottomInputUtil

import com.app.component.app.AppManager
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.ExpandableTextView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.ui.widget.common.empty.EmptyPageView
import com.kotlin.ui.widget.common.redPoint.RedPointView
import com.kotlin.ui.widget.common.text.expandabletextview.app.SelfType

import kotlinx.coroutines.launch

class MessageReplyFragment : BaseMessageFragment() {
    /**
     * Lazy, so it is read once from `type`: "at" in @ mode, "forward" otherwise.
     */
    override val pageType: String by lazy { if (isAtMe()) "at" else "forward" }
    /**
     * Only its `sys` part is read here; when it or `sys` is null, no header row exists and every
     * row is a message.
     */
    var latest_message: LatestMessage? = null
    /**
     * Shown on the header's red point and reset to 0 when the header is tapped.
     */
    var unReadNum = 0  // 未读数
    /**
     * Assigned in the reply button's click before `showReplyView` reads it, so `showReplyView`
     * must not run before a reply button was tapped.
     */
    lateinit var replyComment: MessageItem  // 回复的消息
    var uploadImage = ""

    /**
     * Missing arguments or a missing key give 0; only 1 selects @ mode through `isAtMe`.
     */
    val type: Int by lazy {
        arguments?.get("type") as Int? ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_interactive_sub, container, false)
    }

    /**
     * Recomputed on every resume, so the push tip reflects a change made in system settings while
     * the page was away.
     */
    override fun onResume() {
        super.onResume()
        updatePushSettingView()

    }

    fun isAtMe() = type == 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Loads only on the transition to visible, so data is fetched each time this page is shown in
     * its pager, not when it is hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            loadData()
        }
    }


    /**
     * 初始化页面
     */
    fun initView() {
        // Uses `requireView`, so `initView` is only valid after the view exists, as called from
        // `onViewCreated`.
        mLayoutRefresh = requireView().findViewById<MRefreshLayout>(R.id.layoutRefresh)

        mRecyclerView = requireView().findViewById<MRecyclerView>(R.id.recylerView)
        requireView().findViewById<View>(R.id.vTopSpace).visibility = View.GONE


        // The empty-page text depends on the mode; in @ mode it refers to new @ mentions.
        requireView().findViewById<EmptyPageView>(R.id.layoutEmpty).apply {
            setDesc(
                if (isAtMe()) "暂无新@，多多活跃\n和有趣的月食er一起玩耍~"
                else "暂无新通知与转发，多多活跃\n和有趣的月食er一起玩耍~"
            )
        }
        requireView().findViewById<EmptyPageView>(R.id.layoutEmpty).apply {
            onButtonClick = {
                MessageUtil.gotoHomeCommunty(requireActivity())

            }
        }
        // Row 0 is a header only when `latest_message.sys` is set; every other row shows
        // `mList[position - header count]`.
        mRecyclerAdapter = object : BaseRecyclerAdapter<MessageItem>(AppManager.getAppContext()) {
            private fun sysGroupNum() = if (latest_message?.sys != null) 1 else 0

            // With a system message, position 0 gives 1 - 1 = 0 (the header layout). Without one,
            // position 0 gives 1 - 0 = 1, the same as every other row.
            override fun getItemViewType(position: Int): Int {
                return if (position == 0) 1 - sysGroupNum() else 1
            }

            // Example: 5 messages plus a system message give 6 rows; with no system message they
            // give 5.
            override fun getItemCount(): Int {
                return list.size + sysGroupNum()
            }


            override fun onCreateViewLayoutID(viewType: Int): Int {
                return if (viewType == 0) R.layout.item_message_notification_header else R.layout.item_messagelistinteractive_reply
            }

            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {


                // 只有存在系统消息时第一行才是头部
                if (position == 0 && sysGroupNum() > 0) {
                    holder?.apply {
                        val ivGroupAvatar =
                            get(R.id.messageHeaderGroupAvatar) as AppCompatImageView
                        val tvGroupType =
                            get(R.id.messageHeaderGroupType) as TextView
                        val tvGroupTitle = get(R.id.messageHeaderGroupTitle) as TextView
                        val tvGroupDesc = get(R.id.messageHeaderGroupDesc) as TextView
                        val groupUnreadNum =
                            get(R.id.messageHeaderGroupUnreadNum) as RedPointView
                        latest_message?.sys?.sender?.let { sender ->
                            ImageLoader.loadHeader(
                                mContext,
                                sender.avatar,
                                ivGroupAvatar
                            )
                            tvGroupType.text = sender.nickname
                        }
                        //sys为系统消息
                        val data = latest_message?.sys?.data
                        tvGroupTitle.let {
                            val title = data?.text?.title ?: ""
                            it.isGone = title.isEmpty()
                            it.setText(title)
                        }

                        tvGroupDesc.text = data?.text?.summary ?: ""
                        groupUnreadNum.setNum(unReadNum)
                        // The divider under the header shows only if at least one message row
                        // follows it (itemCount > 1).
                        setVisible(R.id.messageHeaderDivider, itemCount > 1)

                        // Clears the unread count and routes away, then rebinds row 0 so the red
                        // point shows the reset count.
                        convertView.setOnClickListener {
                            unReadNum = 0
                            gotoDetail()
                            mRecyclerAdapter.notifyItemChanged(0)
                        }
                    }
                } else {
                    // Converts the adapter position to a list index. Example: with the header
                    // present, position 3 binds mList[2]; without it, mList[3].
                    val index = position - sysGroupNum()
                    val item = mList[index]
                    holder?.apply {

                        //最后一行不显示分割线
                        setVisible(R.id.messageItemDivider, position + 1 < itemCount)

                        addClick(get<View>(R.id.ivPhoto), index) {
                            clearDeleteView()
                            MessageUtil.gotoUserDetail(
                                item.sender.id,
                                item.sender.nickName(),
                                mContext
                            )
                        }
                        // Tapping the whole row opens the card's URL, while the avatar above opens
                        // the sender's profile.
                        addClick(convertView, position) {
                            goTopicDetail(item.data.card.url)
                        }
                        ImageLoader.loadHeader(
                            mContext,
                            item.sender.avatar,
                            get(R.id.ivPhoto) as AppCompatImageView
                        )
                        get<View>(R.id.ivVip).let {
                            if (item.getVipIcon().isNotEmpty()) {
                                it.visibility = View.VISIBLE
                                ImageLoader.load(
                                    mContext,
                                    item.getVipIcon(),
                                    it as AppCompatImageView
                                )
                            } else {
                                it.visibility = View.GONE
                            }
                        }
                        (get(R.id.tvNickName) as TextView).text = item.sender.nickName()
                        (get(R.id.tvDes) as TextView).text =
                            "${TimeUtils.formatDate(item.createAt)} · ${item.data.card.tip}"
                        // Without a card URL there is nothing to reply to, so the reply button is
                        // hidden.
                        if (item.data.card.url.isNullOrEmpty()) {
                            get<View>(R.id.layoutReplyBtn).visibility = View.GONE
                        } else {
                            get<View>(R.id.layoutReplyBtn).visibility = View.VISIBLE
                        }
                        // `getCommentParam` splits the card URL into a pair. The checks below
                        // treat `first` as the comment id and `second` as the topic id. A network
                        // check must pass before the input opens.
                        addClick(get<View>(R.id.layoutReplyBtn), index) {
                            clearDeleteView()
                            replyComment = item
                            val commentParam =
                                MessageBottomInputUtil.getCommentParam(replyComment.data.card.url)
                            UMUtils.event(
                                RecordUtils.V3ClkMessageInterCommentReply(null, commentParam.first)
                            )
                            lifecycleScope.launch {
                                val response = HttpMessageApi.CanReply(
                                    commentParam.second,
                                    commentParam.first
                                ).doRequest(false)
                                if (response.isSuccess) {
                                    val map = response.result.toData(Map::class.java)
                                    // A missing or non-boolean flag counts as allowed, so only an
                                    // explicit false blocks a reply.
                                    val topicAllowReply = map["allow_reply"] as? Boolean ?: true
                                    (map["reply"] as? Map<*, *>)?.let { reply ->
                                        val commentAllowReply =
                                            reply["allow_reply"] as? Boolean ?: true
                                        // An id of "0" means that level does not apply, so its
                                        // flag is skipped. The comment is checked before the
                                        // topic. Example: first "12" with a false comment flag
                                        // shows "原评论不存在" even if the topic is also closed. If the
                                        // response has no "reply" map, neither a toast nor the
                                        // input appears.
                                        if (commentParam.first != "0" && !commentAllowReply) {
                                            ToastUtils.showShort("原评论不存在")
                                        } else if (commentParam.second != "0" && !topicAllowReply) {
                                            ToastUtils.showShort("原内容不存在")
                                        } else {
                                            showReplyView()
                                        }
                                    }
                                } else {
                                    // Any failed request is reported the same way as a topic that
                                    // cannot be replied to.
                                    ToastUtils.showShort("原内容不存在")
                                }
                            }

                        }

                        val layoutMood1 = get<View>(R.id.layoutMood1)
                        val layoutMood2 = get<View>(R.id.layoutMood2)
                        val layoutFirsteply = get<View>(R.id.layoutFirsteply)
                        val layoutSecondReply = get<View>(R.id.layoutSecondReply)
                        val layoutTopic2 = get<View>(R.id.layoutTopic2)
                        // A second-level reply shows the second-reply block, with either its mood
                        // part or its topic part. Otherwise the first-level block is used.
                        if (item.isSecondReply()) {
                            layoutFirsteply.visibility = View.GONE
                            layoutSecondReply.visibility = View.VISIBLE
                            if (item.isMood()) {
                                layoutMood2.visibility = View.VISIBLE
                                layoutTopic2.visibility = View.GONE
                            } else {
                                layoutMood2.visibility = View.GONE
                                layoutTopic2.visibility = View.VISIBLE
                            }
                        } else {
                            layoutSecondReply.visibility = View.GONE
                            layoutFirsteply.visibility = View.VISIBLE

                            //回复一级评论和话题
                            if (item.isMood()) {
                                layoutMood1.visibility = View.VISIBLE
                                layoutFirsteply.visibility = View.GONE
                            } else {
                                layoutMood1.visibility = View.GONE
                                layoutFirsteply.visibility = View.VISIBLE
                            }
                        }

                        // Renders the card summary with @ handling enabled; tapped links are
                        // dispatched by the type of link.
                        get<View>(R.id.tvContent).let {
                            val tvContent = it as ExpandableTextView
                            ExpandTextUtil.applyUseAt(tvContent)
                            tvContent.content = item.data.card.summary

                            tvContent.setLinkClickListener { _, _, selfType, _, selfContent ->
                                when (selfType?.name) {
                                    SelfType.SELF_AT.name -> {
                                        JumpTargetUtil.toUserDetailAct(requireContext(), selfContent)
                                    }
                                    SelfType.SELF_PIC.name -> {
                                        // `showPic` is an optional hook; if it is null, a tapped
                                        // picture link does nothing.
                                        MessageModule.showPic
                                            ?.invoke(requireActivity(), selfContent)
                                    }
                                }
                            }
                        }
                        // In @ mode the text opens the comment thread; in reply mode it opens the
                        // original topic.
                        addClick(get<View>(R.id.layoutTVContent), index) {
                            if (isAtMe()) {
                                //@消息跳转至回复的评论
                                showCommentDetail(1, item)
                            } else {
                                //回复消息跳转至回复的原话题
                                goTopicDetail(item.getTopic().url)
                            }
                        }

                        // Shown only for second-level replies. The target name is prefixed and
                        // bolded by its length. Example: a 6-character prefix bolds the first 6
                        // characters, then the extra card's summary follows. Tapping it routes the
                        // same way as the main text.
                        get<View>(R.id.tvReply2).let { t ->
                            val tvReply2 = t as ExpandableTextView
                            if (item.isSecondReply()) {
                                ExpandTextUtil.applyUseAt(tvReply2)
                                var replyPre = item.getCardTargetName()
                                tvReply2.startBoldLength = replyPre.length
                                tvReply2.content =
                                    replyPre + item.data.card.extra.card.summary
                                tvReply2.visibility = View.VISIBLE
                                tvReply2.setCallBack { _, _, _ ->
                                    if (isAtMe()) {
                                        //@消息跳转至回复的评论
                                        showCommentDetail(1, item)
                                    } else {
                                        //回复消息跳转至回复的原话题
                                        goTopicDetail(item.getTopic().url)
                                    }
                                }
                            } else {
                                tvReply2.visibility = View.GONE
                            }
                        }

                        // The topic preview fills the block chosen above: a mood view through
                        // `updateMoodView`, or text plus an optional image.
                        var topic = item.getTopic()
                        val tvTopicContent = get(R.id.tvTopicContent) as ExpandableTextView
                        val tvTopicContent2 =
                            get(R.id.tvTopicContent2) as ExpandableTextView
                        val tvImg = get(R.id.ivTopicImage) as AppCompatImageView
                        val ivImage2 = get(R.id.ivTopicImage2) as AppCompatImageView
                        if (item.isSecondReply()) {
                            if (item.isMood()) {
                                updateMoodView(layoutMood2, index, topic, mContext)
                            } else {
                                ExpandTextUtil.applyUseAt(tvTopicContent2)
                                tvTopicContent2.content = topic.summary
                                // The text is made non-clickable and its touches are not consumed,
                                // so taps fall through to the enclosing layout's click, which
                                // opens the topic.
                                tvTopicContent2.isClickable = false
                                tvTopicContent2.setOnTouchListener { _, _ -> false }
                                addClick(layoutSecondReply, index) {
                                    clearDeleteView()
                                    goTopicDetail(topic.url)
                                }
                                // An empty image URL hides the image view, so a recycled row never
                                // keeps an image from an earlier item.
                                if (topic.image.isNotEmpty()) {
                                    ivImage2.visibility = View.VISIBLE
                                    ImageLoader.load(
                                        mContext,
                                        topic.image,
                                        ivImage2,
                                        2f
                                    )
                                } else {
                                    ivImage2.visibility = View.GONE
                                }
                            }
                        } else {
                            if (item.isMood()) {
                                updateMoodView(layoutMood1, index, topic, mContext)
                            } else {
                                ExpandTextUtil.applyUseAt(tvTopicContent)
                                var replyPre = item.getCardTargetName()
                                // The first-level preview bolds the target-name prefix in the same
                                // way as the second-reply text.
                                tvTopicContent.startBoldLength = replyPre.length
                                tvTopicContent.content = replyPre + topic.summary
                                tvTopicContent.isClickable = false
                                tvTopicContent.setOnTouchListener { _, _ -> false }
                                addClick(layoutFirsteply, index) {
                                    clearDeleteView()
                                    goTopicDetail(topic.url)
                                }
                                if (topic.image.isNotEmpty()) {
                                    tvImg.visibility = View.VISIBLE
                                    ImageLoader.load(
                                        mContext,
                                        topic.image,
                                        tvImg,
                                        8f
                                    )
                                } else {
                                    tvImg.visibility = View.GONE
                                }
                            }
                        }


                        //delete

                        get<View>(R.id.layoutDel).let {
                            // A row's delete button is shown only while its list index is in
                            // `showDelIds`; tapping it deletes that item.
                            it.visibility =
                                if (showDelIds.contains(index)) View.VISIBLE else View.GONE
                            it.setOnClickListener {
                                deleteRecord(item)
                            }
                        }
                    }
                }
            }
        }
        // The adapter is attached before `afertInitView`, so that step already sees the configured
        // list.
        mRecyclerView.adapter = mRecyclerAdapter

        afertInitView()
    }

    /**
     * Closes any open delete buttons, then opens the bottom input for the stored `replyComment`.
     * The fragment's `hashCode` is passed along with it.
     */
    private fun showReplyView() {
        showDelIds.clear()
        mRecyclerAdapter.notifyDataSetChanged()
        MessageBottomInputUtil.showReplyView(
            requireContext(),
            hashCode(),
            lifecycleScope,
            replyComment.data.card.url,
            replyComment
        )
    }

    /**
     * The early return covers a call made before the adapter has been set up.
     */
    override fun updateView() {
        super.updateView()
        if (mRecyclerAdapter == null) {
            return
        }
        // The emptiness check uses `itemCount`, which includes the header. Example: a system
        // message with zero messages counts as 1 row, so the empty page stays hidden.
        mRecyclerAdapter.replaceList(data)
        if (mRecyclerAdapter.itemCount <= 0) {
            requireView().findViewById<EmptyPageView>(R.id.layoutEmpty)?.visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<EmptyPageView>(R.id.layoutEmpty)?.visibility =
                View.GONE
        }
    }


    /**
     * Logs a click event, then opens the comment thread through the `showCommentDetail` hook,
     * which must be set or the `!!` throws.
     */
    private fun showCommentDetail(type: Int, item: MessageItem) {
        showDelIds.clear()
        mRecyclerAdapter.notifyDataSetChanged()
        var commentIdAndTopicId = MessageBottomInputUtil.getCommentParam(item.data.card.url)
        // For type 1, the event label is "3" for a second-level reply and "1" otherwise. Any other
        // type is logged as its own number.
        if (type == 1) {
            if (item.isSecondReply()) {
                UMUtils.event(
                    RecordUtils.V3ClkMessageInterCommentSigle(
                        "3",
                        null,
                        commentIdAndTopicId.first
                    )
                )
            } else {
                UMUtils.event(
                    RecordUtils.V3ClkMessageInterCommentSigle(
                        "1",
                        null,
                        commentIdAndTopicId.first
                    )
                )
            }
        } else {
            UMUtils.event(
                RecordUtils.V3ClkMessageInterCommentSigle(
                    type.toString(),
                    null,
                    commentIdAndTopicId.first
                )
            )
        }
        // Passes the comment id, the topic id, and the message's own id as a string.
        MessageModule.showCommentDetail!!.invoke(
            requireActivity(),
            commentIdAndTopicId.first,
            commentIdAndTopicId.second,
            item.id.toString()
        )
    }

    fun gotoDetail() {
        // Hides open delete buttons before routing to the system notice page, which lists the
        // history of the system message's sender.
        showDelIds.clear()
        mRecyclerAdapter.notifyDataSetChanged()
        val sys = latest_message?.sys
        // When `sys` is null, the route still runs with sender id 0 and empty name and avatar.
        RouterUtils.route("system/notice/old", mapOf("sender" to Sender(sys?.sender_id ?: 0,
            sys?.sender?.nickname ?: "", sys?.sender?.avatar ?: "", 0, null)))
    }

    /**
     * 更新推送设置提醒View
     */
    private fun updatePushSettingView() {
        // Delete buttons are closed on each call, which happens on every resume.
        clearDeleteView()
        // The top tip appears only while push is off. Its click logs event 3 and opens the push
        // settings.
        if (MessageUtil.isPushOpen(AppManager.getAppContext())) {
            requireView().findViewById<ConstraintLayout>(R.id.layoutTopTip).visibility =
                View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layoutTopTip).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.layoutPushSetting)
                .setOnClickListener {
                    UMUtils.event(RecordUtils.V3ClkMessageClock(3))
                    MessageUtil.toPushSetting(AppManager.getAppContext())
                }
        }
    }


}
