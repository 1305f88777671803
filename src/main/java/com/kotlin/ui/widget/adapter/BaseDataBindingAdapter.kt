/*
 * Base RecyclerView adapter for one item type D and one data-binding type V. Subclasses supply
 * getItemLayoutBinding, which onCreateViewHolder wraps in a BaseViewHolder. They also supply
 * bindData, which onBindViewHolder calls with the holder's binding, the item at that position, its
 * view type and the position. The adapter keeps its own item list, and every mutator changes that
 * list and then calls notifyDataSetChanged, so each change redraws all rows.
 */
package com.kotlin.ui.widget.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.kotlin.ui.widget.adapter.viewholder.BaseViewHolder

abstract class BaseDataBindingAdapter<D, V : ViewDataBinding>(private val context: Context, datas: MutableList<D>?) :
    RecyclerView.Adapter<BaseViewHolder<V>>() {
    private var dataList: MutableList<D> = mutableListOf<D>()

    init {
        if (datas != null) {
            this.dataList.addAll(datas)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<V> {
        return getItemLayoutBinding(viewType, parent).let { BaseViewHolder(it) }
    }

    override fun getItemCount(): Int {
      return dataList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<V>, position: Int) {
       val item=    dataList.get(position)
        bindData(holder.getBinding(),item,getItemViewType(position),position)
    }
    fun addDataList(datas: MutableList<D>) {
        this.dataList.addAll(datas)
        notifyDataSetChanged()
    }

    fun addDataItem(itemData: D) {
        this.dataList.add(itemData)
        notifyDataSetChanged()
    }

    fun replaceDataList(datas: MutableList<D>) {
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // up at the next bind or notify.
        this.dataList = datas
        notifyDataSetChanged()

    }

    fun insertItemData(itemData: D, index: Int) {
        this.dataList.add(index, itemData)
        notifyDataSetChanged()
    }

    abstract fun getItemLayoutBinding(viewType: Int, parent: ViewGroup): V

    abstract fun bindData(binding: V, itemData: D, itemViewType: Int, position: Int)

    fun getItemData(position: Int) = dataList[position]
}
