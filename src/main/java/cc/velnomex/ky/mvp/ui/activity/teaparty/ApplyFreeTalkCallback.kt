/*
 * Shows a toast telling the user the open-mic application reached the host.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack

class ApplyFreeTalkCallback : HttpCallBack() {
    override fun onRequestSuccess(json: String?) {
        NetToast.showToast("你已向主持人发送开麦申请")
    }
}
