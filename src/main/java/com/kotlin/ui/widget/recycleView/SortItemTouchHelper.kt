/*
 * Drag-to-reorder callback for ItemTouchHelper: a long press on an item inside the sortable window
 * lets it move up or down, and each move reorders dataList and notifies the adapter. Items before
 * startOffset or in the last endOffset positions get no drag flags. Swiping is off because the
 * swipe flags are zero. The select and release callbacks are posted so they run after the current
 * callback returns.
 */
package com.kotlin.ui.widget.recycleView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * des  拖动排序辅助类
 */
/**
 *
 * @property dataList List<Any>
 * @property adapter Adapter<*>
 * @property startOffset Int 起始位置偏移量
 * @property endOffset Int 结束位置偏移量
 * @property onSelectItem Function1<ViewHolder, Unit>
 * @property onReleaseItem Function1<ViewHolder, Unit>
 * @constructor
 */
class SortItemTouchHelper(private val dataList: List<Any>,
                          private val adapter: RecyclerView.Adapter<*>,
                          private val startOffset: Int = 0,
                          private val endOffset: Int = 0,
                          private val onSelectItem: (viewHolder: RecyclerView.ViewHolder) -> Unit,
                          private val onReleaseItem: (viewHolder: RecyclerView.ViewHolder) -> Unit) : ItemTouchHelper.Callback() {


    /**
     * Example: with 10 items, startOffset 1 and endOffset 2, only positions 1 through 7 get
     * UP|DOWN; the rest get 0 and cannot be picked up.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        //超出可排序范围的项不可被拖动
        val flag = if (checkPosOutLimit(viewHolder.adapterPosition))
            0
        else ItemTouchHelper.UP or ItemTouchHelper.DOWN
        return ItemTouchHelper.Callback.makeMovementFlags(flag, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        //首先回调的方法,实作onMove方法，该方法主要用于监听拖动过程中View的位置变化。
        // 当一个selected的Item和另一个Item发生重叠会触发此方法。实现该方法需要手动处理
        // 两个交换的Item在Adapter的data集合的位置变化以及调用adapter的notifyItemMoved(int,int)方法进行刷新，
        // 方法返回true则表示viewHolder已经移动到了target的位置，否则没有移动
        //父布局拦截事件已获取事件的控制权【用于解决在紧贴手指的情况下，父布局抢夺事件】
        recyclerView.parent.requestDisallowInterceptTouchEvent(true)
        //长按拖动操作
        val fromPos = viewHolder.adapterPosition
        val toPos = target.adapterPosition

        // Swapping neighbours one step at a time shifts every item in between: moving 1 to 3 swaps
        // (1,2) then (2,3), so the dragged item lands at 3 and the items that were at 2 and 3 move
        // up by one.
        if (!checkPosOutLimit(fromPos) && !checkPosOutLimit(toPos)) {
            // 向下拖动
            if (fromPos < toPos) {
                var i = fromPos
                while (i < toPos) {
                    Collections.swap(dataList, i, i + 1)
                    i++
                }

            } else {
                // 向上拖动
                var i = fromPos
                while (i > toPos) {
                    Collections.swap(dataList, i, i - 1)
                    i--
                }
            }
            // A single move notification matches the shifted list, since only the dragged item
            // changes its relative order.
            adapter.notifyItemMoved(fromPos, toPos)
        }
        return true

    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    /**
     * 校验位置是否不可移动
     * @param pos Int
     * @return Boolean true 是不可移动范围
     */
    private fun checkPosOutLimit(pos: Int) = pos < startOffset || pos >= adapter.itemCount - endOffset

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // The view holder is null when a drag ends, so onSelectItem runs only for an actual
        // selection.
        viewHolder?.itemView?.post {
            onSelectItem(viewHolder)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // clearView runs when the interaction with the item finishes, which pairs this release
        // callback with the earlier onSelectItem.
        recyclerView.post {
            onReleaseItem(viewHolder)
        }
    }


}
