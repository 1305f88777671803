/*
 * Shows hot topics as a horizontally swiped pager, three topics per page, with a row of indicator
 * dots beneath it and analytics events for views, clicks and swipes. setData only stores the list;
 * init reads it, builds one vertical page per three topics along with a matching dot, and wires
 * the pager and its page listener. The dot list and the page list grow in step, so a pager
 * position indexes both. pos tracks the shown page so that exposure events cover just that page's
 * three topics.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import cc.velnomex.ky.R
import cc.velnomex.ky.common.utils.ScrollOffsetTransformer
import cc.velnomex.ky.databinding.LayoutCommunityHomeTopicHotBinding
import cc.velnomex.ky.mvp.ui.activity.community.adapter.AZPagerAdapter

import com.dalnotra.kotlin.commom.enums.ETopicLabelMode
import com.dalnotra.kotlin.entity.bean.community.SubjectHotBean
import com.dalnotra.kotlin.entity.bean.community.SubjectHotTagShow
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BaseView
import com.kotlin.ui.widget.header.getScreenWidth

class TopicHotView : BaseView {
    private lateinit var binding: LayoutCommunityHomeTopicHotBinding
    /**
     * Page containers in pager order, one per group of three topics; cleared and rebuilt on each
     * init.
     */
    private val viewHotTopics: MutableList<View> = ArrayList()
    /**
     * Indicator dots in the same order as viewHotTopics, so pointHotArr[position] is the dot for
     * pager page position.
     */
    private val pointHotArr: MutableList<View> = java.util.ArrayList()
    /**
     * The dot currently drawn in the selected color; onPageSelected repaints it unselected before
     * moving the highlight.
     */
    private var pointHotSel: View? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Index of the page last selected; umHotTopicExpo reports topics pos*3 through pos*3+2.
     */
    private var pos = 0
    var topicBean: List<SubjectHotBean>? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        // The binding is inflated without a parent and then added as this view's child.
        binding = LayoutCommunityHomeTopicHotBinding.inflate(LayoutInflater.from(context))
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommunityHomeTopicHot)
        addView(binding.getRoot())
        a.recycle()
    }

    /**
     * Only stores the list and returns this for chaining; nothing is built until init reads
     * topicBean.
     */
    fun setData(topicBean: List<SubjectHotBean>): TopicHotView {
        this.topicBean = topicBean
        return this
    }

    override fun init() {
        UMUtils.event(RecordUtils.TopicListPageView())
        // The see-all link is wired before the empty check, so it works even when there are no
        // topics to show.
        binding.llToAll.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                UMUtils.event(RecordUtils.HotTopicMoreClick())
                JumpUtil.jump(
                    getContext(),
                    "cc.velnomex.kymeditation.fennotra.view.activities.TopicHotListAct"
                )
            }
        })
        if (CollectionUtil.isEmpty(topicBean)) {
            return
        }
        val beans = topicBean ?: return
        // Clearing pages, dots and the dot container first lets init run again without duplicating
        // them.
        viewHotTopics.clear()
        binding.pointHots.removeAllViews()
        pointHotArr.clear()
        // This initial layout is replaced at i == 0 before any item is added to it.
        var pageLayout = LinearLayout(context)
        umHotTopicExpo()
        for ((i, bean) in beans.withIndex()) {
            // Every three topics share one page of the pager
            if (i % 3 == 0) {
                pageLayout = LinearLayout(context)
                pageLayout.setOrientation(LinearLayout.VERTICAL)
                // Each page is 85% of the screen width, e.g. 918 px on a 1080 px screen.
                pageLayout.setLayoutParams(
                    LinearLayout.LayoutParams(
                        (getScreenWidth(context) * 0.85f).toInt(),
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                viewHotTopics.add(pageLayout)
                // Only the first page's dot starts selected. For 7 topics, pages start at i = 0, 3
                // and 6, giving three pages and three dots.
                setHotPoint(i == 0)
            }
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_community_home_hot_topic_item, null)
            val linearLayout: LinearLayout = view.findViewById(R.id.ll)
            val number: AppCompatImageView = view.findViewById(R.id.numberView)
            val jhView: AppCompatImageView = view.findViewById(R.id.jhView)
            number.visibility = View.GONE
            jhView.visibility = View.GONE
            // The first three topics get a ranked number image (1, 2, 3); every later topic shows
            // jhView instead.
            if (i < 3) {
                number.visibility = View.VISIBLE
                when (i) {
                    0 -> number.setImageResource(R.mipmap.community_icon_topic1)
                    1 -> number.setImageResource(R.mipmap.community_icon_topic2)
                    2 -> number.setImageResource(R.mipmap.community_icon_topic3)
                }
            } else {
                jhView.visibility = View.VISIBLE
            }
            // The tag carries the topic's overall index, read back in the click handler as the
            // position reported to analytics.
            linearLayout.tag = i
            linearLayout.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View) {
                    val pos = Integer.parseInt(v.tag.toString())
                    JumpUtil.jumpWithId(
                        context,
                        "cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct",
                        bean.id.toString()
                    )
                    UMUtils.event(
                        RecordUtils.HotTopicTermClic(
                            bean.id.toString(),
                            bean.title, pos
                        )
                    )
                }
            })
            val tv: TextView = view.findViewById(R.id.tv)
            tv.text = bean.title
            val iv: AppCompatImageView = view.findViewById(R.id.ivType)
            setTagHotTopic(iv, bean.tag_show)
            pageLayout.addView(view)
        }
        binding.viewPager.adapter = AZPagerAdapter(viewHotTopics)
        binding.viewPager.setPageTransformer(true, ScrollOffsetTransformer())
        // Keeps up to two pages on each side of the current one attached.
        binding.viewPager.offscreenPageLimit = 2
        // Removing the previous listener keeps repeated init calls from stacking handlers that
        // would each log and repaint.
        pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The size check skips any position that has no matching dot.
                if (!CollectionUtil.isEmpty(pointHotArr) && pointHotArr.size > position) {
                    UMUtils.event(RecordUtils.HotTopicSlideSwitch())
                    if (pointHotSel != null) {
                        pointHotSel!!.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.c66E1E2E6
                            )
                        )
                    }
                    pointHotSel = pointHotArr[position]
                    if (pointHotSel != null) {
                        pointHotSel!!.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.cD8D9DF
                            )
                        )
                    }
                    // Storing the position before umHotTopicExpo makes the exposure event cover
                    // the newly shown page, e.g. position 1 reports topics 3 to 5.
                    pos = position
                    umHotTopicExpo()
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        binding.viewPager.addOnPageChangeListener(pageChangeListener!!)
    }

    /**
     * Logs one exposure event per topic on page pos and skips indices past the end, so a last page
     * holding one topic logs only that one.
     */
    private fun umHotTopicExpo() {
        topicBean?.let {
            for (i in pos * 3 until (pos + 1) * 3) {
                if (i < it.size) {
                    val bean = it[i]
                    UMUtils.event(RecordUtils.HotTopicExpo(bean.id.toString(), bean.title, i))
                }
            }
        }
    }

    /**
     * Inflates one indicator dot, colours it selected or unselected, and appends it to both the
     * dot container and pointHotArr; when sel is true it also becomes pointHotSel.
     */
    private fun setHotPoint(sel: Boolean) {
        binding.pointHots.visibility = VISIBLE
        val view = LayoutInflater.from(context).inflate(R.layout.layout_community_home_point, null)
        val point = view.findViewById<View>(R.id.point)
        if (sel) {
            pointHotSel = point
            point.setBackgroundColor(ContextCompat.getColor(context, R.color.cD8D9DF))
        } else {
            point.setBackgroundColor(ContextCompat.getColor(context, R.color.c66E1E2E6))
        }
        binding.pointHots.addView(view)
        pointHotArr.add(point)
    }

    /**
     * Only the first tag is considered. Hot and new set a badge background, while a card tag, any
     * other value or an empty list leaves the icon untouched.
     */
    private fun setTagHotTopic(iv: AppCompatImageView, tags: ArrayList<SubjectHotTagShow>) {
        if (!CollectionUtil.isEmpty(tags)) {
            val tag = tags[0].tag
            if (tag == ETopicLabelMode.TAG_HOT.key) {
                iv.setBackgroundResource(R.mipmap.community_icon_hot)
            } else if (tag == ETopicLabelMode.TAG_NEW.key) {
                iv.setBackgroundResource(R.mipmap.community_icon_new)
            } else if (tag == ETopicLabelMode.TAG_CARD.key) {
            }
        }
    }
}
