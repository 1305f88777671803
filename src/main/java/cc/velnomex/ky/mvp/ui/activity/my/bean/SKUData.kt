/*
 * Holds a plan count that may be null, so readers must handle its absence.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class SKUData(
    val plan_count: Int?
)
