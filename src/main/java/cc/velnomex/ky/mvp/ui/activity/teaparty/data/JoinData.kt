/*
 * Pairs a JoinDataResult payload with a plain status string.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

class JoinData(
    val result: JoinDataResult,
    val status: String
)
