package cc.velnomex.ky.mvp.ui.activity.teaparty.data

/**
 * 拿到点名前的信息
 */
class ExchangeMsgInfoData(
    val result: ExchangeMsgInfoDataResult,
    val status: Boolean
)
