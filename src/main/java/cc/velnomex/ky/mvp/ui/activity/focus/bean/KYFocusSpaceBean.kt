/*
 * Response wrapper extending BaseBean that holds a status string and a nullable space result.
 */
package cc.velnomex.ky.mvp.ui.activity.focus.bean

import com.dalnotra.kotlin.base.BaseBean

data class KYFocusSpaceBean(
        val result: KYFocusSpaceResultBean?,
        val status: String
) : BaseBean()
