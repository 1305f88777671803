/*
 * Plain class pairing a detail result with a String status, so it lacks data-class equality and
 * copy.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

class TeapartyDetailData(
    val result: TeapartyDetailDataResult,
    val status: String
)
