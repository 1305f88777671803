/*
 * Abstract holder filled with a BaseListData item, its position and an optional map of extra
 * values.
 */
package com.kotlin.ui.widget.adapter.viewholder

import android.view.View

import com.kotlin.ui.widget.adapter.data.BaseListData

abstract class BaseMultViewHolder(private val v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {

    abstract fun <D : BaseListData> addItemData(itemData: D, position: Int, otherParam: Map<String, Any>? = null)
}
