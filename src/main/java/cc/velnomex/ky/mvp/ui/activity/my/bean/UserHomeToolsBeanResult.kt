/*
 * Wraps a mutable list of tool entries, and any entry in it may be null.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class UserHomeToolsBeanResult(
    val list: MutableList<UserHomeToolsBeanResultItem?>
)
