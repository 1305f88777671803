/*
 * Fragment version of the Flutter container: it reads the route from its arguments' "url" entry,
 * reapplies the status bar style on resume and on first Flutter draw, and lets a host hook the
 * draw and destroy moments through two optional callbacks.
 */
package cc.velnomex.ky.base

import androidx.fragment.app.FragmentActivity

import com.idlefish.flutterboost.containers.FlutterBoostFragment

class BaseFlutterFragment(): FlutterBoostFragment(), LocalFlutterConfigImplementer.IGetData {
    override val dataActivity: FragmentActivity
        get() = requireActivity()
    var onFlutterUiDisplayedCallback: (()->Unit)? = null
    var onFlutterDestroyCallback: (()->Unit)? = null
    override fun onDestroy() {
        super.onDestroy()
        onFlutterDestroyCallback?.invoke()
    }

    override fun onResume() {
        super.onResume()
        LocalFlutterConfigImplementer.applyConfigs(arguments, this)
    }

    override fun onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed()
        onFlutterUiDisplayedCallback?.invoke()
        LocalFlutterConfigImplementer.applyConfigs(arguments, this)
    }


}
