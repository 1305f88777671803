/*
 * Wraps an InviteUserFreeTalkDataData with a protocol string and version; as a plain class,
 * equality is identity.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class InviteUserFreeTalkData(val data:InviteUserFreeTalkDataData,val protocol:String,val version:Int) {
}
