/*
 * Shows recommended users in a horizontal pager, three users per page, with a row of dot
 * indicators when there is more than one page. setData stores the list and then calls topicListUI.
 * topicListUI sizes the pager, shows or hides the title, calls setSubjectPager to build the pages
 * and dots, attaches the adapter and recolours the dots as pages change. The page and dot
 * collections are cleared and rebuilt on every setData call. The binding is created in the init
 * block, so it exists before any of these methods run.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.LayoutCommunityFollowRecommendUserBinding
import cc.velnomex.ky.mvp.ui.activity.community.adapter.RecommendUserFragmentAdapter
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.KYRecommendUserFra

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.UserRecBean
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BaseView
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.kotlin.ui.widget.header.getScreenWidth
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper


class RecommendUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseView(context, attrs, defStyleAttr, 0) {
    /**
     * The list from the last setData call; when it is null, no pages are built and the title
     * visibility is left as it was.
     */
    private var userRecommend: List<UserRecBean>? = null
    private var userCount: Int? = 0
    private var pointSel: View? = null
    private val userAdapter: BaseRecyclerAdapter<UserRecBean>? = null
    /**
     * Dot views in page order, so an index here equals a ViewPager position in onPageSelected.
     */
    private val pointArr: ArrayList<View> = ArrayList()
    private val mViewList = ArrayList<View>()
    /**
     * Maps a page index to the users on that page; the LinkedHashMap keeps pages in the order they
     * were created.
     */
    private val dataMap: MutableMap<Int, MutableList<UserRecBean>> = LinkedHashMap()
    /**
     * Maps a page index to the fragment view that displays that page's users.
     */
    private val viewMap: MutableMap<Int, KYRecommendUserFra> = LinkedHashMap()
    var communityPage: Records.PTCommunityPage? = null
    private lateinit var lllp: LinearLayout.LayoutParams
    private lateinit var binding: LayoutCommunityFollowRecommendUserBinding

    /**
     * Rebuilds the whole view from the given list each time and returns this so calls can be
     * chained.
     */
    fun setData(userRecommend: List<UserRecBean>?, userCount: Int?, act: androidx.fragment.app.FragmentActivity): RecommendUserView {
        this.userRecommend = userRecommend
        this.userCount = userCount
        topicListUI(act)
        return this
    }

    /**
     * Registers the "find more" click, which logs an event and opens the target activity by class
     * name.
     */
    override fun init() {
        userAdapter?.replaceList(userRecommend)
        binding.llToAll.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                UMUtils.event(RecordUtils.V3ClkComFollowingFindMore())
                JumpUtil.jump(context, "cc.velnomex.kymeditation.fennotra.view.activities.UserRecommendListAct")
            }
        })
    }
    /**
     * Inflates the layout without a parent and then adds its root as a child, so binding is ready
     * before setData; the styled attributes are obtained and recycled without being read.
     */
    init
    {binding= LayoutCommunityFollowRecommendUserBinding.inflate(LayoutInflater.from(context))
        // Width is half of what remains of the screen after dp_140; for example, a 1080 px screen
        // with dp_140 at 420 px gives (1080-420)/2 = 330 px.
        lllp=
            LinearLayout.LayoutParams((getScreenWidth(context)-context.resources.getDimensionPixelOffset(
                R.dimen.dp_140))/2,context.resources.getDimensionPixelOffset(R.dimen.dp_172))
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommunityFollowRecommendUser)
        addView(binding.root)
        a.recycle()
    }

    private fun toUserAct(userid: String) {
        UMUtils.event(RecordUtils.ClkComFollowingRecommendedusers(userid))
        JumpUtil.jumpWithId(context, "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal"
                + ".PersonalDetailActivity", userid)
    }

    /**
     * Appends one dot to the points row and to pointArr in call order; a selected dot gets colour
     * c10 and is remembered as pointSel, any other dot gets c30.
     */
    private fun setPoint(isSel: Boolean) {
        binding.points?.visibility = View.VISIBLE
        val pointView = LayoutInflater.from(context).inflate(R.layout.point_user, null)
        val point = pointView.findViewById<View>(R.id.point)
        if (isSel) {
            pointSel = point
            point.setBackgroundColor(ContextCompat.getColor(context!!, R.color.c10))
        } else {
            point.setBackgroundColor(ContextCompat.getColor(context!!, R.color.c30))
        }
        binding.points?.addView(pointView)
        pointArr.add(point)
    }

    private fun topicListUI(act: androidx.fragment.app.FragmentActivity) {
        val size = userRecommend?.size
        // Dots are cleared and their row hidden; setPoint shows the row again only if at least one
        // dot is added.
        pointArr.clear()
        binding.points.removeAllViews()
        binding.points.visibility = View.GONE
        var padding = context!!.resources.getDimensionPixelOffset(R.dimen.dp_10)
        val itemHeight = context.resources.getDimensionPixelOffset(R.dimen.dp_117)
        // Pager height is dp_117 times min(size, 3): 5 users give 3 rows, 2 users give 2 rows, and
        // 0 users give height 0.
        if(null!=size){
            size.let {
                var itemCount = if (it > 3) {
                    3
                } else {
                    it
                }
                binding.viewPager.layoutParams= FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemHeight * itemCount)
            }
        }

        // The title is hidden for an empty list and shown otherwise.
        size?.let {
            if (it <= 0) {
                binding.recommendUserTitle.visibility = View.GONE
            } else {
                binding.recommendUserTitle.visibility = View.VISIBLE
            }
        }
        setSubjectPager(userRecommend)
        // This replaces the listener set in init() and also reports the click to the analytics
        // helper.
        binding.llToAll.setOnClickListener { v ->
            UMUtils.event(RecordUtils.V3ClkComFollowingFindMore())
            JumpUtil.jump(context, "cc.velnomex.kymeditation.fennotra.view.activities.UserRecommendListAct")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // The adapter wraps mViewList, so setSubjectPager must have filled that list first.
        val adapter = RecommendUserFragmentAdapter(mViewList)
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // Resets the previous dot to c30 and marks the new page's dot c10; the guard skips
            // this when there are no dots (three or fewer users) or the position has no dot.
            override fun onPageSelected(position: Int) {
                if (!CollectionUtil.isEmpty(pointArr)
                        && pointArr.size > position) {
                    if (pointSel != null) {
                        pointSel!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.c30))
                    }
                    pointSel = pointArr[position]
                    pointSel!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.c10))
                }
            }
        })
    }

    private fun setSubjectPager(resultBeans: List<UserRecBean>?) {
        mViewList.clear()
        dataMap.clear()
        viewMap.clear()
        if (resultBeans != null) {
            // one page per three users
            binding.viewPager.offscreenPageLimit = if(resultBeans!!.size%3==0)resultBeans!!.size/3 else  resultBeans!!.size/3+1
            var i = 0
            for (bean in resultBeans) {
                // User i goes to page i/3, and every third user starts a new page with its own
                // fragment view; for example, i = 4 lands on page 1 next to i = 3.
                if (i % 3 == 0) {
                    val tempList: MutableList<UserRecBean> = mutableListOf()
                    tempList.add(bean)
                    val v = KYRecommendUserFra(context!!)
                    dataMap[i / 3] = tempList
                    viewMap[i / 3] = v
                    mViewList.add(v)
                } else {
                    val tempList = dataMap[i / 3]
                    tempList?.add(bean)
                }
                i++
            }
            // Each fragment receives its page's list only after grouping is complete, so every
            // list is full.
            for ((key, value) in viewMap) {
                value?.addData(dataMap[key])
            }
            // Dots are added only when there is more than one page: one dot for each user at i =
            // 0, 3, 6…, with the first one selected, so 7 users give 3 dots.
            if (resultBeans.size > 3) {
                i = 0
                for (resultBean in resultBeans) {
                    if (i == 0) {
                        setPoint(true)
                    } else {
                        if (i % 3 == 0) {
                            setPoint(false)
                        }
                    }
                    i++
                }
            }
        }
    }
}
