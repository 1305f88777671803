/*
 * Shows filter items as a vertical grid of text chips, four per row, and lets the user pick either
 * one chip or several. setItems rebuilds the rows as horizontal LinearLayouts and pads the last
 * row with blank views so every cell keeps the same width. Each chip's click goes to onClickItem,
 * which updates the selected state and then invokes onSelectUpdate. updateNowSel restores a
 * selection by clearing it and simulating clicks, and getNowSelect reads it back from the single
 * selected view's tag or from the multi-select set.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cc.velnomex.ky.R
import com.blankj.utilcode.util.SizeUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TeaPartyFilterGroupView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Read from the tpfg_singleMode attribute, defaulting to true, and fixed for the life of the
     * view.
     */
    private val isSingleMode: Boolean

    private val itemCountPerLine = 4
    /**
     * itemList and itemViews are filled in the same order, so one index refers to the same item in
     * both.
     */
    private val itemList = ArrayList<IFilterItem>()
    private val itemViews = ArrayList<View>()
    private val nowSelSet = HashSet<IFilterItem>()//非单选模式的`当前选中项`set(多选)
    private var singleSelView: View? = null//单选模式的`当前选中项`view
    var onSelectUpdate: (() -> Unit)? = null

    init {
        //init 初始化
        showDividers = SHOW_DIVIDER_MIDDLE
        if (!isInEditMode) {//是否处于编辑模式
            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_transparent_w0_h12)
        }

        orientation = VERTICAL

        //get styleable attributes获取配置属性
        val styleable = R.styleable.TeaPartyFilterGroupView
        val array = context.obtainStyledAttributes(attrs, styleable)
        isSingleMode = array.getBoolean(R.styleable.TeaPartyFilterGroupView_tpfg_singleMode, true)//是否单选模式
        array.recycle()
    }

    fun <T : IFilterItem> setItems(itemList: Array<T>) {
        updateView(itemList)//根据items生成UI
    }

    /**
     * Ids with no matching item are skipped. Because performClick runs the normal click path,
     * onSelectUpdate fires once per match. In single mode only the last matched id stays selected,
     * and a duplicate id toggles its chip back off.
     */
    fun updateNowSel(nowSelValue: List<Int>) {
        cancelAllSel()//清除当前所有选项
        nowSelValue.forEach { value ->
            val item = itemList.firstOrNull { it.mId == value } ?: return@forEach
            val itemIdx = itemList.indexOf(item)
            if (itemIdx < 0 || itemIdx >= itemViews.size) return@forEach
            itemViews[itemIdx].performClick()
        }
    }

    private fun <T : IFilterItem> updateView(data: Array<T>) {
        this.singleSelView = null//清除当前选项
        this.itemList.clear()
        this.itemViews.clear()
        nowSelSet.clear()

        this.removeAllViews()

        val freeCount = data.size
        // Counts the blank cells needed to fill the last row: 6 items gives 6 % 4 = 2, so 2 blanks
        // and sumCount 8, which makes two rows; 8 items gives no blanks.
        val llItemSum = if (freeCount % itemCountPerLine == 0) 0 else itemCountPerLine - freeCount % itemCountPerLine
        val sumCount = freeCount + llItemSum
        var ll: LinearLayout? = null
        val llParams = ViewGroup.LayoutParams.WRAP_CONTENT.let {
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, it)
        }
        val itemParams = SizeUtils.dp2px(31f).let {
            LayoutParams(0, it)
        }.apply {
            weight = 1F
            gravity = Gravity.CENTER
        }
        for (i in 0 until sumCount) {
            // Starts a new horizontal row at every fourth index.
            if (i % itemCountPerLine == 0) {
                ll = LinearLayout(context)//容器
                ll.showDividers = SHOW_DIVIDER_MIDDLE
                ll.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_transparent_w12_h0)
                ll.orientation = HORIZONTAL
                this.addView(ll, llParams)
            }
            val child = if (i < freeCount) {
                val view = TextView(context).apply {
                    setTextColor(ContextCompat.getColorStateList(context, R.color.selector_teaparty_filter_text_color))
                    setBackgroundResource(R.drawable.selector_teaparty_status_border_bg)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    isSingleLine = true
                    gravity = Gravity.CENTER
                    maxWidth = SizeUtils.dp2px(72f)
                    ellipsize = TextUtils.TruncateAt.END
                    this.text = data[i].text
                }
                this.itemViews.add(view)
                this.itemList.add(data[i])
                // getNowSelect uses this index tag to map the single selected view back into
                // itemList.
                view.tag = i//每个item的标号
                view.setOnClickListener {
                    onClickItem(i)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                view
            } else {//填充空余格子的item
                View(context)
            }
            ll?.addView(child, itemParams)
        }
    }

    /**
     * Out-of-range positions are ignored, which also covers clicks after the lists are cleared.
     */
    private fun onClickItem(pos: Int) {
        if (pos < 0 || pos >= itemList.size) return
        if (isSingleMode) {//单选模式
            singleSelView?.isSelected = false
            // Clicking the already-selected chip deselects it, leaving nothing selected.
            if (singleSelView == itemViews[pos]) {
                singleSelView = null
            } else {//选中当前view
                this.itemViews[pos].isSelected = true
                singleSelView = this.itemViews[pos]
            }
        } else {
            // In multi mode the view's selected flag is the source of truth, and nowSelSet mirrors
            // it on each toggle.
            val wasSel = this.itemViews[pos].isSelected//当前项在点击前是否已经选中
            itemViews[pos].isSelected = !wasSel
            if (!wasSel) {
                nowSelSet.add(itemList[pos])
            } else {
                nowSelSet.remove(itemList[pos])
            }
        }
        onSelectUpdate?.invoke()
    }

    fun getNowSelect(): ArrayList<IFilterItem> {
        val result = ArrayList<IFilterItem>()
        if (isSingleMode) {
            if (singleSelView != null) {
                val tag = singleSelView?.tag ?: 0
                result.add(itemList[tag as Int])
            }
        } else {
            result.addAll(nowSelSet)
        }
        return result
    }

    /**
     * Clears selection state without invoking onSelectUpdate.
     */
    fun cancelAllSel() {
        nowSelSet.clear()
        singleSelView = null
        itemViews.forEach {
            it.isSelected = false
        }
    }

    /**
     * nowSelSet is not cleared here, so in multi mode getNowSelect still returns the earlier
     * picks. Clicks do nothing until setItems is called again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.itemViews.clear()
        this.itemList.clear()
        this.singleSelView = null
    }

    /**
     * text is the chip label; mId is the value updateNowSel matches against.
     */
    interface IFilterItem {
        val text: String
        val mId: Int
    }
}
