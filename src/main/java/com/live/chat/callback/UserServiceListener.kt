/*
 * Reports a buy tap on a voice product offered for purchase.
 */
package com.live.chat.callback

import unnamed.VoiceProduct

interface UserServiceListener {
    fun onClickBuy(goods: VoiceProduct)
}
