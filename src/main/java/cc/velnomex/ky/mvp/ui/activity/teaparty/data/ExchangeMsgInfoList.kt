/*
 * Pairs an ExchangeMsgInfoListResult with a status kept as a String.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

class ExchangeMsgInfoList(
    val result: ExchangeMsgInfoListResult,
    val status: String
)
