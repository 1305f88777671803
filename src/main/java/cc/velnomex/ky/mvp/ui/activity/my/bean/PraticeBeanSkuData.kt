/*
 * Carries a non-null Int plan count, while SKUData holds the same field as nullable.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class PraticeBeanSkuData(
    val plan_count: Int
)
