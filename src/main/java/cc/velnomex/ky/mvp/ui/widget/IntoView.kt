/*
 * Shows a text label inside a clickable row, with the text taken from the IntoView attribute in
 * XML. The constructor inflates layout_into, sets the label, and keeps the row in llInto, which
 * setOnItemClickListener uses to attach clicks.
 */
package cc.velnomex.ky.mvp.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import cc.velnomex.ky.R

class IntoView : FrameLayout {
    /**
     * 接口 监听和view的引用实现对象之间的耦合！
     */
    fun setOnItemClickListener(listener: View.OnClickListener) {
        // Replaces any earlier listener on the row. Because the constructor assigns llInto, the ?.
        // only skips the call if llInto has later been set to null.
        llInto?.setOnClickListener(listener)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    private var mOnClickListener: View.OnClickListener? = null
    /**
     * These are declared below the constructors, but Kotlin runs these initializers before the
     * constructor body, so the body's assignment to str is not overwritten.
     */
    private var str: String = ""
    var llInto: LinearLayout? = null

    @SuppressLint("Recycle")
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater = LayoutInflater.from(getContext())
        val a = context.obtainStyledAttributes(attrs, R.styleable.IntoView)
        // A missing attribute gives an empty label.
        str = a.getString(R.styleable.IntoView_IntoViewStr) ?: ""
        val view = inflater.inflate(R.layout.layout_into, this, false)
        val tv = view.findViewById<View>(R.id.tv) as TextView

        tv.setText(str)

        llInto = view.findViewById<View>(R.id.llInto) as LinearLayout
        addView(view)
        a.recycle()
    }
}
