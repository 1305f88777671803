/*
 * Builds a card with two stacked images and a caption, styled to be flipped like a sign-in card.
 * The init block reads one image resource from XML and inflates the layout. It then turns the back
 * image 180 degrees around Y and loads the same resource into both faces. After construction,
 * callers can change the image with load, the caption with text, and the image size with
 * setLayoutParams.
 */
package com.dalnotra.kotlin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.widget.img.ImageLoader

/**
 * 图片文本垂直模块（打卡卡片用）
 */
class IVTVSignView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    private var back: Back? = null
    fun setBack(back: Back) {
        this.back = back
    }

    private var res = 0

    val ivBack: AppCompatImageView
    val ivFront: AppCompatImageView
    val tv: TextView
    val rlRoot: RelativeLayout

    init {
        val inflater = LayoutInflater.from(context)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTxtVerticalView)
        // With no attribute set, the launcher icon is loaded into both faces.
        res = typedArray.getResourceId(
            R.styleable.ImageTxtVerticalView_imageTxtVerticalView_res,
            R.mipmap.ic_launcher
        )

        // Inflating with this as parent but attachToRoot false lets the root get FrameLayout
        // params; it is attached explicitly by addView below.
        val layout = inflater.inflate(R.layout.layout_sign_iv_tv_vertical, this, false)
        val ll = layout.findViewById(R.id.ll) as LinearLayout
        ivBack = layout.findViewById(R.id.ivBack)
        ivFront = layout.findViewById(R.id.ivFront)
        tv = layout.findViewById(R.id.tv)
        rlRoot = layout.findViewById(R.id.rlRoot)
        //背面图片先沿Y轴旋转180度
        ivBack.animate().rotationY(180f).start()
        addView(layout)
        load(res)

        typedArray.recycle()
    }

    /**
     * Both faces always get the same resource, so whichever side is showing after a flip shows
     * that image.
     */
    fun load(res: Int) {
        ImageLoader.load(context, res, ivBack)
        ImageLoader.load(context, res, ivFront)
    }

    fun text(str: String) {
        tv.text = str
    }

    /**
     * Fresh RelativeLayout params carry no rules or margins, so any positioning the inflated
     * layout gave these images is dropped.
     */
    fun setLayoutParams(w: Int, h: Int) {
        ivFront.layoutParams = RelativeLayout.LayoutParams(w, h)
        ivBack.layoutParams = RelativeLayout.LayoutParams(w, h)
    }

    interface Back {
        fun click()
    }
}
