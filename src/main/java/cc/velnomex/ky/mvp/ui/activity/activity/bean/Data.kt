/*
 * Holds one named entry with its percent kept as a BigDecimal.
 */
package cc.velnomex.ky.mvp.ui.activity.activity.bean

import java.math.BigDecimal

data class Data(
        val name: String,
        val percent: BigDecimal
)
