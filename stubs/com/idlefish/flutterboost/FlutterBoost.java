// Stand-in for FlutterBoost (com.idlefish.flutterboost): no Flutter engine runs, so setup only tracks the current activity and starts the callback; events sent to Flutter go nowhere, and none come back.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterBoost {
    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterBoostDelegate delegate;
    private Activity topActivity;
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    /**
     * The options argument is ignored in this stub, while the FlutterBoost library takes its
     * initial route and Dart entrypoint from it.
     */
    public void setup(Application application, FlutterBoostDelegate delegate, final Callback callback,
                      FlutterBoostSetupOptions options) {
        this.delegate = delegate;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
        final FlutterEngine engine = new FlutterEngine();
        // This stub calls onStart later, on the main thread after setup has returned, while the
        // library calls it during setup with the engine it has made.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onStart(engine);
        });
    }

    public Activity currentActivity() {
        return topActivity;
    }

    public ListenerRemover addEventListener(final String key, final EventListener listener) {
        List<EventListener> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        list.add(listener);
        final List<EventListener> target = list;
        return () -> target.remove(listener);
    }

    /** There is no Dart side to hear this. */
    public void sendEventToFlutter(String key, Map<String, Object> args) {
    }
}
