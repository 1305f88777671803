/*
 * Pairs an OnlinePeopleStatusDataResult payload with a status string.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

class OnlinePeopleStatusData(
    val result: OnlinePeopleStatusDataResult,
    val status: String
)
