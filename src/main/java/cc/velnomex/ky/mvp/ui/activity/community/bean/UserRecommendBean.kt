/*
 * Wraps a status string around one result page of recommended users.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

data class UserRecommendBean(
    val result: UserRecommendResult,
    val status: String
)
