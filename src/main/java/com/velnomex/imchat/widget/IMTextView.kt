/*
 * Text bubble built on TypewriterTextView. isSelfSend sets 9dp horizontal and 12dp vertical
 * padding, picks the background by sender, then applies the P3 style.
 */
package com.velnomex.imchat.widget

import android.content.Context
import android.util.AttributeSet

import com.velnomex.imchat.R
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.TypewriterTextView
import com.kotlin.ui.widget.utils.UITools

class IMTextView @JvmOverloads constructor(context: Context,attrs: AttributeSet? =null):TypewriterTextView(context,attrs){

    fun isSelfSend(selfSend: Boolean){
        // Padding and style are the same for both senders; only the background drawable differs
        // between them.
        setPadding(UITools.dpNumValue2dpIdPxValue(9,context),UITools.dpNumValue2dpIdPxValue(12,context),UITools.dpNumValue2dpIdPxValue(9,context),UITools.dpNumValue2dpIdPxValue(12,context))
        if(selfSend){
            setBackgroundResource(R.drawable.rect_r4_e3e6fa)
        }else{
            setBackgroundResource(R.drawable.rect_r4_ffffff)
        }
        changeStyle(FitTextView.FitStyle.P3)
    }
}
