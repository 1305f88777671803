/*
 * Immutable wrapper around a single Boolean status flag, compared by value.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

data class Result(
    val status: Boolean
)
