/*
 * Enumerates room and audio actions keyed 0 to 3; getValueByKey scans them in order and returns
 * the label for a key, or null when none matches.
 */
package com.dalnotra.kotlin.commom.enums

enum class ERTCStatus(var value:String , var key:Int) {
    ADD_ROOM("加入房间",0),
    LEAVE_ROOM("离开房间",1),
    MUTE("静音",2),
    HANDS_FREE("免提",3);
    companion object{
        fun getValueByKey(key: Int): String?{
            for (obj in ERTCStatus.values()) {
                if (obj.key.equals(key)) {
                    return obj.value
                }
            }
            return null
        }
    }
}
