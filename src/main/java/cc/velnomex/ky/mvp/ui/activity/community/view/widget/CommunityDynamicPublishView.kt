/*
 * Binds one community feed item, a TopicDetailItemBean, into an inflated data-binding layout that
 * includes a bottom bar and a 'more' bar. setData only stores the bean, its position and the space
 * flag. init reads those values together with the tracking fields page, pt3AllTabName,
 * ptCommunityPage and ptUserpageEntranceInPage, so all of them must be set before it runs. init
 * sets the spacing, logs an exposure event and wires the tap to detail. It then hands the bean to
 * two presenters: KYPublishViewPre gets the content view and KYCommunityDynamicViewPre gets the
 * bottom and more bars.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.LayoutCommunityDynamicBottomBinding
import cc.velnomex.ky.databinding.LayoutCommunityDynamicMoreBinding
import cc.velnomex.ky.databinding.LayoutCommunityDynamicPublishBinding
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter.KYCommunityDynamicViewPre
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter.KYPublishViewPre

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
open class CommunityDynamicPublishView : BaseView {

    override fun init() { //再设置数据
        // Padding is reset on every call and then narrowed for the first item, so position 0 ends
        // at dp_4 and any other position at dp_6.
        binding.communityContentView.setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.dp_6), 0, 0)
        if (pos == 0) {
            binding.communityContentView.setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.dp_4), 0, 0)
        }
        // Without a bean from setData the whole block is skipped and only the padding applies;
        // inside it, unqualified names resolve against the bean before the view.
        bean?.run {
            bindingBottom.optionView.tag = page
            // The exposure event is sent only when a tab name was assigned, carrying the bean id
            // as text, the position and the nav string for page.
            pt3AllTabName?.let {
                UMUtils.event(RecordUtils.V3ExpoComMainCell(it, this.id.toString(), pos, getNavStr(page)))
            }

            // Tapping the root area opens the item's detail through the presenter.
            binding.ll.setOnClickListener {
                pre?.toDetail(this)
            }

            pre?.let {
                it.isHot = isHot
            }

            prePublishView?.let {
                // space is qualified with the view so the flag stored by setData is passed, not
                // any same-named bean member.
                it.initData(context, binding.communityContentView, ptUserpageEntranceInPage, this, page, this@CommunityDynamicPublishView.space)
            }

            pre?.let {
                it.initData(context, this,
                        page,
                        bindingBottom,
                        bindingMore,
                        pt3AllTabName,
                        ptCommunityPage, pos)

            }
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0) {
        binding = LayoutCommunityDynamicPublishBinding.inflate(LayoutInflater.from(context))
        // findBinding returns null when the included root has no data binding, and the !! turns
        // that into an exception during construction, so both includes must be data-binding
        // layouts.
        bindingBottom = DataBindingUtil.findBinding(binding.includeBottom.root)!!
        // The 'more' bar is looked up by id inside the content view rather than on the root
        // binding.
        bindingMore = DataBindingUtil.findBinding(binding.communityContentView.findViewById(R.id.includeMore))!!
        addView(binding.root)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommunityDynamic)
        typedArray.recycle()
    }

    var page: PTCommunityPage? = null

    private var space = false
    var bean: TopicDetailItemBean? = null
    var mPaddingTop = context.resources.getDimensionPixelOffset(R.dimen.dp_24)
    var mFstPaddingTop = context.resources.getDimensionPixelOffset(R.dimen.dp_24)
    var pt3AllTabName: PT3AllTabname? = null


    /**
     * 是否是有点赞过热门
     */
    var isHot = false
    private var pos = 0
    lateinit var binding: LayoutCommunityDynamicPublishBinding
    lateinit var bindingBottom: LayoutCommunityDynamicBottomBinding
    lateinit var bindingMore: LayoutCommunityDynamicMoreBinding


    var ptCommunityPage: PTCommunityComplaintEntrancePag? = null
    var ptUserpageEntranceInPage: PTUserpageEntranceInPage? = null

    private var pre = KYCommunityDynamicViewPre()

    private var prePublishView = KYPublishViewPre()

    //再设置数据，先设置 ptUserpageEntranceInPage;page;pt3AllTabName;ptCommunityPage
    fun setData(bean: TopicDetailItemBean, pos: Int, space: Boolean = false) {
        // Only stores the values; nothing on screen changes until init runs.
        this.bean = bean
        this.pos = pos
        this.space = space
    }
}
