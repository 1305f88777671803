/*
 * A response made of a status string and a result that wraps the tool list.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class UserHomeToolsBean(
    val result: UserHomeToolsBeanResult,
    val status: String
)
