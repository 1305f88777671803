/*
 * Declares an empty type with no fields or methods of its own.
 */
package cc.velnomex.kymeditation.bean.other;

public class VersionResult {
}
