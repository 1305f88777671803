/*
 * Holds a single room_id integer, with value equality from the data class.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class CloseTeapartyDataDataContent(val room_id:Int
)
{
}
