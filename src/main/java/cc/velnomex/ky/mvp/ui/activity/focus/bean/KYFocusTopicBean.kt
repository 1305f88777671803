/*
 * Response wrapper extending BaseBean that holds a status string and a nullable topic result.
 */
package cc.velnomex.ky.mvp.ui.activity.focus.bean

import com.dalnotra.kotlin.base.BaseBean

data class KYFocusTopicBean(
        val result: KYFocusTopicResultBean?,
        val status: String
) : BaseBean()
