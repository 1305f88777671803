/*
 * Lays out tag chips left to right, wrapping rows, and caps them at maxLine rows while keeping a
 * reserved tail of trailing children at the end of the last row. That tail is the add chip when
 * editing is allowed, plus a visibility toggle. updateValue rebuilds the children and resets the
 * shared state: saveEndNum, showAll, maxLine and the toggle flag. onMeasure counts rows to set the
 * height and adds the toggle at the first overflow. onLayout then gives every non-tail child after
 * the overflow a zero-size layout, which hides it. The toggle flips showAll, which makes the row
 * limit unbounded and empties the reserved tail.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.fennotra.view.activities.match.MatchLabelAct

import com.blankj.utilcode.util.SizeUtils
import com.dalnotra.kotlin.utils.JumpUtil

class UserDetailTagContainerView : ViewGroup {
    /**
     * In the layout editor, fixed pixel values replace the SizeUtils dp conversions.
     */
    private val spacingLength: Int = if (isInEditMode) 12 else SizeUtils.dp2px(4f)
    /**
     * Used as the height of every row in both passes, whatever the children measure.
     */
    private val itemSize: Int = if (isInEditMode) 66 else SizeUtils.dp2px(22f)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun updateValue(data: List<String>, canEdit: Boolean, maxLine: Int = 1) {
        // An empty list still shows the container when editing is allowed, so the add chip stays
        // reachable.
        if (data.isEmpty() && !canEdit) {
            this.visibility = View.GONE
            return
        } else {
            this.visibility = View.VISIBLE
        }

        removeAllViews()
        hasInsertVisibilityButton = false
        // Counts the trailing children kept visible at the end of the last row. onMeasure adds one
        // more when it inserts the toggle.
        saveEndNum = if (canEdit) 1 else 0
        // A rebuild always starts in the collapsed state.
        showAll = false
        this.maxLine = maxLine
        data.forEach {
            val item = UserDetailTagItemView(context)
            item.findViewById<TextView>(R.id.userDetailTagDesc).text = it
            item.showAsType(UserDetailTagItemView.TagType.Text)
            addView(item)
        }
        if (canEdit) {
            val addItem = UserDetailTagItemView(context)
            addItem.setOnClickListener {
                JumpUtil.jump(addItem.context, MatchLabelAct::class.java)
            }
            addItem.showAsType(UserDetailTagItemView.TagType.Add)
            addView(addItem)
        }
    }

    private var hasInsertVisibilityButton: Boolean = false

    //需要被保留位置的个数
    private var saveEndNum: Int = 0
    private var showAll: Boolean = false

    private var maxLine: Int = 1

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        var top = paddingTop
        val viewWidth = r - l
        var hasInsertEndNum = false
        var nowLine = 1
        var actualWidth = getActualWidth(nowLine, viewWidth)
        var i = 0
        while (i < childCount) {
            val child = getChildAt(i)
            // Once overflow is reached, every child before the reserved tail is laid out at zero
            // size. The tail children still get real positions.
            if (hasInsertEndNum && i < this.childCount - getSaveEndNum()) {
                child.layout(0, 0, 0, 0)
                i++
                continue
            }
            // A measure spec of 0 is UNSPECIFIED mode, so each child reports its natural size.
            child.measure(0, 0)
            val width = child.measuredWidth
            val height = child.measuredHeight
            // A child that does not fit wraps to the next row only when the row already holds
            // something. A lone oversized child on a row that is not the last is placed anyway,
            // which keeps the loop moving.
            if (width + left > actualWidth && (left > paddingLeft || nowLine >= getMaxLine())) {
                // i is not advanced, so the same child is checked again under the hide branch. The
                // width is widened to the full row so the reserved tail can be placed after the
                // last visible chip.
                if (nowLine >= getMaxLine()) {
                    hasInsertEndNum = true
                    actualWidth = viewWidth - paddingLeft - paddingRight
                    continue
                }
                nowLine++
                top += itemSize + spacingLength
                left = paddingLeft
                actualWidth = getActualWidth(nowLine, viewWidth)
                //换行后重新放置当前项
                continue
            }
            child.layout(left, top, width + left, height + top)
            left += width + spacingLength
            i++
        }
    }

    private fun getActualWidth(nowLine: Int, viewWidth: Int): Int {
        // The full inner width is used when the row limit is below one, when this is not the last
        // allowed row, or when there is no reserved tail.
        if (getMaxLine() < 1 || nowLine < getMaxLine() || getSaveEndNum() <= 0)
            return viewWidth - paddingLeft - paddingRight
        var totalSaveWdith = 0
        // Example: a 300px view with no padding, 4px spacing, an add chip of 40px and a toggle of
        // 30px gives 300 - 44 - 34 = 222px for the last row.
        for (i in this.childCount - getSaveEndNum() until this.childCount) {
            getChildAt(i).measure(0, 0)
            totalSaveWdith += this.getChildAt(i).measuredWidth + spacingLength
        }
        return viewWidth - paddingLeft - paddingRight - totalSaveWdith
    }

    /**
     * Counts rows to size the height. The toggle is inserted only once, at the first overflow
     * where nowLine reaches getMaxLine().
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val totalWidth = MeasureSpec.getSize(widthMeasureSpec)
        val actualWidth = totalWidth - paddingLeft - paddingRight

        var totalWidthNow = 0
        var nowLine = 1
        for (i in 0 until childCount) {
            val itemView = getChildAt(i)
            itemView.measure(0, 0)
            val width = itemView.measuredWidth
            val widthWithItem = totalWidthNow + width
            if (widthWithItem > actualWidth) {
                //增加行
                if (nowLine >= getMaxLine()) {
                    if (!hasInsertVisibilityButton) {
                        // Incrementing saveEndNum makes the new toggle part of the reserved tail
                        // that onLayout keeps at the end of the last row.
                        insertVisibilityButton()
                        saveEndNum++
                    }
                    break
                }
                nowLine++
                totalWidthNow = width
            } else {
                totalWidthNow = widthWithItem
            }
            totalWidthNow += spacingLength
        }
        // Example: two rows with a 22dp item size and 4dp spacing give 2*22 + 4 = 48dp.
        val allHeight = nowLine * itemSize + (nowLine - 1) * spacingLength
        setMeasuredDimension(totalWidth, allHeight)
    }

    private fun insertVisibilityButton() {
        val visibility = UserDetailTagItemView(context)
        val visibilityIcon = visibility.findViewById<View>(R.id.userDetailTagVisibility)
        visibility.setOnClickListener {
            // With showAll set, getMaxLine returns Int.MAX_VALUE and getSaveEndNum returns 0, so
            // the relayout shows every chip. The icon rotates to 180 degrees when expanded and
            // back to 0 when collapsed.
            showAll = !showAll
            visibilityIcon.animate().setStartDelay(100).rotation(if (showAll) 180f else 0f).setDuration(300).start()
            requestLayout()
        }
        hasInsertVisibilityButton = true
        visibility.showAsType(UserDetailTagItemView.TagType.Visibility)
        addView(visibility)
    }

    private fun getSaveEndNum() = if (showAll) 0 else saveEndNum

    private fun getMaxLine(): Int = if (showAll) Int.MAX_VALUE else maxLine
}
