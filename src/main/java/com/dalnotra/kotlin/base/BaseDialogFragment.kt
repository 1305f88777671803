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
 * DialogFragment whose window takes the width, gravity and y offset the subclass gives, on a
 * transparent background; the content is inflated from getLayoutResourceId.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getLayoutResourceId(): Int

    open fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    open fun getGravity(): Int = Gravity.CENTER

    open fun getY(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResourceId(), container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.attributes
            params.width = getWidth()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = getGravity()
            params.y = getY()
            window.attributes = params
        }
    }
}
