/*
 * Callback contract with two argument-less hooks, onPublicCallback and endCallback.
 */
package cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.callback

interface ITeaPartyMoreCallback {
    fun onPublicCallback()
    fun endCallback()
}
