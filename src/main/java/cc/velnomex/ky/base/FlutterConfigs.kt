package cc.velnomex.ky.base

import android.app.Activity

/**
 * Per-page settings of the Flutter pages, looked up by route name.
 */
internal object FlutterConfigs {

    /**
     * How a Flutter page draws the status bar; apply is run on the page's activity.
     */
    enum class PageStatusBarMode(val apply: (Activity) -> Unit) {
        Dark(DarkStatusBarMode),
        Light(LightStatusBarMode);

        companion object {
            /**
             * No route asks for another mode, so every page gets Dark, as LocalFlutterConfig does.
             */
            fun getByRouteName(routeName: String): PageStatusBarMode {
                return Dark
            }
        }
    }
}
