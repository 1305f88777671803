/*
 * Carries ban, room_id, to_user_id and a list of OnlinePeopleData, forming the innermost layer
 * nested inside FreeTalkSocketDataData.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData

data class FreeTalkSocketDataContent(val ban:Int,
                                     val room_id:Int,
                                     val to_user_id:Long,
                                     val user:List<OnlinePeopleData>){
}
