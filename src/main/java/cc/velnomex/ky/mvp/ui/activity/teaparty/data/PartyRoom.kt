/*
 * Immutable room record holding several notice strings, string timestamps, an Int type code and
 * three lists, which data-class equality compares element by element.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

data class PartyRoom(
    val admin_notice: String,
    val created_at: String,
    val flow_path_notice: String,
    val id: Int,
    val is_deleted: Int,
    val join_notice: String,
    val refund_notice: String,
    val src: String,
    val title: String,
    val type: Int,
    val updated_at: String,
    val open_mike_times:List<Int>,
    val background_music:List<Music>,
    val admin_quick_copy:List<String>
)
