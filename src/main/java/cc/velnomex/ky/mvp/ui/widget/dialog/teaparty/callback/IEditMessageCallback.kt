/*
 * Callback that delivers the entered message text together with the TeaPartyEditMessagePopupWindow
 * it came from, so the receiver can act on that window.
 */
package cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.callback

import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.TeaPartyEditMessagePopupWindow

interface IEditMessageCallback {
    fun onComplete(message: String, teaPartyEditMessagePopupWindow: TeaPartyEditMessagePopupWindow)
}
