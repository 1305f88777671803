/*
 * Moves a list row's body view between its normal parent and a ShadowLayout, showing the shadow
 * while the body sits inside it and hiding it afterwards. showShadow and hideShadow share one
 * routine that finds the three views by id in the holder's item view.
 */
package com.velnomex.kyconsult.module.terms.utils

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dd.ShadowLayout

/**
 * @ Desc: 问询做题 >>> 常用语 阴影帮助类
 */
object ConsultTermShadowUtil {

    fun showShadow(viewHolder: RecyclerView.ViewHolder, rootId: Int, shadowId: Int, bodyId: Int) {
        updateShadowVisibility(viewHolder, rootId, shadowId, bodyId, true)
    }

    fun hideShadow(viewHolder: RecyclerView.ViewHolder, rootId: Int, shadowId: Int, bodyId: Int) {
        updateShadowVisibility(viewHolder, rootId, shadowId, bodyId, false)
    }

    private fun updateShadowVisibility(viewHolder: RecyclerView.ViewHolder, rootId: Int, shadowId: Int, bodyId: Int, show: Boolean) {
        val root = viewHolder.itemView.findViewById<ViewGroup>(rootId)
        val shadowLayout = viewHolder.itemView.findViewById<ShadowLayout>(shadowId)
        val body = viewHolder.itemView.findViewById<View>(bodyId)

        // A missing view or a body outside the expected parent throws and is ignored, so any step
        // done before the failure stays done.
        try {
            if (show) {
                // The body is detached first because addView throws if the view still has a
                // parent.
                root.removeView(body)
                shadowLayout.addView(body)
                shadowLayout.visibility = View.VISIBLE
            } else {
                shadowLayout.removeView(body)
                root.addView(body)
                shadowLayout.visibility = View.GONE
            }
        } catch (e: Exception) {
            // 视图缺失或层级不符时忽略
        }
    }
}
