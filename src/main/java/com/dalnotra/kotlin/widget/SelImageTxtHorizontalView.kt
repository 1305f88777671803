/*
 * A two-state image-and-text toggle: it inflates a horizontal row, reads its label and two image
 * resource ids from styled attributes, and starts in the unselected image. Each tap on the row
 * flips the state, first telling the registered listener which way it is going and then swapping
 * the image. sel() and unSel() set the state and image directly without calling the listener, so
 * code can restore a state without firing callbacks.
 */
package com.dalnotra.kotlin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.dalnotra.kotlin.R

class SelImageTxtHorizontalView : FrameLayout {

    /**
     * Replaces any earlier listener; with none set, taps still toggle the image.
     */
    fun mOnClickListener(listener: OnClickListener) { this.click = listener }

    private var click: OnClickListener? = null

    private var iv: AppCompatImageView? = null
    /**
     * 0 means unselected and 1 means selected; the tap handler tests only for 0, so any other
     * value counts as selected.
     */
    private var sel = 0
    private var str: String = ""
    private var resSel: Int = 0//选中的图片
    private var resUnSel: Int = 0//未选中的图片


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater = LayoutInflater.from(context)
        val array = context.obtainStyledAttributes(attrs, R.styleable.SelImageTxtHView)

        str = array.getString(R.styleable.SelImageTxtHView_selImageTxtHView_str) ?: ""
        // When the attribute is absent, both images fall back to the launcher icon, so the toggle
        // shows no visible change.
        resSel = array.getResourceId(
            R.styleable.SelImageTxtHView_selImageTxtHView_sel_res,
            R.mipmap.ic_launcher
        )
        resUnSel = array.getResourceId(
            R.styleable.SelImageTxtHView_selImageTxtHView_un_sel_res,
            R.mipmap.ic_launcher
        )


        // Inflated with attachToRoot false so the row is added exactly once, by addView below.
        val view =
            inflater.inflate(R.layout.layout_sel_iv_txt_horizontal, this, false)
        val tv = view.findViewById(R.id.tv) as TextView
        iv = view.findViewById(R.id.iv) as AppCompatImageView
        // Matches the initial sel of 0; the image goes on the background, not the source, of the
        // ImageView.
        iv?.setBackgroundResource(resUnSel)
        tv.text = str
        view.findViewById<LinearLayout>(R.id.ll).setOnClickListener {
            // The listener runs before the state changes, so it is told the new state while the
            // image still shows the old one.
            if (sel == 0) {
                click?.selClick()
                sel()
            } else {
                click?.unSelClick()
                unSel()
            }
        }
        addView(view)
        array.recycle()
    }


    fun unSel() {
        sel = 0
        iv?.setBackgroundResource(resUnSel)
    }

    fun sel() {
        sel = 1
        iv?.setBackgroundResource(resSel)
    }

    /**
     * Both methods default to no-ops, so an implementer can override only the one it needs.
     */
    interface OnClickListener {
        fun selClick() {}
        fun unSelClick() {}
    }
}
