/*
 * Immutable party record with string timestamps, whose data-class equality compares its nested
 * lists element by element.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

data class PartyInfo(
    val category_ids: List<Int>,
    val created_at: String,
    val desc: String,
    val id: Int,
    val is_deleted: Int,
    val notices: List<Notice>,
    val sub_title: String,
    val title: String,
    val updated_at: String
)
