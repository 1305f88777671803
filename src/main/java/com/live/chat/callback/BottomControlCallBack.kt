/*
 * Receives taps from a bottom control bar, plus the text to send when a message is submitted.
 */
package com.live.chat.callback

interface BottomControlCallBack {
    fun onClickHostControlBtn()
    fun onClickMuteVoiceBtn()
    fun onClickServiceBtn()
    fun onClickApplyVoiceListBtn()
    fun onClickSendImg()
    fun onClickGift()
    fun sendMessage(text: String)
}
