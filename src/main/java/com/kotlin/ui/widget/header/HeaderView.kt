/*
 * Configurable title bar inflated into a ConstraintLayout. The init block looks up the child
 * views, then init reads the XML attributes for the title, left text, right text, back icon style
 * and padding mode, and applies them. The back button finishes the host Activity. Left text or a
 * custom left view replaces the back button, and the public add methods append extra views to the
 * side containers afterwards.
 */
package com.kotlin.ui.widget.header

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.kotlin.ui.R

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var titleStr: String? = null //标题

    var rightStr //右
            : String? = null
    var leftStr //左
            : String? = null
    var tvTitle: TextView? = null //标题
    var tvRight: TextView? = null //右边TextView
    var tvLeft: TextView? = null //左边TextView
    var llRight: LinearLayout? = null
    var llLeft: LinearLayout? = null
    var llBack: LinearLayout? = null //返回按钮
    val backIcon: AppCompatImageView
    var constraintLayout: ConstraintLayout? = null

    /**
     * Declaration order matters: the integer from the hv_backIconStyle attribute is used as the
     * index, so 0 selects Dark and 1 selects Light.
     */
    private enum class IconStyle (val backIconRes: Int, @ColorRes val textColor: Int) {
        /**
         * 深色标题
         */
        Dark(R.mipmap.ic_back_black, R.color.c1A1A1A),

        /**
         * 浅色标题
         */
        Light(R.mipmap.ic_back_white, R.color.cWhite100),
    }

    /**
     * The views must be found before init runs, because init and its helpers write to them.
     * backIcon is a val, so it must be assigned here.
     */
    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.header_layout, this)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvRight = view.findViewById(R.id.tvRight)
        tvLeft = view.findViewById(R.id.tvLeft)
        llRight = view.findViewById(R.id.llRight)
        llLeft = view.findViewById(R.id.llLeft)
        llBack = view.findViewById(R.id.llBack)
        constraintLayout = view.findViewById(R.id.constraintLayout)
        backIcon = view.findViewById(R.id.headerLayoutBackIcon)
        init(context, attrs)
    }

    fun init(context: Context, attributeSet: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.HeaderView)
        //设置 title
        titleStr = typedArray.getString(R.styleable.HeaderView_title)
        //右边文字
        rightStr = typedArray.getString(R.styleable.HeaderView_rightText)
        //左边文字
        leftStr = typedArray.getString(R.styleable.HeaderView_leftText)

        initIconStyle(typedArray)

        // The removePadding attribute defaults to false, so the header extends under the status
        // bar unless the layout sets it to true.
        initParams(typedArray.getBoolean(R.styleable.HeaderView_removePadding, false))

        titleStr?.let { tvTitle?.text = it }
        rightStr?.let {
            tvRight?.visibility = VISIBLE
            tvRight?.text = it
        }

        // Setting left text hides the back button, so the header shows one or the other, never
        // both.
        leftStr?.let {
            tvLeft?.visibility = VISIBLE
            tvLeft?.text = it
            llBack?.visibility = GONE
        }
        // Recycled only after every read; initIconStyle and initParams both read from the array
        // before this point.
        typedArray.recycle()

        llBack?.setOnClickListener {
            if (context is Activity) {
                context.finish()
            }
        }
    }

    private fun initIconStyle(ta: TypedArray) {
        // Out-of-range values are clamped: 5 becomes 1 (Light), -3 becomes 0 (Dark), and a missing
        // attribute gives 0 (Dark).
        val index = ta.getInt(R.styleable.HeaderView_hv_backIconStyle, 0)
            .coerceAtMost(IconStyle.values().size - 1)
            .coerceAtLeast(0)
        val style = IconStyle.values()[index]
        backIcon.setImageResource(style.backIconRes)
        tvTitle?.setTextColor(ContextCompat.getColor(context, style.textColor))
    }

    /**
     * With true, the height wraps content and there is no top padding. With false, the height is
     * the action bar plus the status bar, and the top padding equals the status bar height, so the
     * content sits below it.
     */
    private fun initParams(removePadding: Boolean) {
        //判断是否有 沉浸式状态栏
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            if (removePadding) LayoutParams.WRAP_CONTENT else context.getActionBarHeight() + context.getStatusBarHeight()
        )
        constraintLayout?.layoutParams = layoutParams
        constraintLayout?.setPadding(
            0,
            if (removePadding) 0 else context.getStatusBarHeight(),
            0,
            0
        )
    }

    fun setTitle(title: String) {
        tvTitle?.text = title
    }

    /**
     * 添加一个View 到右边
     *
     * @param view
     */
    fun addRightView(view: View) {
        // Shows the container so the added view is visible; each call appends after the earlier
        // views.
        llRight?.visibility = VISIBLE
        llRight?.addView(view)
    }

    fun addRightView(view: View, layoutParams: LinearLayout.LayoutParams) {
        llRight?.visibility = VISIBLE
        llRight?.addView(view, layoutParams)
    }

    /**
     * 添加一个View 到 左边
     *
     * @param view
     */
    fun addLeftView(view: View) {
        llLeft?.visibility = VISIBLE
        llLeft?.addView(view)
        // Hides the back button, the same as setting leftText.
        llBack?.visibility = GONE
    }
}
