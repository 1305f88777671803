package cc.velnomex.ky.mvp.model.space.data

/**
 * One entry of the space-category list: the left column of the category pages and the cards of
 * the recommend page. Data-class equality is what the recommend page's selection relies on.
 */
data class SpaceCategoryItem(
    val id: Int,
    val title: String,
    val image: String
)
