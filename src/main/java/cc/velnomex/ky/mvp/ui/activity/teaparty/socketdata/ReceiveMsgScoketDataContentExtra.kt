/*
 * Carries an optional ref of type UsedMsgInfoData, null when none is given.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class ReceiveMsgScoketDataContentExtra(
    val ref:UsedMsgInfoData?
)
