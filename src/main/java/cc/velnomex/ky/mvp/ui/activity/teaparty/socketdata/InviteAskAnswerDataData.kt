/*
 * Carries channel, event and uuid around an InviteAskAnswerDataDataContent payload, all immutable.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class InviteAskAnswerDataData(val channel:Int,val content:InviteAskAnswerDataDataContent,val event:Int,val uuid:String){
}
