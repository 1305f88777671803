/*
 * The success override is empty, so a reply leaves the screen unchanged.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import com.kotlin.net.callback.HttpCallBack

/**
 *  控制说话的 回调函数
 * */
class VoiceControlCallback : HttpCallBack() {
    override fun onRequestSuccess(json: String?) {
    }
}
