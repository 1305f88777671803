/*
 * A page of message items with a count; the list is mutable so pages can be appended.
 */
package cc.velnomex.message.bean

data class MessageListData(val count:Int,val list:MutableList<MessageItem>)
