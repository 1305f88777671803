/*
 * Callbacks that chat list items invoke on the activity, which registers itself as the adapter's
 * handler.
 */
package com.velnomex.imchat

import android.graphics.Bitmap

import com.velnomex.imchat.bean.WelcomeBean

interface AIMsgHandleClick {
    fun onClickCommitQuestion(question:String,welcomeBean: WelcomeBean)
    fun onClickrestartQuestion()
    fun onClickNeedTimes()
    fun onClickCardImg(bitmap: Bitmap)
}
