// Stand-in for the Flutter engine (io.flutter): the engine that runs Dart code; nothing runs in this one.
package io.flutter.embedding.engine;

public class FlutterEngine {
}
