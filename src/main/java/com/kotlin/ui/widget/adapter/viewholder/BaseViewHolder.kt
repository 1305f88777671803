/*
 * Holder that keeps a generated data binding and uses its root view as the row.
 */
package com.kotlin.ui.widget.adapter.viewholder

import androidx.databinding.ViewDataBinding

/**
 * @param v  dataBinding生成的Binding
 *
 */
class BaseViewHolder<V : ViewDataBinding>(private val v: V) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v.root) {

    fun getBinding() = v
}
