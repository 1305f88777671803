/*
 * Shows like notifications as a recycler-view list, one row per MessageItem, on top of the shared
 * message-fragment base class. initView runs from onViewCreated, and data is requested each time
 * the fragment becomes visible to the user. The overridden updateView pushes the loaded list into
 * the adapter and toggles the empty page. Each row picks its layout from two flags on the item:
 * whether a child reply or a first-level reply was liked, and whether the liked content is a mood
 * or a topic. A long press records the row's position in showDelIds so its delete button shows
 * when the row is bound again.
 */
package cc.velnomex.message.fragment.like

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import cc.velnomex.message.R
import cc.velnomex.message.base.MessageUtil
import cc.velnomex.message.bean.Card
import cc.velnomex.message.bean.MessageItem
import cc.velnomex.message.bean.Sender
import cc.velnomex.message.fragment.BaseMessageFragment
import cc.velnomex.message.fragment.utils.ExpandTextUtil

import com.app.component.app.AppManager
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.ExpandableTextView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.kotlin.ui.widget.common.empty.EmptyPageView
import com.kotlin.ui.widget.header.HeaderView

class MessageListLikeFragment : BaseMessageFragment() {
    /**
     * Backs pageType and stays "zan" unless setPageType is called, so whatever reads pageType gets
     * the value set at the time of the read.
     */
    private var likePageType = "zan"
    override val pageType: String
        get() = likePageType

