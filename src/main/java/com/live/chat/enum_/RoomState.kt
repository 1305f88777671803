/*
 * Pairs each room state with the integer code held in state.
 */
package com.live.chat.enum_

enum class RoomState(val state: Int) {
    OPEN(1),
    CLOSE(2)
}
