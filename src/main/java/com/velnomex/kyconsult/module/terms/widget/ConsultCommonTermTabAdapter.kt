/*
 * Shows phrase categories as tabs: one cell for each item in the list, plus one trailing "add"
 * cell whenever sort mode is off. The selected tab is not stored here. It is read from
 * getNowSelectTabPos on every bind, so the caller must refresh the adapter when the selection
 * changes. During a drag the caller is expected to switch sort mode on, which drops the add cell.
 * It should also call startMove and stopMove so that ConsultTermShadowUtil can show and hide the
 * shadow on the dragged cell.
 */
package com.velnomex.kyconsult.module.terms.widget

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalnotra.kotlin.widget.guide.PopupGuideHelper
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.terms.data.CommonWordItem
import com.velnomex.kyconsult.module.terms.utils.ConsultTermShadowUtil

/**
 * 常用语分类 适配器
 * @property getNowSelectTabPos Int 用来获取当前标签选中的位置
 */
class ConsultCommonTermTabAdapter(
    context: Context,
    private val getNowSelectTabPos: () -> Int
) : BaseRecyclerAdapter<CommonWordItem>(context) {

    // 记录添加新标签的图标是否隐藏 （移动标签时隐藏图片）
    private var isOnSortMode = false

    /**
     * 更新添加新标签的图标显示状态
     * @param onSort Boolean Tab 标签是否处于排序状态， true隐藏添加标签的图标
     */
    fun updateSortMode(onSort: Boolean) {
        // The item count depends on this flag, so flipping it adds or removes the trailing add
        // cell.
        isOnSortMode = onSort
        // A full refresh is used because the item count itself changes, not just one cell's
        // content.
        notifyDataSetChanged()
    }

    /**
     * For example, 3 categories give 4 cells outside sort mode (positions 0 to 2 are tabs,
     * position 3 is the add cell), and 3 cells in sort mode.
     */
    override fun getItemCount() = super.getItemCount() + (if (isOnSortMode) 0 else 1)

    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.item_common_term_tab_item
    }

    /**
     * Resolves a color resource against mContext, so it follows the context's theme and
     * configuration.
     */
    fun getColor(resID: Int) = ContextCompat.getColor(mContext, resID)

    /**
     * All cells use the same layout; the add cell differs only in which child views are shown.
     */
    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        baseHolder?.apply {
            // Any position at or past the list size is the add cell; isSelect uses the same bound,
            // so the add cell never shows the selected indicator.
            if (isAdd(position)) {
                setVisible(R.id.itemCommonTermTabItemAdd, true)
                setVisible(R.id.itemCommonTermTabItemText, false)
            } else {

                // 改变显示标签的状态
                setVisible(R.id.itemCommonTermTabItemAdd, false)
                setVisible(R.id.itemCommonTermTabItemText, true)

                // 非默认标签显示删除引导
                if (!isDefault(position)) {
                    // This runs on every bind of a tab other than the first, anchored to that
                    // cell's view.
                    PopupGuideHelper
                        .showGuider(convertView, PopupGuideHelper.Type.ConsultTermDeleteTab)
                }

                val tabTextView = convertView.findViewById<TextView>(R.id.itemCommonTermTabItemText)
                val tabContainer = convertView.findViewById<View>(R.id.itemCommonTermTabItemBody)

                // 当前标签是否被选中 改变其颜色和 大小
                if (isSelect(position)) {
                    tabContainer.setBackgroundColor(getColor(R.color.white))
                    tabTextView.setTextColor(getColor(R.color.c1A1A1A))
                    tabTextView.textSize = 14f
                    tabTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    tabContainer.setBackgroundColor(getColor(R.color.cFAFAFA))
                    tabTextView.setTextColor(getColor(R.color.c9D9D9D))
                    tabTextView.textSize = 13f
                    tabTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }

                // 显示标签名称
                setText(R.id.itemCommonTermTabItemText, mList[position].name)
            }

            // 是否当前选中标签
            setVisible(R.id.itemCommonTermTabItemIndicator, isSelect(position))
        }
    }

    /**
     * 是否当前选中标签
     * @param position Int
     * @return Boolean
     */
    private fun isSelect(position: Int) = position < list.size && getNowSelectTabPos() == position

    /**
     * 当前标签是否添加新标签按钮
     * @param position Int
     * @return Boolean
     */
    fun isAdd(position: Int) = position >= list.size

    /**
     * 阴影效果
     * @param viewHolder ViewHolder
     */
    fun startMove(viewHolder: RecyclerView.ViewHolder) {
        // Passes the cell's root, shadow and body view ids so the shadow utility can find them
        // inside the dragged holder.
        ConsultTermShadowUtil.showShadow(
            viewHolder,
            R.id.itemCommonTermTabItemRoot,
            R.id.itemCommonTermTabItemShadow,
            R.id.itemCommonTermTabItemBody
        )
    }

    /**
     * Undoes startMove on the same three views; it should be called when the drag ends.
     */
    fun stopMove(viewHolder: RecyclerView.ViewHolder) {
        ConsultTermShadowUtil.hideShadow(
            viewHolder,
            R.id.itemCommonTermTabItemRoot,
            R.id.itemCommonTermTabItemShadow,
            R.id.itemCommonTermTabItemBody
        )
    }

    /**
     * 第一个标签为默认标签
     */
    fun isDefault(position: Int) = position == 0

}
