/*
 * Binds each phrase group as a page holding its own nested list of phrases. The outer adapter
 * creates a nested MAdapter once per recycled page, refills it with the group's children on each
 * bind and records the page index. That index lets the shared popup report which group and phrase
 * were chosen. Sort mode, switched by updateSortMode, hides the add button and gives the nested
 * list a SortItemTouchHelper. Two callbacks passed to that helper move a row into and out of its
 * shadow layout.
 */
package com.velnomex.kyconsult.module.terms.widget

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.dalnotra.kotlin.widget.guide.PopupGuideHelper
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.terms.data.CommonWordItem
import com.velnomex.kyconsult.module.terms.utils.ConsultTermShadowUtil
import com.kotlin.ui.widget.recycleView.SortItemTouchHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * @ Desc: 常用语内容适配器
 */
class ConsultCommonTermAdapter(context: Context?, private val optListener: ConsultCommonTermMorePopupWindow.ITermMoreOptListener) : BaseRecyclerAdapter<CommonWordItem>(context) {

    /**
     * Read only at bind time, so a change takes effect through the full refresh in updateSortMode.
     */
    private var isOnSortMode = false

    fun updateSortMode(isSort: Boolean) {
        this.isOnSortMode = isSort

        notifyDataSetChanged()
    }

    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.fragment_common_term
    }

    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        val data = mList[position]

        baseHolder?.run {
            val recycleView = baseHolder.convertView?.findViewById<MRecyclerView>(R.id.fragmentCommonTermRecycleView)
            // A recycled page keeps its nested adapter, so one is created only on the first bind
            // of that view and reused later.
            if (recycleView?.getAdapter() == null) {
                recycleView?.setAdapter(MAdapter(context))

                recycleView?.openItemAnimator()
            }
            val mAdapter = recycleView?.getAdapter() as MAdapter
            mAdapter.replaceList(data.children)
            // Called on every bind so the drag helper follows the current sort mode.
            mAdapter.initPageItemTouchHelper(recycleView)

            // Lets the popup opened from a phrase report which group it belongs to.
            mAdapter.tabInd = position
            baseHolder.setVisible(R.id.fragmentCommonTermAdd, !isOnSortMode)
            baseHolder.setVisible(R.id.fragmentCommonTermRecycleView, data.children.isNotEmpty())
            baseHolder.setVisible(R.id.fragmentCommonTermEmptyContainer, data.children.isEmpty())

            // The listener captures this bind's position and is replaced on each rebind, so it
            // stays current.
            baseHolder.convertView?.findViewById<View>(R.id.fragmentCommonTermAdd)
                ?.setOnClickListener {
                    optListener.onAdd(position)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
        }
    }

    inner class MAdapter(mContext: Context?) : BaseRecyclerAdapter<String>(mContext) {
        /**
         * Null until the outer bind sets it; the popup turns null into -1.
         */
        var tabInd: Int? = null
        private var itemTouchHelper: ItemTouchHelper? = null

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.item_common_term
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            baseHolder?.run {
                val value = mList[position]
                val moreView: View = convertView.findViewById(R.id.itemCommonTermMore)
                setText(R.id.itemCommonTermContent, value)
                // Divider under every row but the last; with 3 phrases, rows 0 and 1 show it.
                setVisible(R.id.itemCommonTermDivider, position < itemCount - 1)
                // The single popup is shared by all rows and pages, so both indices are set just
                // before each showing.
                moreView.setOnClickListener {
                    morePopupWindow.initOffset(it)
                    morePopupWindow.tabInd = tabInd
                    morePopupWindow.termInd = position
                    morePopupWindow.showPopupWindow(it)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                PopupGuideHelper.showGuider(moreView, PopupGuideHelper.Type.ConsultTermsMore)
            }
        }

        fun initPageItemTouchHelper(rec: RecyclerView?) {
            // The old helper is detached first so two helpers never drive one list. Outside sort
            // mode nothing is reattached, which turns dragging off.
            itemTouchHelper?.attachToRecyclerView(null)

            if (isOnSortMode) {
                // The first lambda moves the row's container into its shadow layout; the second
                // moves it back.
                val callback = SortItemTouchHelper(mList,
                    this,
                    0,
                    0,
                    { holder ->
                        ConsultTermShadowUtil.showShadow(
                            holder,
                            R.id.itemCommonTermRoot,
                            R.id.itemCommonTermShadow,
                            R.id.itemCommonTermContainer
                        )
                    },
                    { holder ->
                        ConsultTermShadowUtil.hideShadow(
                            holder,
                            R.id.itemCommonTermRoot,
                            R.id.itemCommonTermShadow,
                            R.id.itemCommonTermContainer
                        )
                        // Rebinding refreshes each row's position-based divider and the indices
                        // its more button reports after a move.
                        notifyDataSetChanged()
                    })

                itemTouchHelper = ItemTouchHelper(callback)
                itemTouchHelper?.attachToRecyclerView(rec)
            }
        }
    }

    /**
     * Created on first use and shared by every nested adapter, since MAdapter is an inner class.
     */
    private val morePopupWindow: ConsultCommonTermMorePopupWindow by lazy {
        ConsultCommonTermMorePopupWindow(context, optListener)
    }

}
