/*
 * Declares a public class that holds no fields or methods at all.
 */
package cc.velnomex.kymeditation.utils;

public class SpanUtils {
}
