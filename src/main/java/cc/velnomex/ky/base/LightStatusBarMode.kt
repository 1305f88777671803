/*
 * Turns status-bar light mode on for the given activity, as a reusable function value.
 */
package cc.velnomex.ky.base

import android.app.Activity

import com.blankj.utilcode.util.BarUtils

internal object LightStatusBarMode : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        BarUtils.setStatusBarLightMode(activity, true)
    }
}
