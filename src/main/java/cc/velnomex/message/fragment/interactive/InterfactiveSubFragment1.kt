/*
 * Shows the reply and interaction messages in a refreshable list, binding each MessageItem to one
 * shared item layout whose sub-layouts are switched on and off by reply level (first or second)
 * and by whether the item is a mood. Data comes from the base fragment: loadData runs whenever the
 * page becomes visible, and updateView pushes the current data list into the adapter or shows the
 * empty layout. Tapping reply first calls HttpMessageApi.CanReply and opens the bottom input only
 * if the server allows it. Delete overlays are tracked by position in showDelIds, and most click
 * paths clear them first. The push-permission banner is rechecked on every resume.
 */
package cc.velnomex.message.fragment.interactive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import cc.velnomex.message.MessageModule
import cc.velnomex.message.R
import cc.velnomex.message.api.HttpMessageApi
import cc.velnomex.message.base.MessageUtil
import cc.velnomex.message.bean.MessageItem
import cc.velnomex.message.bean.toData
import cc.velnomex.message.fragment.BaseMessageFragment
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
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import kotlinx.android.synthetic.main.fragment_interactive_sub.*
import kotlinx.coroutines.launch

class InterfactiveSubFragment1 :BaseMessageFragment(){
    /**
     * Assigned in the reply button handler just before the permission request, and read by
     * showReplyView; calling showReplyView before any reply tap would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var  replyComment:MessageItem
    override var pageType: String = "reply"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_interactive_sub, container, false)
    }
 override fun onResume() {
        super.onResume()
        // Rechecked on each resume, so the banner reflects a push setting the user may have just
        // changed in system settings.
        updatePushSettingView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads every time the page becomes visible to the user, not only the first time.
        if(isVisibleToUser){
            loadData()
        }
    }

    fun initView() {
        // The synthetic views are handed to the base class fields before the adapter is built and
        // before afertInitView runs, which comes after setAdapter.
        mLayoutRefresh=layoutRefresh
        mRecyclerView=recylerView
        vTopSpace.visibility=View.GONE
        // Every item uses the same layout; the binding below decides which reply, mood and topic
        // sections are visible.
        mRecyclerAdapter = object : BaseRecyclerAdapter<MessageItem>(
            AppManager.getAppContext()
        ) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_messagelistinteractive_reply
            }
            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                val  item=mList.get(position)
                holder?.let {
                    holder.get<View>(R.id.ivPhoto).addClick(position){
                        clearDeleteView()
                        MessageUtil.gotoUserDetail(
                            item.sender.id,
                            item.sender.nickName(),mContext)
                    }
                    holder.getConvertView().addClick(position){
                        goTopicDetail(item.data.card.url)
                    }
                    val ivPhoto=holder.get<AppCompatImageView>(R.id.ivPhoto)
                    ImageLoader.loadHeader(
                        mContext, item.sender.avatar, ivPhoto)
                    val ivVip=holder.get<AppCompatImageView>(R.id.ivVip)
                    // A recycled holder may still show the previous item's icon, so the VISIBLE
                    // and GONE branches are both needed.
                    if (item.getVipIcon().length>0){
                        ivVip.visibility=View.VISIBLE
                        ImageLoader.load(mContext,item.getVipIcon(),ivVip)
                    }else{
                        ivVip.visibility=View.GONE
                    }
                    holder.get<TextView>(R.id.tvNickName).setText(item.sender.nickName())
                    // Joins the formatted creation time and the card tip with a middle dot, for
                    // example the formatted date followed by " · " and the tip.
                    holder.get<TextView>(R.id.tvDes).setText(TimeUtils.formatDate(item.createAt)+" · "+item.data.card.tip)
                    // The reply button is hidden when there is no card url, because the reply
                    // parameters are parsed from that url.
                    if (item.data.card.url.isNullOrEmpty()){
                        holder.get<View>(R.id.layoutReplyBtn).visibility=View.GONE
                    }else{
                        holder.get<View>(R.id.layoutReplyBtn).visibility=View.VISIBLE
                    }
                    holder.get<View>(R.id.layoutReplyBtn).addClick(position){
                        clearDeleteView()
                        replyComment=item
                        // The pair's first value is used for analytics and the comment-existence
                        // check, and its second for the content check; the request takes them in
                        // the reverse order (second, first).
                        val param= MessageBottomInputUtil.getCommentParam(replyComment.data.card.url)
                        UMUtils.event(RecordUtils.V3ClkMessageInterCommentReply(null,param.first))
                        lifecycleScope.launch {
                            // If doRequest yields null, the let block is skipped and nothing is
                            // shown.
                            HttpMessageApi.CanReply(param.second,param.first).doRequest(false)
                                ?.let {
                                    if (it.isSuccess) {
                                        val body= it.result.toData(Map::class.java)
                                        // A missing or non-Boolean allow_reply counts as allowed.
                                        var param_allow_reply=true
                                        (body.get("allow_reply") as? Boolean)?.let {
                                            param_allow_reply=it
                                        }
                                        // If the response has no reply map, the run block is
                                        // skipped, so neither a toast nor the reply view appears.
                                        var byreply=body.get("reply") as? Map<*,*>
                                        byreply?.run {
                                            var byReply_allow_reply=true
                                            (byreply.get("allow_reply") as? Boolean)?.let {
                                                byReply_allow_reply=it
                                            }
                                            // The comment check runs before the content check.
                                            // Example: first is "12" and reply.allow_reply is
                                            // false gives the 原评论不存在 toast and stops; a first of
                                            // "0" skips this check entirely.
                                            if (param.first!="0"){
                                                if (!byReply_allow_reply){
                                                    ToastUtils.showShort("原评论不存在")
                                                    return@launch
                                                }
                                            }
                                            if (param.second!="0" ){
                                                if (!param_allow_reply){
                                                    ToastUtils.showShort("原内容不存在")
                                                    return@launch
                                                }
                                            }
                                            showReplyView()
                                        }

                                    }
                                    else{
                                        // A failed response reuses the missing-content message.
                                        ToastUtils.showShort("原内容不存在")
                                        return@launch
                                    }

                                }
                        }
                    }
                    val layoutMood1=holder.get<View>(R.id.layoutMood1)
                    val layoutMood2=holder.get<View>(R.id.layoutMood2)
                    val layoutFirsteply=holder.get<View>(R.id.layoutFirsteply)
                    val  layoutSecondReply=holder.get<View>(R.id.layoutSecondReply)
                    val  layoutTopic2=holder.get<View>(R.id.layoutTopic2)
                    // Four cases: second reply shows layoutSecondReply with either mood2 or
                    // topic2; first reply hides layoutSecondReply, and for a mood shows
                    // layoutMood1 and hides layoutFirsteply, overriding the VISIBLE set on the
                    // line above; otherwise it shows layoutFirsteply.
                    if (item.isSecondReply()){
                        layoutFirsteply.visibility=View.GONE
                        layoutMood1.visibility=View.GONE
                        layoutSecondReply.visibility=View.VISIBLE
                        if (item.isMood()){
                            layoutMood2.visibility=View.VISIBLE
                            layoutTopic2.visibility=View.GONE
                        }else{
                            layoutMood2.visibility=View.GONE
                            layoutTopic2.visibility=View.VISIBLE
                        }
                    }else{
                        layoutSecondReply.visibility=View.GONE
                        layoutFirsteply.visibility=View.VISIBLE
                        if (item.isMood()){
                            layoutMood1.visibility=View.VISIBLE
                            layoutFirsteply.visibility=View.GONE
                        }else{
                            layoutMood1.visibility=View.GONE
                            layoutFirsteply.visibility=View.VISIBLE
                        }
                    }
                    val tvTVContent=  holder.get<ExpandableTextView>(R.id.tvContent)
                    ExpandTextUtil.applyUseAt(tvTVContent)
                    tvTVContent.setContent(item.data.card.summary)
                    // Only the at-mention and picture link types act; at-mentions open the user
                    // page and pictures go to MessageModule.showPic, which is skipped when that
                    // callback is null; other types are ignored.
                    tvTVContent.setLinkClickListener { ctx, type, txt, event, selfContent ->
                        if(txt?.name == com.kotlin.ui.widget.common.text.expandabletextview.app.SelfType.SELF_AT.name){
                            JumpTargetUtil.toUserDetailAct(requireContext(),selfContent)
                        } else if(txt?.name== com.kotlin.ui.widget.common.text.expandabletextview.app.SelfType.SELF_PIC.name){
                            MessageModule.showPic?.invoke(requireActivity(),selfContent)
                        }
                    }
                    // Type 1 marks a tap on the main content; the quoted reply below passes type
                    // 2.
                    holder.get<View>(R.id.layoutTVContent).addClick(position){
                        showCommentDetail(1,item)
                    }
                    val tvreply2 =  holder.get<ExpandableTextView>(R.id.tvReply2)
                    if (item.isSecondReply()){
                        ExpandTextUtil.applyUseAt(tvreply2)
                      // The bold length covers only the prefix: for a 6-character prefix, the
                      // first 6 characters of the combined text are bold and the nested card
                      // summary is not.
                      val prefix=item.getCardTargetName()
                        tvreply2.setStartBoldLength(prefix.length)
                        tvreply2.setVisibility(View.VISIBLE)
                        val txt= prefix +item.data.card.extra.card.summary
                        tvreply2.setContent(txt)
                        tvreply2.setCallBack  { ctx, type, text ->
                            showCommentDetail(2,item)
                        }
                    }else{
                        tvreply2.setVisibility(View.GONE)
                    }
                    val topic=item.getTopic()
                    val  tvTopicContent: ExpandableTextView =  holder.get(R.id.tvTopicContent)
                    val tvTopicContent2 :ExpandableTextView= holder.get(R.id.tvTopicContent2)
                    val  ivTopicImage: AppCompatImageView = holder.get<AppCompatImageView>(R.id.ivTopicImage)
                    val ivTopicImage2:AppCompatImageView = holder.get<AppCompatImageView>(R.id.ivTopicImage2)
                    if (item.isSecondReply()){
                        if (item.isMood()) {
                            updateMoodView(layoutMood2, position, topic, mContext)
                        } else {
                            ExpandTextUtil.applyUseAt(tvTopicContent2)
                            tvTopicContent2.setContent(topic.summary)
                            // Returning false from the touch listener lets touches fall through to
                            // the parent layout, whose click handler opens the topic.
                            tvTopicContent2.setClickable(false)
                            tvTopicContent2.setOnTouchListener { _, event ->
                               return@setOnTouchListener false
                            }
                            holder.get<View>(R.id.layoutSecondReply).addClick(position){
                                clearDeleteView()
                                goTopicDetail(topic.url)
                            }
                            // The image view is hidden when topic.image is empty, so a recycled
                            // holder does not keep an old image.
                            if (topic.image.length>0){
                                ivTopicImage2.visibility=View.VISIBLE
                                ImageLoader.load(mContext,topic.image,ivTopicImage2,2.0f)
                            }else{
                                ivTopicImage2.visibility=View.GONE
                            }
                        }
                    }else{
                        if (item.isMood()) {
                            updateMoodView(layoutMood1, position, topic, mContext)
                        } else {
                            ExpandTextUtil.applyUseAt(tvTopicContent)
                            val prefix=item.getCardTargetName()
                            tvTopicContent.setStartBoldLength(prefix.length)
                            val txt= prefix +topic.summary
                            tvTopicContent.setContent(txt)
                            tvTopicContent.setClickable(false)
                            tvTopicContent.setOnTouchListener { _, event ->
                                return@setOnTouchListener false
                            }
                            holder.get<View>(R.id.layoutFirsteply).addClick(position){
                                clearDeleteView()
                                goTopicDetail(topic.url)
                            }
                            if (topic.image.length>0){
                                ivTopicImage.visibility=View.VISIBLE
                                ImageLoader.load(mContext,topic.image,ivTopicImage,8.0f)
                            }else{
                                ivTopicImage.visibility=View.GONE
                            }
                        }
                    }
                    val layoutDel= holder.get<View>(R.id.layoutDel)
                    // Overlays are keyed by adapter position, so showDelIds must be cleared or
                    // updated whenever the list changes order.
                    layoutDel.visibility=if(showDelIds.contains(position)) View.VISIBLE else View.GONE
                    layoutDel.setOnClickListener{
                        deleteRecord(item)
                    }

                }
            }
        }
        // Any item tap dismisses open delete overlays.
        mRecyclerAdapter.setOnItemClickListener { parent,view,position,id ->
            clearDeleteView()
        }
        mRecyclerView.setAdapter(mRecyclerAdapter)
        afertInitView()
    }
    /**
     * Clears the delete overlays and rebinds the list before opening the bottom input, which gets
     * this fragment's hashCode, its lifecycle scope and the saved replyComment with its card url.
     */
    fun showReplyView(){
        showDelIds.clear()
        mRecyclerAdapter.notifyDataSetChanged()
        MessageBottomInputUtil.showReplyView(requireContext(),hashCode(),lifecycleScope,replyComment.data.card.url,replyComment)
    }

