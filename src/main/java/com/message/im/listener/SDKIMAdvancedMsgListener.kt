/*
 * Bridges the Tencent IM SDK's advanced message callbacks into IMManager. Each new message is
 * logged, converted to a MsgBean and dispatched by element type: text, image, custom and sound
 * messages go to IMManager.onReceiveIMMsg, and a sound message first triggers a download of its
 * file by uuid. A top window is built from the bean for every new message, whatever its type.
 * Group and one-to-one read receipts share one IMManager handler, and the revoke and modify
 * callbacks do nothing.
 */
package com.message.im.listener

import com.kotlin.tools.log.LogUtil
import com.message.im.IMManager
import com.message.im.util.IMMsgConvert
import com.message.im.window.IMWindowManager
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt

class SDKIMAdvancedMsgListener: V2TIMAdvancedMsgListener() {

    /**
     * 收到新消息
     */
    override fun onRecvNewMessage(msg: V2TIMMessage) {
        LogUtil.e(msg.toString())
        convertMsg(msg)
    }

    private fun convertMsg(msg: V2TIMMessage) {
        val msgType = msg.elemType
        val msgBean = IMMsgConvert.convertToMsgBean(msg)
        // Element types not listed here are converted but never dispatched to receive listeners.
        when (msgType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> IMManager.onReceiveIMMsg(msgBean)
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> IMManager.onReceiveIMMsg(msgBean)
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> IMManager.onReceiveIMMsg(msgBean)
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                // 先下载语音文件，再分发消息
                val uuid = msg.soundElem.uuid
                IMManager.downLoadSoundFilePath(uuid)
                IMManager.onReceiveIMMsg(msgBean)
            }
        }
        // createIMTopWindow may return null, in which case nothing is shown.
        val topWindow = IMWindowManager.createIMTopWindow(msgBean)
        topWindow?.show()
    }

    /**
     * 收到消息已读回执
     */
    override fun onRecvMessageReadReceipts(receiptList: List<V2TIMMessageReceipt>) {
        IMManager.onReceiveIMReadReceipts(receiptList)
    }

    /**
     * 收到单聊消息已读回执
     */
    override fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>) {
        IMManager.onReceiveIMReadReceipts(receiptList)
    }

    /**
     * 消息已经被撤回
     */
    override fun onRecvMessageRevoked(msgID: String?) {

    }

    /**
     * 收到消息修改回调
     */
    override fun onRecvMessageModified(msg: V2TIMMessage?) {

    }

}
