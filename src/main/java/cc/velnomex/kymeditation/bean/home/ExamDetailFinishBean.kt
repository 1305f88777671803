/*
 * Mutable data holder wrapping a single Long value, order_id.
 */
package cc.velnomex.kymeditation.bean.home

data class ExamDetailFinishBean(var order_id:Long)//：订单id)
