/*
 * Ignores a successful response and changes no state or view.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import com.kotlin.net.callback.HttpCallBack

class LeaveTeapartyCallback: HttpCallBack() {
    override fun onRequestSuccess(json: String?) {
    }
}
