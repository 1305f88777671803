// Stand-in for the Flutter engine (io.flutter): how a Flutter screen is launched.
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque, transparent
    }
}
