/*
 * Wraps an InviteAskAnswerDataData with a protocol string and version; as a plain class, equality
 * is identity.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class InviteAskAnswerData(val data:InviteAskAnswerDataData,val protocol:String,val version:Int) {
}
