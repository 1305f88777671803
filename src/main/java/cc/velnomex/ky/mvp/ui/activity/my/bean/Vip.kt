/*
 * Holds a level number with its title and icon strings, none of them nullable.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class Vip(
    val icon: String,
    val level: Int,
    val title: String
)
