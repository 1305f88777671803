/*
 * Base adapter that inflates each row from the layout id a subclass picks per view type, and
 * leaves binding to subclasses that override onBindViewHolder. The context must be supplied
 * through the secondary constructor before any row is created, because onCreateViewHolder
 * dereferences it with !!.
 */
package com.dalnotra.kotlin.widget.wraprecyclerview

import android.view.ViewGroup
import androidx.core.app.ComponentActivity
import androidx.recyclerview.widget.RecyclerView

/**
 *   desc   : 设置viewtype后，需重写onBindViewHolder并绑定数据
 */
abstract class KYBaseRecycleAdapter<T : Any> : RecyclerView.Adapter<KYBaseViewHolder> {
    constructor() : super()
    constructor(context: ComponentActivity) : this() {
        mContext = context
    }

    var mList: MutableList<T> = ArrayList()
    var mContext: ComponentActivity? = null

    //创建viewHolder回调
    abstract fun onCreateViewLayoutID(viewType: Int): Int

    //获取itemView类型必须实现
    abstract override fun getItemViewType(position: Int): Int
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KYBaseViewHolder {
        return KYBaseViewHolder.createViewHolder(
            mContext!!,
            parent,
            onCreateViewLayoutID(viewType),
            viewType
        )
    }

    override fun onBindViewHolder(holder: KYBaseViewHolder, position: Int) {

    }

    override fun getItemCount() = mList.size

    /**
     * A non-null list becomes the backing list itself, not a copy, so later changes to it show up
     * in the adapter; null empties the current list. Both paths redraw every row.
     */
    open fun replaceList(list: MutableList<T>?) {
        if (list != null) {
            mList = list
        } else {
            mList.clear()
        }
        notifyDataSetChanged()
    }
}
