/*
 * Holders use this callback set to hand clicks and resend requests back to the host screen;
 * IMChatAdapter passes it into each holder it builds.
 */
package com.velnomex.imchat

import com.velnomex.imchat.bean.ImageIMBean
import com.velnomex.imchat.bean.TextIMBean
import com.message.im.bean.MsgBean

interface MsgHandleCallBack {

    fun toTalentDetailPage()

    fun userImageMsgView(itemData: ImageIMBean)

    fun userTextMsgView(itemData: TextIMBean)

    fun clickSoundItem(msgBean: MsgBean, position: Int)

    fun reSendIMMsg(msgBean: MsgBean)


}
