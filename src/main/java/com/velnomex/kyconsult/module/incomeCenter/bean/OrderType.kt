/*
 * Maps integer order flags to display labels; getText returns the label whose flag matches and
 * falls back to UNKNOW's empty text for any other value.
 */
package com.velnomex.kyconsult.module.incomeCenter.bean

enum class OrderType (val flag:Int,val text:String) {

    SUBSIDY(0,"预计在线时长补贴"),
    IM(1,"即时文字服务订单"),
    TEL(2,"通话服务订单"),
    UNKNOW(-1,"");

    companion object{
        public fun getText(flag:Int):String{
            return when(flag){
                SUBSIDY.flag -> SUBSIDY.text
                IM.flag -> IM.text
                TEL.flag -> TEL.text
                else -> UNKNOW.text
            }
        }
    }

}
