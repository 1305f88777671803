/*
 * Holds a single immutable party_time integer, with value equality from the data class.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class Config(val party_time:Int)
{
}
