/*
 * Static helpers for opening a Flutter route in MFlutterAct and for applying a slide-in, fade-out
 * transition.
 */
package cc.velnomex.ky.flutter;

import android.app.Activity;
import android.content.Context;

import com.dalnotra.kotlin.R;

import java.util.HashMap;

public class FlutterJumpUtil {


    /**
     * A null context is ignored instead of launching.
     */
    public static void jump(Context context, String route, HashMap<String, Object> params) {
        if (context == null) {
            return;
        }
        FlutterRouter.toPage(context, route, params, MFlutterAct.class);
    }

    /**
     * Only acts on an Activity, since overridePendingTransition exists only there; any other
     * Context is left unchanged.
     */
    public static void overridePendingFadeEnter(Context activity) {
        if (activity instanceof Activity) {
            ((Activity) activity).overridePendingTransition(R.anim.slide_in_left, R.anim.exit_fade_out);
        }
    }
}
