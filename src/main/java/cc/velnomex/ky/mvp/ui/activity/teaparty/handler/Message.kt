/*
 * Pairs a MessageType tag with an optional payload, null by default.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.handler

data class Message<T>(val what:MessageType,val t:T? = null)
