package cc.velnomex.ky.mvp.model.space.data

/**
 * The category a space belongs to, as carried on SpaceCategoryDetailItem; only its title is shown.
 */
data class Category(
    val title: String
)
