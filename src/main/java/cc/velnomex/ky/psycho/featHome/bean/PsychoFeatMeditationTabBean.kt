/*
 * Pairs a status string with a tab result; unlike the home meditation bean, it extends BaseBean.
 */
package cc.velnomex.ky.psycho.featHome.bean

import com.dalnotra.kotlin.base.BaseBean

data class PsychoFeatMeditationTabBean(
    val result: PsychoFeatMeditationTabResultBean,
    val status: String
) : BaseBean()
