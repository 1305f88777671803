/*
 * Groups five practice sections into one immutable value. Every section is non-null, so all five
 * must be given to build it.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class PraticeBeanResult(
    val practice_course: PracticeCourse,
    val practice_exam: PracticeExam,
    val practice_plan_multi: PracticePlanMulti,
    val practice_plan_single: PracticePlanSingle,
    val sku_data: PraticeBeanSkuData
)
