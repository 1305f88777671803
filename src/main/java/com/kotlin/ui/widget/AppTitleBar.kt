/*
 * A title bar view that inflates its layout into itself and applies title text, color, style and
 * left icon from XML attributes. It also handles taps on the left icon. A tap goes to the click
 * listener when one is set; otherwise it finishes the activity passed to bindActivity. Each tap is
 * then reported to SensorsDataAutoTrackHelper.
 */
package com.kotlin.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.kotlin.ui.R
import com.kotlin.ui.databinding.LayoutAppTitleBarBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AppTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val blackCloseIconResId = R.drawable.ic_black_close

    private val whiteCloseIconResId = R.drawable.ic_white_close

    private val blackArrowResId = R.drawable.ic_left_arrow_1a1a1a

    private val whiteArrowResId = R.drawable.ic_left_arrow_white

    private val whiteBackResId = R.mipmap.ic_back_white

    private val blackBackResId = R.mipmap.ic_back_black

    private lateinit var appTitleBarBinding: LayoutAppTitleBarBinding

    val titleText get() = appTitleBarBinding.titleText

    val leftIconImg get() = appTitleBarBinding.leftIconImg

    private var activity: Activity? = null

    private var listener: AppTitleBarClickListener? = null

    interface AppTitleBarClickListener {
        fun onClickLeftIconImg(view: View)
    }

    init {
        appTitleBarBinding = LayoutAppTitleBarBinding.inflate(LayoutInflater.from(context))
        addView(appTitleBarBinding.root)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.AppTitleBar)
        val titleText: String? = ta.getString(R.styleable.AppTitleBar_titleText)
        val textColor: Int = ta.getColor(R.styleable.AppTitleBar_titleTextColor, Color.BLACK)
        // Is -1 when unset, and addTextColorAndStyle treats any negative value as no style.
        val fitStyle: Int = ta.getInt(R.styleable.AppTitleBar_fitStyleTitle, -1)

        // Falls back to the black back icon when the attribute is missing.
        val leftIconImgSrc: Int = ta.getResourceId(R.styleable.AppTitleBar_leftImg, blackBackResId)

        addTitleText(titleText)
        addLeftIconImgSrc(leftIconImgSrc)
        addTextColorAndStyle(textColor, fitStyle)
        ta.recycle()

        appTitleBarBinding.leftIconImg.setOnClickListener { view ->
            listener?.onClickLeftIconImg(view) ?: activity?.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun addTextColorAndStyle(titleTextColor: Int, fitStyle: Int) {
        appTitleBarBinding.titleText.setTextColor(titleTextColor)
        if (fitStyle < 0) {
            return
        }
        appTitleBarBinding.titleText.changeStyle(fitStyle)
    }

    /**
     * The activity is kept until unBindActivity clears it, and it is the fallback target of the
     * left icon tap.
     */
    fun bindActivity(activity: Activity) {
        this.activity = activity
    }

    fun unBindActivity() {
        this.activity = null
    }

    fun addTitleText(titleText: String?) {
        // Null or empty text hides the title with GONE so it takes no space; later non-empty text
        // makes it visible again.
        if (TextUtils.isEmpty(titleText)) {
            appTitleBarBinding.titleText.visibility = View.GONE
            return
        }
        appTitleBarBinding.titleText.visibility = View.VISIBLE
        appTitleBarBinding.titleText.text = titleText
    }


    fun addLeftIconImgSrc(iconRes: Int) {
        appTitleBarBinding.leftIconImg.setImageResource(iconRes)
    }
}
