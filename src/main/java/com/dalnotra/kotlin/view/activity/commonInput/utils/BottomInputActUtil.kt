/*
 * Keeps one callback per identity code and passes the input screen's send and finish events back
 * to the caller that opened it. startBottomInput registers the callback and launches the screen.
 * onSend forwards to onSendClick, and onComplete notifies the caller and always drops the entry.
 */
package com.dalnotra.kotlin.view.activity.commonInput.utils

import android.content.Context

import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.view.activity.commonInput.bean.KYCommonInputConfig
import com.dalnotra.kotlin.view.activity.commonInput.callbacks.BottomInputActCallback
import com.dalnotra.kotlin.view.activity.commonInput.view.activity.KYCommonInputAct

/**
 *  Description : 底部评论界面跳转工具类
 */
object BottomInputActUtil {

    /**
     * 按识别码记录启动页面时的回调监听
     */
    private val jumpResultListeners = HashMap<String, BottomInputActCallback<*>>()

    /**
     * 启动底部评论输入界面KYCommonInputAct
     * @param context  当前上下文
     * @param callback 评论结果监听
     */
    fun <T> startBottomInput(context: Context, config: KYCommonInputConfig, callback: BottomInputActCallback<T>) {
        // A repeat launch with a registered identity is ignored, so the first callback stays until
        // removed.
        if (jumpResultListeners.containsKey(config.identity)) return
        jumpResultListeners[config.identity] = callback
        JumpUtil.jumpAlpha(context, JumpUtil.getDataIntent(context, KYCommonInputAct::class.java, config))
    }


    /**
     * 点击了发送按钮
     *
     * @param identityCode
     */
    fun onSend(identityCode: String, inputText: String, imageUrl: String, sendSuccessCallback: () -> Unit) {
        val callback = jumpResultListeners[identityCode] ?: return
        // The entry is removed only when the caller invokes this lambda, so a failed send keeps it
        // for another attempt.
        callback.onSendClick(inputText, imageUrl) {
            jumpResultListeners.remove(identityCode)
            sendSuccessCallback()
        }
    }

    fun onComplete(identityCode: String, inputText: String, imageUrl: String) {
        val callback = jumpResultListeners[identityCode]
        callback?.onComplete(inputText, imageUrl)
        jumpResultListeners.remove(identityCode)
    }

}
