/*
 * Groups a list of OnlinePeopleData entries with one OtherInfo value.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

data class OnlinePeopleStatusDataResult(
    val list: List<OnlinePeopleData>,
    val other_info: OtherInfo
)
