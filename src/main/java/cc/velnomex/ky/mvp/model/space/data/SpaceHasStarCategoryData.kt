/*
 * Gson target for the is_star_space_category flag of a reply.
 */
package cc.velnomex.ky.mvp.model.space.data

import com.google.gson.annotations.SerializedName

data class SpaceHasStarCategoryData(
    @SerializedName("is_star_space_category")
    var isStarSpaceCategory: Boolean
)
