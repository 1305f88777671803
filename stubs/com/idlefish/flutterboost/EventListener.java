// Stand-in for FlutterBoost (com.idlefish.flutterboost): hears events that the Flutter side sends.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
