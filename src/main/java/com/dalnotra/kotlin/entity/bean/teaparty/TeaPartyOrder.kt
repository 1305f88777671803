/*
 * Holds an order's string id and whether it has been commented on.
 */
package com.dalnotra.kotlin.entity.bean.teaparty

data class TeaPartyOrder(
        val id:String,
        val is_comment:Boolean
)
