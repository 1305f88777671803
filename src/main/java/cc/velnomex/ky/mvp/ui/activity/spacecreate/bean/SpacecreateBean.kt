package cc.velnomex.ky.mvp.ui.activity.spacecreate.bean

import androidx.annotation.Keep
import com.dalnotra.kotlin.base.BaseBean

/**
 * Describe: 创建社区--bean
 */

@Keep
data class SpacecreateBean(val result: SpacecreateResultBean, val status: String) : BaseBean()
