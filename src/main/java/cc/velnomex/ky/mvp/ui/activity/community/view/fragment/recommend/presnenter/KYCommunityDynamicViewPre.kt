/*
 * Binds one community dynamic list item's header and footer and logs the user's interactions with
 * it. initData must run first, because it stores the context, item, page and position that
 * toDetail, the option-view callback and umPlogInteract read later. initData sets the divider
 * height, chooses between the more button, the top icon and the hot-rank badge, and fills the
 * reply preview. Option-view clicks log an event. clickEdit opens a bottom input, and sending from
 * it publishes a reply and then posts DynamicReplyPublishFinish with the id and position.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.LayoutCommunityDynamicBottomBinding
import cc.velnomex.ky.databinding.LayoutCommunityDynamicMoreBinding
import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.iview.IKYCommunityDynamicView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityListDynamicOptionView

import com.kotlin.ui.widget.utils.UITools
import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.commom.enums.Records.PT3AllTabname
import com.dalnotra.kotlin.commom.enums.Records.PTCommunityComplaintEntrancePag
import com.dalnotra.kotlin.commom.enums.Records.PTCommunityPage
import com.dalnotra.kotlin.commom.enums.Records.PTShequInteractType
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.CommunityUtils
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.LoginHelper
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.view.activity.commonInput.bean.KYCommonInputConfig
import com.dalnotra.kotlin.view.activity.commonInput.callbacks.BottomInputActCallback
import com.dalnotra.kotlin.view.activity.commonInput.utils.BottomInputActUtil
import com.dalnotra.kotlin.widget.BaseView
import com.dalnotra.kotlin.widget.dialog.MoreBottomDialog
import com.kotlin.net.callback.HttpCallBack

import org.greenrobot.eventbus.EventBus

class KYCommunityDynamicViewPre : BPresenter<IKYCommunityDynamicView>() {

    /**
     * Set by the caller before initData runs. When it is true and hotPos is not -1, the hot badge
     * replaces both the more button and the top icon.
     */
    var isHot = false
    /**
     * Passed to the more dialog through setIsFollow each time the dialog opens.
     */
    var isFollow = false
    /**
     * Stays null until initData runs. umPlogInteract reads it with safe calls, so an earlier event
     * would log plog_id as the text "null".
     */
    var bean: TopicDetailItemBean? = null
    var page: PTCommunityPage? = null
    /**
     * Stored by initData and carried into DynamicReplyPublishFinish when a reply is sent from
     * clickEdit.
     */
    private var pos = 0
    var context: Context? = null

    fun initData(
        context: Context,
        bean: TopicDetailItemBean,
        page: PTCommunityPage?,
        bindingBottom: LayoutCommunityDynamicBottomBinding,
        bindingMore: LayoutCommunityDynamicMoreBinding,
        pt3AllTabName: PT3AllTabname?,
        ptCommunityPage: PTCommunityComplaintEntrancePag?,
        pos: Int,
        showTop: Boolean = false,
        mbtiList: Boolean = false
    ) {
        this.context = context
        this.bean = bean
        this.page = page
        this.pos = pos
        // An mbtiList item gets a 1dp divider instead of 6dp. The same flag also suppresses the
        // reply preview and is passed to the option view.
        if (mbtiList){
            val layoutParams = bindingBottom.lineBottom.getLayoutParams()
            layoutParams.height = UITools.dpNumValue2dpIdPxValue(1,context)
            bindingBottom.lineBottom.setLayoutParams(layoutParams)
        }else{
            val layoutParams = bindingBottom.lineBottom.getLayoutParams()
            layoutParams.height = UITools.dpNumValue2dpIdPxValue(6,context)
            bindingBottom.lineBottom.setLayoutParams(layoutParams)
        }

        val hotPos = bean.hotPos

        // Starts from a default state: more button shown, hot badge and top icon hidden. The top
        // rule and then the hot rule override it, and the hot rule wins because it runs last and
        // hides the top icon again.
        bindingMore.btnMore.visibility = View.VISIBLE
        bindingMore.llHot.visibility = View.GONE
        bindingMore.topIcon.visibility = View.GONE
        // The top icon needs both the item's isTop() and the caller's showTop flag.
        if (bean.isTop() && showTop) {
            bindingMore.topIcon.visibility = View.VISIBLE
        }
        // -1 marks an item without a hot ranking
        if (isHot  && hotPos!=-1) {
            bindingMore.topIcon.visibility = View.GONE
            bindingMore.btnMore.visibility = View.GONE
            bindingMore.llHot.visibility = View.VISIBLE
            // hotPos is zero-based. hotPos 0 shows "1" on the hot1 background, while hotPos 5
            // shows "6" on the generic background set on the next line.
            bindingMore.tvHot.numValue = (hotPos+1).toString()
            bindingMore.rlHot.setBackgroundResource(R.mipmap.community_icon_hot_other)
            when (hotPos) {
                0 -> {
                    bindingMore.rlHot.setBackgroundResource(R.mipmap.community_icon_hot1)
                }
                1 -> {
                    bindingMore.rlHot.setBackgroundResource(R.mipmap.community_icon_hot2)
                }
                2 -> {
                    bindingMore.rlHot.setBackgroundResource(R.mipmap.community_icon_hot3)
                }
            }
        }


        // Every click logs a more-click event, but the dialog opens only for a logged-in user.
        bindingMore.btnMore.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                UMUtils.event(RecordUtils.V3ClkComCellMore(
                    content_id = "${bean.id}",
                    tabname = pt3AllTabName
                ))
                if (LoginHelper.isLogin()){
                        val moreBottomDialog = MoreBottomDialog(context)
                        moreBottomDialog.ptCommunityPage = ptCommunityPage
                moreBottomDialog.isList = true
                        moreBottomDialog.addPageNameAndData(page,detailResult = bean)
                        moreBottomDialog.setIsFollow(isFollow)
                        moreBottomDialog.showDialog(bean.id)
                }

            }
        })

        // Hidden by default and shown below only for a non-empty reply outside mbti lists. Tapping
        // it opens the detail screen through toDetail.
        bindingBottom.llComment.visibility = View.GONE
        bindingBottom.llComment.setOnClickListener(object: KYClickListener() {
            override fun dealClick(v: View?) {
                toDetail(bean)
            }

        })



        val commentBean = bean.reply
        if (commentBean != null && !TextUtils.isEmpty(commentBean.desc)&&!mbtiList) {
            bindingBottom.llComment.visibility = View.VISIBLE
            // The preview is the shortened nickname, a full-width colon, then the reply text. For
            // example, nickname "abcdef" with desc "hi" gives "abcd...：hi", and a null nickname
            // gives "：hi".
            bindingBottom.tvComment.setContent(getEllipseText(commentBean.user?.nickname) + "：" + commentBean.desc)
           bindingBottom.tvComment.isExpendClick = false
        }

        // The option view receives the shared callback field. Its handlers read bean, context and
        // pos from this presenter at click time, so they reflect the latest initData.
        bindingBottom.optionView.apply {
            setData(bean,mbtiList).init()
            setCallBack(callback)
        }


    }

    /**
     * Each handler logs one PTShequInteractType through umPlogInteract.
     */
    var callback: CommunityListDynamicOptionView.CallBack = object : CommunityListDynamicOptionView.CallBack() {
        override fun clickEdit(view: BaseView) {
            // Nothing happens without an item id. With an id, the event is logged, and the input
            // opens only when context is set. The view's hashCode string keys the input config.
            bean?.id?.let { dynamicId->
                umPlogInteract(PTShequInteractType.LieBiaoYeDongTaiPingLunKuangDianJi)
                context?.let { c->
                    BottomInputActUtil.startBottomInput(c,KYCommonInputConfig(view.hashCode().toString()),obtainInputCallback(dynamicId,pos))
                }
            }
        }

        override fun clickShare() {
            umPlogInteract(PTShequInteractType.FenXiangAnNiuDianJi)
        }

        override fun clickComment() {
            umPlogInteract(PTShequInteractType.PingLunAnNiuDianJi)
        }

        override fun liked() {
            umPlogInteract(PTShequInteractType.DianZan)
        }

        override fun unLiked() {
            umPlogInteract(PTShequInteractType.QuXiaoDianZan)
        }

    }

    /**
     * id and pos are captured when the input opens, so a later initData does not change where that
     * reply goes.
     */
    private fun obtainInputCallback(id: Int,pos:Int): BottomInputActCallback<Int> = object : BottomInputActCallback<Int>(id){
        override fun onSendClick(
            inputText: String,
            imageUrl: String,
            sendResultCallback: () -> Unit
        ) {
            // The reply is sent with no loading dialog. On success, the input's sendResultCallback
            // runs first, and then DynamicReplyPublishFinish(id, pos) is posted on the default
            // EventBus.
            KYCommunityApi.HttpHomeApi.DynamicReplyPublishImpl(id, inputText, imageUrl).request(object : HttpCallBack(null) {
                override fun onRequestSuccess(json: String?) {
                    sendResultCallback()
                    EventBus.getDefault().post(Event.DynamicReplyPublishFinish(id,pos))
                }
            })
        }

    }

    /**
     * Opens the detail activity by class name through JumpUtil, passing the item id under
     * KEY_DYNAMIC_ID. It uses the context stored by initData.
     */
    fun toDetail(bean: TopicDetailItemBean) {


        // The Intent only builds the extras Bundle, and only mBundle.extras is passed on.
        val mBundle = Intent().apply {
            putExtra("KEY_DYNAMIC_ID", bean.id)

        }
        JumpUtil.jump(
            context, "cc.velnomex.ky.mvp.ui.activity.community.view.activity.KYDynamicActivity", mBundle.extras
        )

    }
    /**
     * Keeps names of up to 4 characters as they are and cuts longer ones to their first 4 plus
     * "...", so "abcdefg" becomes "abcd...". null becomes "".
     */
    fun getEllipseText(ellipseText: String?): String? {
        if (ellipseText == null) {
            return ""
        }
        return if (ellipseText.length > 4) getFinalEllipseText(ellipseText) else ellipseText
    }

    /**
     * getEllipseText calls this only for lengths above 4, so subSequence(0, 4) is always in range
     * there.
     */
    private fun getFinalEllipseText(ellipseText: CharSequence?): String? {
        if (ellipseText == null) {
            return ""
        }
        return ellipseText.subSequence(0, 4).toString() + "..."
    }

    fun umPlogInteract(type: PTShequInteractType){
        // Fields reached through null safe calls are passed as null, except plog_id, which the
        // string template turns into the text "null". is_forward is true exactly when topic_type
        // equals 6.
        UMUtils.event(RecordUtils.PlogInteract(
            true,
            community_tab_name = getNavStr(this.page),
            interact_type = type,
            plog_id = "${bean?.id}",
            space_id = bean?.space_id?.toString(),
            space_name = bean?.space?.title,
            topic_id = bean?.subject_id?.toString(),
            topic_name = bean?.subject?.title,
            sku_uni_id = CommunityUtils.parseSku(bean?.biz_content),
            community_page = this.page,
            is_forward = bean?.topic_type == 6
        ))
    }
}
