package com.live.chat.enum_

/**
 * @describe 角色
 *  1 主播
 * 2 贵麦，3 普麦，4 观众 5.主播副手
 */
enum class Identity(val idValue: Int) {
    /**
     * idValue matches the role numbers listed in the header comment.
     */
    HOST(1),
    VIPMICROPHONE(2),
    MICROPHONE(3),
    LOOKER(4),
    HOSTHELPER(5)
}
