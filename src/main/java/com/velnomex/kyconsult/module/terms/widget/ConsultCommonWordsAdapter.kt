/*
 * Shows one page per phrase category, and each page holds a nested list of that category's phrase
 * strings. The outer adapter binds a category by giving its children to an inner adapter, which is
 * created once per page view and reused on later binds. When a category has no children, an
 * empty-state container is shown in place of the list. Tapping a phrase passes its text to
 * onTermClickCallback and reports the click to analytics.
 */
package com.velnomex.kyconsult.module.terms.widget

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.terms.data.CommonWordItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 常用语
 * @property context Context
 * @property onTermClickCallback Function1<String, Unit>
 */
class ConsultCommonWordsAdapter(
    context: Context?,
    val onTermClickCallback: (String) -> Unit
) : BaseRecyclerAdapter<CommonWordItem>(context) {

    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        // The category for this page; its children are the phrases shown in the nested list.
        val mItems = mList[position]
        baseHolder?.apply {
            convertView.findViewById<RecyclerView>(R.id.fragmentCommonTermRecycleView).apply {
                // The inner adapter is created only the first time this page view is bound;
                // rebinding a recycled view reuses it and just swaps the list.
                if (adapter == null)
                    adapter = MAdapter(this@ConsultCommonWordsAdapter.context)

                (adapter as MAdapter).apply {
                    replaceList(mItems.children)
                    // The inner adapter stores the outer position of the category it is currently
                    // showing.
                    tabInd = position
                }

                // Exactly one of the list and the empty container is visible. For example, a
                // category with zero children shows only the empty container.
                setVisible(R.id.fragmentCommonTermRecycleView, mItems.children.isNotEmpty())
                setVisible(R.id.fragmentCommonTermEmptyContainer, mItems.children.isEmpty())

            }
        }
    }

    override fun onCreateViewLayoutID(viewType: Int) = R.layout.sub_fragment_common_words

    /**
     * Declared as an inner class so its click handler can reach the outer adapter's
     * onTermClickCallback.
     */
    private inner class MAdapter(context: Context?) : BaseRecyclerAdapter<String>(context) {
        var tabInd: Int? = null
        override fun onCreateViewLayoutID(viewType: Int) = R.layout.item_common_words

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            baseHolder?.apply {
                val data = mList[position]
                convertView.findViewById<TextView>(R.id.itemCommonTermContent).apply {
                    setText(R.id.itemCommonTermContent, data)
                    // The listener captures the text bound at this position, so a recycled row
                    // reports the phrase it currently shows.
                    setOnClickListener {
                        onTermClickCallback(data)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }
        }
    }
}
