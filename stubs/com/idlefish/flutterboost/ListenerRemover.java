// Stand-in for FlutterBoost (com.idlefish.flutterboost): removes an event listener it was returned for.
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
