package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean

/**
 * Wraps a PartyListResult together with a status string.
 */
data class PartyListBean(
    val result: PartyListResult,
    val status: String
)
