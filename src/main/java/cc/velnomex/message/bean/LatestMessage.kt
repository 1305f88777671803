/*
 * Wraps the nullable system part of a latest-message payload.
 */
package cc.velnomex.message.bean

data class LatestMessage(
    val sys: LatestMessageSys?
)
