package cc.velnomex.ky.mvp.ui.activity.spacecreate.bean

import androidx.annotation.Keep

/**
 * Describe: 空间类型--bean
 */

@Keep
data class SpaceTypeResult(
        val created_at: String,
        val id: Long,
        val image: String,
        val sort: Int,
        val status: Long,
        val title: String,
        val updated_at: String
)
