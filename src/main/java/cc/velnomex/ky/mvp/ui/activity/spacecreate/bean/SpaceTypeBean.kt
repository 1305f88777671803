package cc.velnomex.ky.mvp.ui.activity.spacecreate.bean

import androidx.annotation.Keep

/**
 * Describe: 空间类型--bean
 */

@Keep
data class SpaceTypeBean(
        val result: List<SpaceTypeResult>,
        val status: String
)
