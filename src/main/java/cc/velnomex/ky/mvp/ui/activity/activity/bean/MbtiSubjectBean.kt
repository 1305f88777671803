/*
 * Holds one subject's profile: avatar, nickname, title, descriptions, MBTI type, its MbtiPercent
 * breakdown, a publish total and the VoteData list.
 */
package cc.velnomex.ky.mvp.ui.activity.activity.bean

data class MbtiSubjectBean(
    val avatar: String,
    val long_desc: String,
    val mbti: String,
    val mbti_percent: MbtiPercent,
    val nickname: String,
    val subject_title: String,
    val famous_id: String,
    val publish_total_count: Int,
    val vote_data: List<VoteData>
)
