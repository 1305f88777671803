/*
 * Search header bar inflated into a ConstraintLayout. It looks up the row, cancel button, clear
 * button and text field. It sizes the row to sit below the status bar. Cancel closes the host
 * Activity, and the clear button empties the field. The view fields are public and nullable, and
 * they are filled only during construction.
 */
package com.kotlin.ui.widget.header

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.kotlin.ui.R

class HeaderSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var tvCancel: TextView? = null
    var llDel: LinearLayout? = null
    var etSearch: EditText? = null
    var ll: LinearLayout? = null

    init {
        init(context, attrs)
    }

    fun init(context: Context, attributeSet: AttributeSet?) {
        context.obtainStyledAttributes(attributeSet, R.styleable.HeaderSearchView).recycle()
        // Passing this as the root attaches the inflated views directly to this layout, so the
        // returned view is this header itself.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.header_search_layout, this)
        ll = view.findViewById(R.id.ll)
        tvCancel = view.findViewById(R.id.tvCancel)
        llDel = view.findViewById(R.id.llDel)
        etSearch = view.findViewById(R.id.etSearch)


        // removePadding returns false, so this branch runs. The row is as tall as the action bar
        // plus the status bar, and it is padded at the top by the status bar height so its content
        // starts below the status bar.
        if (!removePadding()) {
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                context.getActionBarHeight() + context.getStatusBarHeight()
            )
            ll?.layoutParams = layoutParams
            ll?.setPadding(0, context.getStatusBarHeight(), 0, 0)
        }
        // Only finishes when the context is an Activity; with any other context a tap does
        // nothing.
        tvCancel?.setOnClickListener {
            if (context is Activity) {
                context.finish()
            }
        }

        llDel?.setOnClickListener {
            // Clears only the text; focus and keyboard are left as they are.
            etSearch?.setText("")

        }
    }


    fun removePadding(): Boolean {
        return false
    }


}