    override fun updateView() {
        super.updateView()
        // Returns early if the adapter has not been built.
        if(mRecyclerAdapter == null){
            return
        }
        mRecyclerAdapter.replaceList(data)
        // An empty list shows the empty layout, whose button leads to the community home;
        // layoutEmpty is accessed with a safe call only in the non-empty branch.
        if(data.size <= 0){
            layoutEmpty.visibility = View.VISIBLE
            layoutEmpty.onButtonClick = {
                MessageUtil.gotoHomeCommunty(requireActivity())
            }
        }else{
            layoutEmpty?.visibility = View.GONE

        }
    }
    var  uploadImage=""


    /**
     * For type 1 the analytics code depends on reply level: "3" for a second reply and "1"
     * otherwise; any other type is sent as its own number, so type 2 sends "2".
     * MessageModule.showCommentDetail must be set, since it is invoked with !! using both url
     * parameters and the item id.
     */
    fun showCommentDetail(type:Int, item:MessageItem){
        showDelIds.clear()
        mRecyclerAdapter.notifyDataSetChanged()
        val commentParam= MessageBottomInputUtil.getCommentParam(item.data.card.url)
        if (type==1){
            if (item.isSecondReply()){
                UMUtils.event(RecordUtils.V3ClkMessageInterCommentSigle("3",null,commentParam.first))
            }else{
                UMUtils.event(RecordUtils.V3ClkMessageInterCommentSigle("1",null,commentParam.first))
            }
        }else {
            UMUtils.event(RecordUtils.V3ClkMessageInterCommentSigle(type.toString(),null,commentParam.first))
        }
        MessageModule.showCommentDetail!!.invoke(requireActivity(),commentParam.first,commentParam.second,item.id.toString())
    }
    /**
     * Also clears delete overlays, because it runs on every resume.
     */
    private fun updatePushSettingView(){
        clearDeleteView()
        if (MessageUtil.isPushOpen(AppManager.getAppContext())){
            layoutTopTip.visibility=View.GONE
        }else{
            layoutTopTip.visibility=View.VISIBLE
            // The click listener is attached only on the branch where the banner is visible; the
            // click is logged and then opens the push settings.
            layoutPushSetting.setOnClickListener {
                UMUtils.event(RecordUtils.V3ClkMessageClock(3))
                MessageUtil.toPushSetting(AppManager.getAppContext())

            }
        }
    }


}
