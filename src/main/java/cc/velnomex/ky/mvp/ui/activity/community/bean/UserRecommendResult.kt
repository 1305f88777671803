/*
 * Pairs the list of UserRecBean entries with a count, which here is an Int rather than a String.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

import com.dalnotra.kotlin.entity.bean.community.UserRecBean

data class UserRecommendResult(
    val count: Int,
    val list: List<UserRecBean>
)
