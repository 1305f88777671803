/*
 * Carries an ask flag, room_id, user_id and a list of OnlinePeopleData, forming the innermost
 * layer under InviteAskAnswerDataData.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData

data class InviteAskAnswerDataDataContent(val ask:Boolean,
                                          val room_id:Int,
                                          val user:List<OnlinePeopleData>,
                                          val user_id:Long){
}
