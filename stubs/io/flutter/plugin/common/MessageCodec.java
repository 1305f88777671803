// Stand-in for the Flutter engine (io.flutter): how messages to and from Dart are encoded.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
