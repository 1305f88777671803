/*
 * Mutable data holder pairing two Long values, start_time and finish_time.
 */
package cc.velnomex.kymeditation.bean.home

data class ExamDetailOrderBean(var start_time:Long,var finish_time:Long)
