/*
 * Passes null to the base constructor and ignores a successful response.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import com.kotlin.net.callback.HttpCallBack

class ToolbarRightIconCallback : HttpCallBack(null) {
    override fun onRequestSuccess(json: String?) {
    }
}
