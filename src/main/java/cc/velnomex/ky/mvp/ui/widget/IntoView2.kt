/*
 * Builds a labelled row from layout_into_2. Every constructor ends in the four-argument one, which
 * reads the IntoView attributes for the label text, the secondary text, the row height, the text
 * size and the text style. It then inflates the layout, applies those values to the views it
 * finds, and adds the inflated root to this frame. The public methods work on the cached child
 * views directly, so they can be used only after construction has finished.
 */
package cc.velnomex.ky.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import cc.velnomex.ky.R
import com.dalnotra.kotlin.widget.MediumBoldTextView

class IntoView2 : FrameLayout {

    /**
     * 正常显示
     */
    val normal = 0

    /**
     * 粗，加粗
     */
    val bold = 1

    /**
     * 中，中号字体
     */
    val medium = 2

    private var mOnClickListener: OnClickListener? = null

    /**
     * The listener goes onto the llInto container, not onto this view, so only taps on that part
     * of the row trigger it.
     */
    fun setOnItemClickListener(listener: OnClickListener) {
        llInto?.setOnClickListener(listener)
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        val inflater = LayoutInflater.from(getContext())
        val ta = context.obtainStyledAttributes(attrs, R.styleable.IntoView)
        str = ta.getString(R.styleable.IntoView_IntoViewStr) ?: ""
        strMore = ta.getString(R.styleable.IntoView_IntoViewIntoStr) ?: ""
        // Both dimensions come back in pixels and default to 0, which the checks below treat as
        // keeping the layout's own value.
        h = ta.getDimensionPixelOffset(R.styleable.IntoView_IntoViewH, 0)
        size = ta.getDimensionPixelOffset(R.styleable.IntoView_IntoViewSize, 0)
        textStyle = ta.getInteger(R.styleable.IntoView_IntoViewTextStyle, normal)
        // The layout is inflated with this as parent but not attached, so its XML root gets
        // FrameLayout layout params; addView below then attaches it.
        val view = inflater.inflate(R.layout.layout_into_2, this, false)
        tv = view.findViewById(R.id.tv)
        ll = view.findViewById(R.id.ll)
        // Example: an IntoViewH of 48px gives ll full-width, 48px-tall params, while 0 leaves the
        // params from the XML untouched.
        if (h > 0) ll.setLayoutParams(ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, h))
        tvIntoStr = view.findViewById(R.id.tvIntoStr)
        tv.setText(str)
        tvIntoStr.setText(strMore)
        tv.setTextStyle(textStyle)

        // The PX unit is needed because size is already in pixels; passing it as sp would scale it
        // a second time.
        if (size > 0) tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        llInto = view.findViewById(R.id.llInto)
        addView(view)
        ta.recycle() // TypeArray 用完后记住 recycle()
    }

    private var str = ""
    private var strMore = ""
    private var h = 0
    private var size = 0
    private var textStyle = normal

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    private lateinit var tv: MediumBoldTextView
    private lateinit var ll: LinearLayout
    private lateinit var tvIntoStr: TextView
    private lateinit var llInto: LinearLayout

    /**
     * This changes only the shown text; the str field keeps the value read from the attribute.
     */
    fun setStr(str: String) {
        tv.setText(str)
    }

    /**
     * 隐藏更多
     */
    fun hideMore() {
        // GONE, unlike INVISIBLE, also frees the space llInto took up in the row.
        llInto?.setVisibility(GONE)
    }

    /**
     * 显示更多
     */
    fun showMore() {
        llInto?.setVisibility(VISIBLE)
    }

}
