/*
 * Carries events between native code and Flutter pages over the FlutterBoost event bus. Outgoing
 * messages go out under app_not, and incoming flutter_not events are passed to
 * FlutterBoostNotification.
 */
package cc.velnomex.ky.flutter

import android.content.Context
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover

object FlutterNotification {
    var flutter_not = "flutter_notification"
    var app_not = "app_notification"
    private var flutterListenerRemover: ListenerRemover? = null

    fun postToFlutter(notname: String, data: Any) {
        val params: MutableMap<String, Any> = mutableMapOf()
        // Flutter receives the channel name, the notification name and the payload together in one
        // map.
        params["name"] = app_not
        params["notName"] = notname
        params["data"] = data
        FlutterBoost.instance().sendEventToFlutter(app_not, params.toMap())
    }

    fun addFlutterListener(cxt: Context) {
        // Flutter消息监听
        try {
            // Errors during registration are swallowed. Each call overwrites the stored remover,
            // so remove() detaches only the latest listener.
            flutterListenerRemover = FlutterBoost.instance().addEventListener(flutter_not) { name, arguments ->
                FlutterBoostNotification.getInstance(cxt).onMethodCall(name, arguments as Map<Any, Any>)
            }
        } catch (e: Exception) {
        }
    }

    fun remove() {
        flutterListenerRemover?.remove()
    }
}
