/*
 * Pairs an OnlinePeopleData list with a String count that is stored separately, not taken from the
 * list's size.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

data class PeopleListDataResult(
    val count: String,
    val list: List<OnlinePeopleData>
)
