/*
 * Reports taps on a message's user and on an image URL inside a message.
 */
package com.live.chat.callback

import com.live.chat.MessageBean

interface MessageClickListener {
    fun onMessageUserClick(msg: MessageBean)
    fun onClickImgUrl(url: String)
}
