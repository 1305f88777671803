/*
 * Item decoration that gives every item the same four offsets, each converted from its constructor
 * value to pixels through UITools with the item view's context. Position and state are not
 * consulted, so the first and last items get the same spacing as the rest.
 */
package com.kotlin.ui.widget.recycleView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.ui.widget.utils.UITools

/**
 * 设计的用于构造时传入相应间距的dp，然后自动进行偏移的范例
 *
 * 目前没做乱性处理，默认往里偏移，如果需要不同处理，需要md加参数吧。。。。
 *
 */
open class RecyclerItemIDDecoration(val topDpId: Int = 0, val bottomDpId: Int = 0, val leftDpId: Int = 0, val rightDpId: Int = 0) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = UITools.dpNumValue2dpIdPxValue(topDpId, view.context)
        outRect.bottom = UITools.dpNumValue2dpIdPxValue(bottomDpId, view.context)
        outRect.right = UITools.dpNumValue2dpIdPxValue(rightDpId, view.context)
        outRect.left = UITools.dpNumValue2dpIdPxValue(leftDpId, view.context)
    }

}
