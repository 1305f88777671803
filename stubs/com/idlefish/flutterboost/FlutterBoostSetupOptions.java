// Stand-in for FlutterBoost (com.idlefish.flutterboost): the options of setup.
package com.idlefish.flutterboost;

public class FlutterBoostSetupOptions {
    private FlutterBoostSetupOptions() {
    }

    public static class Builder {
        public FlutterBoostSetupOptions build() {
            return new FlutterBoostSetupOptions();
        }
    }
}
