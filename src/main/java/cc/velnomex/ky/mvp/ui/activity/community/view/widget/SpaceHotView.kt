/*
 * Shows a row of hot groups, one inflated item per MiddleBean, and each item opens that group's
 * detail page when tapped. setData only stores the list. The rows are built when init runs, which
 * clears the container and rebuilds it from hotSpaceBean. The outer binding is inflated once in
 * the constructor and its root added as this view's child, so the container stays the same across
 * rebuilds.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.LayoutCommunityHomeSpaceHotBinding

import com.dalnotra.kotlin.entity.bean.community.MiddleBean
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.BaseView
import com.dalnotra.kotlin.widget.img.ImageLoader

/**
 * 今日热点小组：一排横向滑动的小组，每个小组一项，点击进入小组详情
 */
class SpaceHotView : BaseView {
    private var binding: LayoutCommunityHomeSpaceHotBinding
    /**
     * Null until setData is called; while it is null, init leaves the container empty.
     */
    var hotSpaceBean: List<MiddleBean>? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        binding = LayoutCommunityHomeSpaceHotBinding.inflate(LayoutInflater.from(context))
        addView(binding.getRoot())
    }

    /**
     * Returns this so calls can be chained; it does not rebuild the rows itself.
     */
    fun setData(hotSpaceBean: List<MiddleBean>): SpaceHotView {
        this.hotSpaceBean = hotSpaceBean
        return this
    }

    /**
     * Rows are cleared first so a rebuild does not duplicate them.
     */
    override fun init() {
        binding.llHotSpaceContent.removeAllViews()
        val beans = hotSpaceBean ?: return
        for (bean in beans) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_community_home_hot_space_item, binding.llHotSpaceContent, false)
            ImageLoader.load(context, bean.head_image, view.findViewById<AppCompatImageView>(R.id.iv))
            view.findViewById<TextView>(R.id.tvTitle).text = bean.title
            view.findViewById<TextView>(R.id.tvSub).text = bean.summary
            view.findViewById<LinearLayout>(R.id.ll).setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View) {
                    // The detail page is named by class string and receives the group id as a
                    // string, so id 12 is sent as "12". Each row's listener captures its own bean.
                    JumpUtil.jumpWithId(
                        context,
                        "cc.velnomex.kymeditation.fennotra.view.activities.community.SpaceDetailAct",
                        bean.id.toString()
                    )
                }
            })
            binding.llHotSpaceContent.addView(view)
        }
    }
}
