/*
 * Holds one category record; labels holds integers and admin is left untyped as Any.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

data class Category(
    val admin: Any,
    val created_at: String,
    val id: Int,
    val image: String,
    val labels: List<Int>,
    val name: String,
    val status: Int,
    val updated_at: String
)
