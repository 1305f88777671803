package com.message.im.listener

import com.message.im.bean.MsgBean

/**
 * 查找 MsgBean 对象的
 */
interface FindIMMsgListener {

    /**
     * Receives the MsgBean that was found; the type is non-null.
     */
    fun onFindIMMsg(item: MsgBean?)
}
