/*
 * Callback that hands over announcement content as a single string.
 */
package cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.callback

interface IReleaseAnnCallback {
    fun callback(annContent : String)
}
