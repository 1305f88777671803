/*
 * A dialog anchored to the top of the screen, filling the width and wrapping its content height.
 * Its window background is transparent and the screen behind it is dimmed to 0.32. The constructor
 * assumes the dialog window already exists.
 */
package com.kotlin.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager

open class TopDialog(context: Context, themeRes: Int = 0) : Dialog(context, themeRes) {

    init {
        window!!.setGravity(Gravity.TOP)
        // Removing the decor padding lets MATCH_PARENT content reach the screen edges.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The changes only take effect once the attributes are assigned back to the window.
        window!!.attributes = lp
        window!!.setDimAmount(0.32f)
        window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
    }

}
