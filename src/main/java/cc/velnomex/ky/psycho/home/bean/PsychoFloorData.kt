/*
 * Describes one floor with a title, an optional id, a private type string and four nullable
 * content lists.
 */
package cc.velnomex.ky.psycho.home.bean

class PsychoFloorData(
  val id: String?,
  private val type: String,
  val title: String,
  val plan_sell: List<PsychoFloorPlanSellBean>?,
  val exam: List<PsychoFloorExamBean>?,
  val meditation: List<PsychoFloorMeditationBean>?,
  val plan: List<PsychoFloorPlanBean>?
) {
  /**
   * Callers reach the private type only as the result of PsychoFloorType.getById.
   */
  fun getFloorType() = PsychoFloorType.getById(type)
}
