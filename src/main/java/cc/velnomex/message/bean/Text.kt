package cc.velnomex.message.bean

/**
 * 通知消息的文字内容
 */
data class Text(
    var title: String,
    var summary: String,
    var image: String,
    var url: String
)
