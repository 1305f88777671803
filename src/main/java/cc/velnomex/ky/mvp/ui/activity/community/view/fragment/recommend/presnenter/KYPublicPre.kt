/*
 * Fills a community post card from a topic entry, working on a layout binding and a
 * CommunityContentView that init must store first. initData styles the card's text and share
 * views, sets the publish text, and shows either the author row or an "@name:" prefix depending on
 * isDetail. It then hands the topic's biz content, images, subject, description and title to the
 * view or helpers. A post whose status is 2 is handled last, so it overrides everything set before
 * it. addIsTopSelectedTitle and addIsTopSelectedContent add the featured marker, to the title or
 * to the body text.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter

import android.content.Context
import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.LayoutCommunityContentBinding
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.iview.IKYCommunityDynamicView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityContentView
import cc.velnomex.share.ImageLoader
import cc.velnomex.share.ScreenUtils
import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil
import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.commom.bean.UserBean
import com.dalnotra.kotlin.entity.bean.community.BizContent
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.blankj.utilcode.util.ClipboardUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.getOnLinkClickListener
import com.dalnotra.kotlin.widget.ShowCopyPop
import com.dalnotra.kotlin.widget.SpaceImageSpan
import com.scwang.smart.refresh.layout.util.SmartUtil as DensityUtil

/**
 * Presenter holding the bound views between init and each initData call.
 */
class KYPublicPre :BPresenter<IKYCommunityDynamicView>(){
    /**
     * Both lateinit fields are set only by init; calling initData, setImage or the helper methods
     * first throws UninitializedPropertyAccessException.
     */
    lateinit var  binding:LayoutCommunityContentBinding;
    lateinit var  communityContentView : CommunityContentView

