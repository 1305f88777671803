/*
 * Names call outcomes by key; getValueByKey scans the constants in order and returns the matching
 * label, or null for keys outside 1 to 4.
 */
package com.dalnotra.kotlin.commom.enums

enum class ECallStatus(var value:String , var key:Int) {
    WAIT("等待接听",1),
    REFUSE("主动拒绝",2),
    BUSY("正忙",3),
    TIME_OUT("超时",4);

    companion object{
        fun getValueByKey(key: Int): String?{
            for (obj in ECallStatus.values()) {
                if (obj.key.equals(key)) {
                    return obj.value
                }
            }
            return null
        }
    }
}