    fun setPageType(type: String){
        likePageType = type
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_messagelist,container,false)
    }
    /**
     * Data is loaded on every switch to visible, not only the first, so showing the page again
     * requests it again; becoming invisible triggers nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser){
            loadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * The push state is checked again on each resume, so the top tip matches the current setting
     * when the user returns to the page.
     */
    override fun onResume() {
        super.onResume()

        updatePushSettingView()
    }

    /**
     * Must run after the view exists, since every lookup goes through requireView(); it sets the
     * inherited mRecyclerView, mLayoutRefresh and mRecyclerAdapter before afertInitView is called,
     * so that call sees them already assigned.
     */
    fun initView(){
        mRecyclerView = requireView().findViewById(R.id.recylerView) as MRecyclerView
        mLayoutRefresh = requireView().findViewById(R.id.layoutRefresh)
        requireView().findViewById<HeaderView>(R.id.messageListHeader).visibility = View.GONE
        mRecyclerAdapter = object : BaseRecyclerAdapter<MessageItem>(
            activity
        ) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_messagelistinteractive_reply
            }

            // Every branch below sets visibility both ways because view holders are recycled, and
            // a row would otherwise keep views left visible by the item bound before it.
            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                val item: MessageItem = mList[position]
                holder?.also {
                    // Stores the bind-time position, not the item, and refreshes only that row, so
                    // its delete layout appears on the next bind; returning true consumes the long
                    // press, so no click follows it.
                    var longListener = { v:View ->
                        showDelIds.add(position)
                        mRecyclerAdapter.notifyItemChanged(position)
                        true
                    }
                    holder.get<View>(R.id.cLayout)
                        .setOnLongClickListener(longListener)
                    val senderInfo: Sender = item.sender
                    addClick(holder.get<AppCompatImageView>(R.id.ivPhoto),position
                    ) {
                        MessageUtil.gotoUserDetail(senderInfo.id,senderInfo.nickName(),mContext)
                    }
                    ImageLoader.loadHeader(mContext, item.sender.avatar, holder.get<AppCompatImageView>(R.id.ivPhoto))

                    val ivVip :AppCompatImageView = holder.get(R.id.ivVip)
                    if(item.getVipIcon().isNotEmpty()){
                        ivVip.visibility = View.VISIBLE
                        ImageLoader.load(mContext, item.getVipIcon(), ivVip)
                    }else{
                        ivVip.visibility = View.GONE
                    }

                    holder.get<TextView>(R.id.tvNickName).text =
                        item.sender.nickName()

                    // The subtitle joins the formatted createAt with the card tip, separated by "
                    // · ".
                    holder.get<TextView>(R.id.tvDes).text =
                        TimeUtils.formatDate(item.createAt) + " · " + item.data.card.tip
                    holder.get<View>(R.id.layoutReplyBtn).visibility = View.GONE


                    val layoutMood1 = holder.get<View>(R.id.layoutMood1)
                    val layoutFirsteply = holder.get<View>(R.id.layoutFirsteply)


                    val layoutSecondReply = holder.get<View>(R.id.layoutSecondReply)
                    val layoutMood2 = holder.get<View>(R.id.layoutMood2)
                    val layoutTopic2 = holder.get<View>(R.id.layoutTopic2)

                    // The two flags give four cases: child reply with a mood shows layoutMood2,
                    // child reply with a topic shows layoutTopic2, first-level with a mood shows
                    // layoutMood1, and first-level with a topic shows layoutFirsteply.
                    if (item.isSecondReplyLike()) {// 点赞的是子评论
                        layoutFirsteply.visibility = View.GONE
                        layoutMood1.visibility = View.GONE
                        layoutSecondReply.visibility = View.VISIBLE

                        if (item.isMoodForLike()) {
                            layoutMood2.visibility = View.VISIBLE
                            layoutTopic2.visibility = View.GONE
                        } else {
                            layoutTopic2.visibility = View.VISIBLE
                            layoutMood2.visibility = View.GONE
                        }
                    } else {// 点赞一级评论
                        layoutSecondReply.visibility = View.GONE

                        if (item.isMoodForLike()) {
                            layoutMood1.visibility = View.VISIBLE
                            layoutFirsteply.visibility = View.GONE
                        } else {
                            layoutMood1.visibility = View.GONE
                            layoutFirsteply.visibility = View.VISIBLE
                        }
                    }



                    // tvContent is always hidden in this list; the liked text goes into tvReply2
                    // or tvTopicContent instead.
                    holder.get<ExpandableTextView>(R.id.tvContent).visibility = View.GONE
                    val tvReply2 = holder.get(R.id.tvReply2) as ExpandableTextView
                    if (item.isSecondReplyLike()) {
                        //点赞子评论
                        ExpandTextUtil.applyUseAt(tvReply2)
                        var cardTargetName = item.getCardTargetName()
                        // The bold length equals the target name's length, so only the name at the
                        // start of the joined string is bold; with a 5-character name, the first 5
                        // characters are bold and the summary after them is not.
                        tvReply2.setStartBoldLength(cardTargetName.length)
                        tvReply2.setContent(cardTargetName + item.data.card.summary)
                        tvReply2.visibility = View.VISIBLE

                        // Tapping the child-reply text logs a click event with a null argument,
                        // then opens the liked topic.
                        tvReply2.setCallBack { _, _, _ ->
                            UMUtils.event(RecordUtils.V3ClkMessageLike(null))
                            gotoTopicDetail(item)
                        }
                    } else {
                        tvReply2.visibility = View.GONE
                    }

                    val topicForLike: Card = item.getTopicForLike()
                    // 一级、二级点赞都展示 item.getTopicForLike 信息
                    var tvContent = holder.get(R.id.tvTopicContent) as ExpandableTextView
                    var tvContent2 = holder.get(R.id.tvTopicContent2) as ExpandableTextView
                    var ivTopicImage = holder.get<AppCompatImageView>(R.id.ivTopicImage)
                    var ivTopicImage2 = holder.get<AppCompatImageView>(R.id.ivTopicImage2)

                    // Mood content is filled by updateMoodView for whichever mood layout is in
                    // use, while the topic branches fill text and image here.
                    if (item.isSecondReplyLike()) {
                        if (item.isMoodForLike()) {
                            updateMoodView(layoutMood2, position, topicForLike, mContext)
                        } else {

                            ExpandTextUtil.applyUseAt(tvContent2)
                            tvContent2.setContent(topicForLike.summary)
                            tvContent2.setClickable(false)
                            tvContent2.setOnTouchListener(View.OnTouchListener { v, event -> false })
                            // addClick wires the whole child-reply block to the topic page,
                            // whereas the first-level branch below uses a plain click listener
                            // plus the long-press listener.
                            addClick(layoutSecondReply,position){
                                gotoTopicDetail(item)
                            }
                            // The two topic images are loaded with different final arguments, 2.0f
                            // here and 8.0f in the first-level branch; an empty image string hides
                            // the view instead.
                            if (topicForLike.image.length > 0) {
                                ivTopicImage2.visibility = View.VISIBLE
                                ImageLoader.load(mContext, topicForLike.image, ivTopicImage2,2.0f)
                            } else {
                                ivTopicImage2.visibility = View.GONE
                            }


                        }
                    } else {
                        if (item.isMoodForLike()) {
                            updateMoodView(layoutMood1, position, topicForLike, mContext)
                        } else {

                            ExpandTextUtil.applyUseAt(tvContent)
                            var cardTargetName = item.getCardTargetName()
                            tvContent.setStartBoldLength(cardTargetName.length)
                            tvContent.setContent(cardTargetName + topicForLike.summary)
                            tvContent.setClickable(false)
                            tvContent.setOnTouchListener(View.OnTouchListener { _, _ -> false })
                            // layoutFirsteply gets its own click listener and so takes touches in
                            // its area, which is why the long-press listener is attached here too,
                            // keeping delete reachable from this block.
                            layoutFirsteply.setOnLongClickListener(longListener)
                            layoutFirsteply.setOnClickListener {
                                gotoTopicDetail(item)
                            }

                            if (topicForLike.image.length > 0) {
                                ivTopicImage.visibility = View.VISIBLE
                                ImageLoader.load(mContext, topicForLike.image, ivTopicImage,8.0f)
                            } else {
                                ivTopicImage.visibility = View.GONE
                            }

                        }

                    }

                    // showDelIds holds positions, so this check is made by position, while a click
                    // on the shown delete layout passes the bound item to deleteRecord.
                    var layoutDel = holder.get<View>(R.id.layoutDel)
                    if (showDelIds.contains(position)) {
                        layoutDel.visibility = View.VISIBLE
                    } else {
                        layoutDel.visibility = View.GONE
                    }
                    layoutDel.setOnClickListener {
                        deleteRecord(item)
                    }
                }

            }
        }

        mRecyclerView.adapter = mRecyclerAdapter

        afertInitView()
    }

    /**
     * Sends one exposure event per item id, then replaces the whole adapter list; with zero items
     * no events are sent and the empty page appears, its button opening the community home.
     */
    override fun updateView() {
        super.updateView()

        for (item in data) {
            UMUtils.event(RecordUtils.V3ExpoMessageLike(item.id.toString()))
        }

        mRecyclerAdapter.replaceList(data)
        // The null check covers a layout without layoutEmpty; the view is then looked up again for
        // each use below.
        if(requireView().findViewById<EmptyPageView>(R.id.layoutEmpty) != null){
            if(data.size<=0){
                requireView().findViewById<EmptyPageView>(R.id.layoutEmpty).visibility = View.VISIBLE
                requireView().findViewById<EmptyPageView>(R.id.layoutEmpty).onButtonClick = {
                    MessageUtil.gotoHomeCommunty(requireActivity())
                }

            }else{
                requireView().findViewById<EmptyPageView>(R.id.layoutEmpty).visibility = View.GONE
            }
        }
    }
    /**
     * clearDeleteView runs before navigation, then the URL of the liked topic card goes to
     * goTopicDetail; the row clicks and the child-reply text click all lead here.
     */
    fun gotoTopicDetail(item: MessageItem){
        clearDeleteView()
        goTopicDetail(item.getTopicForLike().url)
    }
    /**
     * Shows layoutTopTip only while push is off; its push-setting area logs a click event with
     * argument 3 before opening push settings, and the listener set on each resume replaces the
     * previous one.
     */
    private fun updatePushSettingView() {
        clearDeleteView()
        if (MessageUtil.isPushOpen(AppManager.getAppContext())) {
            requireView().findViewById<ConstraintLayout>(R.id.layoutTopTip).visibility = View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layoutTopTip).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.layoutPushSetting).setOnClickListener {
                UMUtils.event(RecordUtils.V3ClkMessageClock(3))
                MessageUtil.toPushSetting(AppManager.getAppContext())
            }
        }
    }


}
