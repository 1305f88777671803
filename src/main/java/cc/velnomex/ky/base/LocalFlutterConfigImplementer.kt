/*
 * Maps a Flutter route name to a status bar mode and applies it to the activity a holder exposes.
 * The Intent and Bundle entry points both read the "url" value and fall back to an empty route
 * name when it is absent.
 */
package cc.velnomex.ky.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle

object LocalFlutterConfigImplementer {
    fun applyConfigs(intent: Intent, data: IGetData) {
        applyConfig(intent.getStringExtra("url") ?: "", data)
    }
    fun applyConfigs(arg: Bundle?, data: IGetData) {
        applyConfig(arg?.getString("url") ?: "", data)
    }

    private fun applyConfig(routeName: String, data: IGetData) {
        val localConfig = LocalFlutterConfig(FlutterConfigs.PageStatusBarMode.getByRouteName(routeName))
        localConfig.apply(data)
    }

    interface IGetData {
        val dataActivity: Activity
    }
}
