/*
 * Binds one community feed item into a data-binding layout. Its content view has its own binding
 * for the text, vote, follow and topic-title widgets, alongside a bottom bar and a 'more' bar.
 * setData stores the bean, position and display flags. init then configures the collapsible text,
 * passes tracking fields and flags to the content view and marks private items. It also chooses
 * between in-place expanding and opening detail for long text, shortens the topic title, and
 * finally hands everything to KYCommunityDynamicViewPre. Tracking fields such as page and
 * pt3AllTabName must be assigned before init reads them.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.LayoutCommunityDynamicBinding
import cc.velnomex.ky.databinding.LayoutCommunityDynamicBottomBinding
import cc.velnomex.ky.databinding.LayoutCommunityDynamicMoreBinding
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter.KYCommunityDynamicViewPre

import com.dalnotra.kotlin.commom.enums.BizType
import com.dalnotra.kotlin.commom.enums.Records.PT3AllTabname
import com.dalnotra.kotlin.commom.enums.Records.PTCommunityComplaintEntrancePag
import com.dalnotra.kotlin.commom.enums.Records.PTCommunityPage
import com.dalnotra.kotlin.commom.enums.Records.PTUserpageEntranceInPage
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BaseView

/**
 * 动态
 */
open class CommunityDynamicView : BaseView {

    var isFollow: Boolean = false

    override fun init() { //再设置数据
        // Padding is reset on each call; position 0 ends at dp_4 and every other position at dp_6.
        binding.communityContentView.setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.dp_6), 0, 0)
        if (pos == 0) {
            binding.communityContentView.setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.dp_4), 0, 0)
        }
        // With no bean only the padding applies; inside the block, unqualified names resolve
        // against the bean before the view.
        bean?.run {
            bindingBottom.optionView.tag = page
            // The exposure event is logged only when a tab name was assigned.
            pt3AllTabName?.let {
                UMUtils.event(RecordUtils.V3ExpoComMainCell(it, this.id.toString(), pos, getNavStr(page)))
            }

            //动态文字
            binding.communityContentView.binding.voteView.setList()
            binding.communityContentView.binding.followView.visibility = View.GONE
            binding.communityContentView.binding.dynamicText.isNeedContract = true
            binding.communityContentView.binding.dynamicText.isNeedExpend = true
            // These defaults are reapplied on every init so that the '全部' label and
            // needAllContract, set by the long-text loop below for an earlier bean, don't carry
            // over.
            binding.communityContentView.binding.dynamicText.needAllContract = false
            binding.communityContentView.binding.dynamicText.contractString = "收起"
            binding.communityContentView.binding.dynamicText.expandString = "展开"
            binding.communityContentView.binding.dynamicText.setLimitLines(5)

            // The tracking fields go to the content view before its setData, the same order this
            // view asks of its own callers.
            binding.communityContentView.ptUserpageEntranceInPage = ptUserpageEntranceInPage
            binding.communityContentView.page = page
            binding.communityContentView.setData(this, this@CommunityDynamicView.space, mbtiList)



            // Hidden first so a view rebound from a private item doesn't keep the icon; only
            // is_show == 0 shows it.
            bindingMore.ivPrivate.visibility = View.GONE
            if (this.is_show == 0) {
                bindingMore.ivPrivate.visibility = View.VISIBLE
                bindingMore.ivPrivate.setBackgroundResource(R.mipmap.php_icon_serect)
            }

            this.biz_content?.let {
                for (value in it) {
                    // Any DYNAMIC entry whose text is longer than 300 characters switches to the
                    // '全部' label and needAllContract. For example, 301 characters qualifies and
                    // 300 does not, and one long entry among several is enough.
                    if (value.type == BizType.DYNAMIC.value) {
                        value.data?.let { content ->
                            if (content.length > 300) {
                                binding.communityContentView.binding.dynamicText.expandString = "全部"
                                binding.communityContentView.binding.dynamicText.needAllContract = true

                            }
                        }
                    }
                }
            }
            // Opens detail only when the loop above set needAllContract, that is for a long post;
            // otherwise this listener does nothing.
            binding.communityContentView.binding.dynamicText.setExpandOrContractClickListener {
                if (binding.communityContentView.binding.dynamicText.needAllContract)
                    pre?.toDetail(this)
            }
            binding.communityContentView.binding.ll.setOnClickListener {
                pre?.toDetail(this)
            }


            // Titles over 20 characters are cut to 20 plus '...', so 25 characters become 23. The
            // result is written back into the bean's subject, and a second init on the same bean
            // yields the same 23 characters.
            subject?.let {
                if (it.title.length > 20) {
                    val title = it.title.substring(0, 20)
                    it.title = title + "..."
                }
                binding.communityContentView.binding.topicTitleView.topicTitle.text = it.title

            }


            //是否标注最热
            pre?.let {
                // The hot flag is copied into the presenter before initData, which runs last and
                // also receives showTop and mbtiList.
                it.isHot = isHot
            }

            pre?.let {
                it.initData(context, this,
                        page,
                        bindingBottom,
                        bindingMore,
                        pt3AllTabName,
                        ptCommunityPage, pos,
                        showTop,
                        mbtiList)
            }
        }
    }

    /**
     * Both flags are read in init: mbtiList goes to the content view and the presenter, showTop
     * only to the presenter.
     */
    var mbtiList: Boolean = false
    var showTop = false//是否显示顶部

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0) {
        binding = LayoutCommunityDynamicBinding.inflate(LayoutInflater.from(context))
        // A null from findBinding fails construction through !!, so the included bars must be
        // data-binding layouts.
        bindingBottom = DataBindingUtil.findBinding(binding.includeBottom.root)!!
        bindingMore = DataBindingUtil.findBinding(binding.communityContentView.findViewById(R.id.includeMore))!!
        addView(binding.root)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommunityDynamic)
        typedArray.recycle()
    }

    var page: PTCommunityPage? = null

    private var space = false
    var bean: TopicDetailItemBean? = null
    var mPaddingTop = context.resources.getDimensionPixelOffset(R.dimen.dp_24)
    var mFstPaddingTop = context.resources.getDimensionPixelOffset(R.dimen.dp_20)
    var pt3AllTabName: PT3AllTabname? = null


    /**
     * 是否是有点赞过热门
     */
    var isHot = false
    private var pos = 0
    lateinit var binding: LayoutCommunityDynamicBinding
    lateinit var bindingBottom: LayoutCommunityDynamicBottomBinding
    lateinit var bindingMore: LayoutCommunityDynamicMoreBinding


    var ptCommunityPage: PTCommunityComplaintEntrancePag? = null
    var ptUserpageEntranceInPage: PTUserpageEntranceInPage? = null


    private var pre = KYCommunityDynamicViewPre()


    //再设置数据，先设置 ptUserpageEntranceInPage;page;pt3AllTabName;ptCommunityPage
    fun setData(bean: TopicDetailItemBean, pos: Int, space: Boolean, showTop: Boolean = false, mbtiList: Boolean = false) {
        // Stores values only, and init applies them; showTop and mbtiList default to false when
        // omitted.
        this.bean = bean
        this.pos = pos
        this.space = space
        this.showTop = showTop
        this.mbtiList = mbtiList

    }
}
