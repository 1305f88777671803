package cc.velnomex.ky.mvp.model.space.data

/**
 * @package cc.velnomex.ky.mvp.model.space.data
 */
data class SpaceCategoryDetailListData(
    val count: Int,
    val list: MutableList<SpaceCategoryDetailItem>
)
