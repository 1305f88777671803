/*
 * Wraps an inflated layout that holds two containers and shows exactly one of them: the yes
 * container while status is true, the no container otherwise. Callers put their own views in
 * through addYesAndNoStatusView, and each assignment to status swaps the visibility through
 * changeUI.
 */
package com.kotlin.ui.widget.stauts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.kotlin.ui.databinding.LayoutStatusBtnBinding

/**
 * 根据 status 切换显示 yes / no 两个视图
 */
class StatusBtn @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private val inflate = LayoutStatusBtnBinding.inflate(LayoutInflater.from(context))

    var status = false
        set(value) {
            field = value
            changeUI(field)
        }

    init {
        addView(inflate.root)
        // status starts false, so the "no" view shows first.
        changeUI(status)
    }

    private fun changeUI(status: Boolean) {
        if (status) {
            inflate.yesStatus.visibility = VISIBLE
            inflate.noStatus.visibility = GONE
        } else {
            inflate.yesStatus.visibility = GONE
            inflate.noStatus.visibility = VISIBLE
        }
    }

    /**
     * Each call appends another child to both containers, and earlier children stay.
     */
    fun addYesAndNoStatusView(yesView: View, noView: View) {
        inflate.yesStatus.addView(yesView)
        inflate.noStatus.addView(noView)
    }

}
