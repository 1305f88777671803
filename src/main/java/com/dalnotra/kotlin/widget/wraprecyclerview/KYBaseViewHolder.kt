/*
 * ViewHolder that inflates a row and caches child views by id, so repeated lookups while binding
 * skip findViewById. The companion factory records the view type on the holder. The setters
 * resolve views through the same cache: they hide empty text and attach click handlers that also
 * report each click to analytics.
 */
package com.dalnotra.kotlin.widget.wraprecyclerview

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 *  desc   :快速 ViewHolder
 */
open class KYBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun createViewHolder(
            context: Context,
            parent: ViewGroup,
            layoutId: Int,
            viewType: Int
        ): KYBaseViewHolder {
            return KYBaseViewHolder(
                LayoutInflater.from(context).inflate(layoutId, parent, false)
            ).apply {
                this.viewType = viewType
            }
        }
    }

    private val mViews: SparseArray<View> = SparseArray()

    var viewType: Int = 0

    /**
     * Returns the cached view for the id, or finds it in the row once and stores it. The cast is
     * unchecked, so the caller must ask for the view's real type.
     */
    operator fun <T : View> get(viewId: Int): T {
        val view: View = if (mViews.indexOfKey(viewId) >= 0) {
            mViews[viewId]
        } else {
            itemView.findViewById<View>(viewId).also {
                mViews.append(viewId, it)
            }
        }
        return view as T
    }

    fun getTextView(viewId: Int) = get<AppCompatTextView>(viewId)

    fun getImageView(viewId: Int) = get<AppCompatImageView>(viewId)

    /**
     * Null or empty text hides the view with GONE; any other text shows it. Returns the holder so
     * calls can be chained.
     */
    open fun setText(viewId: Int, text: String?): KYBaseViewHolder {
        val view = get<TextView>(viewId)
        if (TextUtils.isEmpty(text)) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
        view.text = text
        return this
    }

    /**
     * Runs the handler first, then reports the click to the analytics helper. Setting it again
     * replaces any earlier listener on the row.
     */
    fun setItemOnClick(onClick: (view: View) -> Unit) {
        itemView.setOnClickListener {
            onClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setOnClick(viewId: Int, onClick: (view: View) -> Unit) {
        get<View>(viewId).setOnClickListener {
            onClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

}
