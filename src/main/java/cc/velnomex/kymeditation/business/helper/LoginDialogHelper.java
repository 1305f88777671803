/*
 * Declares an empty class in this package with no members.
 */
package cc.velnomex.kymeditation.business.helper;

public class LoginDialogHelper {
}
