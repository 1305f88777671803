// Stand-in for EasyFloat (com.lzf.easyfloat.utils.DisplayUtils): whether the screen shows a navigation bar.
package com.lzf.easyfloat.utils

import android.content.Context
import android.view.ViewConfiguration

object DisplayUtils {

    /** True when the device has no hardware menu key, so the system draws a navigation bar. */
    fun hasNavigationBar(context: Context): Boolean {
        val res = context.resources
        val id = res.getIdentifier("config_showNavigationBar", "bool", "android")
        return if (id != 0) res.getBoolean(id) else !ViewConfiguration.get(context).hasPermanentMenuKey()
    }
}
