/*
 * Wraps a list of FreeTalkPositionListDataResult entries with a String status.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

class FreeTalkPositionListData(
    val result: List<FreeTalkPositionListDataResult>,
    val status: String
)
