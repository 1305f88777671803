package cc.velnomex.message.bean

/**
 * 最新一条系统消息的标题和摘要
 */
data class LatestMessageDataText(
    val title: String?,
    val summary: String?
)
