/*
 * Builds a vertical block of an image over a caption, inside a container with a configurable
 * background. All sizes, text, colour, padding and resources are read once from XML attributes in
 * init. Then it inflates the layout and applies each value only when present or positive, so
 * absent attributes keep the layout's own values. After construction, load and text replace the
 * image and caption, and a click on the container is passed to the callback given to setBack, if
 * any.
 */
package com.dalnotra.kotlin.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.noober.background.view.BLLinearLayout

/**
 * 带背景、图片和文案 模块化view
 */
class ImageBgTxtVerticalView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    /**
     * 控件大小
     */
    private var h = 0
    /**
     * Pixel sizes from XML; 0 (the default) leaves the inflated size alone, since both must be
     * positive to apply.
     */
    private var w = 0

    private var ivH = 0
    private var ivW = 0

    private var str = ""
    private var res = 0
    /**
     * Background resource id; the default 0 passed to setBackgroundResource clears the container's
     * background.
     */
    private var ivBg = 0

    private var tvPaddingTop = 0

    private val iv: AppCompatImageView
    private val tv: TextView

    private var back: Back? = null
    fun setBack(back: Back) {
        this.back = back
    }

    init {
        val inflater = LayoutInflater.from(context)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTxtVerticalView)
        h = typedArray.getDimensionPixelOffset(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_h, 0)
        w = typedArray.getDimensionPixelOffset(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_w, 0)
        ivH = typedArray.getDimensionPixelOffset(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_res_h, 0)
        ivW = typedArray.getDimensionPixelOffset(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_res_w, 0)
        str = typedArray.getString(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_str) ?: ""
        res = typedArray.getResourceId(
            R.styleable.ImageTxtVerticalView_imageTxtVerticalView_res,
            R.mipmap.ic_launcher
        )
        ivBg = typedArray.getResourceId(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_iv_bg, 0)

        tvPaddingTop = typedArray.getDimensionPixelOffset(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_tv_padding_top, 0)

        // The attribute is an integer: an ARGB value or a colour reference, both read as a colour.
        // Null when absent, which keeps the XML text colour.
        val tvColor = if (typedArray.hasValue(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_tv_color))
            typedArray.getColor(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_tv_color, 0) else null

        // getDimension already converts to pixels, e.g. 14sp at scale 2 gives 28f, which is why it
        // is applied below with COMPLEX_UNIT_PX rather than sp.
        val tvSize = typedArray.getDimension(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_tv_size, 0f)


        val layout = inflater.inflate(R.layout.layout_iv_bg_txt_vertical, this, false)
        val ll = layout.findViewById(R.id.ll) as LinearLayout
        // This local shadows the field of the same name, so the resource id must be read as
        // this.ivBg.
        val ivBg = layout.findViewById(R.id.ivBg) as BLLinearLayout
        iv = layout.findViewById(R.id.iv)
        tv = layout.findViewById(R.id.tv)
        ivBg.setBackgroundResource(this.ivBg)

        // Nothing happens on click until setBack has been called.
        ll.setOnClickListener {
            back?.click()
        }

        // RelativeLayout params are created here, which fits only if ll sits inside a
        // RelativeLayout in the inflated layout.
        if (w > 0 && h > 0) {
            //设置大小
            ll.layoutParams = RelativeLayout.LayoutParams(w, h)
        }

        if (ivW > 0 && ivH > 0) {
            //设置大小
            iv.layoutParams = LinearLayout.LayoutParams(ivW, ivH)
        }

        //颜色
        if (tvColor != null) {
            tv.setTextColor(tvColor)
        }

        //字号
        if (tvSize > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize)
        }

        ImageLoader.load(context, res, iv)
        tv.text = str

        // Runs even when the attribute is absent, so left, right and bottom padding always become
        // 0 and top becomes the XML value or 0.
        tv.setPadding(0,tvPaddingTop,0,0)

        addView(layout)
        typedArray.recycle()
    }

    fun load(res: Int) {
        ImageLoader.load(context, res, iv)
    }

    fun text(str: String) {
        tv.text = str
    }

    interface Back {
        fun click()
    }
}
