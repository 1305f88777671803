/*
 * Base RecyclerView adapter whose rows are BaseMultViewHolder subclasses: subclasses create
 * holders in viewHolder and fill them in addItemDataToHolder, which onBindViewHolder forwards to.
 * The item list is public and starts as a copy of the constructor argument. The plain add, remove,
 * clear and replace calls refresh everything with notifyDataSetChanged. The ...Inserted calls,
 * replaceBean and addListBeanAtEnd report only the affected range and do nothing for null or empty
 * input.
 */
package com.kotlin.ui.widget.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.kotlin.ui.widget.adapter.viewholder.BaseMultViewHolder

abstract class BaseMultBindingAdapter<D>(private val context: Context,
                                         private val datas: MutableList<D>?) : RecyclerView.Adapter<BaseMultViewHolder>() {

    var dataList: MutableList<D> = mutableListOf()

    init {
        if (datas != null) {
            dataList.addAll(datas)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMultViewHolder =
            viewHolder(parent, viewType)


    override fun onBindViewHolder(holder: BaseMultViewHolder, position: Int) {

        addItemDataToHolder(position, holder)
    }

    override fun getItemCount(): Int = dataList.size

    fun addDataList(datas: List<D>) {
        this.dataList.addAll(datas)
        notifyDataSetChanged()
    }

    fun addDataItem(itemData: D) {
        this.dataList.add(itemData)
        notifyDataSetChanged()
    }

    /**
     * Removes only the first element equal to itemData; if none matches the list is unchanged, but
     * the full refresh still runs.
     */
    fun removeDataItem(itemData: D) {
        this.dataList.remove(itemData)
        notifyDataSetChanged()
    }

    fun removeIndex(index:Int){
        this.dataList.removeAt(index)
        notifyDataSetChanged()
    }

    fun clearDataItem() {
        this.dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Clears and refills the adapter's own list, so the caller's list is copied, not kept.
     */
    fun replaceDataList(datas: List<D>) {
        this.dataList.clear()
        this.dataList.addAll(datas)
        notifyDataSetChanged()
    }

    fun insertItemData(itemData: D, index: Int) {
        this.dataList.add(index, itemData)
        notifyDataSetChanged()
    }

    /**
     * 添加单个数据到集合头部添加刷新
     */
    fun addListBeanAtStartInserted(t: D?) {
        if (t != null) {
            this.dataList.add(0, t)
            notifyItemRangeInserted(0, 1)
        }
    }

    /**
     * 添加多个数据到集合头部并刷新
     * 添加到集合的其它位置的方式和添加到集合头部的方式一样
     */
    fun addListAtStartInserted(list: List<D>?) {
        if (null != list && list.isNotEmpty()) {

            this.dataList.addAll(0, list)
            notifyItemRangeInserted(0, list.size)
        }
    }

    /**
     * 添加多个数据到集合指定位置并刷新
     */
    fun addListAtPositionInserted(list: List<D>?, position: Int) {
        if (null != list && list.isNotEmpty()) {

            // position must lie between 0 and the current size. For example, with 5 items,
            // inserting 2 at position 5 appends them and notifies positions 5 and 6.
            this.dataList.addAll(position, list)
            notifyItemRangeInserted(position, list.size)
        }
    }


    fun replaceBean(position: Int, t: D?) {
        if (t != null) {
            dataList.removeAt(position)
            dataList.add(position, t)
            // Passes the new item as the change payload, so a bind that accepts payloads receives
            // it.
            notifyItemChanged(position, t)
        }
    }


    /**
     * 添加单个数据到集合结尾
     */
    fun addListBeanAtEnd(t: D?) {
        if (t != null) {
            dataList.add(t)
            // After the add, the new item sits at size - 1: a list of 3 grows to 4 and position 3
            // is notified.
            notifyItemInserted(this.dataList.size - 1)
        }
    }


    abstract fun addItemDataToHolder(position: Int, holder: BaseMultViewHolder)

    abstract fun viewHolder(parent: ViewGroup, viewType: Int): BaseMultViewHolder

}
