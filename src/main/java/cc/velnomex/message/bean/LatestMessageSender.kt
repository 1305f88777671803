/*
 * Profile of a latest message's sender: id, nickname and avatar.
 */
package cc.velnomex.message.bean

data class LatestMessageSender(val id: Long, val nickname: String, val avatar: String)
