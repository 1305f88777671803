/*
 * Converts dp numbers to pixels. It prefers the size of the dimension resource that ResourceParser
 * gives for the number, and falls back to density scaling. The margin helpers apply those pixel
 * sizes to the children of a ViewGroup.
 */
package com.kotlin.ui.widget.utils

import android.content.Context
import android.view.ViewGroup
import com.kotlin.ui.widget.ResourceParser

object UITools {

    /**
     * dp 数值对应的 R.dimen.dp_N 的像素值；ResourceParser 不支持的数值按 dp 直接换算
     */
    fun dpNumValue2dpIdPxValue(dp: Int, context: Context): Int {
        val id = ResourceParser.parseValueToId(dp)
        // -1 marks a number that ResourceParser has no resource for. Fallback example: 10 dp at
        // density 3 gives 30.5, which truncates to 30. The added 0.5 rounds positive values to the
        // nearest pixel.
        return if (id != -1) {
            context.resources.getDimensionPixelSize(id)
        } else {
            (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        }
    }

    /**
     * dp 数值对应的 R.dimen.dp_N 换算回 dp 的值
     */
    fun dpNumValue2dpIdValue(dp: Int, context: Context): Int {
        val px = dpNumValue2dpIdPxValue(dp, context)
        // Converts the resource's pixel size back through density, so the result follows the
        // resource and not the argument. With the fallback, 30 px at density 3 returns 10.
        return (px / context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun dip2px(dpValue: Float): Int {
        val scale = ToolsManager.app.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 子 view 之间的间距：除第一个外，每个子 view 的左边距为 space dp
     */
    fun changeItemViewSpace(viewGroup: ViewGroup, space: Int) {
        val px = dpNumValue2dpIdPxValue(space, viewGroup.context)
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            // Children without margin params are skipped. Reassigning layoutParams makes the child
            // request a new layout.
            val lp = child.layoutParams as? ViewGroup.MarginLayoutParams ?: continue
            // The first child gets no left margin, so the space only appears between children.
            lp.leftMargin = if (i == 0) 0 else px
            child.layoutParams = lp
        }
    }

    /**
     * 每个子 view 的左右边距分别为 left dp、right dp
     */
    fun changeItemViewSpaceRL(viewGroup: ViewGroup, left: Int, right: Int) {
        val leftPx = dpNumValue2dpIdPxValue(left, viewGroup.context)
        val rightPx = dpNumValue2dpIdPxValue(right, viewGroup.context)
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            val lp = child.layoutParams as? ViewGroup.MarginLayoutParams ?: continue
            lp.leftMargin = leftPx
            lp.rightMargin = rightPx
            child.layoutParams = lp
        }
    }
}
