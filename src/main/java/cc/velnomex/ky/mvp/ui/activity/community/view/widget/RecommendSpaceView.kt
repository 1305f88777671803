/*
 * Lays out a list of TopBean spaces in a ViewPager with three spaces per page, each page a
 * KYRecommendSpaceFra, plus a row of dot indicators when there is more than one page. setData
 * stores the list and rebuilds everything through topicListUI, which sizes the pager, calls
 * setSubjectPager to group the items and then attaches the adapter. mViewList, spaceMap and
 * viewMap are cleared and refilled on each rebuild. pointArr and pointSel keep the dots in step
 * with the selected page. init wires the "all" link, which sends an event and then opens space
 * category selection.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.LayoutCommunitySpaceBinding
import cc.velnomex.ky.mvp.ui.activity.community.adapter.SpaceRecommendAdapter
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.KYRecommendSpaceFra
import cc.velnomex.ky.mvp.ui.activity.space.SpaceModule
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.TopBean
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BaseView
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.kotlin.ui.widget.header.getScreenWidth

class RecommendSpaceView : BaseView {
    private var dp12 = context.resources.getDimensionPixelOffset(R.dimen.dp_12)
    private val dp16 = context.resources.getDimensionPixelOffset(R.dimen.dp_16)
    /**
     * Holds one dot view per page, in page order, so a page index is also the index of its dot.
     */
    private val pointArr: ArrayList<View> = arrayListOf()
    private val mViewList = arrayListOf<View>()
    private var topSpaceBean: List<TopBean>? = null
    /**
     * Maps each page index to the up-to-three spaces shown on that page.
     */
    private var spaceMap: MutableMap<Int,MutableList<TopBean>> = mutableMapOf()
    /**
     * Maps each page index to the view that renders that page.
     */
    private var viewMap: MutableMap<Int,KYRecommendSpaceFra> = mutableMapOf()
    private var userCount: Int? = 0
    var communityPage: Records.PTCommunityPage?=null
    private var adapter: BaseRecyclerAdapter<TopBean>? = null
    private lateinit var layoutParams: LinearLayout.LayoutParams
    /**
     * The dot that is currently highlighted, which is recolored back to c10 when another page is
     * selected.
     */
    private var pointSel: View? = null
    private lateinit var binding: LayoutCommunitySpaceBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The binding is inflated without a parent and then attached with addView below.
        binding = LayoutCommunitySpaceBinding.inflate(LayoutInflater.from(context))
        layoutParams = LinearLayout.LayoutParams(
            (getScreenWidth(context) - context.resources.getDimensionPixelOffset(R.dimen.dp_140)) / 2, context
                .resources.getDimensionPixelOffset(R.dimen.dp_172)
        )
        val typeArray = context.obtainStyledAttributes(attrs,
            R.styleable.CommunityFollowRecommendUser
        )
        addView(binding.root)
        typeArray.recycle()
    }

    /**
     * Each call rebuilds the whole pager from the new list and returns this so calls can be
     * chained.
     */
    fun setData(topSpaceBean: List<TopBean>, act: FragmentActivity): RecommendSpaceView {
        this.topSpaceBean = topSpaceBean
        topicListUI(act)
        return this;
    }

    override fun init() {
        adapter?.replaceList(topSpaceBean)
        binding.llToAll.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                UMUtils.event(RecordUtils.V3ClkComMainTopAll())
                SpaceModule.toSpaceCategorySelectActivity(context)
            }
        })
    }

    /**
     * Each call appends one dot, so the order of calls decides which page each dot stands for; the
     * selected dot gets c30 and the others c10.
     */
    private fun setPoint(isSel: Boolean) {
        binding.points.visibility = View.VISIBLE
        val pointView: View = LayoutInflater.from(context).inflate(R.layout.point_user, null)
        val v = pointView.findViewById<View>(R.id.point)
        if (isSel) {
            pointSel = v
            pointSel?.setBackgroundColor(ContextCompat.getColor(context, R.color.c30))
        } else {
            v.setBackgroundColor(ContextCompat.getColor(context, R.color.c10))
        }
        binding.points.addView(pointView)
        pointArr.add(v)
    }

    /**
     * The pager height is one dp_117 row per item, capped at three rows. For example, 2 items give
     * twice dp_117 and 5 items give three times dp_117.
     */
    private fun topicListUI(act: FragmentActivity)  {
        val size: Int? = topSpaceBean?.size
        pointArr.clear()
        binding.points.removeAllViews()
        binding.points.visibility = View.GONE
        val dp10 = context.resources.getDimensionPixelOffset(R.dimen.dp_10)
        val dp117 = context.resources.getDimensionPixelOffset(R.dimen.dp_117)
        if (size != null) {
            var layoutSize = size
            if (layoutSize > 3) {
                layoutSize = 3
            }
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                dp117 * layoutSize
            )
            binding.viewPager.setLayoutParams(params)
        }
        // This must run before the adapter is built, because the adapter is created from the
        // mViewList it fills.
        setSubjectPager(topSpaceBean)
        val spaceRecommendAdapter = SpaceRecommendAdapter(mViewList)
        binding.viewPager.adapter =spaceRecommendAdapter
        // On page selection the listener moves the highlight: the old dot goes back to c10 and the
        // dot at the new index turns c30.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(index: Int) {
                // With three or fewer items there are no dots, so there is nothing to recolor.
                if (CollectionUtil.isEmpty(pointArr)) return
                if (pointArr.size > index) {
                    if (pointSel != null) {
                        pointSel!!.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.c10
                            )
                        )
                    }
                    pointSel = pointArr.get(index)
                    pointSel!!.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.c30
                        )
                    )
                }
            }


            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun setSubjectPager(resultBeans: List<TopBean>?) {
        mViewList.clear()
        spaceMap.clear()
        viewMap.clear()
        resultBeans?.let {
            // The limit is the page count, size/3 rounded up (7 items give 3), so every page stays
            // loaded.
            binding.viewPager.setOffscreenPageLimit(
                if (resultBeans.size % 3 == 0) resultBeans.size / 3 else resultBeans.size / 3 + 1
            )
            var  i = 0
            for (topBean in resultBeans){
                // every three spaces share one page
                if(i % 3 == 0) {
                    val spaceList = mutableListOf<TopBean>()
                    spaceList.add(topBean);
                    val view = KYRecommendSpaceFra(context)
                    // The key i/3 is the page index, so item 3 starts page 1.
                    spaceMap.put(i/3,spaceList)
                    viewMap.put(i/3, view)
                    mViewList.add(view)
                }else{
                    // The second and third items of each page are added to the list made by that
                    // page's first item.
                    spaceMap.get(i/3)?.add(topBean)
                }
                ++i
            }
            for (mutableEntry in viewMap.entries){
                // setData runs only after grouping is complete, so each page gets its full list.
                // Every viewMap key was put into spaceMap at the same time, which is why the
                // lookup is not null.
                mutableEntry.value.setData(spaceMap.get(mutableEntry.key)!!)
            }

            // The first dot is selected and each later multiple of three adds another, so 7 items
            // give dots at items 0, 3 and 6, one for each of the 3 pages.
            if (resultBeans.size > 3) {
                var j = 0;
                for (topBean in resultBeans){
                    if (j == 0) {
                        setPoint(true)
                    } else if (j % 3 == 0) {
                        setPoint(false)
                    }
                    ++j
                }
            }
        }
    }
}
