/*
 * Response wrapper pairing a status string with the medal list result.
 */
package cc.velnomex.ky.mvp.ui.activity.icon.bean

data class IconBean(val result: IconBeanResult,
                    val status: String)
