/*
 * Shows an image with a text label inside a clickable row, with both taken from the IntoImgView
 * attributes in XML. The four-argument constructor inflates layout_into_img, loads the image
 * through ImageLoader, and keeps the row in llInto so that setOnItemClickListener can attach
 * clicks to it.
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

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R

import com.dalnotra.kotlin.widget.img.ImageLoader

class IntoImgView : FrameLayout {
    /**
     * 接口 监听和view的引用实现对象之间的耦合！
     */
    fun setOnItemClickListener(listener: View.OnClickListener) {
        // llInto is assigned on every constructor path, so this works right after construction;
        // each call replaces the previous listener on the row.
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
    private var str: String = ""
    /**
     * Public and mutable, so assigning another layout here sends later setOnItemClickListener
     * calls to that layout.
     */
    var llInto: LinearLayout? = null

    @SuppressLint("Recycle")
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater = LayoutInflater.from(getContext())
        val a = context.obtainStyledAttributes(attrs, R.styleable.IntoImgView)
        str = a.getString(R.styleable.IntoImgView_IntoImgView_str) ?: ""
        // Falls back to R.mipmap.def_pic when no image attribute is given.
        val iv = a.getResourceId(R.styleable.IntoImgView_IntoImgView_iv, R.mipmap.def_pic)
        val view = inflater.inflate(R.layout.layout_into_img, this, false)
        val tv = view.findViewById<View>(R.id.tv) as TextView
        val ivImg = view.findViewById<View>(R.id.iv) as AppCompatImageView
        ImageLoader.load(context, iv, ivImg)

        tv.setText(str)

        llInto = view.findViewById<View>(R.id.llInto) as LinearLayout
        addView(view)
        // Recycled only after the string and the resource id have been read.
        a.recycle()
    }
}
