/*
 * Declares an empty utility class with no members.
 */
package cc.velnomex.kymeditation.utils;

public class KYLinkUtils {
}
