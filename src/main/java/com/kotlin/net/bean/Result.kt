/*
 * Carries a numeric error_code together with its error_msg text.
 */
package com.kotlin.net.bean

data class Result(
   val error_code:Int,
   val error_msg:String
)
