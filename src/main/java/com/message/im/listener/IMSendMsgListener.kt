/*
 * Send-stage callbacks, all no-ops by default, bound to an optional anotherIMID.
 */
package com.message.im.listener

import com.message.im.bean.MsgBean

abstract class IMSendMsgListener(val anotherIMID: String?) {

    open fun onPreSend(msgBean: MsgBean){}

    open fun onProgress(progress: Int, msgBean: MsgBean){}

    open fun onSuccess(msgBean: MsgBean){}

    open fun onError(msgBean: MsgBean){}
}
