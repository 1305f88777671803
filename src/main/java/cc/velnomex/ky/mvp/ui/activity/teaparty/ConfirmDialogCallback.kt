/*
 * After a successful submit, clears the cached message and switches the edit popup to its success
 * state.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.TeaPartyEditMessagePopupWindow

import com.dalnotra.kotlin.utils.SPUtils
import com.kotlin.login.AppCache
import com.kotlin.net.callback.HttpCallBack

class ConfirmDialogCallback(private val teaPartyEditMessagePopupWindow: TeaPartyEditMessagePopupWindow) : HttpCallBack() {
    override fun onRequestSuccess(json: String?) {
        // The cache key ends with the current user id, so only this user's entry is cleared.
        SPUtils.clear("TEAPARTY_CACHE_MSG" + AppCache.getInstance().userId)
        teaPartyEditMessagePopupWindow.showCommitSuccess()

    }
}
