/*
 * Hosts a RecyclerView and an empty-view container from one inflated layout, and switches which
 * one is visible. Callers reach the list through recyclerView, set a placeholder with
 * addEmptyView, and must call changeUI themselves after data changes, since nothing here watches
 * the adapter.
 */
package com.kotlin.ui.widget.empty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.kotlin.ui.databinding.LayoutEmptyRecyclerViewBinding

/**
 * 支持EmptyView的RecyclerView
 */
class EmptyRecyclerView : FrameLayout
{
    private val binding =LayoutEmptyRecyclerViewBinding.inflate(LayoutInflater.from(context))

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null
    ) : super(
        context, attrs
    )
    {
        addView(binding.root)
    }

    fun addEmptyView(view: View)
    {
        // Clearing first means each call replaces the earlier empty view instead of stacking them.
        binding.emptyParentView.removeAllViews()
        binding.emptyParentView.addView(view)
    }

    /**
     * 当 RecyclerView 中的数据 为空时
     * 显示 空视图
     */
    fun changeUI() {
        //如果  RecyclerView 数据为空，或者没有设置 adapter时，显示 空视图

        binding.run {
            // Example: no adapter, or an adapter with 0 items, goes to the else branch and shows
            // the empty view, while 3 items shows the list.
            if (recyclerView.adapter != null && recyclerView.adapter!!.itemCount > 0) {
                emptyParentView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            } else {
                emptyParentView.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }
        }


    }


    val recyclerView: RecyclerView
        get() = binding.recyclerView

    // Forces the empty state whatever the adapter holds; a later changeUI call recomputes it from
    // the item count.
    fun showEmptyView() {
        binding.emptyParentView.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }
}
