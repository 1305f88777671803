/*
 * Receives, in one call, the unread count of each message kind together with the latest message,
 * which can be null.
 */
package cc.velnomex.message.callback

import cc.velnomex.message.bean.LatestMessage

/**
 * 消息未读数更新
 */
interface MessageCallBack {

    fun onMessageNumUpdate(
        sys: Int,
        reply: Int,
        follow: Int,
        at: Int,
        zan: Int,
        forward: Int,
        privateLetter: Int,
        lastMessage: LatestMessage?
    )
}
