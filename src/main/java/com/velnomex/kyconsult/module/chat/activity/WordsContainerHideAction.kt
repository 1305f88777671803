/*
 * Hides the phrases container with GONE, so it stops taking up layout space.
 */
package com.velnomex.kyconsult.module.chat.activity

import android.view.View

class WordsContainerHideAction(private val activity: ConsultChatActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.layoutWordsContainer.visibility = View.GONE
    }
}
