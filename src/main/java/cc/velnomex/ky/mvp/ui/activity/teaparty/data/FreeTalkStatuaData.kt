/*
 * Pairs a Result value with a status held as a String.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

class FreeTalkStatuaData(
    val result: Result,
    val status: String
)
