/*
 * Holds a refund's alias id, integer amount and type string.
 */
package com.velnomex.imchat.bean

data class RefundInfo(val aliasId:String,val refundMoney:Int,val type:String)
