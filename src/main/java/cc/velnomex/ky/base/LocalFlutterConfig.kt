/*
 * Pairs a status bar mode, Dark by default, with applying it to a holder's activity.
 */
package cc.velnomex.ky.base

internal data class LocalFlutterConfig(var statusBarMode: FlutterConfigs.PageStatusBarMode = FlutterConfigs.PageStatusBarMode.Dark) {
    fun apply(data: LocalFlutterConfigImplementer.IGetData) {
        statusBarMode.apply.invoke(data.dataActivity)
    }
}
