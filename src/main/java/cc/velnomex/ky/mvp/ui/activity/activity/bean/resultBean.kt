/*
 * Holds only a status value, kept as a String.
 */
package cc.velnomex.ky.mvp.ui.activity.activity.bean

data class resultBean(
        val status: String,
)
