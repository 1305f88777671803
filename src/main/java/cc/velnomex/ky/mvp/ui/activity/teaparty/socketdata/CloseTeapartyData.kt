/*
 * Wraps a CloseTeapartyDataData with a protocol string and version; as a plain class, equality is
 * identity.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class CloseTeapartyData(val data:CloseTeapartyDataData, val protocol:String, val version:Int)
{
}
