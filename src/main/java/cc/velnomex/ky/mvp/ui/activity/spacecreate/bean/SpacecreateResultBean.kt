package cc.velnomex.ky.mvp.ui.activity.spacecreate.bean

import androidx.annotation.Keep

/**
 * Describe: 创建社区--bean
 */

@Keep
data class SpacecreateResultBean(
    val status: String
)
