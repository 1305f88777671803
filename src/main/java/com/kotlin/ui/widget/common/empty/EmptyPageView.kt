/*
 * Shows a placeholder page made of an image, a title, a description and a button, set from XML
 * attributes at construction and changeable later through the setters. The constructor reads the
 * styled attributes, inflates the layout into this frame, hands the array to initView and only
 * then recycles it. Every text slot goes through applyTextAndVisibility, so an empty or missing
 * string hides its view. A button click calls onButtonClick, if set, and then reports the click to
 * the tracking helper.
 */
package com.kotlin.ui.widget.common.empty

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.kotlin.ui.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class EmptyPageView @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    init {
        // initView must run after inflate because it finds the child views by id, and the array is
        // recycled only after that because a recycled TypedArray must not be read.
        context.obtainStyledAttributes(attrs, R.styleable.EmptyPageView).let { array ->
            LayoutInflater.from(context).inflate(
                R.layout.ui_empty_page,
                this
            )
            initView(array)
            array.recycle()
        }
    }

    /**
     * Read at click time, so assigning it after construction still takes effect; while it is null
     * a click is only tracked.
     */
    var onButtonClick: (() -> Unit)? = null

    private fun initView(ta: TypedArray) {
        //圖片
        ta.getResourceId(R.styleable.EmptyPageView_epv_imageResId, -1).let {
            // getResourceId returns the -1 default when the attribute is absent, so the layout's
            // own image stays unless a real resource id is given.
            if (it > 0)
                findViewById<AppCompatImageView>(R.id.emptyPageImage).setImageResource(it)
        }
        //图片与顶部的距离
        ta.getDimension(
            R.styleable.EmptyPageView_epv_marginTop,
            resources.getDimension(R.dimen.dp_132)
        ).toInt().let {
            // Falls back to the dp_132 dimension when unset; toInt truncates, so 132.7px becomes a
            // 132px margin.
            findViewById<AppCompatImageView>(R.id.emptyPageImage).let { image ->
                val param = (image.layoutParams as MarginLayoutParams).apply {
                    topMargin = it
                }
                // Reassigning layoutParams makes the view lay out again with the new margin.
                image.layoutParams = param
            }
        }
        //标题
        applyTextAndVisibility(
            findViewById<TextView>(R.id.emptyPageTitle),
            ta,
            R.styleable.EmptyPageView_epv_titleString
        )
        //副标题
        applyTextAndVisibility(
            findViewById<TextView>(R.id.emptyPageDesc),
            ta,
            R.styleable.EmptyPageView_epv_desc
        )
        //按钮
        applyTextAndVisibility(
            findViewById<TextView>(R.id.emptyPageBtn),
            ta,
            R.styleable.EmptyPageView_epv_buttonText
        )
        //按钮点击
        findViewById<TextView>(R.id.emptyPageBtn).setOnClickListener {
            onButtonClick?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //按钮的颜色
        val buttonSelect = ta.getBoolean(R.styleable.EmptyPageView_epv_buttonSelect, false)
        // epv_buttonSelect is false by default, which gives c70; true gives appThemePurple.
        findViewById<TextView>(R.id.emptyPageBtn).setTextColor(
            ContextCompat.getColor(
                context,
                if (buttonSelect) R.color.appThemePurple else R.color.c70
            )
        )
    }

    /**
     * Passing "" hides the title, the same as a missing XML attribute.
     */
    fun setTitle(title: String) {
        applyTextAndVisibility(
            findViewById<TextView>(R.id.emptyPageTitle),
            title
        )
    }

    fun setDesc(desc: String) {
        applyTextAndVisibility(
            findViewById<TextView>(R.id.emptyPageDesc),
            desc
        )
    }

    fun setButtonText(buttonText: String) {
        applyTextAndVisibility(
            findViewById<TextView>(R.id.emptyPageBtn),
            buttonText
        )
    }

    /**
     * A missing attribute becomes "", which hides the view.
     */
    private fun applyTextAndVisibility(textView: TextView, ta: TypedArray, i: Int) {
        applyTextAndVisibility(
            textView,
            ta.getString(i) ?: ""
        )
    }

    private fun applyTextAndVisibility(textView: TextView, str: String) {
        textView.let {
            it.text = str
            // GONE rather than INVISIBLE, so a hidden slot takes no space in the layout.
            it.visibility = if (str.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
