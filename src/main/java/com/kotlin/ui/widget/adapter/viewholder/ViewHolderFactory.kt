/*
 * Wraps any data binding in a BaseViewHolder typed to ViewDataBinding.
 */
package com.kotlin.ui.widget.adapter.viewholder

import androidx.databinding.ViewDataBinding

object ViewHolderFactory {
    fun createViewHolder(b: ViewDataBinding) = BaseViewHolder<ViewDataBinding>(b)
}
