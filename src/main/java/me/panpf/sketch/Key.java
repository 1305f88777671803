/*
 * Declares a single method that returns an object's identifying key string.
 */
package me.panpf.sketch;

public interface Key {
    String getKey();
}
