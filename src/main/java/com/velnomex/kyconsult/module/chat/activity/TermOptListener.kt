/*
 * Puts a chosen common phrase into the chat's bottom input box.
 */
package com.velnomex.kyconsult.module.chat.activity

import com.velnomex.kyconsult.module.terms.ConsultCommonWordsFragment
import com.kotlin.ui.widget.voice.CommonChatInputView

class TermOptListener(private val activity: ConsultChatActivity) : ConsultCommonWordsFragment.ITermOptListener {
    override fun click(text: String) {
        // The input is switched to Input mode first; append then adds the phrase after any text
        // already typed, and a null inputView means nothing is inserted.
        activity.binding.consultChatBottomInput.updateMode(CommonChatInputView.Mode.Input)
        activity.binding.consultChatBottomInput.inputView?.append(text)
    }
}
