/*
 * Detail response wrapper: a Result payload plus a status string.
 */
package cc.velnomex.ky.mvp.ui.activity.icon.bean

data class IconDetailBean(val result: Result,
                          val status: String)
