/*
 * Builds a row from layout_point_txt with a view iv, drawn with a background resource, and a
 * TextView. Every constructor ends in the four-argument one. That one reads the label text and a
 * drawable resource from the PointTxtView attributes, applies them to the inflated views, and adds
 * the inflated root to this frame.
 */
package cc.velnomex.ky.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cc.velnomex.ky.R

class PointTxtView : FrameLayout {

    private var mOnClickListener: OnClickListener? = null

    fun setOnItemClickListener(listener: OnClickListener) {
        mOnClickListener = listener
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        val inflater = LayoutInflater.from(context)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PointTxtView)
        str = ta.getString(R.styleable.PointTxtView_pointTxtView_str) ?: ""
        // When the attribute is absent, the background falls back to R.drawable.oval_ffffff.
        bg = ta.getResourceId(
            R.styleable.PointTxtView_pointTxtView_point_bg,
            R.drawable.oval_ffffff
        )
        val view = inflater.inflate(R.layout.layout_point_txt, this, false)
        // tv stays local, so the label can be set only through the attribute at construction time.
        val tv: TextView = view.findViewById(R.id.tv)
        iv = view.findViewById(R.id.iv)
        iv?.setBackgroundResource(bg)
        tv.setText(str)

        addView(view)
        ta.recycle() // TypeArray 用完后记住 recycle()
    }

    private var bg = 0
    private var str = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    private var iv: View? = null

}
