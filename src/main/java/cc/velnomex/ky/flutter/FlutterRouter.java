/*
 * Builds FlutterBoost intents and fragments for Flutter routes and launches them. Each activity
 * launch sets an opaque background and keeps the cached engine alive when the activity finishes.
 * Most launches normalize the route with formatRouteName and copy params into a HashMap. The
 * create*Param helpers build parameter maps for specific pages.
 */
package cc.velnomex.ky.flutter;

import android.app.Activity;
import android.content.Context;

import cc.velnomex.ky.base.BaseFlutterFragment;

import com.dalnotra.kotlin.utils.JumpUtil;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.HashMap;
import java.util.Map;

public class FlutterRouter {

    /**
     * Fragment化时调用
     */
    public static BaseFlutterFragment addFragment(String uri, Map<String, Object> params) {
        // Uses the cached engine; the uri is passed without formatRouteName, and null params
        // become an empty map.
        return new FlutterBoostFragment.CachedEngineFragmentBuilder(BaseFlutterFragment.class)
                .url(uri)
                .urlParams(toHashMap(params))
                .build();
    }


    public static void toPage(Context context, String uri, Map<String, Object> params, Class<? extends FlutterBoostActivity> aClass) {
        // Drops a leading "/", then rewrites any "/fl/" to "fl/"; e.g. "/fl/my/order/chat/detail"
        // becomes "fl/my/order/chat/detail".
        String url = formatRouteName(uri).replace("/fl/", "fl/");
        FlutterBoostActivity.CachedEngineIntentBuilder builder = new FlutterBoostActivity.CachedEngineIntentBuilder(aClass);

        builder
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .destroyEngineWithActivity(false).url(url).build(context);
        if (params != null) {
            builder.urlParams(toHashMap(params));
        }
        // The intent is built after urlParams is set, so the parameters travel with it.
        JumpUtil.jump(context, builder.build(context));
    }


    /**
     * Like toPage, but keeps any inner "/fl/" and passes params itself rather than a copy.
     */
    public static void toPage2(Context context, String uri, Map<String, Object> params, Class<? extends FlutterBoostActivity> aClass) {
        String url = formatRouteName(uri);
        FlutterBoostActivity.CachedEngineIntentBuilder builder = new FlutterBoostActivity.CachedEngineIntentBuilder(aClass);

        builder
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .destroyEngineWithActivity(false).url(url).build(context);
        if (params != null) {
            builder.urlParams(params);
        }
        JumpUtil.jump(context, builder.build(context));
    }

    /**
     * Starts the page for a result under requestCode; null params become an empty map.
     */
    public static void toPageResult(Activity context, String uri, Map<String, Object> params, Class<? extends FlutterBoostActivity> aClass, int requestCode) {
        String url = formatRouteName(uri);
        JumpUtil.jumpResult(context, new FlutterBoostActivity.CachedEngineIntentBuilder(aClass)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .destroyEngineWithActivity(false).url(url).urlParams(toHashMap(params)).build(context),
                requestCode);
    }

    /**
     * Removes one leading slash only; "fl/post" is returned unchanged. A null uri throws.
     */
    private static String formatRouteName(String uri) {
        if (uri.startsWith("/")) {
            return uri.substring(1);
        } else {
            return uri;
        }
    }

    /**
     * Pairs keys and values by index, so value must be at least as long as key or indexing throws;
     * if either array is null no params are sent. The uri skips formatRouteName.
     */
    public static void toPage(Activity context, String uri, Class<? extends FlutterBoostActivity> aClass, String[] key, String[] value) {
        HashMap<String, Object> params = new HashMap<>();
        if (key != null && value != null) {
            for (int i = 0, length = key.length; i < length; i++) {
                params.put(key[i], value[i]);
            }
        }
        context.startActivity(new FlutterBoostActivity.CachedEngineIntentBuilder(aClass)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .destroyEngineWithActivity(false).url(uri).urlParams(params).build(context));
    }

    /**
     * Map<String, String>
     */
    public static HashMap<String, String> toHashMapString(Map<String, Object> params) {
        // Each value is converted by concatenation, so a null value becomes "null"; a null map
        // yields an empty one.
        if (params != null) {
            HashMap<String, String> arguments = new HashMap<>();
            for (Map.Entry entry : params.entrySet()) {
                arguments.put((String) entry.getKey(), entry.getValue() + "");
            }
            return arguments;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Map<String, Object>
     */
    private static HashMap<String, Object> toHashMap(Map<String, Object> params) {
        // Shallow copy into a new HashMap; a null map yields an empty one.
        if (params != null) {
            HashMap<String, Object> arguments = new HashMap<>();
            for (Map.Entry entry : params.entrySet()) {
                arguments.put((String) entry.getKey(), entry.getValue());
            }
            return arguments;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * pic is stored under "answerId".
     */
    public static HashMap<String, Object> createEditParam(String id, String pic) {
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("id", id);
        arguments.put("answerId", pic);
        return arguments;
    }

    public static HashMap<String, Object> createQuestionParam(String id) {
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("id", id);
        return arguments;
    }

    /**
     * from is stored under "title".
     */
    public static HashMap<String, Object> createReplyQuestionParam(String id, String from) {
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("id", id);
        arguments.put("title", from);
        return arguments;
    }

    /**
     * replyMap must hold desc, images, id and isAnonymous, since toString on a missing key throws.
     * All four are stored as strings, so images is sent as its toString text.
     */
    public static HashMap<String, Object> createDetailParam(String id, HashMap replyMap) {
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("id", id);
        arguments.put("reply_desc", replyMap.get("desc").toString());
        arguments.put("reply_images", replyMap.get("images").toString());
        arguments.put("reply_id", replyMap.get("id").toString());
        arguments.put("isAnonymous", replyMap.get("isAnonymous").toString());
        return arguments;
    }
}
