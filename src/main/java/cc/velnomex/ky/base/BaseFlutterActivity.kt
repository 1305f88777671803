/*
 * A Flutter container activity that reapplies the route's status bar style on each resume and
 * again when Flutter first draws its UI, taking the route from the launching intent's "url" extra.
 * It implements SensorEventListener with empty callbacks.
 */
package cc.velnomex.ky.base

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Bundle

import com.idlefish.flutterboost.containers.FlutterBoostActivity

class BaseFlutterActivity : FlutterBoostActivity(), SensorEventListener,
    LocalFlutterConfigImplementer.IGetData {
    override val dataActivity: BaseFlutterActivity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        LocalFlutterConfigImplementer.applyConfigs(intent, this)
    }

    override fun onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed()
        LocalFlutterConfigImplementer.applyConfigs(intent, this)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent) {

    }
}
