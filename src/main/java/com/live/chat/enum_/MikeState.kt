/*
 * Pairs each microphone state with the integer code held in state.
 */
package com.live.chat.enum_

/**
 * @describe 麦克风状态
 */
enum class MikeState(val state: Int) {
    OPEN(1),
    CLOSE(2)
}
