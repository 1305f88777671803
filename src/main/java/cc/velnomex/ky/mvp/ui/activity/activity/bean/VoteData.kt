/*
 * Holds one vote entry; the counts are BigDecimal values, while percent stays a String.
 */
package cc.velnomex.ky.mvp.ui.activity.activity.bean

import java.math.BigDecimal

data class VoteData(
        val color: String,
        val count: BigDecimal,
        val total_count: BigDecimal,
        val percent: String
)
