/*
 * Holds optional icon, url and text strings; width and height default to 0.
 */
package com.dalnotra.kotlin.entity.bean

data class Info(val icon:String?,val url:String?,val text:String?,val width:Int = 0,val height:Int = 0)
