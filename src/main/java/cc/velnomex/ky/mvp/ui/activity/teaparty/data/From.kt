/*
 * Immutable pair of content and nickname, used as the from field of ExchangeMsgInfoDataResult.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

data class From(
    val content: String,
    val nickname: String
)
