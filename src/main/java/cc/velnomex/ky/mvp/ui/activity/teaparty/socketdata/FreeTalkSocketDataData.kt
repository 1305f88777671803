/*
 * Adds from_user_id beside channel, event and uuid, around a FreeTalkSocketDataContent payload.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class FreeTalkSocketDataData(val channel:Int,val content:FreeTalkSocketDataContent,val event:Int,val uuid:String,val from_user_id:Long){
}
