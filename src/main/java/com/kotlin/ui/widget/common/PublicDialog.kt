/*
 * Full-width confirmation dialog built from the public_dialog layout, with a title, content text
 * and left, right and single buttons. The constructor sets up the window, loads the layout,
 * applies the default button texts and colours, and registers itself as the cancel listener. It
 * also wires every button to dismiss the dialog before calling the matching method of the optional
 * listener. Callers then chain addTitleAndContent, addPublicListener and inflateButtonText, each
 * of which returns the same dialog.
 */
package com.kotlin.ui.widget.common

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.kotlin.ui.R
import com.kotlin.ui.widget.common.text.MediumBoldTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PublicDialog(context: Context) : Dialog(context), DialogInterface.OnCancelListener {


    private var publicListener: PublicDialogListener? = null

    enum class ButtonTextEnum(val left: String, val right: String) {
        DEFAULT("取消", "确定")
    }

    enum class ButtonColorEnum(val left: String, val right: String) {
        DEFAULT("#9D9D9D", "#1A1A1A")
    }

    enum class ButtonStyle {
        DEFAULT, SINGLE_BUTTON
    }

    enum class TitleStyle {
        DEFAULT, NO_TITLE
    }

    /**
     * All three callbacks have empty default bodies, so a listener overrides only the buttons it
     * uses.
     */
    interface PublicDialogListener {
        fun onLeftClick() {

        }

        fun onRightClick() {

        }

        fun onSingleClick() {

        }

    }

    init {

        initWindow()
        setContentView(R.layout.public_dialog)
        inflateButtonText()
        setOnCancelListener(this)
        findViewById<MediumBoldTextView>(R.id.leftBtn).setOnClickListener {
            // The listener is read when the click happens, so one added with addPublicListener
            // after construction still receives it, after the dismiss.
            this@PublicDialog.dismiss()
            this.publicListener?.onLeftClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<MediumBoldTextView>(R.id.rightBtn).setOnClickListener {
            this@PublicDialog.dismiss()
            this.publicListener?.onRightClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<MediumBoldTextView>(R.id.singleButton).setOnClickListener {
            this@PublicDialog.dismiss()
            this.publicListener?.onSingleClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Clears the decor view's padding and background and sets the width to match the parent and
     * the height to wrap the content; this runs before setContentView in init.
     */
    private fun initWindow() {
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.decorView?.setBackground(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window?.getAttributes()
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setAttributes(layoutParams)
    }
    fun addTitleAndContent(titleText: String, content: String): PublicDialog {
        findViewById<MediumBoldTextView>(R.id.publicDialogTitle).setText(titleText)
        findViewById<AppCompatTextView>(R.id.publicDialogContent).setText(content)
        return this
    }

    fun addPublicListener(listener: PublicDialogListener): PublicDialog {
        this.publicListener = listener
        return this
    }

    fun inflateButtonText(bte: ButtonTextEnum = ButtonTextEnum.DEFAULT, colorEnum: ButtonColorEnum = ButtonColorEnum.DEFAULT): PublicDialog {
        findViewById<MediumBoldTextView>(R.id.leftBtn).text = bte.left
        findViewById<MediumBoldTextView>(R.id.rightBtn).text = bte.right
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // ButtonColorEnum entry needs valid colour strings.
        findViewById<MediumBoldTextView>(R.id.leftBtn).setTextColor(Color.parseColor(colorEnum.left))
        findViewById<MediumBoldTextView>(R.id.rightBtn).setTextColor(Color.parseColor(colorEnum.right))
        return this
    }

    fun inflateButtonStyle(style: ButtonStyle = ButtonStyle.DEFAULT) {


    }

    fun inflateButtonStyle(style: TitleStyle = TitleStyle.DEFAULT) {

    }

    /**
     * Cancelling, for example with the back key, only dismisses; no listener method is called.
     */
    override fun onCancel(dialog: DialogInterface) {
        this@PublicDialog.dismiss()
    }
}
