/*
 * Wraps the nullable text part of a latest-message payload.
 */
package cc.velnomex.message.bean

data class LatestMessageData(
    val text: LatestMessageDataText?
)
