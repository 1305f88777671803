/*
 * Gives every RecyclerView item the same spacing on each side, set in dp and converted to pixels
 * by DeviceTools.dip2px.
 */
package com.dalnotra.kotlin.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.tools.device.DeviceTools

class RecyclerItemDecoration(val topDp: Int = 0,
                             val bottomDp: Int = 0,
                             val leftDp: Int = 0,
                             val rightDp: Int = 0) : RecyclerView.ItemDecoration() {

    /**
     * RecyclerView adds offsets outside each item, so adjacent items with bottomDp 4 and topDp 4
     * end up 8 dp apart.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = DeviceTools.dip2px(topDp.toFloat())
        outRect.bottom = DeviceTools.dip2px(bottomDp.toFloat())
        outRect.right = DeviceTools.dip2px(rightDp.toFloat())
        outRect.left = DeviceTools.dip2px(leftDp.toFloat())
    }
}
