/*
 * Turns a voice message into text in two steps: the IM SDK callback supplies a string, and
 * KYConsultModule.changeWords converts it.
 */
package com.velnomex.kyconsult.module.chat.activity

import com.velnomex.kyconsult.common.util.KYConsultModule
import com.kotlin.net.NetToast
import com.message.im.bean.MsgBean
import com.message.im.enums.SoundTranslateStatus
import com.tencent.imsdk.v2.V2TIMValueCallback

class TransLateVoiceCallback(
    private val itemData: MsgBean,
    private val activity: ConsultChatActivity
) : V2TIMValueCallback<String> {
    override fun onSuccess(path: String) {
        // When changeWords succeeds, the text and the translated status are stored on the MsgBean;
        // when it fails, a toast is shown and the status becomes error.
        KYConsultModule.changeWords(path) { success, content ->
            if (success) {
                itemData.soundTranslate = content
                itemData.soundTranslateStatus = SoundTranslateStatus.translated
            } else {
                NetToast.showToast("转文字失败，请重试")
                itemData.soundTranslateStatus = SoundTranslateStatus.error
            }
            // The whole adapter is refreshed in both branches, so the row redraws with either the
            // text or the error state.
            activity.mChatAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The SDK's own failure takes the same path as a conversion failure.
     */
    override fun onError(code: Int, desc: String) {
        NetToast.showToast("转文字失败，请重试")
        itemData.soundTranslateStatus = SoundTranslateStatus.error
        activity.mChatAdapter?.notifyDataSetChanged()
    }
}
