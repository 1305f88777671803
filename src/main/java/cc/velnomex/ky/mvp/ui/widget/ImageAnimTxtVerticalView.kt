/*
 * Builds a tappable tile that shows a Lottie animation above a text label, configured from the
 * ImageTxtVerticalView attributes in XML. The four-argument constructor reads every attribute,
 * inflates layout_iv_anim_txt_vertical, applies only the sizes that are set, and makes a tap on
 * the inner LinearLayout toggle between selected and unselected. The selected state is kept in sel
 * and shows only as the background resource on rlIV, which sel() and unSel() set or clear; callers
 * can also call them directly. playAnimation runs the clip once, and a listener then rewinds it to
 * its first frame.
 */
package cc.velnomex.ky.mvp.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cc.velnomex.ky.R

import com.airbnb.lottie.LottieAnimationView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ImageAnimTxtVerticalView : FrameLayout {
    private var mOnClickListener: OnClickListener? = null
    /**
     * 0 means unselected and 1 means selected; the tap handler reads it to choose the direction of
     * the toggle, and only sel() and unSel() change it.
     */
    private var sel = 0
    private var str = ""
    private var h = 0
    private var w = 0
    private var bgH = 0
    private var bgW = 0
    private var ivH = 0
    private var ivW = 0
    /**
     * Animation resource handed to the Lottie view; R.mipmap.ic_launcher when the attribute is
     * absent.
     */
    private var res = 0
    private var tvPaddingTop = 0
    /**
     * Background resource shown on rlIV while selected; R.color.cffffff when the attribute is
     * absent.
     */
    private var bg = 0
    private var ll: LinearLayout? = null
    private var click: OnClickListener? = null
    /**
     * Stores the callback that the tap handler notifies; only the latest one is kept, and with
     * none set a tap still toggles the look.
     */
    fun mOnClickListener(listener: OnClickListener) {
        click = listener
    }

    private var rlIV: RelativeLayout? = null
    private var iv: LottieAnimationView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0,
        0
    )

    fun unSel() {
        // A resource id of 0 removes the background, which is the only visual sign of the
        // unselected state.
        sel = 0
        rlIV?.setBackgroundResource(0)
    }

    fun sel() {
        sel = 1
        rlIV?.setBackgroundResource(bg)
    }

    fun playAnimation() {
        // Because repeatCount is 0, each call plays the clip once.
        iv?.playAnimation()
    }

    interface OnClickListener {
        fun unSelClick() {}
        fun selClick() {}
    }

    @SuppressLint("Recycle")
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater = LayoutInflater.from(getContext())
        // Reads the same styleable as ImageTxtVerticalView, so both widgets accept the same XML
        // attributes. Pixel offsets are truncated, so 10.6px becomes 10, and each size defaults to
        // 0, which later means keep the inflated layout's size.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ImageTxtVerticalView)
        h = a.getDimensionPixelOffset(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_h, 0)
        w = a.getDimensionPixelOffset(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_w, 0)
        bgH = a.getDimensionPixelOffset(
            R.styleable.ImageTxtVerticalView_imageTxtVerticalView_res_iv_h,
            0
        )
        bgW = a.getDimensionPixelOffset(
            R.styleable.ImageTxtVerticalView_imageTxtVerticalView_res_iv_w,
            0
        )
        ivH = a.getDimensionPixelOffset(
            R.styleable.ImageTxtVerticalView_imageTxtVerticalView_res_h,
            0
        )
        ivW = a.getDimensionPixelOffset(
            R.styleable.ImageTxtVerticalView_imageTxtVerticalView_res_w,
            0
        )
        str = a.getString(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_str) ?: ""
        res = a.getResourceId(
            R.styleable.ImageTxtVerticalView_imageTxtVerticalView_res,
            R.mipmap.ic_launcher
        )
        tvPaddingTop = a.getDimensionPixelOffset(
            R.styleable.ImageTxtVerticalView_imageTxtVerticalView_tv_padding_top,
            0
        )
        bg = a.getResourceId(
            R.styleable.ImageTxtVerticalView_imageTxtVerticalView_bg,
            R.color.cffffff
        )
        // An ARGB integer or a colour reference, both read as a colour; null when absent.
        val color = if (a.hasValue(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_tv_color))
            a.getColor(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_tv_color, 0) else null
        // Read as a float already in pixels, so a value given in sp arrives scaled for the screen.
        val size = a.getDimension(
            R.styleable.ImageTxtVerticalView_imageTxtVerticalView_tv_size,
            0f
        )
        // The view is inflated with this as parent so that its layout params fit, but it is not
        // attached here; addView at the end attaches it once.
        val view = inflater.inflate(R.layout.layout_iv_anim_txt_vertical, this, false)
        ll = view.findViewById<View>(R.id.ll) as LinearLayout
        iv = view.findViewById<View>(R.id.iv) as LottieAnimationView
        iv?.repeatCount = 0
        iv?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Cancelling and then setting progress to 0 rewinds the clip. The tile rests on
                // the first frame, and the next playAnimation starts from the beginning.
                iv?.cancelAnimation()
                iv?.progress = 0f
            }
        })
        val tv = view.findViewById<View>(R.id.tv) as TextView
        rlIV = view.findViewById<View>(R.id.rlIV) as RelativeLayout

        ll?.setOnClickListener(View.OnClickListener { v ->
            if (sel == 0) {
                click?.selClick()
                sel()
            } else {
                click?.unSelClick()
                unSel()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })

        // Each size override applies only when both its width and height are positive; for
        // example, bgW 48px with bgH 0 leaves rlIV at its inflated size.
        if (bgW > 0 && bgH > 0) {
            val layoutParams = LinearLayout.LayoutParams(bgW, bgH)
            rlIV?.layoutParams = layoutParams
        }

        if (w > 0 && h > 0) {
            ll?.layoutParams =
                RelativeLayout.LayoutParams(w, h)
        }
        if (ivW > 0 && ivH > 0) {
            val layoutParams =
                RelativeLayout.LayoutParams(
                    ivW,
                    ivH
                )
            // Keeps the animation centred in rlIV once it has an explicit size.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            iv?.layoutParams = layoutParams
        }

        if (color != null) {
            tv.setTextColor(color)
        }
        if (size > 0) {
            // COMPLEX_UNIT_PX stops the pixel size from being converted a second time; a size of 0
            // keeps the layout's text size.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }

        // 设置动画文件
        iv?.setAnimation(res)

        tv.text = str
        tv.setPadding(0, tvPaddingTop, 0, 0)

        addView(view)
        // Recycled only after the last read, because the TypedArray cannot be read after it is
        // recycled.
        a.recycle()
    }
}
