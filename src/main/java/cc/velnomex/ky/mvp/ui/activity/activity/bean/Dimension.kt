/*
 * Holds one dimension's name together with its description text.
 */
package cc.velnomex.ky.mvp.ui.activity.activity.bean

data class Dimension(
        val desc: String,
        val name: String
)
