/*
 * Reply wrapper whose JSON result key holds the star flag object.
 */
package cc.velnomex.ky.mvp.model.space.data

data class SpaceHasStarCategoryResponse(
    val result: SpaceHasStarCategoryData
)
