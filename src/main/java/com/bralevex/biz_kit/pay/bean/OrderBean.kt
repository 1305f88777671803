/*
 * Pairs an order id with its status; both default to zero.
 */
package com.bralevex.biz_kit.pay.bean

data class OrderBean(
        var id:Long=0,
        var status:Int = 0
)
