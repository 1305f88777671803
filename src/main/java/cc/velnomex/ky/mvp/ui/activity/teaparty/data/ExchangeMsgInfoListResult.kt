/*
 * Splits ExchangeMsgInfoUser entries into a completed list and an incomplete list.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

data class ExchangeMsgInfoListResult(
    val completed: List<ExchangeMsgInfoUser>,
    val incomplete: List<ExchangeMsgInfoUser>
)
