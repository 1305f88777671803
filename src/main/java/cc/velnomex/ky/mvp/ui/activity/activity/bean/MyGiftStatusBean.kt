/*
 * Extends BaseBean with one replaceable result field that holds a resultBean.
 */
package cc.velnomex.ky.mvp.ui.activity.activity.bean

import com.dalnotra.kotlin.base.BaseBean

data class MyGiftStatusBean(var result: resultBean) : BaseBean()
