/*
 * Builds a labelled value tile from XML attributes. The constructor reads the label and unit texts
 * from the Exercise styleable, inflates layout_exercise and exposes the value TextView as tv for
 * callers to fill. Clicks on the tile's ll container go to whatever listener
 * setOnItemClickListener was given.
 */
package cc.velnomex.ky.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import cc.velnomex.ky.R

class ExerciseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var mOnClickListener: View.OnClickListener? = null
    /**
     * Set once in init; callers write the displayed value through it.
     */
    var tv: TextView? = null

    private var str = ""
    private var unit = ""

    fun setOnItemClickListener(onClickListener: View.OnClickListener) {
        mOnClickListener = onClickListener
        // Finds ll in the child that init added, so this works at any time after construction and
        // replaces any earlier listener.
        findViewById<LinearLayout>(R.id.ll)?.setOnClickListener(onClickListener)
    }

    /**
     * 注册自定义属性
     * @param attrs
     */
    init {
        val context = context
        val rootView = LayoutInflater.from(context)
        val array = context.obtainStyledAttributes(attrs, R.styleable.Exercise)
        // A missing attribute falls back to an empty label rather than null.
        str = array.getString(R.styleable.Exercise_Exercise_str) ?: ""
        unit = array.getString(R.styleable.Exercise_Exercise_unit) ?: ""
        val currentView = rootView.inflate(R.layout.layout_exercise, this, false)
        tv = currentView.findViewById<TextView>(R.id.tv)
        val tvUnit = currentView.findViewById<TextView>(R.id.tvUnit)
        val tvStr = currentView.findViewById<TextView>(R.id.tvStr)
        val viewAgree = currentView.findViewById(R.id.ll) as LinearLayout
        // Listeners set later are attached by setOnItemClickListener.
        viewAgree.setOnClickListener(mOnClickListener)
        tvUnit.text = unit
        tvStr.text = str
        addView(currentView)
        array.recycle()
    }
}
