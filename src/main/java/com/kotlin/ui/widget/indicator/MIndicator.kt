/*
 * Draws a horizontally scrolling row of tab titles with a sliding indicator bar and keeps it in
 * step with a paged view through MIndicatorBinder, which reports progress to onPageScroll. Styling
 * is read once from XML attributes in init. Titles are built later, inside a post from
 * setTitleList, because the guideline and the Fixed-mode width depend on measured sizes. Title
 * TextViews are appended after the layout's own originChildNum children, so tab i is child i +
 * originChildNum. While a page scrolls, text size, alpha and weight are interpolated between the
 * current and the next title. The indicator's margin and the scroll offset follow the interpolated
 * point between the two titles' centres.
 */
package com.kotlin.ui.widget.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.kotlin.ui.R
import com.kotlin.ui.databinding.LayoutBaseLineIndicatorBinding
import com.kotlin.ui.widget.indicator.mEnum.MIndicatorAlign
import com.kotlin.ui.widget.indicator.mEnum.MIndicatorMode
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 *  底部有下划线的indicator
 */
class MIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet?): FrameLayout(context,attrs), MIndicatorBinder.IPageChangeCallback {
    private val binding: LayoutBaseLineIndicatorBinding
    //原本child数量
    private val originChildNum: Int
    //文字重心
    private val textGravity: MIndicatorAlign
    //显示模式
    private val mode: MIndicatorMode
    //文字大小
    private val unSelectSize: Int
    /**
     * Pixel size used for the selected title; it defaults to dp_16, while unSelectSize defaults to
     * dp_14.
     */
    private val selectSize: Int
    private val textColor: Int
    //文字透明度
    private val selectAlpha: Float
    /**
     * Defaults to 0.6, so unselected titles are dimmed against a selected alpha of 1.
     */
    private val unSelectAlpha: Float
    //条状游标
    private val indicatorDrawable: Drawable?
    private val indicatorColor: Int
    private val boldSelect: Boolean
    private val indicatorWidth: Int
    /**
     * A value of 0 or less, which includes the -1 default, makes initIndicatorView use
     * MATCH_PARENT.
     */
    private val indicatorHeight: Int

    private val firstItemMargin:Int
    private val lastItemMargin:Int
    private val textToText:Int
    private val textBottomMargin:Int
    private val indicatorBottomMargin:Int
    /**
     * Holds -1 when no target is set in XML, in which case setTitleList skips bindTarget.
     */
    private val targetId:Int

    private val titleList = ArrayList<String>()
    private var preSelectTitle: TextView? = null
    /**
     * Forces one full styling pass in onPageScroll even when the offset is 0. setTitleList resets
     * it before its first call.
     */
    private var hasFirstCheckTab = false


    /**
     * inner binder
     * control viewpager & indicator
     */
    val indicatorBinder = MIndicatorBinder()

    init {
        binding = LayoutBaseLineIndicatorBinding.inflate(LayoutInflater.from(context),
            this, true)
        // Captured before any titles are added, so it counts only the children that come from the
        // layout file.
        originChildNum = binding.indicatorRoot.childCount
        val array = context.obtainStyledAttributes(attrs, R.styleable.MIndicator)
        textGravity = MIndicatorAlign.getByAttr(array)
        mode = MIndicatorMode.getByAttr(array)
        unSelectSize = array.getDimensionPixelSize(R.styleable.MIndicator_mIndicator_unSelectSize, getDimension(R.dimen.dp_14))
        selectSize = array.getDimensionPixelSize(R.styleable.MIndicator_mIndicator_selectSize, getDimension(R.dimen.dp_16))
        textColor = array.getColor(R.styleable.MIndicator_mIndicator_textColor, getColor(R.color.c70))
        selectAlpha = array.getFloat(R.styleable.MIndicator_mIndicator_selectAlpha, 1f)
        unSelectAlpha = array.getFloat(R.styleable.MIndicator_mIndicator_unselectAlpha, 0.6f)
        indicatorDrawable = array.getDrawable(R.styleable.MIndicator_mIndicator_indicatorDrawable)
        indicatorColor = array.getColor(R.styleable.MIndicator_mIndicator_indicatorColor, getColor(R.color.c100))
        boldSelect = array.getBoolean(R.styleable.MIndicator_mIndicator_boldSelect, false)
        indicatorWidth = array.getDimensionPixelSize(R.styleable.MIndicator_mIndicator_indicatorWidth, getDimension(R.dimen.dp_22))
        indicatorHeight = array.getDimensionPixelSize(R.styleable.MIndicator_mIndicator_indicatorHeight, -1)
        firstItemMargin = array.getDimensionPixelSize(R.styleable.MIndicator_mIndicator_firstItemMargin, getDimension(R.dimen.dp_10))
        lastItemMargin = array.getDimensionPixelSize(R.styleable.MIndicator_mIndicator_lastItemMargin, getDimension(R.dimen.dp_10))
        textToText = array.getDimensionPixelSize(R.styleable.MIndicator_mIndicator_textToText, getDimension(R.dimen.dp_10))
        textBottomMargin = array.getDimensionPixelSize(R.styleable.MIndicator_mIndicator_textBottomMargin, 0)
        indicatorBottomMargin = array.getDimensionPixelSize(R.styleable.MIndicator_mIndicator_indicatorBottomMargin, 0)
        targetId = array.getResourceId(R.styleable.MIndicator_mIndicator_targetViewPager, -1)
        // Every attribute is read before the array is recycled.
        array.recycle()
        // Runs last because it reads the indicator fields assigned above.
        initIndicatorView()
    }

