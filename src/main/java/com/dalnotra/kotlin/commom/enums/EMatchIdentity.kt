/*
 * Labels a participant as an ordinary user (1) or a host (2); getValueByKey returns the matching
 * label, or null for any other key.
 */
package com.dalnotra.kotlin.commom.enums

enum class EMatchIdentity(var value:String , var key:Int) {
    NORMAL("普通用户",1),
    HOST("主持人",2);
    companion object{
        fun getValueByKey(key: Int): String?{
            for (obj in EMatchIdentity.values()) {
                if (obj.key.equals(key)) {
                    return obj.value
                }
            }
            return null
        }
    }
}
