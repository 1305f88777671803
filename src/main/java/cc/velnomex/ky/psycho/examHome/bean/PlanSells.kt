/*
 * Groups a titled section with the plan sale items it lists.
 */
package cc.velnomex.ky.psycho.examHome.bean

data class PlanSells(var title:String,var list:List<PsychoPlanSellBean>)
