/*
 * Wraps a FreeTalkSocketDataData with a protocol string and version; as a plain class, equality is
 * identity.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class FreeTalkSocketData(val data:FreeTalkSocketDataData,val protocol:String,val version:Int) {
}
