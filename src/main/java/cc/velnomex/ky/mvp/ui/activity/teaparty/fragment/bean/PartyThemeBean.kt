/*
 * Wraps a list of theme entries together with a status string.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean

data class PartyThemeBean(
        val result: List<ThemeResult>,
        val status: String
)
