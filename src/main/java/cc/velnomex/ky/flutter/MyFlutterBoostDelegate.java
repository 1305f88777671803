/*
 * Routes FlutterBoost navigation requests to Android screens. A native page name containing "fl/"
 * opens MFlutterAct through FlutterRouter, with query parameters parsed from the name. Any other
 * native name goes to CUtils.toAct, with its arguments turned into strings. Flutter routes open
 * KYFlutterActivity on the cached engine, and pops are left to the framework.
 */
package cc.velnomex.ky.flutter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cc.velnomex.ky.common.utils.CUtils;

import com.dalnotra.kotlin.utils.JLog;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.HashMap;

public class MyFlutterBoostDelegate implements FlutterBoostDelegate {
    /**
     * 调用native页面路由
     * @param routeOptions
     */
    @Override
    public void pushNativeRoute(FlutterBoostRouteOptions routeOptions) {
        Activity activity = FlutterBoost.instance().currentActivity();
        String path = routeOptions.pageName();
        // For "fl/home?a=1" the split gives two parts and "a=1" is parsed into the map; with no
        // '?' or with more than one, the map stays empty. The path comes from parsing the whole
        // name as a Uri, and the request code is passed along so the caller can receive a result.
        if (path.contains("fl/")) {
            String[] parmars = path.split("\\?");
            HashMap<String, Object> mapParame = new HashMap<String, Object>();
            if (parmars != null && parmars.length == 2) {
                mapParame = CUtils.INSTANCE.getURiParams(parmars[1]);
            }
            FlutterRouter.toPageResult(activity, CUtils.INSTANCE.getPathFromUri(Uri.parse(path)), mapParame, MFlutterAct.class, routeOptions.requestCode());
        } else {
            CUtils.INSTANCE.toAct(routeOptions.pageName(), FlutterRouter.toHashMapString(routeOptions.arguments()));
        }
    }

    /**
     * 调用flutter页面路由
     * @param routeOptions
     */
    @Override
    public void pushFlutterRoute(FlutterBoostRouteOptions routeOptions) {
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(KYFlutterActivity.class)
                .destroyEngineWithActivity(false)
                .uniqueId(routeOptions.uniqueId())
                .backgroundMode(routeOptions.opaque() ? FlutterActivityLaunchConfigs.BackgroundMode.opaque : FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                .url(routeOptions.pageName())
                .urlParams(routeOptions.arguments())
                .build(FlutterBoost.instance().currentActivity());
        FlutterBoost.instance().currentActivity().startActivity(intent);
    }

    @Override
    public boolean popRoute(FlutterBoostRouteOptions routeOptions) {
        JLog.d("自定义popRoute处理逻辑");
        // Returning false leaves the pop to FlutterBoost's default handling; this method only
        // logs.
        return false;
    }
}
