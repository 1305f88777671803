/*
 * Kotlin extensions that set a TextView's size and colour from a dimension resource, a colour
 * string or a colour resource.
 */
package com.velnomex.lib_base.extentions

import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.velnomex.lib_base.util.BaseModule

/**
 * getDimension already returns pixels, so the PX unit avoids scaling the size twice.
 */
fun TextView.setTextSize(id: Int) {
    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseModule.app.resources.getDimension(id))
}


fun TextView.setTextColor(colorString:String){
    this.setTextColor(Color.parseColor(colorString))
}

fun TextView.setTextColorRes(@ColorRes colorRes:Int){
    this.setTextColor(ContextCompat.getColor(BaseModule.app, colorRes))
}
