/*
 * Pairs a status string with a result; as a plain class, it compares by identity.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

class PeopleListData(
    val result: PeopleListDataResult,
    val status: String
)
