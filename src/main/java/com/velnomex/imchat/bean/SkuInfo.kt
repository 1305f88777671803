/*
 * Holds a SKU's integer price, id and type string.
 */
package com.velnomex.imchat.bean

data class SkuInfo(val price:Int,val skuId:String,val type:String)
