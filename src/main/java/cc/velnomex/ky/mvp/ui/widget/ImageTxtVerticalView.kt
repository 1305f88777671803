/*
 * Builds a tappable tile that shows a static image above a text label, configured from the
 * ImageTxtVerticalView attributes in XML. The four-argument constructor reads them, inflates
 * layout_iv_txt_vertical, applies only the sizes that are set, loads the image through
 * ImageLoader, and makes a tap on the inner LinearLayout flip between selected and unselected. The
 * selection is kept in sel and shows only as the background resource on rlIV. sel() and unSel()
 * set or clear it, so callers can also change the state without a tap.
 */
package cc.velnomex.ky.mvp.ui.widget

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

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R

import com.dalnotra.kotlin.widget.img.ImageLoader
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ImageTxtVerticalView : FrameLayout {
    private var mOnClickListener: OnClickListener? = null
    private var str: String = ""
    private var w = 0
    private var h = 0
    private var bgH = 0
    private var bgW = 0
    private var ivH = 0
    private var ivW = 0
    /**
     * Image resource passed to ImageLoader; R.mipmap.ic_launcher when the attribute is missing.
     */
    private var res = 0
    private var tvPaddingTop = 0
    /**
     * Background resource applied to rlIV while selected; R.color.cffffff by default.
     */
    private var bg = 0
    private var ll: LinearLayout? = null
    private var click: OnClickListener? = null
    /**
     * Keeps only the latest callback; with none set, a tap still toggles the background.
     */
    public fun mOnClickListener(listener: OnClickListener) {
        click = listener
    }

    private var rlIV: RelativeLayout? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    /**
     * 0 means unselected and 1 means selected; the tap handler branches on it, and only sel() and
     * unSel() write it.
     */
    private var sel: Int = 0
    public fun unSel() {
        this.sel = 0
        // A resource id of 0 removes the background and leaves rlIV plain.
        rlIV?.setBackgroundResource(0)
    }

    public fun sel() {
        this.sel = 1
        rlIV?.setBackgroundResource(bg)
    }

    public interface OnClickListener {
        public fun unSelClick() {}
        public fun selClick() {}
    }


    @SuppressLint("Recycle")
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater = LayoutInflater.from(getContext())
        // Pixel offsets truncate toward zero, so 12.7px becomes 12. Each size falls back to 0,
        // which later means keep the inflated layout's size.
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
        res = a.getResourceId(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_res, R.mipmap.ic_launcher)
        tvPaddingTop = a.getDimensionPixelOffset(
            R.styleable.ImageTxtVerticalView_imageTxtVerticalView_tv_padding_top,
            0
        )
        bg = a.getResourceId(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_bg, R.color.cffffff)
        // An ARGB integer or a colour reference, both read as a colour; null when absent.
        val color = if (a.hasValue(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_tv_color))
            a.getColor(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_tv_color, 0) else null
        // Already in pixels; for example, 14sp at density 2 with the default font scale arrives as
        // 28f.
        val size = a.getDimension(R.styleable.ImageTxtVerticalView_imageTxtVerticalView_tv_size, 0f)
        // The view is not attached here, so it is added once by addView at the end; this is passed
        // only so the root's layout params are built.
        val view = inflater.inflate(R.layout.layout_iv_txt_vertical, this, false)
        ll = view.findViewById<View>(R.id.ll) as LinearLayout
        val iv = view.findViewById<View>(R.id.iv) as AppCompatImageView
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
        // A size is applied only when both sides are positive; bgW 40px with bgH 0 leaves rlIV as
        // inflated.
        if (bgW > 0 && bgH > 0) {
            var layoutParams = LinearLayout.LayoutParams(bgW, bgH)
            rlIV?.layoutParams = layoutParams
        }
        if (w > 0 && h > 0) {
            ll?.layoutParams = RelativeLayout.LayoutParams(w, h)
        }
        if (ivW > 0 && ivH > 0) {
            val layoutParams = RelativeLayout.LayoutParams(ivW, ivH)
            // Keeps a resized image centred inside rlIV.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            iv.layoutParams = layoutParams
        }
        if (color != null) {
            tv.setTextColor(color)
        }
        if (size > 0) {
            // COMPLEX_UNIT_PX avoids a second sp or dp conversion; a size of 0 keeps the layout's
            // text size.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }

        ImageLoader
            .load(
                context,
                res,
                iv
            )

        tv.text = str
        tv.setPadding(0, tvPaddingTop, 0, 0)
        addView(view)
        // Recycled after the last read of the TypedArray.
        a.recycle()
    }
}
