package cc.velnomex.message.bean

/**
 * 消息
 */
data class MessageHomeData(val unread_data: UnReadData,val latest_message:LatestMessage?)
