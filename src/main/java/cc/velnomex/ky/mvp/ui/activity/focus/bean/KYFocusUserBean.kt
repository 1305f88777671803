/*
 * Wraps a user-follow page result, which may be null, together with the response status string.
 */
package cc.velnomex.ky.mvp.ui.activity.focus.bean

import com.dalnotra.kotlin.base.BaseBean

data class KYFocusUserBean(
    val result: KYFocusUserResultBean?,
    val status: String
): BaseBean()
