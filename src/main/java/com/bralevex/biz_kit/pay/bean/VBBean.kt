/*
 * Holds an id, a status and two Long amounts, dot and origin_dot.
 */
package com.bralevex.biz_kit.pay.bean

data class VBBean(var id:Long,var dot :Long,var origin_dot:Long,var status:Int)
