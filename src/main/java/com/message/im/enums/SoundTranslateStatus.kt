/*
 * Speech-to-text states for voice messages, coded 1 through 4.
 */
package com.message.im.enums

/**
 * 语音转换状态(转文字)
 */
enum class SoundTranslateStatus(val value: Int) {

    unstart(1), translating(2), translated(3), error(4)

}
