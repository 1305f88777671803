/*
 * Holds a reply id, integer income and integer share ratio.
 */
package com.velnomex.imchat.bean

data class ReplyInfo(val replyId:String,val replyIncome:Int,val shareRatio:Int)
