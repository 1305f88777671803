/*
 * Builds an image button: an inflated container holding one image. The init block reads the
 * container and image sizes and the image resource from XML, applies them, and forwards container
 * clicks to the callback given to setBack. load replaces the image by resource id or string, and
 * setMOnClickListener lets callers install their own click listener on the container instead.
 */
package com.dalnotra.kotlin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.widget.img.ImageLoader

/**
 * 图片Button用加了点击响应
 *
 */
class PicBtnView(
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
    private var w = 0

    private var ivH = 0
    private var ivW = 0

    private var res = 0

    private val ll: LinearLayout
    private val iv: AppCompatImageView

    private var back: Back? = null
    fun setBack(back: Back) {
        this.back = back
    }

    init {
        val inflater = LayoutInflater.from(context)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PicBtnView)
        // The defaults 48 and 32 are used as raw pixels, not dp, so without attributes the
        // container is 32 by 48 px whatever the density.
        h = typedArray.getDimensionPixelOffset(R.styleable.PicBtnView_pic_btn_h, 48)
        w = typedArray.getDimensionPixelOffset(R.styleable.PicBtnView_pic_btn_w, 32)

        // Default image size is 24 by 24 raw pixels.
        ivH = typedArray.getDimensionPixelOffset(R.styleable.PicBtnView_pic_btn_pic_h, 24)
        ivW = typedArray.getDimensionPixelOffset(R.styleable.PicBtnView_pic_btn_pic_w, 24)

        res = typedArray.getResourceId(
            R.styleable.PicBtnView_pic_btn_res,
            R.mipmap.ic_launcher
        )

        val layout = inflater.inflate(R.layout.layout_pic_btn, this, false)
        ll = layout.findViewById(R.id.ll) as LinearLayout
        iv = layout.findViewById(R.id.iv)

        ll.setOnClickListener {
            back?.click()
        }

        // Since the defaults are positive, the size is always applied unless XML sets a value of 0
        // or less.
        if (w > 0 && h > 0) {
            //设置大小
            ll.layoutParams = LinearLayout.LayoutParams(w, h)
        }

        if (ivW > 0 && ivH > 0) {
            //设置大小
            iv.layoutParams = LinearLayout.LayoutParams(ivW, ivH)
        }

        //默认图片资源不加载
        if (res != R.mipmap.ic_launcher) {
            ImageLoader.load(context, res, iv)
        }

        addView(layout)
        typedArray.recycle()
    }

    fun load(res: Int) {
        ImageLoader.load(context, res, iv)
    }

    /**
     * Same as the Int overload but passes a string source to ImageLoader.
     */
    fun load(res: String) {
        ImageLoader.load(context, res, iv)
    }

    /**
     * 供外部用
     */
    fun setMOnClickListener(l: View.OnClickListener) {
        // Replaces the listener set in init, so the Back callback is no longer called after this.
        ll.setOnClickListener(l)
    }

    interface Back {
        fun click()
    }
}
