/*
 * Declares an empty class with no members.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.dialog;

public class PublicIdentityDialog
{
}
