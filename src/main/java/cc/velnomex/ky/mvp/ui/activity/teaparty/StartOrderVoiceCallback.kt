/*
 * After the preceding request succeeds, asks the activity to request order voice with the START
 * value.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyUserOrderVoiceImpl

import com.kotlin.net.callback.HttpCallBack

class StartOrderVoiceCallback(private val activity: TeaPartyMainActivity) : HttpCallBack() {
    override fun onRequestSuccess(json: String?) {
        activity.requestUserOrderVoice(HttpTeapartyUserOrderVoiceImpl.START)
    }
}
