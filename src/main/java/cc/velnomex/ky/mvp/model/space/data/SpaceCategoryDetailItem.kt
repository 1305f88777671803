/*
 * Parcelable category item parsed by Gson, with snake_case JSON keys mapped to Kotlin names.
 */
package cc.velnomex.ky.mvp.model.space.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @package cc.velnomex.ky.mvp.model.space.data
 */
@Parcelize
data class SpaceCategoryDetailItem(
    var id: Int,
    val title: String,
    @SerializedName("head_image")
    val icon: String,
    @SerializedName("topic_count")
    var topicCount: Int,
    @SerializedName("star_count")
    var starCount: Int,
    @SerializedName("is_star")
    var isStar: Boolean
) : Parcelable {
    var status: Int = 0
    var category: Category? = null
}
