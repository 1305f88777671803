/*
 * Creates chat banners with the default isCustomEvent, so they show the fixed notice label.
 */
package com.message.im.window

import com.message.im.bean.MsgBean

object IMTopWindowFactory {

    /**
     * 生成聊天内容的弹窗
     */
    fun makeIMChatTopWindow(
        msgBean: MsgBean
    ) = IMChatTopWindow(msgBean)
}
