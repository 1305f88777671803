/*
 * Maps a floor id string from data to a floor type with its display tool name.
 */
package cc.velnomex.ky.psycho.home.bean

/**
 *
 * 心理工具楼层类型
 */

enum class PsychoFloorType(private val id: String, val toolName: String) {
    PlanSell("plan_sell", "共练营"),
    Exam("exam", "测评"),
    Meditation("meditation", "冥想"),
    Plan("plan", "系列CBT");


    companion object {

        /**
         * Linear scan with exact, case-sensitive matching; unknown ids return null.
         */
        fun getById(id: String): PsychoFloorType? {
            for (e in values()) {
                if (id == e.id) {
                    return e
                }
            }
            return null
        }
    }
}
