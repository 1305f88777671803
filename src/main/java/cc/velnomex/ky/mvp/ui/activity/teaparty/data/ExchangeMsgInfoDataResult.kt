package cc.velnomex.ky.mvp.ui.activity.teaparty.data

/**
 * 点名之前基本信息
 */
data class ExchangeMsgInfoDataResult(
    val card_guide: String,
    val content: String,
    val from: From,
    val nickname: String,
    val status: Int,
    val grey_message:String
)
