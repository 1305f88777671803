/*
 * Holds price amounts counted in hundredths and builds ￥ display strings from them. The two text
 * fields arrive ready-made and are not used here.
 */
package com.bralevex.biz_kit.pay.bean

import com.bralevex.biz_kit.common.utils.AppUtil

data class KYPayPriceBean(
        var total_dot_show :String,
        var dot_show:String ,
        var paid_dot:Int,
        var dot :Long,
        var payable_dot:Long,
        var origin_dot:Int) {


        /**
         * Dividing by 100f gives a Float, so payable_dot 1999 is formatted from 19.99.
         */
        fun getPayableDotShow():String{
                return "￥"+AppUtil.formatNumber(payable_dot/100f)
        }

        fun getDotShow():String{
                return "￥"+AppUtil.formatNumber(dot/100f)
        }

        fun getPaidDotShow():String{
                return "￥"+AppUtil.formatNumber(paid_dot/100f)
        }
        fun getOriginDotShow():String{
                return "￥"+AppUtil.formatNumber(origin_dot/100f)
        }

}
