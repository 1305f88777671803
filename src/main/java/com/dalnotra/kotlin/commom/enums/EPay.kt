/*
 * Lists payment methods with labels and integer keys; getValueByKey returns the label of the first
 * constant whose key matches, so key 1 resolves through ALI_PAY.
 */
package com.dalnotra.kotlin.commom.enums

enum class EPay(var value:String , var key:Int) {
    COIN("虚拟币",0),
    ALI_PAY("支付宝",1),
    WE_CHAT("支付宝",1),
    ;

    companion object{
        fun getValueByKey(key: Int): String?{
            for (obj in EPay.values()) {
                if (obj.key.equals(key)) {
                    return obj.value
                }
            }
            return null
        }
    }
}
