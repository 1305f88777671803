/*
 * Action payload holding an action name, nested content, extra and uuid.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler

data class TeapartyActionSocketDataContent(
    val action: String,
    val content: TeapartyActionSocketDataContentX,
    val extra: TeapartyActionSocketDataExtraX,
    val uuid: String,
    val identity:Int? = OnlinePeopleHandler.IDENTITY_LOOKER
)
