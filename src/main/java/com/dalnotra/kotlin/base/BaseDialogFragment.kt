package com.dalnotra.kotlin.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/**
 * Dialog fragment base: the view comes from getLayoutResourceId, and the window is placed by
 * getGravity, getWidth and getY when the dialog starts.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /** The layout of the dialog; 0 when a subclass builds its view itself. */
    abstract fun getLayoutResourceId(): Int

    open fun getGravity(): Int = Gravity.CENTER

    open fun getWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    /** Offset from the edge given by the gravity, in pixels. */
    open fun getY(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (getLayoutResourceId() != 0) {
            inflater.inflate(getLayoutResourceId(), container, false)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            // The layout's own background shows; the window's default frame is cleared.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.attributes
            params.gravity = getGravity()
            params.width = getWidth()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.y = getY()
            window.attributes = params
        }
    }
}
