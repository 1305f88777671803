/*
 * Builds a plan's lesson list by inflating views straight into R.id.llContent. initList walks a
 * flat list in which items with an id become lesson rows and items without one become numbered
 * section headers, and it feeds lesson counts into a KYProgressView. setUIStatus sets each lesson
 * row's status icon and text color. Row taps are passed to the callback set by the owner. initList
 * must run only after the fragment's view exists, because it calls requireView(). The lifecycle
 * overrides forward view-created, hidden, pause, resume and visibility-hint events to the Sensors
 * fragment tracker.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.fennotra.model.bean.LessonsBean
import cc.velnomex.kymeditation.fennotra.model.bean.PlanDetailBean
import cc.velnomex.kymeditation.fennotra.utils.CUtils
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import cc.velnomex.kymeditation.utils.CollectionUtil

import com.velnomex.kyconsult.common.widgets.KYProgressView
import com.kotlin.ui.widget.common.number.KYNumberView
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

//PlanCategoryFragment.kt
// A fragment restored by the system has no cxt and uses its own context.
class PlanCategoryFragment(var cxt: Context? = null) : Fragment() {
    lateinit var adapterAudio: BaseRecyclerAdapter<LessonsBean>
    private val cUtils: CUtils = CUtils()//计算工具

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_plan_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FragmentTrackHelper.onFragmentViewCreated(this@PlanCategoryFragment, view, savedInstanceState)
    }

    fun initList(bubbleProgressbar: KYProgressView, data: List<PlanDetailBean.Result.SubPlansBean.ListBean>) {
        // The context given to the constructor is preferred, with the attached context as a
        // fallback. requireContext throws if the fragment is not attached.
        val cxt = cxt ?: requireContext()
        // The container is cleared first, so each call rebuilds the whole list instead of
        // appending to it. Empty data leaves it empty and does not touch the progress bar.
        requireView().findViewById<LinearLayout>(R.id.llContent).removeAllViews()
        if (!CollectionUtil.isEmpty(data)) {
            var curProgress = 0
            var maxProgress = 0
            // index numbers only the header items, starting at 1, separately from the position i.
            var index = 1
            for (i in data.indices) { //次plan
                val bean: PlanDetailBean.Result.SubPlansBean.ListBean = data[i]
                val view: View
                // A non-empty id marks a lesson row. Every lesson adds to maxProgress and each
                // status-2 lesson adds to curProgress, so lessons with statuses 0, 2 and 2 give a
                // progress of 2 of 3.
                if (!TextUtils.isEmpty(bean.id)) {
                    maxProgress++
                    if (bean.status == 2) {
                        curProgress++
                    }
                    //课程
                    view = LayoutInflater.from(cxt).inflate(R.layout.item_plan_detail, null)
                    val holder: BaseViewHolder = BaseViewHolder.getViewHolder(view)
                    if (bean.is_free == 1) {
                        holder.setVisible(R.id.tvType, View.VISIBLE)
                    } else {
                        holder.setVisible(R.id.tvType, View.GONE)
                    }
                    holder.get<TextView>(R.id.tvStr).setText(bean.title)
                    setUIStatus(bean, holder)
                    // Each row is set to full screen width, because inflating with a null parent
                    // drops the root layout params from the XML.
                    holder.get<View>(R.id.llList).setLayoutParams(
                        ViewGroup.LayoutParams(
                            CUtils.getScreenWidth(cxt), ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    // Position i is stored as a string tag and parsed back on click. The callback
                    // therefore gets the index into data with headers counted: for [header,
                    // lessonA, lessonB], tapping lessonB gives 2.
                    holder.get<View>(R.id.rl).setTag("" + i)
                    holder.get<View>(R.id.rl).setOnClickListener {
                        callback?.invoke(bean, it.tag.toString().toInt())
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    // The collapsed arrow is black for status 2 and gray otherwise. The same
                    // choice is repeated in the collapse branch of the arrow listener below.
                    if (bean.status == 2) {
                        ImageLoader.load(
                            cxt,
                            R.mipmap.chevron_down_fill_black,
                            holder.get<View>(R.id.ivArrow) as ImageView
                        )
                    } else {
                        ImageLoader.load(
                            cxt,
                            R.mipmap.chevron_down_fill_gray,
                            holder.get<View>(R.id.ivArrow) as ImageView
                        )
                    }
                    (holder.get<View>(R.id.llContent) as LinearLayout).removeAllViews()
                    val subTitles: ArrayList<String>? = bean.sub_titles
                    // Rows with no subtitles make the arrow area INVISIBLE rather than GONE, so it
                    // keeps its space in the layout.
                    if (CollectionUtil.isEmpty(subTitles)) {
                        holder.setVisible(R.id.llArrow, View.INVISIBLE)
                    } else {
                        holder.setVisible(R.id.llArrow, View.VISIBLE)
                        for (j in subTitles!!.indices) {
                            val s: String? = subTitles[j]
                            // Each subtitle gets its own inflated row inside the lesson's
                            // llContent, indented on the left by dp_58.
                            val viewSub: View = LayoutInflater.from(cxt).inflate(R.layout.item_plan_detail_sub, null)
                            (viewSub.findViewById<View>(R.id.tv) as TextView).setText(s.toString())
                            (holder.get<View>(R.id.llContent) as LinearLayout).addView(viewSub)
                            (viewSub.findViewById<View>(R.id.ll) as LinearLayout).setPadding(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_58), 0, 0, 0)
                        }
                    }
                    holder.get<View>(R.id.llArrow).setOnClickListener {
                        // The toggle treats isShown as the expanded state. An expanded row
                        // collapses and gets back its status-colored down arrow; a collapsed one
                        // expands and shows the black up arrow.
                        if (holder.get<View>(R.id.llContent).isShown) {
                            holder.get<View>(R.id.llContent).visibility = View.GONE
                            if (bean.status == 2) {
                                ImageLoader.load(
                                    cxt,
                                    R.mipmap.chevron_down_fill_black,
                                    holder.get<View>(R.id.ivArrow) as ImageView
                                )
                            } else {
                                ImageLoader.load(
                                    cxt,
                                    R.mipmap.chevron_down_fill_gray,
                                    holder.get<View>(R.id.ivArrow) as ImageView
                                )
                            }
                        } else {
                            holder.get<View>(R.id.llContent).visibility = View.VISIBLE
                            ImageLoader.load(
                                cxt,
                                R.mipmap.chevron_up_fill_black,
                                holder.get<View>(R.id.ivArrow) as ImageView
                            )
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                } else {
                    //分割线
                    if (i != 0) {
                        // A divider goes before every header except when the header is the first
                        // item in data.
                        val lineView: View = LayoutInflater.from(cxt).inflate(R.layout.item_plan_line, null)
                        requireView().findViewById<LinearLayout>(R.id.llContent).addView(lineView)
                    }
                    view = LayoutInflater.from(cxt).inflate(R.layout.item_plan_detail_title, null)
                    (view.findViewById<View>(R.id.tvTitle) as TextView).setText(bean.title)

                    val listNum = view.findViewById<KYNumberView>(R.id.listnum)

                    //设置数字
                    if (index < 10) {
                        // Header numbers below 10 are zero-padded to two digits, so index 3 shows
                        // "03" and index 12 shows "12".
                        listNum.numValue = "0$index"
                    } else {
                        listNum.numValue = index.toString()
                    }
                    index++  //设置标题编号
                }
                // Lesson rows and headers are added to llContent in data order, with any divider
                // placed before its header.
                requireView().findViewById<LinearLayout>(R.id.llContent).addView(view)
            }
            // The progress bar is updated only when there is at least one lesson. Data made only
            // of headers leaves it unchanged and never passes a zero maximum.
            if (maxProgress != 0) {
                bubbleProgressbar.setProgress(curProgress, maxProgress)
            }
        }
    }


    /**
     * Only status values 0, 1 and 2 are styled; any other value keeps the icon and text color from
     * the inflated layout. Status 2 also keeps the layout's text color.
     */
    fun setUIStatus(bean: PlanDetailBean.Result.SubPlansBean.ListBean, baseHolder: BaseViewHolder) {
        val cxt = cxt ?: requireContext()
        val status: Int = bean.status
        if (status == 0) { //未解锁
            baseHolder.setVisible(R.id.ivStatus, View.VISIBLE)
            baseHolder.getText(R.id.tvStr).setTextColor(Color.parseColor("#9d9d9d"))
            ImageLoader.load(cxt, R.drawable.svg_lock, (baseHolder.get<View>(R.id.ivStatus) as ImageView))
        } else if (status == 1) { //未完成
            baseHolder.setVisible(R.id.ivStatus, View.GONE)
            baseHolder.getText(R.id.tvStr).setTextColor(Color.parseColor("#3b3b3b"))
            // For status 1 the play icon is still loaded into ivStatus, even though the view was
            // just set to GONE.
            ImageLoader.load(cxt, R.mipmap.xqy_icon_play2, (baseHolder.get<View>(R.id.ivStatus) as ImageView))

        } else if (status == 2) { //已完成
            baseHolder.setVisible(R.id.ivStatus, View.VISIBLE)
            ImageLoader.load(cxt, R.mipmap.xqy_icon_play, (baseHolder.get<View>(R.id.ivStatus) as ImageView))
        }
    }

    /**
     * Set by the owner to handle lesson taps. It receives the tapped bean and its index in data,
     * and while it is null a tap only reaches the tracker.
     */
    var callback: ((PlanDetailBean.Result.SubPlansBean.ListBean, Int) -> Unit)? = null

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Each lifecycle override calls super first, then reports the event to the Sensors
        // fragment tracker.
        FragmentTrackHelper.trackOnHiddenChanged(this@PlanCategoryFragment, hidden)
    }

    override fun onPause() {
        super.onPause()

        FragmentTrackHelper.trackFragmentPause(this@PlanCategoryFragment)
    }

    override fun onResume() {
        super.onResume()

        FragmentTrackHelper.trackFragmentResume(this@PlanCategoryFragment)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reports the visibility hint to the tracker after the base class has stored it.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this@PlanCategoryFragment, isVisibleToUser)
    }
}
