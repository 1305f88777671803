/*
 * Pairs a total count with a list of message items.
 */
package com.velnomex.kyconsult.bean

data class MessageListBean(val total:Int,val list:List<MessageItem>)
