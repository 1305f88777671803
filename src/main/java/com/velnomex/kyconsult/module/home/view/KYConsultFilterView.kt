/*
 * A filter popup that inflates one layout and switches between two panels: a single-choice list of
 * text rows and a multi-choice grid of category tags. Tapping the mask area runs hideCallback,
 * while the top area consumes its own clicks. The list panel passes the tapped row index straight
 * to its callback. The category panel keeps a working set of tag ids in mSelectTagIds, rebuilds
 * every tag view through updateView after each change, and hands the set to its callback only when
 * OK is tapped. showCategoryView must run before any tag or reset click, because it initialises
 * mSelectTagIds.
 */
package com.velnomex.kyconsult.module.home.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.bean.Tag
import com.velnomex.kyconsult.module.chat.view.AutoWrapView
import com.velnomex.kyconsult.module.home.MoreType
import com.velnomex.kyconsult.module.home.ServiceType
import com.bralevex.biz_kit.common.extentions.setBgCorner
import com.bralevex.biz_kit.common.utils.AppUtil
import com.kotlin.tools.ColorTools
import com.kotlin.tools.device.DeviceTools

class KYConsultFilterView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val contentView: View
    /**
     * Run when the mask is tapped. If it is null, mask taps do nothing.
     */
    var hideCallback: (() -> Unit)? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_consult_filter, this)
        val layoutTop = contentView.findViewById<View>(R.id.layoutTop)
        // Swallow clicks on the top area so they don't reach the mask
        layoutTop.setOnClickListener { }
        val layoutMask = contentView.findViewById<View>(R.id.layoutMask)
        layoutMask.setOnClickListener {
            hideCallback?.invoke()
        }
    }

    /**
     * Shows the list panel and hides the category panel, then builds one centred 44dp row per
     * title. A tap only reports the row's position; this view does not hide itself.
     */
    fun showListView(
        titles: List<String>,
        currentSelectIndex: Int = 0,
        callback: (index: Int) -> Unit
    ) {
        val layoutListView = contentView.findViewById<LinearLayout>(R.id.layoutListView)
        val layoutCategory = contentView.findViewById<View>(R.id.layoutCategory)
        layoutListView.visibility = View.VISIBLE
        layoutCategory.visibility = View.GONE
        // Clearing first keeps repeated calls from appending duplicate rows.
        layoutListView.removeAllViews()
        titles.withIndex().forEach { (index, title) ->
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceTools.dip2px(44f))
            val tvItem = TextView(context)
            tvItem.apply {
                setLines(1)
                gravity = Gravity.CENTER
                text = title
                textSize = 14f
                // An out-of-range index such as -1 leaves every row black.
                if (currentSelectIndex == index) {
                    setTextColor(Color.parseColor("#3B3FBD"))
                } else {
                    setTextColor(Color.BLACK)
                }
                setOnClickListener {
                    callback(index)
                }
            }
            layoutListView.addView(tvItem, params)
        }
    }

    /**
     * Titles keep the order of serviceTypes, so the index passed to callback is a position in
     * serviceTypes.
     */
    fun showListViewForServiceType(
        serviceTypes: List<ServiceType>,
        currentSelectIndex: Int = 0,
        callback: (index: Int) -> Unit
    ) {
        val list = ArrayList<String>(serviceTypes.size)
        serviceTypes.forEach {
            list.add(it.desc)
        }
        showListView(list, currentSelectIndex, callback)
    }

    /**
     * Same mapping as for service types; the index is a position in moreTypes.
     */
    fun showListViewForMore(
        moreTypes: List<MoreType>,
        currentSelectIndex: Int = 0,
        callback: (index: Int) -> Unit
    ) {
        val list = ArrayList<String>(moreTypes.size)
        moreTypes.forEach {
            list.add(it.desc)
        }
        showListView(list, currentSelectIndex, callback)
    }

    /**
     * Grid contents: a synthetic tag whose id and title are both ServiceType.ALL.desc, followed by
     * the caller's tags.
     */
    private val mBeans = arrayListOf<Tag>()
    /**
     * Tag clicks and reset never leave this empty; they fall back to the ALL id.
     */
    private lateinit var mSelectTagIds: MutableList<String>
    fun showCategoryView(
        beans: List<Tag>,
        selectIndexs: List<String>,
        callback: (indexList: MutableList<String>) -> Unit
    ) {
        val layoutListView = contentView.findViewById<LinearLayout>(R.id.layoutListView)
        val layoutCategory = contentView.findViewById<View>(R.id.layoutCategory)

        findViewById<NestedScrollView>(R.id.scrollViewCategory).overScrollMode = NestedScrollView.OVER_SCROLL_NEVER

        // Rebuilt on every call, so the ALL tag is always first and tags from earlier calls do not
        // pile up.
        mBeans.clear()
        mBeans.add(Tag(ServiceType.ALL.desc, ServiceType.ALL.desc))
        mBeans.addAll(beans)
        // A copy, so toggling tags here does not write into the caller's list.
        mSelectTagIds = selectIndexs.toMutableList()

        val tvOK = findViewById<TextView>(R.id.tvOk)
        tvOK.setBgCorner(1, Color.BLACK)

        val tvReset = findViewById<TextView>(R.id.tvReset)
        tvReset.setBgCorner(1, Color.parseColor("#F5F5F5"))


        layoutListView.visibility = View.GONE
        layoutCategory.visibility = View.VISIBLE
        // Reset selects only ALL and redraws. The callback waits for OK.
        findViewById<TextView>(R.id.tvReset).setOnClickListener {
            mSelectTagIds.clear()
            mSelectTagIds.add(ServiceType.ALL.desc)
            updateView()
        }

        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            // Passes the live list, not a copy, so later taps in the panel change the list the
            // caller already holds.
            callback(mSelectTagIds)
        }
        updateView()
    }

    private fun updateView() {
        val autoWrapView = contentView.findViewById<AutoWrapView>(R.id.autoWrapView)
        autoWrapView.removeAllViews()
        val viewMargin = AppUtil.getPxInt(R.dimen.dp_10)
        val px16 = AppUtil.getPxInt(R.dimen.dp_16)
        // Four tags per row
        val viewW = ((DeviceTools.getWindowWidth() - px16 * 2 - viewMargin * 3) / 4.0).toInt()
        mBeans.forEach {
            val tvItem = TextView(context)
            tvItem.apply {
                setLines(1)
                width = viewW
                height = DeviceTools.dip2px(31f)
                gravity = Gravity.CENTER
                text = it.title
                textSize = 14f
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                if (mSelectTagIds.contains(it.id)) {
                    setTextColor(Color.parseColor("#3B3FBD"))
                    setBackgroundColor(ColorTools.parseColor("#646ED9", 0.1f))
                } else {
                    setTextColor(ColorTools.parseColor("#000000", 0.8f))
                    setBackgroundColor(Color.parseColor("#F7F7F7"))
                }
                // Tapping ALL resets the set to [ALL]. The toggle then removes ALL, and the empty
                // check re-adds it, so the result is [ALL]. Tapping another tag drops ALL and
                // toggles that tag. For example, [a] tapped on a becomes empty, which falls back
                // to [ALL].
                setOnClickListener { view ->
                    if (it.id == ServiceType.ALL.desc) {
                        mSelectTagIds.clear()
                        mSelectTagIds.add(ServiceType.ALL.desc)
                    } else {
                        mSelectTagIds.remove(ServiceType.ALL.desc)
                    }
                    if (mSelectTagIds.contains(it.id)) {
                        mSelectTagIds.remove(it.id)
                    } else {
                        mSelectTagIds.add(it.id)
                    }
                    if (mSelectTagIds.isEmpty()) {
                        mSelectTagIds.add(ServiceType.ALL.desc)
                    }
                    // Every tag view is rebuilt instead of just the tapped one, so all highlight
                    // states stay in step with mSelectTagIds.
                    updateView()
                }
            }
            autoWrapView.addView(tvItem)
        }
    }
}
