/*
 * Turns status-bar light mode off for the given activity, as a reusable function value.
 */
package cc.velnomex.ky.base

import android.app.Activity

import com.blankj.utilcode.util.BarUtils

internal object DarkStatusBarMode : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        BarUtils.setStatusBarLightMode(activity, false)
    }
}
