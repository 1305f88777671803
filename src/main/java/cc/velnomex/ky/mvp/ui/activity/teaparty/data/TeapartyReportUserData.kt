/*
 * Holds the user id and party nickname used to identify a user being reported in a tea party.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

data class TeapartyReportUserData(
    val banUserId: Long,
    val partyNickname: String,
)
