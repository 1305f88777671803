/*
 * Empty marker object posted on EventBus by TalentChatListAdapter when a subscription changes
 * outside the chat room scene.
 */
package com.live.chat.adapter

class ChatRoomRefresh