    fun init(binding:LayoutCommunityContentBinding,communityContentView:CommunityContentView){
        this.binding=binding;
        this.communityContentView=communityContentView;
    }
    /**
     * desc:更新UserInterface
     */
    fun initData(context: Context,
                 item: BizContent, detailResult: TopicDetailItemBean?,desc:String,isDetail:Boolean,addLongClick:Boolean
) {
        val topic = item.topic
        val user: UserBean? = topic?.user

        // With addLongClick, a long press on the publish text block opens a one-item copy popup.
        // Otherwise long presses on the dynamic text block are consumed by returning true, and
        // nothing happens.
        if (addLongClick) {
            binding.llPublishTextText.setOnLongClickListener {
                val pop = ShowCopyPop(context, it)
                pop.show(
                    listOf("复制"), binding.publishTextAnchor
                ) { position ->
                    if (position == 0) {
                        // Copies the text of publishText, whatever child of the block was pressed.
                        ClipboardUtils.copyText(binding.publishText.str)
                    }
                }
                true
            }
        } else {
            binding.llDynamicText.setOnLongClickListener {
                true
            }
        }

        // The dp2px result is used as raw pixels and is not scaled a second time.
        binding.tvPublishUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(13F).toFloat())
        binding.tvPublishName.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(13F).toFloat())
        // The topic title takes its size from the sp_13 dimension resource, unlike the dp2px sizes
        // on the lines around it.
        binding.topicTitleView.setTopicTitleSize(
            context.getResources()
                .getDimensionPixelSize(R.dimen.sp_13).toFloat()
        )
        binding.dynamicTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(13F).toFloat())
        binding.dynamicText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(13F).toFloat())
        binding.dynamicTitle.setTextColor(ContextCompat.getColor(context, com.dalnotra.kotlin.R.color.c000000))
        communityContentView.binding.voteView.setBackgroundRes(R.drawable.rect_r2_ffffff)
        binding.planShareView.setBg(ContextCompat.getColor(context, R.color.cffffff))
        binding.examShareView.setBg(ContextCompat.getColor(context, R.color.cffffff))
        binding.mediaShareView.setBg(ContextCompat.getColor(context, R.color.cffffff))
        binding.teapartyShareView.setPublicUI()
        binding.topicTitleView.setPadding(
            0,
            0,
            0,
            context.getResources().getDimensionPixelOffset(R.dimen.dp_3)
        )
        binding.dynamicTitle.setPadding(
            0,
            0,
            0,
            context.getResources().getDimensionPixelOffset(R.dimen.dp_3)
        )
        binding.dynamicText.setPadding(
            0,
            0,
            0,
            context.getResources().getDimensionPixelOffset(R.dimen.dp_7)
        )
        // One LayoutParams instance is shared by all seven views below, so a later change to llp
        // or to any one view's params object affects all of them.
        val llp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llp.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.dp_9)
        binding.picShowView.setLayoutParams(llp)
        binding.teapartyShareView.setLayoutParams(llp)
        binding.audioGroupView.setLayoutParams(llp)
        binding.planShareView.setLayoutParams(llp)
        binding.examShareView.setLayoutParams(llp)
        binding.mediaShareView.setLayoutParams(llp)
        binding.voteView.setLayoutParams(llp)
        binding.publishText.setVisibility(View.VISIBLE)
        binding.publishText.setNeedSelf(true)
        // Custom regex whose groups match @[id,name] mentions, [text](target) links, #[id,name]
        // tags and http/ftp/https URLs, with a host name or dotted IPv4 address, an optional port
        // and an optional path.
        binding.publishText.setSelfRegex("(@\\[\\d+,[^\\]]+\\])|(\\[([^\\]])+]\\([^\\)]+\\))|(#\\[\\d+,[^\\]]+\\])|(((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?)")
        // A null detailResult or a false or null flag takes the else branch. Only an explicit true
        // prepends the featured prefix to desc.
        if (detailResult?.is_top_selected == true) {
            binding.publishText.setTopSelected(true)
            binding.publishText.setContent("Space精选$desc")
        } else {
            binding.publishText.setTopSelected(false)
            binding.publishText.setContent(desc)
        }

        binding.publishText.setLinkClickListener(getOnLinkClickListener())

        // Card width is screen width minus dp_32, offset by a dp_16 left margin. For example, on a
        // 1080 px screen with dp_32 at 96 px, the card is 984 px wide.
        val llp1 = LinearLayout.LayoutParams(
            ScreenUtils.getScreenWidth() - context.getResources()
                .getDimensionPixelOffset(R.dimen.dp_32),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.llContent.setBackgroundResource(R.drawable.bg_rect_r2_66e6e8ed)
        llp1.leftMargin =
            context.getResources().getDimensionPixelSize(R.dimen.dp_16)
        llp1.bottomMargin =
            context.getResources().getDimensionPixelSize(R.dimen.dp_12)
        binding.llContent.setLayoutParams(llp1)
        binding.llContent.setPadding(
            context.getResources()
                .getDimensionPixelSize(R.dimen.dp_12),
            context.getResources().getDimensionPixelSize(R.dimen.dp_8),
            context.getResources().getDimensionPixelSize(R.dimen.dp_12),
            0
        )
        // The tag stores item.data as a string so the click handler can read the id back from the
        // view.
        binding.llContent.setTag(item.data.toString())
        binding.llContent.setOnClickListener {
            // The tag must be a decimal integer string, or parseInt throws NumberFormatException
            // on click.
            JumpUtil.jumpKYDynamicAct(context, Integer.parseInt(it.tag.toString()))
        }

        // Hidden on every call and shown again only in the detail branch for VIP level 2, so a
        // reused binding does not keep a stale icon.
        binding.lysIcon.setVisibility(View.GONE)


            // In detail mode the text is never collapsed and the avatar row is shown. In list mode
            // only the "@nickname:" label appears before the text.
            if (isDetail) {
                binding.publishText.setNeedContract(false)
                binding.publishText.setNeedExpend(false)
                binding.publishText.needAllContract = false
                binding.llPublishUser.setVisibility(View.VISIBLE)
                binding.tvPublishUserName.setText(user?.nickname.toString())
                ImageLoader.loadHeader(
                    context, user?.avatar,binding.ivPublishUserHead
                )
                val vip = user?.vip
                val level = vip?.level
                if (level==2) {
                    binding.lysIcon.setVisibility(View.VISIBLE)

                }
            } else {

                binding.tvPublishName.setVisibility(View.VISIBLE)
                binding.tvPublishName.setText(
                    "@" + user?.nickname + ":"
                )
            }
       // biz_content rendering is delegated to the content view. Null topic or null content leaves
       // that view as it was.
       item.topic?.biz_content?.let { communityContentView.initData(it) }


            // Images from this path always use the publish offset (dp_24) in setImage.
            item.topic?.images?.let { setImage(it,true) }

        // A subject with an empty title clears the title view by passing null. A missing subject
        // leaves the title view untouched.
        item.topic?.subject?.let {
            if (!TextUtils.isEmpty(it.title)) {
                    binding.topicTitleView.addSubjectData(it)
            } else {
                    binding.topicTitleView.addSubjectData(null)
            }
        }
            // This local desc shadows the desc parameter. publishText above shows the parameter,
            // while dynamicText below shows the topic's own description.
            val desc = item.topic?.desc
             if (desc != null&&!TextUtils.isEmpty(desc)) {

                // 是否精选标记
                if (!isDetail) {
                    binding.dynamicText.setVisibility(View.VISIBLE)
                    // In list mode the body is cut to 2 lines with an expand and collapse label.
                    binding.dynamicText.setLimitLines(2)
                    binding.dynamicText.setNeedContract(true)
                    binding.dynamicText.setNeedExpend(true)
                    binding.dynamicText.needAllContract = true
                    binding.dynamicText.setContractString("全部")
                    binding.dynamicText.setExpandString("全部")
                    addIsTopSelectedContent(
                        desc,
                        item.topic?.title,
                        item.topic?.is_top_selected
                    )
                } else {
                addIsTopSelectedContent(
                    desc,
                    item.topic?.title,
                    item.topic?.is_top_selected
                )
                }
                // Both expanding and collapsing open the dynamic detail screen for the topic id,
                // rather than toggling the text in place.
                binding.dynamicText.setExpandOrContractClickListener {
                    JumpUtil.jumpKYDynamicAct(
                        context,
                        item.topic?.id
                    )
                }
            }

            val title = item.topic?.title
             // A null title leaves dynamicTitle at whatever visibility and text it already had. An
             // empty title hides it.
             if (title != null) {
                if (TextUtils.isEmpty(title)) {
                    binding.dynamicTitle.setVisibility(View.GONE)
                } else {
                    addIsTopSelectedTitle(
                        title,
                        item.topic?.is_top_selected
                    )
                    binding.dynamicTitle.setVisibility(View.VISIBLE)
                }
            }
        // Status 2 runs after all the content setup above. It replaces the body text, clears the
        // expand listener and hides the author, title and every attachment view.
        if (item.topic?.status==2) {
            binding.dynamicText.setContent("抱歉，此动态已被作者删除")
            binding.dynamicText.setExpandOrContractClickListener(null)
            binding.tvPublishName.setVisibility(View.GONE)
            binding.llPublishUser.setVisibility(View.GONE)
            binding.audioGroupView.setVisibility(View.GONE)
            binding.topicTitleView.setVisibility(View.GONE)
            binding.planShareView.setVisibility(View.GONE)
            binding.mediaShareView.setVisibility(View.GONE)
            binding.examShareView.setVisibility(View.GONE)
            binding.teapartyShareView.setVisibility(View.GONE)
            binding.voteView.setVisibility(View.GONE)
            binding.picShowView.setVisibility(View.GONE)
            binding.dynamicTitle.setVisibility(View.GONE)
            // Deleted posts swallow clicks instead of opening the detail page
            binding.llContent.setOnClickListener { }
        }
    }

    /**
     * Hides the picture grid for an empty list. Otherwise it sets a horizontal offset (dp_24 when
     * isPublish, else 0), then shows the grid, binds the URLs and calls init on the result of
     * setData.
     */
    fun setImage(images:List<String>,isPublish:Boolean){
        if(images.isEmpty()){
            binding.picShowView.setVisibility(View.GONE);
        } else {
            if (isPublish) {
                binding.picShowView.setOffset(
                    BGABaseAdapterUtil.getDimensionPixelOffset(
                        R.dimen.dp_24
                    )
                )
            } else {
                binding.picShowView.setOffset(0)
            }
            binding.picShowView.setVisibility(View.VISIBLE)
            binding.picShowView.setData(images).init()
        }
   }

    /**
     * A null str changes nothing. For a featured title, the first 7 characters, the prefix
     * "Space精选", are covered by an image span, so the icon is drawn in place of that text.
     */
    fun addIsTopSelectedTitle(str:String?, isTopSel:Boolean?) {
        str?.apply {
            if (isTopSel == true) {
                val string = "Space精选$str"
                val spannableString = SpannableString(string)
                val span = SpaceImageSpan(
                    binding.dynamicTitle.getContext(),
                    BitmapFactory.decodeResource(
                        binding.dynamicTitle.getContext().getResources(),
                        com.dalnotra.kotlin.R.mipmap.space_pick_icon
                    )
                )
                span.verticalAlignment
                // The span range 0 to 7 matches the length of the 7-character prefix. Changing the
                // prefix requires changing the end index too.
                spannableString.setSpan(
                    span,
                    0,
                    7,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.dynamicTitle.setText(spannableString)
            } else {
                binding.dynamicTitle.setText(str)
            }
        }
   }

    /**
     * 添加是否精选的图标
     */
    fun addIsTopSelectedContent(str:String?, titleStr:String?, isTopSel:Boolean?) {
        // Resets the featured flag first, so a null str leaves the text unmarked.
        binding.dynamicText.setTopSelected(false);
        str?.apply {
            // The body gets the prefix only when the post is featured and has no title. When there
            // is a title, addIsTopSelectedTitle puts the marker there instead, so it is not shown
            // twice.
            if (isTopSel == true && TextUtils.isEmpty(titleStr)) {
                binding.dynamicText.setTopSelected(true);
                binding.dynamicText.setContent("Space精选$str")
            } else {
                binding.dynamicText.setTopSelected(false);
                binding.dynamicText.setContent(str)
            }
        }
    }
}
