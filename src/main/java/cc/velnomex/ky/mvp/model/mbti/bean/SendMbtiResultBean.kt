/*
 * Data holder carrying one topic_id, typed as String rather than Int.
 */
package cc.velnomex.ky.mvp.model.mbti.bean

data class SendMbtiResultBean(val topic_id: String)
