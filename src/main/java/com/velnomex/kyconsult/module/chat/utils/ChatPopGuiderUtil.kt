/*
 * Keeps a weak reference to a target view for a chat guide popup; setTarget stores it and release
 * clears it so the view is not held.
 */
package com.velnomex.kyconsult.module.chat.utils

import android.view.View
import java.lang.ref.WeakReference

class ChatPopGuiderUtil private constructor(){

    companion object{
        fun newInstance(): ChatPopGuiderUtil{
            return ChatPopGuiderUtil()
        }
    }

    private var target:WeakReference<View>? = null

    fun setTarget(targetView: View){
        target = WeakReference(targetView)
    }

    fun showGuider(){

    }

    fun release(){
        target?.clear()
        target = null
    }
}
