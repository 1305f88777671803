/*
 * Empty class with no members, state or behaviour.
 */
package cc.velnomex.kymeditation.utils;

public class PopUpUtil {
}