    /**
     * Looks up the target among the siblings in the parent's subtree. If the view is not yet
     * attached to a ViewGroup, it binds nothing.
     */
    private fun bindTarget(resourceId:Int) {
        if(parent != null) {
            (parent as? ViewGroup)?.let {
                val viewPager = it.findViewById<View>(resourceId)
                indicatorBinder.bind(this, viewPager)
            }
        }
    }

    /**
     * For binding a view that cannot be found through the parent by id.
     */
    fun bindTarget(view:View) {
        indicatorBinder.bind(this, view)
    }


    private fun getDimension(resId:Int):Int {
        return context.resources.getDimensionPixelSize(resId)
    }

    private fun getColor(resId: Int):Int {
        return ContextCompat.getColor(context, resId)
    }

    private fun initIndicatorView() {
        with(binding.indicatorIndicator) {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.width = indicatorWidth
                this.height = if(indicatorHeight <= 0) ViewGroup.LayoutParams.MATCH_PARENT else indicatorHeight
                bottomMargin = indicatorBottomMargin
            }
            // When a drawable is given, the background is made transparent so only the image
            // shows; otherwise the bar is a solid indicatorColor fill.
            if(indicatorDrawable != null) {
                binding.indicatorIndicator.setBackgroundColor(Color.TRANSPARENT)
                binding.indicatorIndicator.setImageDrawable(indicatorDrawable)
            } else {
                //加下划线
                binding.indicatorIndicator.setBackgroundColor(indicatorColor)
            }
        }
    }

    /**
     * Example: with selectSize 48, unSelectSize 42 and offsetRatio 0.25, diffSize is 1.5, so the
     * current title gets 46.5 and the next gets 43.5. With alphas of 1 and 0.6, diffAlpha is 0.1,
     * giving alphas of 0.9 and 0.7.
     */
    override fun onPageScroll(nowTab: Int, offsetRatio: Float) {
        val nowTitle = getTitle(nowTab)
        // The last tab has no neighbour to its right, so the indicator position then uses nowTitle
        // for both ends.
        val nextTitle = if(nowTab >= (titleList.size -1)) null else getTitle(nowTab + 1)
        // A settled page reports an offset of 0. In that case restyling is skipped, except on the
        // first call after setTitleList.
        if(offsetRatio != 0f || !hasFirstCheckTab) {
            hasFirstCheckTab = true
            //除nowTab、nextTitle之外，各自的size复原
            for(i in 0 until  titleList.size) {
                // The current title and the next one are skipped here because they are
                // interpolated below.
                if(i != nowTab && i != nowTab + 1) {
                    getTitle(i)?.setTextSize(COMPLEX_UNIT_PX,unSelectSize.toFloat())
                    getTitle(i)?.setAlpha(unSelectAlpha)
                    getTitle(i)?.typeface = Typeface.DEFAULT
                }
            }
            // When boldSelect is set, nowTitle stays bold up to an offset of 0.5 and nextTitle
            // becomes bold above it.
            val blodCondition = offsetRatio > 0.5f //注意在左划的时候，即offsetRatio会从1减小到0!
            val diffSize = (selectSize - unSelectSize) * offsetRatio
            val diffAlpha = (selectAlpha - unSelectAlpha) * offsetRatio
            nowTitle?.apply {
                // 选用绝对单位 像素（px）
                this.setTextSize(COMPLEX_UNIT_PX, selectSize - diffSize)
                this.alpha = selectAlpha - diffAlpha
                this.typeface = if(blodCondition || !boldSelect) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            }
            nextTitle?.apply {
                this.setTextSize(COMPLEX_UNIT_PX, unSelectSize + diffSize)
                this.alpha = unSelectAlpha + diffAlpha
                this.typeface =
                    if (!blodCondition || !boldSelect) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            }
        }
        // Posted so the position is read later from the titles' left and right bounds.
        nowTitle?.post {
            updateIndicatorPos(nowTitle, nextTitle?: nowTitle, offsetRatio )
        }
    }

    //实时更新游标indicator的位置
    private fun updateIndicatorPos(nowTabView: TextView, nextTabView: TextView, offsetRatio: Float) {
        // Example: centres at 100 and 200 with an offset of 0.25 give a location of 125. With
        // indicatorWidth 40, marginStart becomes 105.
        val nowLoc = (nowTabView.left + nowTabView.right)/2
        val nextLoc = (nextTabView.left + nextTabView.right)/2
        //绝对位置
        val location = nowLoc + offsetRatio * (nextLoc - nowLoc)
        binding.indicatorIndicator.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.marginStart = (location - indicatorWidth/2).toInt()
        }
        // Scrolls so the indicator point sits near the horizontal middle of the screen, with the
        // offset clamped at 0 for the leading tabs.
        val scrollOffsetX = (location - ScreenUtils.getScreenWidth()/2).coerceAtLeast(0f)
        binding.indicatorScrollView.scrollTo(scrollOffsetX.toInt(),0)
        // The indicator is made visible once a position has been computed.
        if(binding.indicatorIndicator.visibility != VISIBLE) {
            binding.indicatorIndicator.visibility = VISIBLE
        }
    }

    /**
     * getChildAt returns null for an index past the end, so out-of-range tabs yield null.
     */
    private fun getTitle(ind: Int):TextView? {
        return binding.indicatorRoot.getChildAt(ind + originChildNum) as? TextView
    }

    //初始化titleTextView，不断移除views
    private fun initTitleView() {
        // Keeps the layout's own children and removes the titles from any earlier setTitleList
        // call, so titles can be replaced repeatedly.
        binding.indicatorRoot.removeViews(originChildNum, binding.indicatorRoot.childCount - originChildNum)
        preSelectTitle = null
        var preView: View? = null
        titleList.forEachIndexed { index, title ->
            val itemView = TextView(context).apply {
                // A generated id is needed because the chain constraints refer to each title by
                // id.
                id = View.generateViewId()
                text = title
                setTextColor(textColor)
                alpha = unSelectAlpha
                setTextSize(COMPLEX_UNIT_PX, unSelectSize.toFloat())
                //点击事件
                setOnClickListener {
                    // onTitleClick is read when the click happens, so a handler assigned later
                    // still takes effect.
                    onTitleClick(index)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            if(index == 0) {
                // In Fixed mode, the first title heads a packed chain.
                if(mode == MIndicatorMode.Fixed) {
                    //首个tv横向居中
                    layoutParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                }
                // The first title is pinned to the parent's start.
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.marginStart = firstItemMargin
            } else {
                //后续每个都连接材料上一个View的尾部
                preView?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.endToStart = itemView.id
                }
                // preView is set on every earlier iteration, so it is non-null here.
                layoutParams.startToEnd = preView?.id?: 0
                layoutParams.marginStart = textToText
            }
            // With a single title, that title is constrained to both parent edges.
            if(index == titleList.size - 1) {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.marginEnd = lastItemMargin
            }
            preView = itemView
            // Each title's baseline sits on the guideline, so text grows upward as sizes change
            // while the baselines stay aligned.
            layoutParams.baselineToBottom = binding.indicatorGuideLine.id
            binding.indicatorRoot.addView(itemView, layoutParams)
        }
    }

    private fun initGuider() {
        val textBaseLine = (selectSize * 0.245f).toInt() // sp 转换为px，Font 基线的向上偏移量
        val guideSafeEnd = when(textGravity) {
            // setGuidelineEnd measures from the bottom. Example: height 120 and selectSize 40 give
            // textBaseLine 9 (9.8 truncated), so Center yields 51. this.height is only meaningful
            // after layout.
            MIndicatorAlign.Center -> this.height/2 - textBaseLine //居中计算公式：WR + BL-BM = (H)/2, GE = WR + BL = height/2 + BM，即H/2 - textBaseLine = WR + BL
            MIndicatorAlign.Bottom -> textBottomMargin + textBaseLine //边界计算公式：GE = BM + BL
        }
        binding.indicatorGuideLine.setGuidelineEnd(guideSafeEnd)
        //mode宽度调整
        with(binding.indicatorRoot) {
            updateLayoutParams<ViewGroup.LayoutParams> {
                // Fixed mode spans the measured scroll view width so the chain fits the visible
                // area; other modes wrap content so the row can exceed it and scroll.
                this.width =  if(mode == MIndicatorMode.Fixed) binding.indicatorScrollView.width else ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * By default a click moves the bound pager to the tapped tab. Callers may replace this
     * handler.
     */
    var onTitleClick: (Int) -> Unit = { indicatorBinder.setCurrentItem(it) }

    fun setTitleList(titleList: List<String>, pos: Int = 0) {
        this.titleList.clear()
        this.titleList.addAll(titleList)
        //delay the following event when the layout finished. coz we need view's width
        //add to the end of event-queue
        post {
            // The order matters: the guideline and titles must exist before binding. The flag
            // reset must come right before onPageScroll so that a zero offset still applies full
            // styling at pos.
            initGuider()
            initTitleView()
            if(targetId != -1) bindTarget(targetId)
            indicatorBinder.setCurrentItem(pos)
            hasFirstCheckTab = false
            onPageScroll(pos, 0F)
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // With titleList empty, the per-title loop in onPageScroll does nothing until setTitleList
        // is called again.
        titleList.clear()
        indicatorBinder.clearLastCallback()
    }
}
