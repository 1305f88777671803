/*
 * Holds two Type1 values; type2 has the same type as type1.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class PlanTypeData(
        val type1: Type1,
        val type2: Type1
)
