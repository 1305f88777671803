/*
 * Two-button callback contract, with one hook for the left choice and one for the right.
 */
package cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.callback

interface IConfirmPopupwindowCallback {
    fun leftCallback()
    fun rightCallback()
}
