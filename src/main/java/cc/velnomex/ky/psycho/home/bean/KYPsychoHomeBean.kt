/*
 * Wraps the home result payload with a status string and extends BaseBean.
 */
package cc.velnomex.ky.psycho.home.bean

import com.dalnotra.kotlin.base.BaseBean

data class KYPsychoHomeBean(val result: KYPsychoHomeResultBean, val status: String): BaseBean()
