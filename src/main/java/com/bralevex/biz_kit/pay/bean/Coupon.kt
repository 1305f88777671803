/*
 * Holds one coupon record and turns its fields into display text: a yuan-prefixed price, a
 * validity date range and a threshold/discount label. Each formatter reads only the record's own
 * fields and dateFormat, so call order does not matter.
 */
package com.bralevex.biz_kit.pay.bean

import java.math.BigInteger
import java.util.Date

data class Coupon(
    val activity_btime: Int,
    val activity_etime: Int,
    val admin_id: Long,
    val user_coupon_id: Long,
    val admin_name: String,
    val business_type: Int,
    val consult_type: Int,
    val created_at: String,
    val days: Int,
    val desc: String,
    val flag: Int,
    val id: Long,
    val inner_name: String,
    val jump_id: Long,
    val jump_type: Int,
    val money: Long,
    val money_show: String,
    val name: String,
    val origin_stock: BigInteger,
    val receive_key: String,
    val receive_limit: Int,
    val rule: String,
    val sill: Long,
    val sill_show: String,
    val use_status: Int,
    val status_show: Int,
    val use_status_show: String,
    val stock: BigInteger,
    val type: Int,
    val dot: Long,
    val updated_at: String,
    val validity_btime: Long,
    val validity_etime: Long,
    val validity_type: Int,
    val title:String,
    val coupon_name:String
) {
   /**
    * For example, "12.00" becomes ￥12, "12.50" becomes ￥12.5, and "12.34" is unchanged.
    */
   fun formatPrice()= "￥"+this.money_show.run {
        if(this.endsWith(".00")) this.replace(".00","")
        else if(this.endsWith("0"))this.removeSuffix("0")
        else this
    }
    /**
     * Validity times are epoch seconds, scaled by 1000 to Date milliseconds.
     */
    fun formatTime(): String = dateFormat.format(Date(this.validity_btime * 1000)) + "-"+ dateFormat.format(Date(this.validity_etime * 1000))
    /**
     * Uses integer division by 100, so sill 2000 and dot 550 give 满20减5; a sill at or below zero
     * gives the no-threshold text.
     */
    fun formatCounpInfo() = if (sill <= 0) "无门槛减${dot / 100}" else "满${sill / 100}减${dot / 100}"



    companion object {
        val jumpTypePsych = 0//测评
        val jumpTypeExam = 2//题库
        val jumpTypeMeditation = 3//冥想
        val jumpTypeConsult = 4//二级找咨询师
        val jumpTypeCbt = 5//CBT
    }
}
