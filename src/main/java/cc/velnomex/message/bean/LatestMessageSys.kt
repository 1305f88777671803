/*
 * Latest message record; its sender, data and creation time may be null, so callers must check
 * them.
 */
package cc.velnomex.message.bean

data class LatestMessageSys(val id: String, val user_id: String, val type: String, val sender_id: Long, val sender: LatestMessageSender?,
                            val data: LatestMessageData?,
                            val created_at: String?)
