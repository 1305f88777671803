/*
 * Delivers a fetched SDK conversation, which may be null.
 */
package com.message.im.listener

import com.tencent.imsdk.v2.V2TIMConversation

interface IMConversationListener {

    fun onSuccess(conversation: V2TIMConversation?)
}
